/*
 * Acts as the factory behind the SINGLETON scope: Scope holds its single INSTANCE and calls it
 * with a graph and an initializer to obtain a SingletonProvider.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SingletonFactory extends Lambda<SingletonProvider<?>> implements Function2<ObjectGraph, Function1<? super ObjectGraph, ?>, SingletonProvider<?>> {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    SingletonFactory() {
        super(2);
    }

    @Override
    public final SingletonProvider<Object> invoke(ObjectGraph objectGraph, Function1<? super ObjectGraph, ?> initializer) {
        Intrinsics.checkParameterIsNotNull(objectGraph, "objectGraph");
        Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        // Each call makes a new provider, so the instance is shared only through the one provider
        // stored per binding.
        return new SingletonProvider<>(objectGraph, initializer);
    }
}
