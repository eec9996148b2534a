/*
 * Adapts Bundle.putString into a three-argument Kotlin function object for the String property
 * built in BundleProperties. The Object invoke casts the bundle, key and value, forwards them to
 * writeString and returns Unit. getOwner, getName and getSignature describe Bundle.putString for
 * Kotlin reflection.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates;

import kotlin.reflect.KDeclarationContainer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import android.os.Bundle;

final class StringSetter extends FunctionReference implements Function3
{
    @Override
    public Object invoke( Object bundle, Object key, Object value )
    {
        writeString( (Bundle) bundle, (String) key, (String) value );
        return Unit.INSTANCE;
    }

    public final void writeString( Bundle p1, String key, String value )
    {
        Intrinsics.checkParameterIsNotNull( p1, "p1" );
        // A null value is stored as a null mapping, which StringGetter later reads back as null.
        p1.putString( key, value );
    }

    @Override
    public final KDeclarationContainer getOwner()
    {
        return Reflection.getOrCreateKotlinClass( Bundle.class );
    }

    @Override
    public final String getName()
    {
        return "putString";
    }

    /**
     * JVM descriptor of Bundle.putString: two Strings in, no result. Keep it matching getName() and
     * writeString.
     */
    @Override
    public final String getSignature()
    {
        return "putString(Ljava/lang/String;Ljava/lang/String;)V";
    }


    /**
     * One shared instance is enough because the object keeps no state.
     */
    public static final StringSetter INSTANCE = new StringSetter();

    StringSetter()
    {
        // Arity 3 covers the bundle, key and value.
        super( 3 );
    }
}
