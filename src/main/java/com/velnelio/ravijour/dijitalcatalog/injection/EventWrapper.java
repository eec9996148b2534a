/*
 * BusEvent carrying another event that EventBus.post emitted with no matching subscriber, so
 * EventWrapper subscribers can still handle it.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import kotlin.jvm.internal.Intrinsics;

public final class EventWrapper extends BusEvent {
    private final BusEvent event;

    public final BusEvent getEvent() {
        return this.event;
    }

    public EventWrapper(BusEvent event) {
        super();
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.event = event;
    }
}
