/*
 * Publishes BusEvents through one PublishSubject to subscribers filtered by class. Each delivery
 * to a matching subscription raises the event's count before the subscriber runs, which lets post
 * tell whether anyone matched.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.subjects.PublishSubject;

public final class EventBus {
    private final PublishSubject<BusEvent> events = PublishSubject.create();

    public static Subscription subscribe$default(EventBus receiver, KClass clazz, Function1 onNext, Scheduler scheduler, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribe");
        }
        return receiver.subscribe(clazz, onNext, (mask & 4) != 0 ? null : scheduler);
    }

    public final <E extends BusEvent> Subscription subscribe(KClass<E> clazz, Function1<? super E, Unit> onNext, Scheduler scheduler) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        Intrinsics.checkParameterIsNotNull(onNext, "onNext");
        // The count step comes before observeOn, so it runs inside onNext on the posting thread
        // even when delivery moves to a scheduler; this order is what lets the check in post see
        // the count.
        Observable observable = this.events.ofType(JvmClassMappingKt.getJavaClass((KClass) clazz)).doOnNext(CountIncrementer.INSTANCE);
        if (scheduler != null) {
            observable = observable.observeOn(scheduler);
        }
        Subscription subscribe = observable.subscribe(new OnNextAction(onNext));
        Intrinsics.checkExpressionValueIsNotNull(subscribe, "publishSubject\n         …       .subscribe(onNext)");
        return subscribe;
    }

    public final void post(BusEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.events.onNext(event);
        // an event nobody received is posted again, wrapped
        if (event.getCount() == 0) {
            this.events.onNext(new EventWrapper(event));
        }
    }
}
