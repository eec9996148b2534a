/*
 * Adapts Bundle.getString into a two-argument Kotlin function object for the String property built
 * in BundleProperties. The Object invoke casts the bundle and key and forwards them to readString.
 * getOwner, getName and getSignature describe Bundle.getString for Kotlin reflection.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KDeclarationContainer;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;

final class StringGetter extends FunctionReference implements Function2 {
    @Override
    public Object invoke( Object bundle, Object key )
    {
        return readString( (Bundle) bundle, (String) key );
    }

    public final String readString( Bundle p1, String key )
    {
        Intrinsics.checkParameterIsNotNull( p1, "p1" );
        // Returns null when the key is missing or holds something other than a String.
        return p1.getString( key );
    }

    @Override
    public final KDeclarationContainer getOwner()
    {
        return Reflection.getOrCreateKotlinClass( Bundle.class );
    }

    @Override
    public final String getName()
    {
        return "getString";
    }

    /**
     * JVM descriptor of Bundle.getString. It must match the name returned by getName() and the call
     * in readString.
     */
    @Override
    public final String getSignature()
    {
        return "getString(Ljava/lang/String;)Ljava/lang/String;";
    }

    /**
     * One shared instance is enough because the object keeps no state.
     */
    public static final StringGetter INSTANCE = new StringGetter();

    StringGetter()
    {
        // Arity 2 covers the bundle and the key.
        super( 2 );
    }
}
