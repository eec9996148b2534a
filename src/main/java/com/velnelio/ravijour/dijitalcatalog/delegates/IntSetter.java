package com.velnelio.ravijour.dijitalcatalog.delegates;

import a.c.a.d;
import a.c.b.g;
import a.c.b.i;
import a.c.b.r;
import a.k;

import android.os.Bundle;

/**
 * Writes ints into a Bundle, replacing any value already under the key.
 */
final class IntSetter extends g implements d {
    public static final IntSetter INSTANCE = new IntSetter();

    @Override
    public Object a( Object bundle, Object key, Object value )
    {
        // A null value throws NullPointerException, and a non-Number throws ClassCastException. A
        // Long is truncated, so 4294967297L is stored as 1.
        writeInt( (Bundle) bundle, (String) key, ( (Number) value ).intValue() );
        return k.a;
    }

    public final void writeInt( Bundle p1, String key, int value )
    {
        i.b( p1, "p1" );
        p1.putInt( key, value );
    }

    IntSetter()
    {
        super( 3 );
    }

    @Override
    public final a.f.c_2 b()
    {
        return r.a( Bundle.class );
    }

    @Override
    public final String c()
    {
        return "putInt";
    }

    /**
     * JVM descriptor of Bundle.putInt: a String key and an int value, no result.
     */
    @Override
    public final String d()
    {
        return "putInt(Ljava/lang/String;I)V";
    }
}
