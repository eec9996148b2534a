package com.velnelio.ravijour.dijitalcatalog.delegates;

import a.c.b.g;
import a.c.b.i;
import a.c.b.r;

import android.os.Bundle;

/**
 * Reads a nested Bundle. A missing key yields null rather than an empty Bundle.
 */
final class BundleGetter extends g implements a.c.a.c_2<Bundle, String, Bundle> {
    public static final BundleGetter INSTANCE = new BundleGetter();

    @Override
    public final Bundle a( Bundle p1, String key )
    {
        i.b( p1, "p1" );
        return p1.getBundle( key );
    }

    BundleGetter()
    {
        super( 2 );
    }

    @Override
    public final a.f.c_2 b()
    {
        return r.a( Bundle.class );
    }

    @Override
    public final String c()
    {
        return "getBundle";
    }

    /**
     * JVM descriptor of Bundle.getBundle: a String key and a Bundle result.
     */
    @Override
    public final String d()
    {
        return "getBundle(Ljava/lang/String;)Landroid/os/Bundle;";
    }
}
