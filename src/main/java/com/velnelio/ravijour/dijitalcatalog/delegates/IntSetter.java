/*
 * Adapts Bundle.putInt into a three-argument Kotlin function object for the int property built in
 * BundleProperties. The Object invoke casts its arguments, unboxes the value and returns Unit.
 * getOwner, getName and getSignature describe Bundle.putInt for Kotlin reflection.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates;

import kotlin.reflect.KDeclarationContainer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import android.os.Bundle;

final class IntSetter extends FunctionReference implements Function3 {
    public static final IntSetter INSTANCE = new IntSetter();

    @Override
    public Object invoke( Object bundle, Object key, Object value )
    {
        // The value is taken as a Number and narrowed with intValue(), and a null value throws
        // NullPointerException here.
        writeInt( (Bundle) bundle, (String) key, ( (Number) value ).intValue() );
        return Unit.INSTANCE;
    }

    public final void writeInt( Bundle p1, String key, int value )
    {
        Intrinsics.checkParameterIsNotNull( p1, "p1" );
        p1.putInt( key, value );
    }

    IntSetter()
    {
        // Arity 3 covers the bundle, key and value.
        super( 3 );
    }

    @Override
    public final KDeclarationContainer getOwner()
    {
        return Reflection.getOrCreateKotlinClass( Bundle.class );
    }

    @Override
    public final String getName()
    {
        return "putInt";
    }

    @Override
    public final String getSignature()
    {
        // This is the JVM descriptor of putInt: a String and an int in, and no result.
        return "putInt(Ljava/lang/String;I)V";
    }
}
