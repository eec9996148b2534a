package com.velnelio.ravijour.dijitalcatalog.data.network;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscriber;

import com.velnelio.ravijour.dijitalcatalog.data.network.model.CommonResponse;

/**
 * Forwards a response only when hasErrors() is false. Otherwise the stream ends with an ApiException.
 */
public final class ResponseFilterSubscriber<T> extends Subscriber<CommonResponse<? extends T>> {
    final Subscriber downstream;

    ResponseFilterSubscriber(Subscriber downstream,
                             Subscriber parent) {
        // Passing the child here shares its subscription list, so unsubscribing either one
        // unsubscribes both.
        super(parent);
        this.downstream = downstream;
    }

    @Override public void onCompleted() {
        downstream.onCompleted();
    }

    @Override public void onError(Throwable throwable) {
        downstream.onError(throwable);
    }

    @Override public void onNext(CommonResponse<? extends T> t) {
        try {
            Intrinsics.checkParameterIsNotNull(t, "t");
            // A failed response is never forwarded downstream.
            if (t.hasErrors()) {
                throw new ApiException(t);
            }
            downstream.onNext(t);
        } catch (Throwable throwable) {
            // Thrown from here the error would end the worker thread instead of the stream.
            onError(throwable);
        }
    }
}
