package com.velnelio.ravijour.dijitalcatalog.events;

import com.velnelio.ravijour.dijitalcatalog.data.network.model.Gallery;
import com.velnelio.ravijour.dijitalcatalog.injection.BusEvent;

/**
 * Event that carries a Gallery, which is read through getNetwork.
 */
public final class NetworkHolder extends BusEvent
{
    private Gallery network;

    public final Gallery getNetwork() {
        return this.network;
    }
}
