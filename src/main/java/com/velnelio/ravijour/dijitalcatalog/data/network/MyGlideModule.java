/*
 * Glide module that makes image loads use the OkHttpClient from the app's object graph, so images
 * go through the same interceptors as API calls. applyOptions makes no changes beyond its null
 * checks.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.squareup.okhttp.OkHttpClient;
import com.velnelio.ravijour.dijitalcatalog.injection.Injector;
import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;

import java.io.InputStream;

public final class MyGlideModule implements GlideModule {
    /**
     * Leaves the builder's defaults untouched.
     */
    @Override public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(builder, "builder");
    }

    /**
     * Injector.findObjectGraph(context) finds the graph where NetworkModule binds the
     * OkHttpClient, and the registered factory replaces Glide's own loader for GlideUrl to
     * InputStream.
     */
    @Override public void registerComponents(Context context, Glide glide) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(glide, "glide");
        // Loads Glide URLs through the app's shared OkHttp client.
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory((OkHttpClient) ObjectGraph.get$default(
                Injector.findObjectGraph(context), Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, 2, null)));
    }
}
