package com.velnelio.ravijour.dijitalcatalog.delegates;

import a.c.b.g;
import a.c.b.i;
import a.c.b.r;

import android.os.Bundle;

/**
 * Reads ints from a Bundle. A missing key yields 0.
 */
final class IntGetter extends g implements a.c.a.c_2
{
    public final int readInt( Bundle p1, String key ) {
        i.b( p1, "p1" );
        return p1.getInt( key );
    }

    @Override
    public Object a( Object bundle, Object key )
    {
        return readInt( (Bundle) bundle, (String) key );
    }

    @Override
    public final a.f.c_2 b()
    {
        return r.a( Bundle.class );
    }

    @Override
    public final String c()
    {
        return "getInt";
    }

    /**
     * JVM descriptor of Bundle.getInt: a String key and an int result. Keep it in step with c()
     * and readInt.
     */
    @Override
    public final String d()
    {
        return "getInt(Ljava/lang/String;)I";
    }

    public static final IntGetter INSTANCE = new IntGetter();

    IntGetter()
    {
        super( 2 );
    }

}
