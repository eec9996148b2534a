/*
 * Builds the root module of the object graph: it adds the catalog, data and network modules, then
 * registers singletons for the Context, GoogleAnalytics, AnalyticsTracker and EventBus. Each
 * provider is a lambda handed the graph, so GoogleAnalytics is obtained from the graph's Context
 * and the tracker from the graph's GoogleAnalytics with AppInfo.trackingId. The calls go through
 * Kotlin's $default bridges; mask 4 leaves the third argument at its default, so the null passed
 * there is ignored.
 */
package com.velnelio.ravijour.dijitalcatalog;

import kotlin.jvm.internal.Reflection;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.velnelio.ravijour.dijitalcatalog.data.CatalogModule;
import com.velnelio.ravijour.dijitalcatalog.injection.AnalyticsTracker;
import com.velnelio.ravijour.dijitalcatalog.injection.BaseModule;
import com.velnelio.ravijour.dijitalcatalog.injection.EventBus;
import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;

public final class DependencyModule extends BaseModule {

    public DependencyModule(Context context) {
        addModule(new CatalogModule());
        addModule(new DataModule());
        addModule(new NetworkModule());

        provideSingleton$default(this, Reflection.getOrCreateKotlinClass(Context.class), objectGraph -> context, null, 4, null);
        provideSingleton$default(this, Reflection.getOrCreateKotlinClass(GoogleAnalytics.class), objectGraph -> {
            GoogleAnalytics googleAnalytics =
                    GoogleAnalytics.getInstance((Context) ObjectGraph.get$default(objectGraph, Reflection.getOrCreateKotlinClass(Context.class), null, 2, null));
            // With dry run off, the GoogleAnalytics instance sends hits instead of discarding
            // them.
            googleAnalytics.setDryRun(false);

            return googleAnalytics;
        }, null, 4, null);
        provideSingleton$default(this, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), objectGraph ->
                new AnalyticsTracker((GoogleAnalytics) ObjectGraph.get$default(objectGraph, Reflection.getOrCreateKotlinClass(GoogleAnalytics.class), null, 2, null),
                        AppInfo.trackingId), null, 4, null);

        provideSingleton$default(this, Reflection.getOrCreateKotlinClass(EventBus.class), objectGraph -> new EventBus(), null, 4, null);
    }

}
