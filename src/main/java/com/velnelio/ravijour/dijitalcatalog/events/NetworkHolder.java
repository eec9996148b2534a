package com.velnelio.ravijour.dijitalcatalog.events;

import kotlin.jvm.internal.Intrinsics;

import com.velnelio.ravijour.dijitalcatalog.data.network.model.Gallery;
import com.velnelio.ravijour.dijitalcatalog.injection.BusEvent;

/**
 * Event that carries a Gallery, which is read through getNetwork.
 */
public final class NetworkHolder extends BusEvent
{
    private final Gallery network;

    public final Gallery getNetwork() {
        return this.network;
    }

    public NetworkHolder( Gallery network )
    {
        super();
        Intrinsics.checkParameterIsNotNull( network, "network" );
        this.network = network;
    }
}
