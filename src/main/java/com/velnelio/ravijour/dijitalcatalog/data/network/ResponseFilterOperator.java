/*
 * RxJava operator, applied with lift, that lets only error-free CommonResponse items through; each
 * subscription wraps the child in a ResponseFilterSubscriber.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscriber;

import com.velnelio.ravijour.dijitalcatalog.data.network.model.CommonResponse;

public final class ResponseFilterOperator<T> implements Observable.Operator<CommonResponse<? extends T>, CommonResponse<? extends T>> {
    @Override public Subscriber<? super CommonResponse<? extends T>> call(Subscriber<? super CommonResponse<? extends T>> child) {
        Intrinsics.checkParameterIsNotNull(child, "child");
        // The child is passed as both target and parent, so the wrapper shares the child's
        // subscription and unsubscribes with it.
        return new ResponseFilterSubscriber<T>(child, child);
    }
}
