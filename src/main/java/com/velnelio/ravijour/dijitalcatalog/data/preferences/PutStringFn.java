package com.velnelio.ravijour.dijitalcatalog.data.preferences;

import a.c.a.d;
import a.c.b.g;
import a.c.b.i;
import a.c.b.r;
import a.f.c_2;

import android.content.SharedPreferences;

final class PutStringFn extends g implements d<SharedPreferences.Editor, String, String, SharedPreferences.Editor> {
    public static final PutStringFn INSTANCE = new PutStringFn();

    PutStringFn() {
        super(3);
    }

    @Override
    public final SharedPreferences.Editor a(SharedPreferences.Editor p1, String p2, String p3) {
        i.b(p1, "p1");
        // Only stages the change on the editor; nothing persists until the caller applies or
        // commits it. A null p3 removes the key.
        return p1.putString(p2, p3);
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
        return "putString";
    }

    @Override
    public final String d() {
        return "putString(Ljava/lang/String;Ljava/lang/String;)Landroid/content/SharedPreferences$Editor;";
    }
}
