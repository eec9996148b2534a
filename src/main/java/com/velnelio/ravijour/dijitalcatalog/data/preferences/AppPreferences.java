/*
 * Holds the app's stored settings in the private SharedPreferences file "app" and exposes each one
 * as an observable Preference. The constructor opens the file first, then builds each Preference
 * over it with a getter and setter function pair, a key and a default. Reads and writes for one
 * key therefore always go through the same pair.
 */
package com.velnelio.ravijour.dijitalcatalog.data.preferences;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/** Preferences by key to the value. */
public final class AppPreferences {
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // MODE_PRIVATE keeps the file readable only by this app, and every AppPreferences built
        // over the same context reads and writes the same "app" file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        // Throws IllegalStateException if the platform returned null.
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere…p\", Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
        // Each Preference reads its stored value into its subject when built, so preferences must
        // be assigned before this line; an unset registration token reads as the empty string.
        this.registrationToken =
                new Preference<String>(
                        preferences,
                        (Function3<? super SharedPreferences, ? super String, ? super String, ? extends String>) GetStringFn.INSTANCE,
                        (Function3<? super SharedPreferences.Editor, ? super String, ? super String, ? extends SharedPreferences.Editor>) PutStringFn.INSTANCE,
                        "registrationToken",
                        "");
        // Badge names are stored as a string set; a missing key reads as an empty set.
        this.visibleBadgeNames =
                new Preference<Set<String>>(preferences,
                        (Function3<? super SharedPreferences, ? super String, ? super Set<String>, ? extends Set<String>>) GetStringSetFn.INSTANCE,
                        (Function3<? super SharedPreferences.Editor, ? super String, ? super Set<String>, ? extends SharedPreferences.Editor>) PutStringSetFn.INSTANCE,
                        "visibleBadgeNames",
                        SetsKt.emptySet());
    }

    public final Preference<String> getRegistrationToken() {
        return registrationToken;
    }

    public final Preference<Set<String>> getVisibleBadgeNames() {
        return visibleBadgeNames;
    }

    /**
     * Both fields are final and set once in the constructor, so every caller shares these two
     * Preference objects for the lifetime of this AppPreferences.
     */
    private final Preference<String> registrationToken;
    private final Preference<Set<String>> visibleBadgeNames;

}
