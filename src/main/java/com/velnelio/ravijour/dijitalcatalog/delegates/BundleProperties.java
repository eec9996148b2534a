package com.velnelio.ravijour.dijitalcatalog.delegates;

import a.c.a.a_2;
import a.c.a.c_2;
import a.c.a.d;
import a.c.b.i;
import a.c.b.j;
import a.k;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.a.e;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.Gallery;
import com.velnelio.ravijour.dijitalcatalog.injection.BundleProperty;

/**
 * Properties that read and write fragment arguments. The arguments Bundle is created on demand, so
 * they work on fragments built without one.
 */
public final class BundleProperties {

    /**
     * The value is read through Bundle.getInt, so a key that was never written reads as 0, not
     * null.
     */
    public static final a.d.b_2<Fragment, Integer> intProperty( final Fragment fragment )
    {
        i.b( fragment, "$receiver" );
        class ArgumentsProvider extends j implements a_2
        {
            @Override
            public Object a()
            {
                return getBundle();
            }

            /**
             * Each call goes back to the fragment rather than caching a Bundle, so it reflects
             * whatever the fragment holds at that moment.
             */
            public final Bundle getBundle()
            {
                return BundleProperties.getArguments( fragment );
            }

            ArgumentsProvider()
            {
                super( 0 );
            }
        }

        return (a.d.b_2) ( new BundleProperty<>( (a_2) ( new ArgumentsProvider() ), (c_2) IntGetter.INSTANCE, (d) IntSetter.INSTANCE ) );
    }

    /**
     * Reads through Bundle.getString, so a missing key gives null.
     */
    public static final a.d.b_2<Fragment, String> stringProperty( final Fragment fragment )
    {
        i.b( fragment, "$receiver" );
        class ArgumentsProvider extends j implements a_2
        {
            @Override
            public Object a()
            {
                return getBundle();
            }

            public final Bundle getBundle()
            {
                return BundleProperties.getArguments( fragment );
            }

            ArgumentsProvider()
            {
                super( 0 );
            }
        }

        return (a.d.b_2) ( new BundleProperty<>( (a_2) ( new ArgumentsProvider() ), (c_2) StringGetter.INSTANCE, (d) StringSetter.INSTANCE ) );
    }

    /**
     * Despite the name, the Gallery is kept under the key as a String through putString and
     * getString, not as a Parcelable.
     */
    public static final a.d.b_2<Fragment, Gallery> parcelableProperty( final Fragment fragment )
    {
        i.b( fragment, "$receiver" );
        // One converter per property, shared by the reader and the writer below.
        final e gson = new e();
        class ArgumentsProvider extends j implements a_2
        {
            @Override
            public Object a()
            {
                return getBundle();
            }

            public final Bundle getBundle()
            {
                return BundleProperties.getArguments( fragment );
            }

            ArgumentsProvider()
            {
                super( 0 );
            }
        }

        class ParcelableReader extends j implements c_2<Bundle, String, Gallery>
        {
            @Override
            public final Gallery a( Bundle bundle, String key )
            {
                i.b( bundle, "bundle" );
                i.b( key, "key" );
                return gson.a( bundle.getString( key ), Gallery.class );
            }

            ParcelableReader()
            {
                super( 2 );
            }
        }

        class ParcelableWriter extends j implements d
        {
            @Override
            public Object a( Object bundle, Object key, Object value )
            {
                a( (Bundle) bundle, (String) key, (Gallery) value );
                return k.a;
            }

            public final void a( Bundle bundle, String key, Gallery value )
            {
                i.b( bundle, "bundle" );
                i.b( key, "key" );
                bundle.putString( key, gson.a(value) );
            }

            ParcelableWriter()
            {
                super( 3 );
            }
        }
        return (a.d.b_2) ( new BundleProperty<>( (a_2) ( new ArgumentsProvider() ), (c_2) ( new ParcelableReader() ), (d) ( new ParcelableWriter() ) ) );
    }

    public static final Bundle getArguments( Fragment fragment )
    {
        return ensureArguments( fragment );
    }

    /**
     * When fragment.g() yields null, a new empty Bundle is passed to fragment.g(Bundle) and
     * returned, so callers never receive null.
     */
    private static final Bundle ensureArguments( Fragment fragment )
    {
        Bundle arguments = fragment.g();
        if( arguments == null )
        {
            arguments = new Bundle();
            fragment.g( arguments );
            return arguments;
        }
        else
            return arguments;
    }

}
