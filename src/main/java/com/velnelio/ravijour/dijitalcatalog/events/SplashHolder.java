/*
 * A bus event that carries one non-null SplashFragment, fixed at construction and read through
 * getSplashFragment.
 */
package com.velnelio.ravijour.dijitalcatalog.events;

import kotlin.jvm.internal.Intrinsics;

import com.velnelio.ravijour.dijitalcatalog.injection.BusEvent;
import com.velnelio.ravijour.dijitalcatalog.ui.fragments.SplashFragment;

public final class SplashHolder  extends BusEvent
{
    private final SplashFragment splashFragment;

    public final SplashFragment getSplashFragment() {
        return splashFragment;
    }

    public SplashHolder( SplashFragment splashFragment) {
        super();
        // A null fragment throws at construction, so getSplashFragment never returns null.
        Intrinsics.checkParameterIsNotNull( splashFragment, "splashFragment" );
        this.splashFragment = splashFragment;
    }
}
