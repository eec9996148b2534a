package com.velnelio.ravijour.dijitalcatalog.data.network;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import com.danikula.videocache.HttpProxyCacheServer;
import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;

final class ProxyCacheFactory extends Lambda<HttpProxyCacheServer> implements Function1<ObjectGraph, HttpProxyCacheServer> {
    @Override public final HttpProxyCacheServer invoke(ObjectGraph it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Needs a Context bound in the graph by some other module. The cache limit 20971520 bytes
        // is 20 × 1024 × 1024, which is 20 MiB.
        final HttpProxyCacheServer httpProxyCacheServer = new HttpProxyCacheServer.Builder((Context) ObjectGraph.get$default(it, Reflection.getOrCreateKotlinClass(Context.class), null, 2, null))
                .maxCacheSize(20971520L).build();
        // Fails with an exception if build() returned null.
        Intrinsics.checkExpressionValueIsNotNull(httpProxyCacheServer, "HttpProxyCacheServer.Bui\u2026                 .build()");
        return httpProxyCacheServer;
    }

    public static final ProxyCacheFactory INSTANCE;

    static {
        INSTANCE = new ProxyCacheFactory();
    }

    ProxyCacheFactory() {
        super(1);
    }
}
