/*
 * Adapts Bundle.getInt into a two-argument Kotlin function object for the int property built in
 * BundleProperties. The Object invoke casts the bundle and key and returns the int from readInt
 * boxed. getOwner, getName and getSignature describe Bundle.getInt for Kotlin reflection.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KDeclarationContainer;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;

final class IntGetter extends FunctionReference implements Function2
{
    public final int readInt( Bundle p1, String key ) {
        Intrinsics.checkParameterIsNotNull( p1, "p1" );
        // A missing key, or a key mapped to a non-int value, gives 0.
        return p1.getInt( key );
    }

    @Override
    public Object invoke( Object bundle, Object key )
    {
        return readInt( (Bundle) bundle, (String) key );
    }

    @Override
    public final KDeclarationContainer getOwner()
    {
        return Reflection.getOrCreateKotlinClass( Bundle.class );
    }

    @Override
    public final String getName()
    {
        return "getInt";
    }

    /**
     * JVM descriptor of Bundle.getInt: a String key and an int result. Keep it in step with
     * getName() and readInt.
     */
    @Override
    public final String getSignature()
    {
        return "getInt(Ljava/lang/String;)I";
    }

    /**
     * One shared instance is enough because the object holds no state of its own.
     */
    public static final IntGetter INSTANCE = new IntGetter();

    IntGetter()
    {
        // Arity 2 covers the bundle and the key.
        super( 2 );
    }

}
