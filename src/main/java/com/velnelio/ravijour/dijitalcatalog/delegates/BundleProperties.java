/*
 * Builds read-write property delegates that keep int, String and Gallery values in a Fragment's
 * arguments Bundle. Each factory pairs an arguments provider with a reader and a writer, and hands
 * all three to BundleProperty. The int and String delegates reuse the shared getter and setter
 * instances. The Gallery delegate converts through JSON with a Gson created for each call. Every
 * provider goes through getArguments, which attaches an empty Bundle the first time, so readers
 * and writers always receive a Bundle.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.Gallery;
import com.velnelio.ravijour.dijitalcatalog.injection.BundleProperty;

public final class BundleProperties {

    public static final ReadWriteProperty<Fragment, Integer> intProperty( final Fragment fragment )
    {
        // A null fragment throws here, before any delegate is built.
        Intrinsics.checkParameterIsNotNull( fragment, "$receiver" );
        class ArgumentsProvider extends Lambda implements Function0
        {
            @Override
            public Object invoke()
            {
                return getBundle();
            }

            public final Bundle getBundle()
            {
                // The arguments are looked up on each invocation, not once at creation, so a
                // Bundle set later through setArguments is the one that gets read and written.
                return BundleProperties.getArguments( fragment );
            }

            ArgumentsProvider()
            {
                super( 0 );
            }
        }

        // IntGetter reads through Bundle.getInt, so a missing key reads as 0.
        return new BundleProperty<>( new ArgumentsProvider(), IntGetter.INSTANCE, IntSetter.INSTANCE );
    }

    public static final ReadWriteProperty<Fragment, String> stringProperty( final Fragment fragment )
    {
        Intrinsics.checkParameterIsNotNull( fragment, "$receiver" );
        class ArgumentsProvider extends Lambda implements Function0
        {
            @Override
            public Object invoke()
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

        // StringGetter reads through getString, so a missing key reads as null.
        return new BundleProperty<>( new ArgumentsProvider(), StringGetter.INSTANCE, StringSetter.INSTANCE );
    }

    /**
     * The Gallery is kept under the key as a JSON String through putString and getString.
     */
    public static final ReadWriteProperty<Fragment, Gallery> galleryProperty( final Fragment fragment )
    {
        Intrinsics.checkParameterIsNotNull( fragment, "$receiver" );
        // This one Gson instance is shared by the reader and the writer built in this call.
        final Gson gson = new Gson();
        class ArgumentsProvider extends Lambda implements Function0
        {
            @Override
            public Object invoke()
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

        class GalleryReader extends Lambda<Gallery> implements Function2<Bundle, String, Gallery>
        {
            @Override
            public final Gallery invoke( Bundle bundle, String key )
            {
                Intrinsics.checkParameterIsNotNull( bundle, "bundle" );
                Intrinsics.checkParameterIsNotNull( key, "key" );
                // Parses the JSON text that GalleryWriter stored under the same key, so any other
                // value put under that key must also be Gallery JSON for parsing to work.
                return gson.fromJson( bundle.getString( key ), Gallery.class );
            }

            GalleryReader()
            {
                super( 2 );
            }
        }

        class GalleryWriter extends Lambda implements Function3
        {
            @Override
            public Object invoke( Object bundle, Object key, Object value )
            {
                writeGallery( (Bundle) bundle, (String) key, (Gallery) value );
                return Unit.INSTANCE;
            }

            public final void writeGallery( Bundle bundle, String key, Gallery value )
            {
                Intrinsics.checkParameterIsNotNull( bundle, "bundle" );
                Intrinsics.checkParameterIsNotNull( key, "key" );
                // The Gallery is stored as JSON text, which is why the reader uses getString.
                bundle.putString( key, gson.toJson(value) );
            }

            GalleryWriter()
            {
                super( 3 );
            }
        }
        return new BundleProperty<>( new ArgumentsProvider(), new GalleryReader(), new GalleryWriter() );
    }

    /**
     * Every ArgumentsProvider above calls this, so all delegates of one fragment share the same
     * Bundle.
     */
    public static final Bundle getArguments( Fragment fragment )
    {
        return ensureArguments( fragment );
    }

    /**
     * When getArguments() yields null, a new empty Bundle is passed to setArguments(Bundle) and
     * returned, so callers never receive null.
     */
    private static final Bundle ensureArguments( Fragment fragment )
    {
        Bundle arguments = fragment.getArguments();
        if( arguments == null )
        {
            arguments = new Bundle();
            // Attaching the new Bundle makes later calls receive this same instance, so values
            // written into it are kept.
            fragment.setArguments( arguments );
            return arguments;
        }
        else
            return arguments;
    }

}
