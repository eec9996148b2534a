package com.velnelio.ravijour.dijitalcatalog.gcm;

import android.content.Intent;

import com.google.android.gms.iid.b_2;

/**
 * Only starts GcmRegistrationIntentService, which fetches and compares the token on its own
 * thread.
 */
public final class MyInstanceIdListenerService extends b_2 {
    @Override
    public void b() {
        startService(new Intent(this, GcmRegistrationIntentService.class));
    }
}
