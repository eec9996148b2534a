package com.velnelio.ravijour.dijitalcatalog;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code, as on a device; Robolectric's default shadow keeps tabs in a
 * list of its own and never puts their indicators in the TabWidget.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
