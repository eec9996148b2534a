/*
 * Sends Google Analytics hits through one Tracker created from the given tracking id at
 * construction. A screen view first stores the name on the tracker and then sends a screen-view
 * hit. An event sends a hit built from only a category and an action.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {
    private final Tracker tracker;

    public AnalyticsTracker(GoogleAnalytics ga, String trackingId) {
        Intrinsics.checkParameterIsNotNull(ga, "ga");
        Intrinsics.checkParameterIsNotNull(trackingId, "trackingId");
        this.tracker = ga.newTracker(trackingId);
    }

    public final void sendScreenView(String screenName) {
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        // The name stays set on the tracker, so later hits from this tracker also carry it.
        this.tracker.setScreenName(screenName);
        this.tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public final void sendEvent(String category, String action) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(action, "action");
        this.tracker.send(new HitBuilders.EventBuilder(category, action).build());
    }
}
