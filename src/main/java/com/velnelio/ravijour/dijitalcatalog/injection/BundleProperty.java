/*
 * Property delegate that backs a value with a Bundle entry keyed by the property name. The Bundle
 * comes lazily from bundleInitializer on the first read or write. The first read goes through the
 * get function and later reads come from a cache. Writes update the cache and the Bundle together
 * through put.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class BundleProperty<T, V> implements ReadWriteProperty<T, V> {
    private final Lazy bundleHolder$receiver;
    private final Function2<Bundle, String, V> get;
    private final Function3<Bundle, String, V, Unit> put;
    /**
     * Holds UninitializedMarker until the first read or write, so a null read from the Bundle is
     * cached like any other value and is not read again.
     */
    private V value;

    private static final class UninitializedMarker {
        public static final UninitializedMarker INSTANCE = new UninitializedMarker();

        private UninitializedMarker() {
        }
    }

    public BundleProperty(Function0<Bundle> bundleInitializer, Function2<? super Bundle, ? super String, ? extends V> get, Function3<? super Bundle, ? super String, ? super V, Unit> put) {
        Intrinsics.checkParameterIsNotNull(bundleInitializer, "bundleInitializer");
        Intrinsics.checkParameterIsNotNull(get, "get");
        Intrinsics.checkParameterIsNotNull(put, "put");
        this.get = (Function2<Bundle, String, V>) get;
        this.put = (Function3<Bundle, String, V, Unit>) put;
        // Deferring the initializer lets the delegate be created before its Bundle exists,
        // provided nothing reads or writes until then.
        this.bundleHolder$receiver = LazyKt.lazy(() -> bundleInitializer.invoke());
        this.value = (V) UninitializedMarker.INSTANCE;
    }

    private final Bundle getBundle() {
        return (Bundle) this.bundleHolder$receiver.getValue();
    }

    @Override
    public V getValue(T thisRef, KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        if (Intrinsics.areEqual(this.value, UninitializedMarker.INSTANCE)) {
            this.value = this.get.invoke(getBundle(), property.getName());
        }
        return this.value;
    }

    @Override
    public void setValue(T thisRef, KProperty<?> property, V value) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        this.value = value;
        this.put.invoke(getBundle(), property.getName(), value);
    }
}
