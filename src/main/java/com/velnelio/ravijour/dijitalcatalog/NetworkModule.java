/*
 * Registers one singleton, a CookieList nested in the data.network NetworkModule, named in full
 * because this class shares that simple name; mask 4 leaves the third argument at its default.
 */
package com.velnelio.ravijour.dijitalcatalog;

import kotlin.jvm.internal.Reflection;

import com.velnelio.ravijour.dijitalcatalog.injection.BaseModule;

public final class NetworkModule extends BaseModule {

    public NetworkModule() {
        provideSingleton$default(this, Reflection.getOrCreateKotlinClass(com.velnelio.ravijour.dijitalcatalog.data.network.NetworkModule.CookieList.class),
                objectGraph -> new com.velnelio.ravijour.dijitalcatalog.data.network.NetworkModule.CookieList(), null, 4, null);
    }

}
