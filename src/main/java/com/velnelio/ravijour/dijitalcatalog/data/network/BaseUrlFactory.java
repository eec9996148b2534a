/*
 * Supplies the shared BaseUrlHolder as the graph's BaseUrl; apart from its null check, the graph
 * argument is not used.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;

import retrofit.BaseUrl;

final class BaseUrlFactory extends Lambda<BaseUrl> implements Function1<ObjectGraph, BaseUrl> {
    @Override public final BaseUrl invoke(ObjectGraph it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Every call returns the same holder, so whoever asks it for url() gets whatever
        // AppInfo.baseUrl holds at that moment.
        return BaseUrlHolder.INSTANCE;
    }

    public static final BaseUrlFactory INSTANCE;

    static {
        INSTANCE = new BaseUrlFactory();
    }

    BaseUrlFactory() {
        super(1);
    }
}
