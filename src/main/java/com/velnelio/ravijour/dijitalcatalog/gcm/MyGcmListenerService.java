/*
 * Handles incoming GCM push messages. Each message first has any tabIndexes JSON array merged into
 * the visible-badge-name set kept in AppPreferences. A system notification is then posted, whose
 * text is the message field and whose tap opens MainActivity with the message's url. Preferences
 * and Gson come from the Injector as Lazy values.
 */
package com.velnelio.ravijour.dijitalcatalog.gcm;

import kotlin.collections.SetsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.android.gms.gcm.GcmListenerService;
import com.velnelio.ravijour.dijitalcatalog.R;
import com.velnelio.ravijour.dijitalcatalog.data.preferences.AppPreferences;
import com.velnelio.ravijour.dijitalcatalog.data.preferences.Preference;
import com.velnelio.ravijour.dijitalcatalog.injection.Injector;
import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity;

import java.util.Set;

public final class MyGcmListenerService extends GcmListenerService {
    private final Lazy preferences$delegate = Injector.inject$default(this, Reflection.getOrCreateKotlinClass(AppPreferences.class), null, 2, null);

    private final AppPreferences getPreferences() {
        return (AppPreferences) preferences$delegate.getValue();
    }

    private final Lazy gson$delegate = Injector.inject$default(this, Reflection.getOrCreateKotlinClass(Gson.class), null, 2, null);

    private final Gson getGson() {
        return (Gson) gson$delegate.getValue();
    }

    // Adds the received tab indexes to the stored set
    private final void saveTabIndexes(String tabIndexesString) {
        // Expects a JSON array of strings such as ["1","3"]. Gson throws if the text is not valid
        // JSON.
        String[] tabIndexes = getGson().fromJson(tabIndexesString, String[].class);

        Preference<Set<String>> visibleBadgeNames = getPreferences().getVisibleBadgeNames();

        // SetsKt.plus builds a new set instead of adding in place, and repeats collapse: a stored
        // {1} plus [1, 3] is saved as {1, 3}.
        visibleBadgeNames.set(SetsKt.plus(visibleBadgeNames.get(), tabIndexes));
    }

    private final void showNotification(Bundle data) {
        Intent intent = MainActivity.Companion.createPushIntent(this, data.getString("url"));
        // Request code and flags are both 0. If an equal PendingIntent already exists, that one is
        // returned unchanged. The url is the intent's data, which that match compares, so each url
        // gets its own PendingIntent.
        android.support.v4.app.NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                        .setContentTitle(getString(R.string.app_name))
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentText(data.getString("message"))
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(this, 0, intent, 0));

        // Notification id 0 is used for every message, so each new push replaces the one still
        // shown instead of stacking.
        NotificationManagerCompat.from(this)
                .notify(0, builder.build());
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {

        Intrinsics.checkParameterIsNotNull(from, "from");

        Intrinsics.checkParameterIsNotNull(data, "data");

        super.onMessageReceived(from, data);

        // tabIndexes is optional. Without it the badge set is left as it is and only the
        // notification is shown.
        String tabIndexes = data.getString("tabIndexes");

        if (tabIndexes != null) {
            saveTabIndexes(tabIndexes);
        }

        showNotification(data);
    }
}
