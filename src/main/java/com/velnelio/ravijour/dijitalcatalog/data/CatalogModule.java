package com.velnelio.ravijour.dijitalcatalog.data;

import a.c.a.b_2;
import a.c.b.r;

import com.velnelio.ravijour.dijitalcatalog.data.network.NetworkModule;
import com.velnelio.ravijour.dijitalcatalog.data.preferences.AppPreferences;
import com.velnelio.ravijour.dijitalcatalog.injection.BaseModule;

/** Modules for the data access. */
public final class CatalogModule extends BaseModule {
    public CatalogModule() {
        // NetworkModule is installed before the bindings below, which replace any of its bindings
        // for the same class and name.
        addModule(new NetworkModule());
        BaseModule.provideSingleton(this, r.a(AppPreferences.class), (b_2) AppPreferencesProvider.INSTANCE, null, 4, null);
        // This needs an unnamed AppService binding, and AppPreferences needs an unnamed Context.
        // Neither is bound here, so NetworkModule or a parent graph must supply them.
        BaseModule.provideSingleton(this, r.a(NotificationRepository.class), (b_2) NotificationRepositoryProvider.INSTANCE, null, 4, null);
    }
}
