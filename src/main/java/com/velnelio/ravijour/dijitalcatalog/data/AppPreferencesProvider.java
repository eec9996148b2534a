/*
 * Supplies the initializer that the object graph uses to build AppPreferences. Its single shared
 * INSTANCE is registered by CatalogModule, and each call asks the graph for a Context and wraps it
 * in a new AppPreferences.
 */
package com.velnelio.ravijour.dijitalcatalog.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.Context;

import com.velnelio.ravijour.dijitalcatalog.data.preferences.AppPreferences;
import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;

final class AppPreferencesProvider extends Lambda<AppPreferences> implements Function1<ObjectGraph, AppPreferences> {
    public static final AppPreferencesProvider INSTANCE = new AppPreferencesProvider();

    AppPreferencesProvider() {
        super(1);
    }

    @Override
    public final AppPreferences invoke(ObjectGraph it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Mask 2 makes get$default pass a null name, so a Context must be bound without a name
        // here or in a parent graph, or get throws.
        return new AppPreferences((Context) ObjectGraph.get$default(it, Reflection.getOrCreateKotlinClass(Context.class), null, 2, null));
    }
}
