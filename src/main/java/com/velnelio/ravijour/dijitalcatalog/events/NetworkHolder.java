/*
 * A bus event whose non-null Gallery is fixed when it is built.
 */
package com.velnelio.ravijour.dijitalcatalog.events;

import kotlin.jvm.internal.Intrinsics;

import com.velnelio.ravijour.dijitalcatalog.data.network.model.Gallery;
import com.velnelio.ravijour.dijitalcatalog.injection.BusEvent;

/**
 * Event that carries a Gallery, which is read through getGallery.
 */
public final class NetworkHolder extends BusEvent
{
    private final Gallery gallery;

    public final Gallery getGallery() {
        return this.gallery;
    }

    public NetworkHolder( Gallery gallery )
    {
        super();
        // A null gallery throws here before the field is set, so getGallery never returns null.
        Intrinsics.checkParameterIsNotNull( gallery, "gallery" );
        this.gallery = gallery;
    }
}
