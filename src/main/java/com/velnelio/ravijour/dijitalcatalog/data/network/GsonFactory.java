/*
 * Provides a Gson with default settings, which RetrofitFactory hands to GsonConverterFactory to
 * decode response bodies into models such as CommonResponse.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.google.gson.Gson;
import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;

final class GsonFactory extends Lambda<Gson> implements Function1<ObjectGraph, Gson> {
    @Override public final Gson invoke(ObjectGraph it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // No custom type adapters or naming policy.
        return new Gson();
    }

    public static final GsonFactory INSTANCE;

    static {
        INSTANCE = new GsonFactory();
    }

    GsonFactory() {
        super(1);
    }
}
