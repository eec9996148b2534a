/*
 * Adapts Bundle.putBundle into a three-argument Kotlin function object that takes a bundle, a key
 * and a value and returns Unit. IcepickState pairs its INSTANCE with BundleGetter for the state
 * property. The Object overload casts its arguments and forwards them to writeBundle.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates;

import kotlin.reflect.KDeclarationContainer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import android.os.Bundle;

final class BundleSetter extends FunctionReference implements Function3 {
    public static final BundleSetter INSTANCE = new BundleSetter();

    @Override
    public Object invoke( Object bundle, Object key, Object value )
    {
        writeBundle( (Bundle) bundle, (String) key, (Bundle) value );
        return Unit.INSTANCE;
    }

    public final void writeBundle( Bundle p1, String key, Bundle value )
    {
        Intrinsics.checkParameterIsNotNull( p1, "p1" );
        // A null value is stored as a null mapping under the key.
        p1.putBundle( key, value );
    }

    BundleSetter() {
        // Arity 3 covers the bundle, key and value.
        super( 3 );
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass( Bundle.class );
    }

    @Override
    public final String getName() {
        return "putBundle";
    }

    @Override
    public final String getSignature() {
        // This is the JVM descriptor of Bundle.putBundle: a String and a Bundle in, and no result.
        return "putBundle(Ljava/lang/String;Landroid/os/Bundle;)V";
    }


}
