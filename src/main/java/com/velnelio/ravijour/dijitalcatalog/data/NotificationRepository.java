/*
 * Fetches notification history from the injected AppService as an RxJava observable. Each request
 * goes through wrap, which moves subscription and delivery onto the I/O scheduler and lifts
 * ResponseFilterOperator over the stream. Callers therefore receive items on an I/O thread and
 * must switch threads themselves if they need another one.
 */
package com.velnelio.ravijour.dijitalcatalog.data;

import rx.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import com.velnelio.ravijour.dijitalcatalog.data.network.AppService;
import com.velnelio.ravijour.dijitalcatalog.data.network.ResponseFilterOperator;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.CommonResponse;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.NotificationList;

public final class NotificationRepository {

    private final AppService service;

    public NotificationRepository(AppService service) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        this.service = service;
    }

    /**
     * Both subscribeOn and observeOn use Schedulers.io(), so the service call and the downstream
     * callbacks run on I/O threads; the raw Operator cast skips the generic check on the lift.
     */
    private <T> Observable<CommonResponse<T>> wrap(Observable<CommonResponse<T>> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .lift((Observable.Operator) new ResponseFilterOperator());
    }

    public Observable<CommonResponse<NotificationList>> getNotifications() {
        Observable<CommonResponse<NotificationList>> observable = wrap(service.getNotificationHistory());

        // Throws IllegalStateException if wrap returned null.
        Intrinsics.checkExpressionValueIsNotNull(observable, "service.getNotificationList().wrap()");

        return observable;
    }

}
