/*
 * Pairs a Scope with an initializer function for one binding; ObjectGraph.install reads both to
 * build the provider that will create the bound object.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

final class Binding<V> {
    /**
     * Chooses which factory, NORMAL or SINGLETON, turns the initializer into a provider.
     */
    private final Scope type;
    private final Function1<ObjectGraph, V> initializer;

    public Binding(Scope type, Function1<? super ObjectGraph, ? extends V> initializer) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        this.type = type;
        this.initializer = (Function1<ObjectGraph, V>) initializer;
    }

    public final Scope getType() {
        return type;
    }

    public final Function1<ObjectGraph, V> getInitializer() {
        return initializer;
    }
}
