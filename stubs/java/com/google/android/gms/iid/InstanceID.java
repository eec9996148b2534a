/*
 * Stand-in for play-services-iid's InstanceID, which no registry serves. It makes one random
 * token for each sender and scope and keeps it in the app's private storage, so a token stays the
 * same for the install.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class InstanceID {
    private final SharedPreferences store;

    private InstanceID(Context context) {
        store = context.getApplicationContext().getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getToken(String authorizedEntity, String scope) {
        String key = authorizedEntity + "|" + scope;
        String token = store.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString(key, token).commit();
        }
        return token;
    }
}
