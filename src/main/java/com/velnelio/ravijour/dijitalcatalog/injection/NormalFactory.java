/*
 * Acts as the factory behind the NORMAL scope: Scope holds its single INSTANCE and calls it with a
 * graph and an initializer to obtain a NormalProvider.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NormalFactory extends Lambda<NormalProvider<?>> implements Function2<ObjectGraph, Function1<? super ObjectGraph, ?>, NormalProvider<?>> {
    public static final NormalFactory INSTANCE = new NormalFactory();

    NormalFactory() {
        super(2);
    }

    @Override
    public final NormalProvider<Object> invoke(ObjectGraph objectGraph, Function1<? super ObjectGraph, ?> initializer) {
        Intrinsics.checkParameterIsNotNull(objectGraph, "objectGraph");
        Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        // The provider receives the graph so the initializer can resolve its own dependencies from
        // it.
        return new NormalProvider<>(objectGraph, initializer);
    }
}
