package com.velnelio.ravijour.dijitalcatalog.gcm;

import a.b_2;
import a.c.a.a_2;
import a.c.b.i;
import a.c.b.j;
import a.c.b.r;
import a.k;

import android.app.IntentService;
import android.content.Intent;

import com.velnelio.ravijour.dijitalcatalog.AppInfo;
import com.velnelio.ravijour.dijitalcatalog.data.network.MyService;
import com.velnelio.ravijour.dijitalcatalog.data.prefs.MyPreferences;
import com.velnelio.ravijour.dijitalcatalog.injection.Injector;
import com.velnelio.ravijour.dijitalcatalog.injection.Logger;

/**
 * Handles one intent at a time on the IntentService worker thread; MyInstanceIdListenerService
 * starts it.
 */
public final class GcmRegistrationIntentService extends IntentService {
    private final b_2 preferences$delegate = Injector.inject(this, r.a(MyPreferences.class), null, 2, null);

    private final MyPreferences getPreferences() {
        return (MyPreferences) preferences$delegate.a();
    }

    private final b_2 service$delegate = Injector.inject(this, r.a(MyService.class), null, 2, null);

    private final MyService getService() {
        return (MyService) service$delegate.a();
    }

    public GcmRegistrationIntentService() {
        // The name only labels the worker thread.
        super("GcmRegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        i.b(intent, "intent");

        try {
            // Null or empty when no token has been stored yet, or after the old one was
            // unregistered and cleared to "".
            final String token = getPreferences().getRegistrationToken().get();

            // A failure here, like any other in this block, is only logged, and the stored token
            // stays as it was.
            final String newToken = com.google.android.gms.iid.a_2.c(this).a(AppInfo.propertyId, "GCM");

            // Equal tokens need no server call, so nothing is sent or stored.
            if (i.a((Object) token, (Object) newToken)) {
                Logger.logInfo(this, TokenUnchangedMessage.INSTANCE, null, 2, null);
            } else {
                // Unregister the previously stored token before registering the new one
                if (!(token == null || token.length() == 0)) {
                    // Reached only for a non-empty stored token; a null or empty one leaves just
                    // the registration below.
                    MyService.DefaultImpls.postRemove(getService(), token, null, 2, null).b(new c.c.b_2() {
                        public final void onUnregistered(k unit) {
                            final class OldTokenUnregisteredMessage extends j implements a_2 {
                                OldTokenUnregisteredMessage() {
                                    super(0);
                                }

                                @Override
                                public Object a() {
                                    return getMessage();
                                }

                                public final String getMessage() {
                                    return "Old token is unregistered. " + token;
                                }
                            }

                            Logger.logInfo(GcmRegistrationIntentService.this, new OldTokenUnregisteredMessage(), null, 2, null);

                            // An empty string stands for "no token", which the emptiness check
                            // above treats the same as null.
                            getPreferences().getRegistrationToken().set("");
                        }

                        @Override
                        public void call(Object unit) {
                            onUnregistered((k) unit);
                        }
                    });
                }

                MyService.DefaultImpls.postRegister(getService(), newToken, null, 2, null).b(new c.c.b_2() {
                    public final void onRegistered(k unit) {
                        // The new token is stored only inside this callback, so until it runs, the
                        // next refresh still sees the old token and registers again.
                        getPreferences().getRegistrationToken().set(newToken);

                        final class NewTokenRegisteredMessage extends j implements a_2 {
                            NewTokenRegisteredMessage() {
                                super(0);
                            }

                            @Override
                            public Object a() {
                                return getMessage();
                            }

                            public final String getMessage() {
                                return "New token is registered. " + newToken;
                            }
                        }

                        Logger.logInfo(GcmRegistrationIntentService.this, new NewTokenRegisteredMessage(), null, 2, null);
                    }

                    @Override
                    public void call(Object unit) {
                        onRegistered((k) unit);
                    }
                });
            }
        } catch (Exception ex) {
            // Any exception from fetching the token or starting the requests is logged with the
            // message and swallowed; nothing is retried here.
            Logger.logError(this, TokenRefreshFailedMessage.INSTANCE, (Throwable) ex);
        }
    }
}
