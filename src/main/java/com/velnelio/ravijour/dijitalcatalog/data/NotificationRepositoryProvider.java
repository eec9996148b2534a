package com.velnelio.ravijour.dijitalcatalog.data;

import a.c.a.b_2;
import a.c.b.i;
import a.c.b.j;
import a.c.b.r;

import com.velnelio.ravijour.dijitalcatalog.data.network.AppService;
import com.velnelio.ravijour.dijitalcatalog.injection.ObjectGraph;

final class NotificationRepositoryProvider extends j implements b_2<ObjectGraph, NotificationRepository> {
    public static final NotificationRepositoryProvider INSTANCE = new NotificationRepositoryProvider();

    NotificationRepositoryProvider() {
        super(1);
    }

    @Override
    public final NotificationRepository a(ObjectGraph it) {
        i.b(it, "it");
        // Looks up the unnamed AppService binding. If no graph in the parent chain has one,
        // ObjectGraph.get throws a RuntimeException.
        return new NotificationRepository((AppService) ObjectGraph.get(it, r.a(AppService.class), null, 2, null));
    }
}
