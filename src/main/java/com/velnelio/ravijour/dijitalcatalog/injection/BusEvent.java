/*
 * Base type for bus events; count records how many matching subscriptions received this instance.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

public abstract class BusEvent {
    private int count;

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }
}
