package com.velnelio.ravijour.dijitalcatalog.gcm;

import a.c.a.a_2;
import a.c.b.j;

/**
 * Log message for any exception in onHandleIntent; the exception is passed alongside it.
 */
final class TokenRefreshFailedMessage extends j implements a_2 {
    public static final TokenRefreshFailedMessage INSTANCE = new TokenRefreshFailedMessage();

    TokenRefreshFailedMessage() {
        super(0);
    }

    @Override
    public Object a() {
        return getMessage();
    }

    public final String getMessage() {
        return "Token refresh is failed.";
    }
}
