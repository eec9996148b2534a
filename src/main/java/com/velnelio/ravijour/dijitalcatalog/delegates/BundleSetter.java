package com.velnelio.ravijour.dijitalcatalog.delegates;

import a.c.a.d;
import a.c.b.g;
import a.c.b.i;
import a.c.b.r;
import a.k;

import android.os.Bundle;

/**
 * Stores a nested Bundle under the key. The Bundle passed in is stored as given, and a null value
 * is stored as a null entry.
 */
final class BundleSetter extends g implements d {
    public static final BundleSetter INSTANCE = new BundleSetter();

    @Override
    public Object a( Object bundle, Object key, Object value )
    {
        writeBundle( (Bundle) bundle, (String) key, (Bundle) value );
        return k.a;
    }

    public final void writeBundle( Bundle p1, String key, Bundle value )
    {
        i.b( p1, "p1" );
        p1.putBundle( key, value );
    }

    BundleSetter() {
        super( 3 );
    }

    @Override
    public final a.f.c_2 b() {
        return r.a( Bundle.class );
    }

    @Override
    public final String c() {
        return "putBundle";
    }

    /**
     * JVM descriptor of Bundle.putBundle: a String key and a Bundle value, no result.
     */
    @Override
    public final String d() {
        return "putBundle(Ljava/lang/String;Landroid/os/Bundle;)V";
    }


}
