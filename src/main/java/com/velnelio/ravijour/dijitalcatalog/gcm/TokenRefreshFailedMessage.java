/*
 * Zero-argument function that yields the fixed text logged when GCM token handling fails.
 * GcmRegistrationIntentService passes its shared INSTANCE, with the exception, to Logger.logE.
 */
package com.velnelio.ravijour.dijitalcatalog.gcm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TokenRefreshFailedMessage extends Lambda implements Function0 {
    public static final TokenRefreshFailedMessage INSTANCE = new TokenRefreshFailedMessage();

    TokenRefreshFailedMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return getMessage();
    }

    public final String getMessage() {
        return "Token refresh is failed.";
    }
}
