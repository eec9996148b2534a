package com.velnelio.ravijour.dijitalcatalog;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A device with Play services installed, for the tests that ask for one. */
@Implements(GoogleApiAvailability.class)
public class PlayServicesAvailable {
    @Implementation
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
