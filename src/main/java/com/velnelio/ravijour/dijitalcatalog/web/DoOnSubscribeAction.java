/*
 * Adapts a Kotlin Function0 to an RxJava Action0; CatalogWebClient uses it to run its callback
 * each time a load stream is subscribed.
 */
package com.velnelio.ravijour.dijitalcatalog.web;

import kotlin.jvm.functions.Function0;

import rx.functions.Action0;

    final class DoOnSubscribeAction implements Action0 {
        private final Function0 function;

        DoOnSubscribeAction(Function0 function) {
            this.function = function;
        }

        @Override
        public final void call() {
            this.function.invoke();
        }
    }
