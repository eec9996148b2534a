/*
 * Creates the interceptor list that OkHttpClientFactory copies into a new OkHttpClient. The list
 * starts empty, so the client gets interceptors only if something adds them to this list before
 * the client is built.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;

final class CookieListFactory extends Lambda<NetworkModule.CookieList> implements Function1<ObjectGraph, NetworkModule.CookieList> {
    @Override public final NetworkModule.CookieList invoke(ObjectGraph it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A new empty list on each call of invoke.
        return new NetworkModule.CookieList();
    }

    public static final CookieListFactory INSTANCE;

    static {
        INSTANCE = new CookieListFactory();
    }

    CookieListFactory() {
        super(1);
    }
}
