/*
 * Adapts SharedPreferences.Editor.putString to a three-argument Kotlin function taking editor, key
 * and value, so Preference can write strings through a generic setter. AppPreferences hands the
 * shared INSTANCE to Preference. The untyped invoke casts its arguments and delegates to the typed
 * one, and the reflection methods describe the wrapped method.
 */
package com.velnelio.ravijour.dijitalcatalog.data.preferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import android.content.SharedPreferences;

final class PutStringFn extends FunctionReference implements Function3 {
    public static final PutStringFn INSTANCE = new PutStringFn();

    PutStringFn() {
        super(3);
    }

    public final SharedPreferences.Editor invoke(SharedPreferences.Editor p1, String p2, String p3) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // Returns the editor from putString so the caller can still call apply(); nothing is
        // stored until then.
        return p1.putString(p2, p3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // An argument of the wrong type fails here with ClassCastException.
        return invoke((SharedPreferences.Editor) p1, (String) p2, (String) p3);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SharedPreferences.Editor.class);
    }

    /**
     * getName() and getSignature() name the wrapped method and its JVM descriptor, and must
     * change together with the call in invoke.
     */
    @Override
    public final String getName() {
        return "putString";
    }

    @Override
    public final String getSignature() {
        return "putString(Ljava/lang/String;Ljava/lang/String;)Landroid/content/SharedPreferences$Editor;";
    }
}
