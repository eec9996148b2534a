package com.velnelio.ravijour.dijitalcatalog.data;

import a.c.b.i;

import c.d_2;

import com.velnelio.ravijour.dijitalcatalog.data.network.AppService;
import com.velnelio.ravijour.dijitalcatalog.data.network.ResponseFilterOperator;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.CommonResponse;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.NotificationList;

/**
 * Built by NotificationRepositoryProvider from the graph's unnamed AppService binding.
 * CatalogModule registers it as a singleton, so one graph shares one instance.
 */
public final class NotificationRepository {

    private final AppService service;

    public NotificationRepository(AppService service) {
        i.b(service, "service");
        this.service = service;
    }

    /**
     * Every request here goes through this chain, so all responses pass ResponseFilterOperator the
     * same way.
     */
    private <T> d_2<CommonResponse<T>> wrap(d_2<CommonResponse<T>> observable) {
        return observable.b(c.g.a_2.b())
                .c(c.g.a_2.b())
                .a((d_2.b_2) new ResponseFilterOperator());
    }

    public d_2<CommonResponse<NotificationList>> getNotifications() {
        d_2<CommonResponse<NotificationList>> observable = wrap(service.getNotificationList());

        i.a(observable, "service.getNotificationList().wrap()");

        return observable;
    }

}
