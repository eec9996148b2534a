package com.velnelio.ravijour.dijitalcatalog.gcm;

import a.a.v;
import a.b_2;
import a.c.b.i;
import a.c.b.r;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ak;
import android.support.v4.app.at;
import android.support.v7.a.o;

import com.google.gson.Gson;
import com.google.android.gms.gcm.a_2;
import com.velnelio.ravijour.dijitalcatalog.R;
import com.velnelio.ravijour.dijitalcatalog.data.prefs.MyPreferences;
import com.velnelio.ravijour.dijitalcatalog.data.preferences.Preference;
import com.velnelio.ravijour.dijitalcatalog.injection.Injector;
import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity;

import java.util.Set;

/**
 * Handles each incoming push message by storing any badge tab indexes, then always posting a
 * notification.
 */
public final class MyGcmListenerService extends a_2 {
    private final b_2 preferences$delegate = Injector.inject(this, r.a(MyPreferences.class), null, 2, null);

    private final MyPreferences getPreferences() {
        return (MyPreferences) preferences$delegate.a();
    }

    private final b_2 gson$delegate = Injector.inject(this, r.a(Gson.class), null, 2, null);

    private final Gson getGson() {
        return (Gson) gson$delegate.a();
    }

    // Adds the received tab indexes to the stored set
    private final void saveTabIndexes(String tabIndexesString) {
        // Expects a JSON array of strings, e.g. ["1","3"]; malformed JSON makes Gson throw
        // JsonSyntaxException out of the message handler.
        String[] tabIndexes = getGson().fromJson(tabIndexesString, String[].class);

        Preference<Set<String>> visibleBadgeNames = getPreferences().getVisibleBadgeNames();

        visibleBadgeNames.set(v.a(visibleBadgeNames.get(), tabIndexes));
    }

    private final void showNotification(Bundle data) {
        Intent intent = MainActivity.Companion.createIntent(this, data.getString("url"));
        // Request code and flags are both 0. If an equal PendingIntent already exists, that one is
        // returned unchanged, and its extras, including the url, come from the intent that created
        // it.
        ak.d builder =
                new o.a_2(this)
                        .a((CharSequence) getString(R.string.app_name))
                        .a(R.drawable.ic_notification)
                        .b((CharSequence) data.getString("message"))
                        .a(true)
                        .a(PendingIntent.getActivity(this, 0, intent, 0));

        at.a(this)
                .a(0, builder.a());
    }

    @Override
    public void a(String from, Bundle data) {

        i.b(from, "from");

        i.b(data, "data");

        super.a(from, data);

        // The key is optional; a message without it leaves the stored badge set untouched.
        String tabIndexes = data.getString("tabIndexes");

        if (tabIndexes != null) {
            saveTabIndexes(tabIndexes);
        }

        showNotification(data);
    }
}
