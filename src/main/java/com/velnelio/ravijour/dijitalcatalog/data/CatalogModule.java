/*
 * Declares the data-layer bindings: it adds the network module's bindings and registers preference
 * storage and the notification repository as singletons, each built by its provider lambda.
 */
package com.velnelio.ravijour.dijitalcatalog.data;

import kotlin.jvm.internal.Reflection;

import com.velnelio.ravijour.dijitalcatalog.data.network.NetworkModule;
import com.velnelio.ravijour.dijitalcatalog.data.preferences.AppPreferences;
import com.velnelio.ravijour.dijitalcatalog.injection.BaseModule;

/** Modules for the data access. */
public final class CatalogModule extends BaseModule {
    public CatalogModule() {
        // The repository's provider resolves AppService from the graph, so that class must be
        // bound somewhere in the installed graph.
        addModule(new NetworkModule());
        // Mask 4 lets the third argument take its default value instead of the null passed here.
        BaseModule.provideSingleton$default(this, Reflection.getOrCreateKotlinClass(AppPreferences.class), AppPreferencesProvider.INSTANCE, null, 4, null);
        BaseModule.provideSingleton$default(this, Reflection.getOrCreateKotlinClass(NotificationRepository.class), NotificationRepositoryProvider.INSTANCE, null, 4, null);
    }
}
