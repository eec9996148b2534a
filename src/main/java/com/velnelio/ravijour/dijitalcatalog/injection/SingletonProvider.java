/*
 * Provider whose value comes from calling the initializer with the ObjectGraph it was built with,
 * deferred until the first get.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Provides a value that is created once and then cached. */
final class SingletonProvider<V> implements Provider<V> {
    private final ObjectGraph objectGraph;
    private final Function1<ObjectGraph, V> initializer;
    /**
     * Kotlin's default lazy is synchronized, so the initializer runs at most once across threads;
     * if it throws, nothing is cached and the next get calls it again.
     */
    private final Lazy lazyValue;

    public SingletonProvider(ObjectGraph objectGraph, Function1<? super ObjectGraph, ? extends V> initializer) {
        Intrinsics.checkParameterIsNotNull(objectGraph, "objectGraph");
        Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        // The graph is held only to be passed to the initializer on first access.
        this.objectGraph = objectGraph;
        this.initializer = (Function1<ObjectGraph, V>) initializer;
        // Creates the value from the initializer on first access.
        final class ValueInitializer extends Lambda<V> implements Function0<V> {
            ValueInitializer() {
                super(0);
            }

            @Override
            public final V invoke() {
                return SingletonProvider.this.initializer.invoke(SingletonProvider.this.objectGraph);
            }
        }
        this.lazyValue = LazyKt.lazy(new ValueInitializer());
    }

    /** Gets the cached value, creating it on first access. */
    @Override
    public V get() {
        return (V) lazyValue.getValue();
    }

    @Override
    public String toString() {
        // Calls get, so printing a provider creates its value if that has not happened yet.
        return get() + "(Singleton)";
    }
}
