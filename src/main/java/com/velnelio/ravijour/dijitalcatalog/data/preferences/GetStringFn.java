/*
 * Adapts SharedPreferences.getString to a three-argument Kotlin function taking preferences, key
 * and default, so Preference can read strings through a generic getter. AppPreferences passes the
 * shared INSTANCE into Preference. The untyped invoke casts its arguments and delegates to the
 * typed one, and the reflection methods describe the wrapped method.
 */
package com.velnelio.ravijour.dijitalcatalog.data.preferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import android.content.SharedPreferences;

final class GetStringFn extends FunctionReference implements Function3 {
    public static final GetStringFn INSTANCE = new GetStringFn();

    GetStringFn() {
        super(3);
    }

    /**
     * Returns the stored string for key p2, or the default p3 when the key is absent; only p1 is
     * null-checked.
     */
    public final String invoke(SharedPreferences p1, String p2, String p3) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return p1.getString(p2, p3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // An argument of the wrong type fails here with ClassCastException.
        return invoke((SharedPreferences) p1, (String) p2, (String) p3);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // The wrapped method belongs to SharedPreferences, so the owner reported is that class.
        return Reflection.getOrCreateKotlinClass(SharedPreferences.class);
    }

    /**
     * getName() and getSignature() name the wrapped method and its JVM descriptor, and must
     * change together with the call in invoke.
     */
    @Override
    public final String getName() {
        return "getString";
    }

    @Override
    public final String getSignature() {
        return "getString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;";
    }
}
