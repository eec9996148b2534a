package com.velnelio.ravijour.dijitalcatalog.injection;

import a.c.b.i;
import a.c.b.j;

/** Provides a value that is created once and then cached. */
final class SingletonProvider<V> implements Provider<V> {
    private final ObjectGraph objectGraph;
    private final a.c.a.b_2<ObjectGraph, V> initializer;
    private final a.b_2 lazyValue;

    public SingletonProvider(ObjectGraph objectGraph, a.c.a.b_2<? super ObjectGraph, ? extends V> initializer) {
        i.b(objectGraph, "objectGraph");
        i.b(initializer, "initializer");
        this.objectGraph = objectGraph;
        this.initializer = (a.c.a.b_2<ObjectGraph, V>) initializer;
        // Creates the value from the initializer on first access.
        final class ValueInitializer extends j implements a.c.a.a_2<V> {
            ValueInitializer() {
                super(0);
            }

            @Override
            public final V a() {
                // The initializer always receives the graph this provider was created with, even
                // when a child graph's lookup reached it through the parent.
                return SingletonProvider.this.initializer.a(SingletonProvider.this.objectGraph);
            }
        }
        this.lazyValue = a.c_2.a((a.c.a.a_2) new ValueInitializer());
    }

    /** Gets the cached value, creating it on first access. */
    @Override
    public V get() {
        return (V) lazyValue.a();
    }

    @Override
    public String toString() {
        // This goes through get(), so printing the provider, as ObjectGraph.toString does, may run
        // the initializer.
        return get() + "(Singleton)";
    }
}
