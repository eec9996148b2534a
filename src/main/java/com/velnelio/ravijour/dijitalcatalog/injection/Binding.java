package com.velnelio.ravijour.dijitalcatalog.injection;

import a.c.b.i;

final class Binding<V> {
    private final Scope type;
    private final a.c.a.b_2<ObjectGraph, V> initializer;

    public Binding(Scope type, a.c.a.b_2<? super ObjectGraph, ? extends V> initializer) {
        i.b(type, "type");
        i.b(initializer, "initializer");
        this.type = type;
        // The cast is unchecked. It holds because the initializer only takes an ObjectGraph and
        // only yields a V.
        this.initializer = (a.c.a.b_2<ObjectGraph, V>) initializer;
    }

    public final Scope getType() {
        return type;
    }

    public final a.c.a.b_2<ObjectGraph, V> getInitializer() {
        return initializer;
    }
}
