package com.velnelio.ravijour.dijitalcatalog.delegates;

import a.c.b.g;
import a.c.b.i;
import a.c.b.r;

import android.os.Bundle;

/**
 * Reads Strings from a Bundle. A missing key yields null, so callers must accept null.
 */
final class StringGetter extends g implements a.c.a.c_2 {
    @Override
    public Object a( Object bundle, Object key )
    {
        return readString( (Bundle) bundle, (String) key );
    }

    public final String readString( Bundle p1, String key )
    {
        i.b( p1, "p1" );
        return p1.getString( key );
    }

    @Override
    public final a.f.c_2 b()
    {
        return r.a( Bundle.class );
    }

    @Override
    public final String c()
    {
        return "getString";
    }

    /**
     * JVM descriptor of Bundle.getString. It must match the name returned by c() and the call in
     * readString.
     */
    @Override
    public final String d()
    {
        return "getString(Ljava/lang/String;)Ljava/lang/String;";
    }

    public static final StringGetter INSTANCE = new StringGetter();

    StringGetter()
    {
        super( 2 );
    }
}
