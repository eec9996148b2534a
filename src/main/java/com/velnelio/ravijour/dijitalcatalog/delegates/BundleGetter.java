/*
 * Adapts Bundle.getBundle into a two-argument Kotlin function object that takes a bundle and a
 * key. IcepickState uses the shared INSTANCE to read nested Bundles. The typed invoke does the
 * read, and the Object overload only casts and forwards to it.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KDeclarationContainer;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;

final class BundleGetter extends FunctionReference implements Function2 {
    public static final BundleGetter INSTANCE = new BundleGetter();

    public final Bundle invoke( Bundle p1, String key )
    {
        Intrinsics.checkParameterIsNotNull( p1, "p1" );
        // Returns null when the key is missing or its value is not a Bundle.
        return p1.getBundle( key );
    }

    @Override
    public Object invoke( Object p1, Object p2 )
    {
        return invoke( (Bundle) p1, (String) p2 );
    }

    BundleGetter()
    {
        // Arity 2 matches the bundle and key arguments.
        super( 2 );
    }

    @Override
    public final KDeclarationContainer getOwner()
    {
        return Reflection.getOrCreateKotlinClass( Bundle.class );
    }

    @Override
    public final String getName()
    {
        return "getBundle";
    }

    @Override
    public final String getSignature()
    {
        // This is the JVM descriptor of Bundle.getBundle, one String in and a Bundle out, and it
        // must agree with getName().
        return "getBundle(Ljava/lang/String;)Landroid/os/Bundle;";
    }
}
