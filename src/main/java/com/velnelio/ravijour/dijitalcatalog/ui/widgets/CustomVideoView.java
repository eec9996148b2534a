/*
 * VideoView whose measuring goes through an AspectRatioHelper, with two callbacks: one sets a size
 * derived from the ratio, the other runs VideoView's own onMeasure. All three constructors build
 * the helper the same way, so the ratio starts at 1.0. This class has no setter for the ratio, so
 * callers change it through getAspectRatioViewHelper or AspectRatioUtil.applyAspectRatio.
 */
package com.velnelio.ravijour.dijitalcatalog.ui.widgets;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.VideoView;

/**
 * Measures the same way as CustomImageView, on top of VideoView.
 */
public final class CustomVideoView extends VideoView implements AspectRatioView {
    private final AspectRatioView.AspectRatioHelper aspectRatioHelper;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes from the ratio when exactly one spec is exact; otherwise defers to VideoView's
        // onMeasure.
        this.getAspectRatioViewHelper().onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Reaches VideoView.onMeasure directly. Calling onMeasure on this view would re-enter the
     * helper and loop.
     */
    private final void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Static bridges used by the nested callbacks to reach the private superOnMeasure and
     * setMeasuredDimension.
     */
    public static final void invokeSuperOnMeasure(CustomVideoView view, int widthMeasureSpec, int heightMeasureSpec) {
        view.superOnMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static final void invokeSetMeasuredSize(CustomVideoView view, int width, int height) {
        view.setMeasuredDimension(width, height);
    }

    public CustomVideoView(Context context) {
        super(context);
        this.aspectRatioHelper = new AspectRatioView.AspectRatioHelper(new CustomVideoView.MeasureSuperCallback(this), new CustomVideoView.MeasureSetterCallback(this));

    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.aspectRatioHelper = new AspectRatioView.AspectRatioHelper(new CustomVideoView.MeasureSuperCallback(this), new CustomVideoView.MeasureSetterCallback(this));

    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.aspectRatioHelper = new AspectRatioView.AspectRatioHelper(new CustomVideoView.MeasureSuperCallback(this), new CustomVideoView.MeasureSetterCallback(this));

    }

    /**
     * Returns the single helper built in the constructor, so a ratio set on it applies to this
     * view's next measure pass.
     */
    @Override
    public AspectRatioView.AspectRatioHelper getAspectRatioViewHelper() {
        return this.aspectRatioHelper;
    }

    /**
     * Unboxes the Integer width and height and sets them as the measured size; invoke returns
     * Unit.
     */
    static final class MeasureSetterCallback extends Lambda implements Function2 {
        final CustomVideoView view;

        @Override
        public Object invoke(Object first, Object second) {
            int width = ((Number) first).intValue();
            int height = ((Number) second).intValue();
            this.callSetMeasuredSize(width, height);
            return Unit.INSTANCE;
        }

        public final void callSetMeasuredSize(int width, int height) {
            CustomVideoView.invokeSetMeasuredSize(this.view, width, height);
        }

        MeasureSetterCallback(CustomVideoView view) {
            super(2);
            this.view = view;
        }
    }

    /**
     * Unboxes both measure specs and passes them to VideoView's own onMeasure through the static
     * bridge.
     */
    static final class MeasureSuperCallback extends Lambda implements Function2 {
        final CustomVideoView view;

        @Override
        public Object invoke(Object first, Object second) {
            int width = ((Number) first).intValue();
            int height = ((Number) second).intValue();
            this.callSuperOnMeasure(width, height);
            return Unit.INSTANCE;
        }

        public final void callSuperOnMeasure(int width, int height) {
            CustomVideoView.invokeSuperOnMeasure(this.view, width, height);
        }

        MeasureSuperCallback(CustomVideoView view) {
            super(2);
            this.view = view;
        }
    }
}
