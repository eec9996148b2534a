/*
 * Adapts a Kotlin one-argument function to an Rx Action1: each emitted item is passed to the
 * function, and its return value is discarded.
 */
package com.velnelio.ravijour.dijitalcatalog.ui.widgets;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

/**
 * Runs a function as an Rx action.
 */
final class ActionCallback implements Action1 {
    private final Function1 action;

    @Override
    public final void call(Object it) {
        this.action.invoke(it);
    }

    ActionCallback(Function1 action) {
        this.action = action;
    }
}
