/*
 * Builds an OkHttpClient whose application interceptors come from the graph's interceptor list.
 * The list's contents are copied when the client is built, so interceptors added to the list
 * afterwards do not reach this client.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import com.squareup.okhttp.OkHttpClient;
import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;

import java.util.Collection;

final class OkHttpClientFactory extends Lambda<OkHttpClient> implements Function1<ObjectGraph, OkHttpClient> {
    @Override public final OkHttpClient invoke(ObjectGraph it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        final OkHttpClient okHttpClient = new OkHttpClient();
        // The raw Collection cast works because CookieList is a LinkedList of Interceptor; its
        // order becomes the order in which the interceptors run.
        okHttpClient.interceptors()
                .addAll((Collection) ObjectGraph.get$default(it, Reflection.getOrCreateKotlinClass(NetworkModule.CookieList.class), null, 2, null));
        return okHttpClient;
    }

    public static final OkHttpClientFactory INSTANCE;

    static {
        INSTANCE = new OkHttpClientFactory();
    }

    OkHttpClientFactory() {
        super(1);
    }
}
