package com.velnelio.ravijour.dijitalcatalog.ui.widgets;

/**
 * Runs a function as an Rx action.
 */
final class ActionCallback implements c.c.b_2 {
    private final a.c.a.b_2 action;

    /**
     * Adapts a one-argument function to an Rx action and discards its result.
     */
    @Override
    public final void call(Object it) {
        this.action.a(it);
    }

    ActionCallback(a.c.a.b_2 action) {
        this.action = action;
    }
}
