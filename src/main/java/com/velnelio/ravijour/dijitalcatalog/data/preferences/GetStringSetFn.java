package com.velnelio.ravijour.dijitalcatalog.data.preferences;

import a.c.a.d;
import a.c.b.g;
import a.c.b.i;
import a.c.b.r;
import a.f.c_2;

import android.content.SharedPreferences;

import java.util.Set;

final class GetStringSetFn extends g implements d<SharedPreferences, String, Set<String>, Set<String>> {
    public static final GetStringSetFn INSTANCE = new GetStringSetFn();

    GetStringSetFn() {
        super(3);
    }

    @Override
    public final Set<String> a(SharedPreferences p1, String p2, Set<String> p3) {
        i.b(p1, "p1");
        // The returned set must not be modified; copy it before changing it. p3 comes back when
        // the key is absent.
        return p1.getStringSet(p2, p3);
    }

    @Override
    public final c_2 b() {
        return r.a(SharedPreferences.class);
    }

    /**
     * c() and d() name the wrapped method and its JVM descriptor, and must change together with
     * the call in a.
     */
    @Override
    public final String c() {
        return "getStringSet";
    }

    @Override
    public final String d() {
        return "getStringSet(Ljava/lang/String;Ljava/util/Set;)Ljava/util/Set;";
    }
}
