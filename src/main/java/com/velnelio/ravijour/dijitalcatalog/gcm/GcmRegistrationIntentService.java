/*
 * Keeps the server's record of this device's GCM token in step with the token InstanceID currently
 * issues. onHandleIntent runs on the IntentService worker thread and compares the fetched token
 * with the one saved in AppPreferences. When they differ, it asks AppService to remove the old
 * token and register the new one. The success callbacks update the saved token, clearing it after
 * removal and setting it after registration.
 */
package com.velnelio.ravijour.dijitalcatalog.gcm;

import com.google.android.gms.iid.InstanceID;
import rx.functions.Action1;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import android.app.IntentService;
import android.content.Intent;

import com.velnelio.ravijour.dijitalcatalog.AppInfo;
import com.velnelio.ravijour.dijitalcatalog.data.network.AppService;
import com.velnelio.ravijour.dijitalcatalog.data.preferences.AppPreferences;
import com.velnelio.ravijour.dijitalcatalog.injection.Injector;
import com.velnelio.ravijour.dijitalcatalog.injection.Logger;

public final class GcmRegistrationIntentService extends IntentService {
    /**
     * Preferences and service are each held as a Lazy from the Injector and read through getValue
     * on first use.
     */
    private final Lazy preferences$delegate = Injector.inject$default(this, Reflection.getOrCreateKotlinClass(AppPreferences.class), null, 2, null);

    private final AppPreferences getPreferences() {
        return (AppPreferences) preferences$delegate.getValue();
    }

    private final Lazy service$delegate = Injector.inject$default(this, Reflection.getOrCreateKotlinClass(AppService.class), null, 2, null);

    private final AppService getService() {
        return (AppService) service$delegate.getValue();
    }

    public GcmRegistrationIntentService() {
        super("GcmRegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");

        try {
            // Last token saved after a successful registration. Null or empty means there is
            // nothing to unregister.
            final String token = getPreferences().getRegistrationToken().get();

            // This is a blocking network call, which fits here because the handler runs off the
            // main thread. A failure throws to the catch below before anything is saved.
            final String newToken = InstanceID.getInstance(this).getToken(AppInfo.propertyId, "GCM");

            if (Intrinsics.areEqual(token, newToken)) {
                Logger.logI$default(this, TokenUnchangedMessage.INSTANCE, null, 2, null);
            } else {
                // Unregister the previously stored token before registering the new one
                if (!(token == null || token.length() == 0)) {
                    AppService.AppServiceDefaults.postRemove(getService(), token, null, 2, null).subscribe(new Action1() {
                        public final void onUnregistered(Unit unit) {
                            final class OldTokenUnregisteredMessage extends Lambda implements Function0 {
                                OldTokenUnregisteredMessage() {
                                    super(0);
                                }

                                @Override
                                public Object invoke() {
                                    return getMessage();
                                }

                                public final String getMessage() {
                                    return "Old token is unregistered. " + token;
                                }
                            }

                            Logger.logI$default(GcmRegistrationIntentService.this, new OldTokenUnregisteredMessage(), null, 2, null);

                            // Clearing the saved value marks the old token as gone, so a later run
                            // will not try to remove it again.
                            getPreferences().getRegistrationToken().set("");
                        }

                        @Override
                        public void call(Object unit) {
                            onUnregistered((Unit) unit);
                        }
                    });
                }

                // Registration is posted whether or not an old token existed. The new token is
                // saved only in the success callback, so if registration never succeeds a later
                // run still sees the tokens differ.
                AppService.AppServiceDefaults.postRegister(getService(), newToken, null, 2, null).subscribe(new Action1() {
                    public final void onRegistered(Unit unit) {
                        getPreferences().getRegistrationToken().set(newToken);

                        final class NewTokenRegisteredMessage extends Lambda implements Function0 {
                            NewTokenRegisteredMessage() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                return getMessage();
                            }

                            public final String getMessage() {
                                return "New token is registered. " + newToken;
                            }
                        }

                        Logger.logI$default(GcmRegistrationIntentService.this, new NewTokenRegisteredMessage(), null, 2, null);
                    }

                    @Override
                    public void call(Object unit) {
                        onRegistered((Unit) unit);
                    }
                });
            }
        } catch (Exception ex) {
            // Anything thrown while fetching tokens or posting is logged with the fixed
            // refresh-failed message and the exception.
            Logger.logE(this, TokenRefreshFailedMessage.INSTANCE, ex);
        }
    }
}
