package com.velnelio.ravijour.dijitalcatalog.data.preferences;

import a.c.a.d;
import a.c.b.g;
import a.c.b.i;
import a.c.b.r;
import a.f.c_2;

import android.content.SharedPreferences;

final class GetStringFn extends g implements d<SharedPreferences, String, String, String> {
    public static final GetStringFn INSTANCE = new GetStringFn();

    GetStringFn() {
        super(3);
    }

    @Override
    public final String a(SharedPreferences p1, String p2, String p3) {
        i.b(p1, "p1");
        // Returns p3 when the key is absent. A non-string value stored under the key makes
        // getString throw ClassCastException.
        return p1.getString(p2, p3);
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
        return "getString";
    }

    @Override
    public final String d() {
        return "getString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;";
    }
}
