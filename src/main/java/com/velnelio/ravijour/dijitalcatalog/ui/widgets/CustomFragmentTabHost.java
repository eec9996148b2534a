package com.velnelio.ravijour.dijitalcatalog.ui.widgets;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;
import android.view.View;

import com.velnelio.ravijour.dijitalcatalog.delegates.ChildViews;

public final class CustomFragmentTabHost extends FragmentTabHost {
    public CustomFragmentTabHost(Context context) {
        super(context);
    }

    public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes window focus changes on to the child views only, skipping the default handling.
     */
    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
        // The superclass handling is never invoked. Only the views returned by
        // ChildViews.getChildViews receive the focus change.
        for (View view : ChildViews.getChildViews(this)) {
            view.dispatchWindowFocusChanged(hasFocus);
        }
    }
}
