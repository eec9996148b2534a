package com.velnelio.ravijour.dijitalcatalog.injection;

import a.c.a.b_2;
import a.c.a.c_2;
import a.c.b.i;
import a.c.b.j;

/**
 * Backs Scope.SINGLETON. Each call makes a separate SingletonProvider, so caching is per binding
 * and per install: installing one module into two graphs gives two instances.
 */
final class SingletonFactory extends j implements c_2<ObjectGraph, b_2<? super ObjectGraph, ?>, SingletonProvider<?>> {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    SingletonFactory() {
        super(2);
    }

    @Override
    public final SingletonProvider<Object> a(ObjectGraph objectGraph, b_2<? super ObjectGraph, ?> initializer) {
        i.b(objectGraph, "objectGraph");
        i.b(initializer, "initializer");
        return new SingletonProvider<>(objectGraph, initializer);
    }
}
