package com.velnelio.ravijour.dijitalcatalog.injection;

import a.c.a.b_2;
import a.c.a.c_2;
import a.c.b.i;
import a.c.b.j;

/**
 * Backs Scope.NORMAL through the shared INSTANCE, which holds no state. Each call returns a new
 * NormalProvider for the given graph.
 */
final class NormalFactory extends j implements c_2<ObjectGraph, b_2<? super ObjectGraph, ?>, NormalProvider<?>> {
    public static final NormalFactory INSTANCE = new NormalFactory();

    NormalFactory() {
        super(2);
    }

    @Override
    public final NormalProvider<Object> a(ObjectGraph objectGraph, b_2<? super ObjectGraph, ?> initializer) {
        i.b(objectGraph, "objectGraph");
        i.b(initializer, "initializer");
        return new NormalProvider<>(objectGraph, initializer);
    }
}
