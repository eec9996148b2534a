/*
 * Adapts SharedPreferences.getStringSet to a three-argument Kotlin function taking preferences,
 * key and default set, so Preference can read string sets through a generic getter. AppPreferences
 * hands the shared INSTANCE to Preference. The untyped invoke casts its arguments and delegates to
 * the typed one, while the reflection methods describe the wrapped method.
 */
package com.velnelio.ravijour.dijitalcatalog.data.preferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import android.content.SharedPreferences;

import java.util.Set;

final class GetStringSetFn extends FunctionReference implements Function3 {
    public static final GetStringSetFn INSTANCE = new GetStringSetFn();

    GetStringSetFn() {
        super(3);
    }

    public final Set<String> invoke(SharedPreferences p1, String p2, Set<String> p3) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // Returns the stored set for key p2, or the default p3 when the key is absent; only p1 is
        // null-checked.
        return p1.getStringSet(p2, p3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The Set cast is unchecked, so mixed element types surface only when the elements are
        // read.
        return invoke((SharedPreferences) p1, (String) p2, (Set<String>) p3);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SharedPreferences.class);
    }

    /**
     * getName() and getSignature() name the wrapped method and its JVM descriptor, and must
     * change together with the call in invoke.
     */
    @Override
    public final String getName() {
        return "getStringSet";
    }

    @Override
    public final String getSignature() {
        return "getStringSet(Ljava/lang/String;Ljava/util/Set;)Ljava/util/Set;";
    }
}
