/*
 * Supplies the initializer that the object graph uses to build NotificationRepository.
 * CatalogModule registers its single INSTANCE as a singleton binding, and each call resolves the
 * service dependency from the graph.
 */
package com.velnelio.ravijour.dijitalcatalog.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.velnelio.ravijour.dijitalcatalog.data.network.AppService;
import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;

final class NotificationRepositoryProvider extends Lambda<NotificationRepository> implements Function1<ObjectGraph, NotificationRepository> {
    public static final NotificationRepositoryProvider INSTANCE = new NotificationRepositoryProvider();

    NotificationRepositoryProvider() {
        super(1);
    }

    @Override
    public final NotificationRepository invoke(ObjectGraph it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Mask 2 makes get$default pass a null name, so AppService must be bound without a name in
        // this graph or a parent, or get throws.
        return new NotificationRepository((AppService) ObjectGraph.get$default(it, Reflection.getOrCreateKotlinClass(AppService.class), null, 2, null));
    }
}
