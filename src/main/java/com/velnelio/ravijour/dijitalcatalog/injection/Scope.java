/*
 * Lists the two lifetimes a binding can have, each holding the factory that turns a graph and an
 * initializer into a provider. ObjectGraph.install calls createProvider once for each binding.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

enum Scope {
    NORMAL((Function2) NormalFactory.INSTANCE),
    SINGLETON((Function2) SingletonFactory.INSTANCE);

    /**
     * Set once per constant from NormalFactory or SingletonFactory.
     */
    private final Function2<ObjectGraph, Function1<? super ObjectGraph, ?>, Provider<?>> factory;

    Scope(Function2<? super ObjectGraph, ? super Function1<? super ObjectGraph, ?>, ? extends Provider<?>> wrapper) {
        this.factory = (Function2<ObjectGraph, Function1<? super ObjectGraph, ?>, Provider<?>>) wrapper;
    }

    public final Provider<?> createProvider(ObjectGraph objectGraph, Function1<? super ObjectGraph, ?> initializer) {
        Intrinsics.checkParameterIsNotNull(objectGraph, "objectGraph");
        Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        // Both graph and initializer are null-checked before the factory runs.
        return (Provider<?>) this.factory.invoke(objectGraph, initializer);
    }
}
