package com.velnelio.ravijour.dijitalcatalog.injection;

import a.c.a.b_2;
import a.c.a.c_2;
import a.c.b.i;

enum Scope {
    NORMAL((c_2) NormalFactory.INSTANCE),
    SINGLETON((c_2) SingletonFactory.INSTANCE);

    private final c_2<ObjectGraph, b_2<? super ObjectGraph, ?>, Provider<?>> factory;

    Scope(c_2<? super ObjectGraph, ? super b_2<? super ObjectGraph, ?>, ? extends Provider<?>> wrapper) {
        this.factory = (c_2<ObjectGraph, b_2<? super ObjectGraph, ?>, Provider<?>>) wrapper;
    }

    /**
     * ObjectGraph.install calls this once per binding. NORMAL yields a NormalProvider and
     * SINGLETON a SingletonProvider, each tied to the given graph.
     */
    public final Provider<?> createProvider(ObjectGraph objectGraph, b_2<? super ObjectGraph, ?> initializer) {
        i.b(objectGraph, "objectGraph");
        i.b(initializer, "initializer");
        return (Provider<?>) this.factory.a(objectGraph, initializer);
    }
}
