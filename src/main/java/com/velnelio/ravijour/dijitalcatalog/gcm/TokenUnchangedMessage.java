/*
 * Zero-argument function that yields the fixed text GcmRegistrationIntentService logs through its
 * shared INSTANCE when the fetched token equals the stored one.
 */
package com.velnelio.ravijour.dijitalcatalog.gcm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TokenUnchangedMessage extends Lambda implements Function0 {
    public static final TokenUnchangedMessage INSTANCE = new TokenUnchangedMessage();

    TokenUnchangedMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return getMessage();
    }

    public final String getMessage() {
        return "Token is not modified.";
    }
}
