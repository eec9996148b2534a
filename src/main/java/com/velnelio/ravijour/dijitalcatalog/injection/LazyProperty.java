/*
 * Read-only delegate that computes its value once by passing the owning object to the initializer,
 * then keeps returning that cached value.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class LazyProperty<T, V> implements ReadOnlyProperty<T, V> {
    private final Function1<T, V> initializer;
    /**
     * Stays UninitializedMarker until the first read, so a null result is cached too; later reads
     * return the first result even when thisRef differs, since the cache has no key.
     */
    private V value;

    private static final class UninitializedMarker {
        public static final UninitializedMarker INSTANCE = new UninitializedMarker();

        private UninitializedMarker() {
        }
    }

    public LazyProperty(Function1<? super T, ? extends V> initializer) {
        Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        this.initializer = (Function1<T, V>) initializer;
        this.value = (V) UninitializedMarker.INSTANCE;
    }

    @Override
    public V getValue(T thisRef, KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        if (Intrinsics.areEqual(this.value, UninitializedMarker.INSTANCE)) {
            this.value = this.initializer.invoke(thisRef);
        }
        return this.value;
    }
}
