/*
 * Adapts SharedPreferences.Editor.putStringSet to a three-argument Kotlin function taking editor,
 * key and set, so Preference can write string sets through a generic setter. AppPreferences passes
 * the shared INSTANCE into Preference. The untyped invoke casts its arguments and delegates to the
 * typed one, while the reflection methods describe the wrapped method.
 */
package com.velnelio.ravijour.dijitalcatalog.data.preferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import android.content.SharedPreferences;

import java.util.Set;

final class PutStringSetFn extends FunctionReference implements Function3 {
    public static final PutStringSetFn INSTANCE = new PutStringSetFn();

    PutStringSetFn() {
        super(3);
    }

    public final SharedPreferences.Editor invoke(SharedPreferences.Editor p1, String p2, Set<String> p3) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // Returns the editor from putStringSet so the caller can still call apply(); the set is
        // not stored until then.
        return p1.putStringSet(p2, p3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The Set cast is unchecked, so a set of non-String elements passes this line unnoticed.
        return invoke((SharedPreferences.Editor) p1, (String) p2, (Set<String>) p3);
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
        return "putStringSet";
    }

    @Override
    public final String getSignature() {
        return "putStringSet(Ljava/lang/String;Ljava/util/Set;)Landroid/content/SharedPreferences$Editor;";
    }
}
