/*
 * Wraps one SharedPreferences key as a value that can be read, written and observed. Reads go
 * straight to storage through the getter, while writes go through the setter on a fresh editor and
 * are then pushed to a BehaviorSubject that was seeded with the stored value at construction.
 * Subscribers get the latest value at once and then each value later passed to set on this
 * instance. Writes made to the same key by other means do not reach them.
 */
package com.velnelio.ravijour.dijitalcatalog.data.preferences;

import rx.subjects.BehaviorSubject;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import rx.Observable;

/** A shared preference value by key whose changes can be observed. */
public final class Preference<T> {
    private final SharedPreferences preferences;
    private final Function3<SharedPreferences, String, T, T> getter;
    private final Function3<SharedPreferences.Editor, String, T, SharedPreferences.Editor> setter;
    private final String key;
    private final T defaultValue;

    public Preference(SharedPreferences preferences, Function3<? super SharedPreferences, ? super String, ? super T, ? extends T> getter,
                      Function3<? super SharedPreferences.Editor, ? super String, ? super T, ? extends SharedPreferences.Editor> setter, String key, T defaultValue) {
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        Intrinsics.checkParameterIsNotNull(getter, "getter");
        Intrinsics.checkParameterIsNotNull(setter, "setter");
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.preferences = preferences;
        this.getter = (Function3<SharedPreferences, String, T, T>) getter;
        this.setter = (Function3<SharedPreferences.Editor, String, T, SharedPreferences.Editor>) setter;
        this.key = key;
        this.defaultValue = defaultValue;
        // get() runs here, so preferences, getter, key and defaultValue must all be assigned
        // before this line; the seed is the stored value, or the default when the key is unset.
        this.behaviorSubjectInternal = BehaviorSubject.create(get());
        Observable<T> observable = behaviorSubjectInternal.asObservable();

        Intrinsics.checkExpressionValueIsNotNull(observable, "behaviorSubjectInternal.asObservable()");
        this.observable = observable;
    }

    /** Gets the value. */
    public final T get() {
        // Reads storage on every call instead of using the subject, so it reflects writes made
        // elsewhere too.
        return getter.invoke(preferences, key, defaultValue);
    }

    /** Stores the value and notifies the observers. */
    public final void set(T value) {
        SharedPreferences.Editor edit = preferences.edit();
        // apply() updates the in-memory store at once and writes to disk in the background, so a
        // get() right after set returns the new value.
        setter.invoke(edit, key, value).apply();
        // Observers are notified after the store is updated and on every set, even when the value
        // has not changed.
        behaviorSubjectInternal.onNext(value);
    }

    /** Observes the value. */
    public final Observable<T> asObservable() {
        return observable;
    }

    /**
     * Read-only view of the subject, so callers can change the value only through set.
     */
    private final Observable<T> observable;

    private final BehaviorSubject<T> behaviorSubjectInternal;

}
