/*
 * Shared action that adds one to an event's count; EventBus runs it for each delivery to a
 * matching subscription.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import rx.functions.Action1;

final class CountIncrementer<T> implements Action1<BusEvent> {
    public static final CountIncrementer INSTANCE = new CountIncrementer();

    private CountIncrementer() {
    }

    public final void increment(BusEvent event) {
        event.setCount(event.getCount() + 1);
    }

    @Override
    public void call(BusEvent event) {
        increment(event);
    }
}
