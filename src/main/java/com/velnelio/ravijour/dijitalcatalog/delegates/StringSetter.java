package com.velnelio.ravijour.dijitalcatalog.delegates;

import a.c.a.d;
import a.c.b.g;
import a.c.b.i;
import a.c.b.r;
import a.k;

import android.os.Bundle;

/**
 * Writes Strings into a Bundle. A null value is stored as a null entry and reads back as null.
 */
final class StringSetter extends g implements d
{
    @Override
    public Object a( Object bundle, Object key, Object value )
    {
        writeString( (Bundle) bundle, (String) key, (String) value );
        return k.a;
    }

    public final void writeString( Bundle p1, String key, String value )
    {
        i.b( p1, "p1" );
        p1.putString( key, value );
    }

    @Override
    public final a.f.c_2 b()
    {
        return r.a( Bundle.class );
    }

    @Override
    public final String c()
    {
        return "putString";
    }

    /**
     * JVM descriptor of Bundle.putString: two Strings in, no result. Keep it matching c() and
     * writeString.
     */
    @Override
    public final String d()
    {
        return "putString(Ljava/lang/String;Ljava/lang/String;)V";
    }


    public static final StringSetter INSTANCE = new StringSetter();

    StringSetter()
    {
        super( 3 );
    }
}
