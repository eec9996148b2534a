package com.velnelio.ravijour.dijitalcatalog.gcm;

import a.c.a.a_2;
import a.c.b.j;

/**
 * Log message for when the fetched token equals the stored one; one shared instance.
 */
final class TokenUnchangedMessage extends j implements a_2 {
    public static final TokenUnchangedMessage INSTANCE = new TokenUnchangedMessage();

    TokenUnchangedMessage() {
        super(0);
    }

    @Override
    public Object a() {
        return getMessage();
    }

    public final String getMessage() {
        return "Token is not modified.";
    }
}
