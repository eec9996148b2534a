/*
 * When InstanceID reports a refreshed token, this hands re-registration to
 * GcmRegistrationIntentService, which does the network work on its worker thread.
 */
package com.velnelio.ravijour.dijitalcatalog.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public final class MyInstanceIdListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        startService(new Intent(this, GcmRegistrationIntentService.class));
    }
}
