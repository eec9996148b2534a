/*
 * Creates the AppService implementation from the Retrofit instance in the object graph;
 * NetworkModule binds the single INSTANCE as the AppService factory.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;

import retrofit.Retrofit;

final class AppServiceFactory extends Lambda<AppService> implements Function1<ObjectGraph, AppService> {
    @Override public final AppService invoke(ObjectGraph it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Mask 2 leaves get's third argument at its default, and Retrofit's create builds a proxy
        // for the annotated interface.
        final AppService appService = ((Retrofit) ObjectGraph.get$default(it, Reflection.getOrCreateKotlinClass(Retrofit.class), null, 2, null)).create(AppService.class);
        Intrinsics.checkExpressionValueIsNotNull(appService, "it.get(Retrofit::class).\u2026te(MyService::class.java)");
        return appService;
    }

    public static final AppServiceFactory INSTANCE;

    static {
        INSTANCE = new AppServiceFactory();
    }

    AppServiceFactory() {
        // Arity 1, matching the single ObjectGraph argument of invoke.
        super(1);
    }
}
