package com.velnelio.ravijour.dijitalcatalog.injection;

/** The definition about how to provide an object. */
interface Provider<V> {
    /** Provides an object. */
    public V get();
}
