/*
 * Assembles the Retrofit instance from three graph objects: the shared BaseUrl, the OkHttpClient
 * with its interceptors, and Gson. The Gson converter decodes JSON bodies, and the RxJava call
 * adapter lets AppService methods return Observables. AppServiceFactory then creates the API from
 * this instance.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import com.squareup.okhttp.OkHttpClient;
import com.google.gson.Gson;
import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;

import retrofit.BaseUrl;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

final class RetrofitFactory extends Lambda<Retrofit> implements Function1<ObjectGraph, Retrofit> {
    @Override public final Retrofit invoke(ObjectGraph it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Each lookup uses mask 2, which leaves get's third argument at its default. Because the
        // base URL is the BaseUrlHolder, Retrofit asks it for url() and does not hold a fixed
        // string.
        final Retrofit retrofit = new Retrofit.Builder().baseUrl((BaseUrl) ObjectGraph.get$default(it, Reflection.getOrCreateKotlinClass(BaseUrl.class), null, 2, null))
                .client((OkHttpClient) ObjectGraph.get$default(it, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, 2, null))
                .addConverterFactory(GsonConverterFactory.create((Gson) ObjectGraph.get$default(it, Reflection.getOrCreateKotlinClass(Gson.class), null, 2, null)))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Fails with an exception if build() returned null.
        Intrinsics.checkExpressionValueIsNotNull(retrofit, "Retrofit.Builder()\n     \u2026                 .build()");
        return retrofit;
    }

    public static final RetrofitFactory INSTANCE;

    static {
        INSTANCE = new RetrofitFactory();
    }

    RetrofitFactory() {
        super(1);
    }
}
