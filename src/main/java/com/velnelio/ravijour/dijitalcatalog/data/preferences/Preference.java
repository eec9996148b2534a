package com.velnelio.ravijour.dijitalcatalog.data.preferences;

import a.c.a.d;
import a.c.b.i;

import android.content.SharedPreferences;

import c.d_2;

/** A shared preference value by key whose changes can be observed. */
public final class Preference<T> {
    private final SharedPreferences preferences;
    private final d<SharedPreferences, String, T, T> getter;
    private final d<SharedPreferences.Editor, String, T, SharedPreferences.Editor> setter;
    private final String key;
    private final T defaultValue;

    public Preference(SharedPreferences preferences, d<? super SharedPreferences, ? super String, ? super T, ? extends T> getter,
                      d<? super SharedPreferences.Editor, ? super String, ? super T, ? extends SharedPreferences.Editor> setter, String key, T defaultValue) {
        i.b(preferences, "preferences");
        i.b(getter, "getter");
        i.b(setter, "setter");
        i.b(key, "key");
        this.preferences = preferences;
        this.getter = (d<SharedPreferences, String, T, T>) getter;
        this.setter = (d<SharedPreferences.Editor, String, T, SharedPreferences.Editor>) setter;
        this.key = key;
        this.defaultValue = defaultValue;
        // get() runs here, so the getter, key and default must be assigned above this line.
        this.behaviorSubjectInternal = c.h.a_2.c(get());
        d_2<T> observable = behaviorSubjectInternal.d();

        i.a(observable, "behaviorSubjectInternal.asObservable()");
        this.observable = observable;
    }

    /** Gets the value. */
    public final T get() {
        // Reads storage on every call; no value is cached in this object.
        return getter.a(preferences, key, defaultValue);
    }

    /** Stores the value and notifies the observers. */
    public final void set(T value) {
        SharedPreferences.Editor edit = preferences.edit();
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get() right after this sees the new value.
        setter.a(edit, key, value).apply();
        // Only set() feeds the subject. Writes to the same key through another Preference or
        // editor are not pushed here.
        behaviorSubjectInternal.a(value);
    }

    /** Observes the value. */
    public final d_2<T> asObservable() {
        return observable;
    }

    private final d_2<T> observable;

    private final c.h.a_2<T> behaviorSubjectInternal;

}
