/*
 * Implemented by a Context that owns an ObjectGraph, so Injector can find that graph.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

public interface ObjectGraphProvider {
    ObjectGraph getObjectGraph();
}
