package com.velnelio.ravijour.dijitalcatalog.data;

import a.c.a.b_2;
import a.c.b.i;
import a.c.b.j;
import a.c.b.r;

import android.content.Context;

import com.velnelio.ravijour.dijitalcatalog.data.preferences.AppPreferences;
import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;

final class AppPreferencesProvider extends j implements b_2<ObjectGraph, AppPreferences> {
    public static final AppPreferencesProvider INSTANCE = new AppPreferencesProvider();

    AppPreferencesProvider() {
        super(1);
    }

    @Override
    public final AppPreferences a(ObjectGraph it) {
        i.b(it, "it");
        // Looks up the unnamed Context binding. If no graph in the parent chain has one,
        // ObjectGraph.get throws a RuntimeException.
        return new AppPreferences((Context) ObjectGraph.get(it, r.a(Context.class), null, 2, null));
    }
}
