/*
 * Adapts a Kotlin Function1 to an RxJava Action1, so EventBus can pass a subscriber's callback to
 * subscribe; the function's result is discarded.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

    final class OnNextAction<T> implements Action1<T> {
        private final Function1 function;

        OnNextAction(Function1 function) {
            this.function = function;
        }

        @Override
        public final void call(T item) {
            this.function.invoke(item);
        }
    }
