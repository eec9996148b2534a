/*
 * Implements Provider without caching anything: every get() runs the stored initializer against
 * the ObjectGraph it was built with, so each call may return a new value.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NormalProvider<V> implements Provider<V> {
    private final Function1<ObjectGraph, V> initializer;
    private final ObjectGraph objectGraph;

    public NormalProvider(ObjectGraph objectGraph, Function1<? super ObjectGraph, ? extends V> initializer) {
        Intrinsics.checkParameterIsNotNull(objectGraph, "objectGraph");
        Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        this.objectGraph = objectGraph;
        this.initializer = (Function1<ObjectGraph, V>) initializer;
    }

    @Override
    public V get() {
        return this.initializer.invoke(this.objectGraph);
    }

    @Override
    public String toString() {
        // Calls get(), so turning this provider into a string runs the initializer once more.
        return String.valueOf(get());
    }
}
