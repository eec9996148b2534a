package com.velnelio.ravijour.dijitalcatalog.data.preferences;

import a.c.a.d;
import a.c.b.g;
import a.c.b.i;
import a.c.b.r;
import a.f.c_2;

import android.content.SharedPreferences;

import java.util.Set;

final class PutStringSetFn extends g implements d<SharedPreferences.Editor, String, Set<String>, SharedPreferences.Editor> {
    public static final PutStringSetFn INSTANCE = new PutStringSetFn();

    PutStringSetFn() {
        super(3);
    }

    @Override
    public final SharedPreferences.Editor a(SharedPreferences.Editor p1, String p2, Set<String> p3) {
        i.b(p1, "p1");
        // Stages only, like PutStringFn. A null p3 removes the key, and nothing persists until the
        // editor is applied or committed.
        return p1.putStringSet(p2, p3);
    }

    @Override
    public final c_2 b() {
        return r.a(SharedPreferences.Editor.class);
    }

    /**
     * c() and d() name the wrapped method and its JVM descriptor, and must change together with
     * the call in a.
     */
    @Override
    public final String c() {
        return "putStringSet";
    }

    @Override
    public final String d() {
        return "putStringSet(Ljava/lang/String;Ljava/util/Set;)Landroid/content/SharedPreferences$Editor;";
    }
}
