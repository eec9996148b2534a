package com.velnelio.ravijour.dijitalcatalog;

import a.c.b.r;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.velnelio.ravijour.dijitalcatalog.data.CatalogModule;
import com.velnelio.ravijour.dijitalcatalog.injection.AnalyticsTracker;
import com.velnelio.ravijour.dijitalcatalog.injection.BaseModule;
import com.velnelio.ravijour.dijitalcatalog.injection.EventBus;
import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;

/**
 * Root module: it pulls in the catalog, data and network modules and registers the app-wide
 * singletons.
 */
public final class DependencyModule extends BaseModule {

    public DependencyModule(Context context) {
        addModule(new CatalogModule());
        addModule(new DataModule());
        addModule(new NetworkModule());

        // The GoogleAnalytics provider below looks up this Context binding, so this binding must
        // stay registered.
        provideSingleton(this, r.a(Context.class), objectGraph -> context, null, 4, null);
        provideSingleton(this, r.a(GoogleAnalytics.class), objectGraph -> {
            GoogleAnalytics googleAnalytics =
                    GoogleAnalytics.getInstance((Context) ObjectGraph.get(objectGraph, r.a(Context.class), null, 2, null));
            // With dry run off, hits are actually sent to Google Analytics rather than discarded.
            googleAnalytics.setDryRun(false);

            return googleAnalytics;
        }, null, 4, null);
        // The tracker reuses the single GoogleAnalytics instance and the trackingId from AppInfo.
        provideSingleton(this, r.a(AnalyticsTracker.class), objectGraph ->
                new AnalyticsTracker((GoogleAnalytics) ObjectGraph.get(objectGraph, r.a(GoogleAnalytics.class), null, 2, null),
                        AppInfo.trackingId), null, 4, null);

        provideSingleton(this, r.a(EventBus.class), objectGraph -> new EventBus(), null, 4, null);
    }

}
