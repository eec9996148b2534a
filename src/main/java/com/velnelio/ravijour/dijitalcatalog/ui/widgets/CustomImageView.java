/*
 * ImageView that measures through an AspectRatioHelper. onMeasure goes to the helper, which calls
 * back either MeasureSetterCallback to set a size derived from the ratio or MeasureSuperCallback
 * to run ImageView's own measuring. Every constructor builds the helper with both callbacks bound
 * to this view, so the ratio starts at 1.0 whichever constructor is used. measureWithRatio
 * replaces the ratio with one taken from a width and height.
 */
package com.velnelio.ravijour.dijitalcatalog.ui.widgets;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class CustomImageView extends ImageView implements AspectRatioView {
    private final AspectRatioView.AspectRatioHelper aspectRatioHelper;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is not called here. The helper reaches it through MeasureSuperCallback
        // only when both specs or neither are exact; otherwise it sets the measured size itself.
        this.getAspectRatioViewHelper().onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Calling onMeasure on this view would go back into the helper. This method reaches
     * ImageView's own implementation directly and ends that loop.
     */
    private final void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Constructor that exists only from API 21, where ImageView accepts a default style resource.
     */
    @TargetApi(21)
    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.aspectRatioHelper = new AspectRatioView.AspectRatioHelper(new CustomImageView.MeasureSuperCallback(this), new CustomImageView.MeasureSetterCallback(this));

    }

    /**
     * Static bridges that let the nested callbacks reach the private superOnMeasure and
     * setMeasuredDimension on the given view.
     */
    public static final void invokeSuperOnMeasure(CustomImageView view, int widthMeasureSpec, int heightMeasureSpec) {
        view.superOnMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static final void invokeSetMeasuredSize(CustomImageView view, int width, int height) {
        view.setMeasuredDimension(width, height);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.aspectRatioHelper = new AspectRatioView.AspectRatioHelper(new CustomImageView.MeasureSuperCallback(this), new CustomImageView.MeasureSetterCallback(this));

    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.aspectRatioHelper = new AspectRatioView.AspectRatioHelper(new CustomImageView.MeasureSuperCallback(this), new CustomImageView.MeasureSetterCallback(this));

    }

    /**
     * Only stores the ratio height/width; for example, 4 and 3 give 0.75. The new size shows on
     * the next measure pass.
     */
    public void measureWithRatio(int width, int height) {
        AspectRatioView.AspectRatioUtil.applyAspectRatio(this, width, height);
    }

    @Override
    public AspectRatioView.AspectRatioHelper getAspectRatioViewHelper() {
        return this.aspectRatioHelper;
    }

    public CustomImageView(Context context) {
        super(context);
        this.aspectRatioHelper = new AspectRatioView.AspectRatioHelper(new CustomImageView.MeasureSuperCallback(this), new CustomImageView.MeasureSetterCallback(this));

    }

    /**
     * Unboxes the two Integer arguments and sets them as the view's measured width and height.
     */
    static final class MeasureSetterCallback extends Lambda implements Function2 {
        final CustomImageView view;

        @Override
        public Object invoke(Object first, Object second) {
            int width = ((Number) first).intValue();
            int height = ((Number) second).intValue();
            this.callSetMeasuredSize(width, height);
            return Unit.INSTANCE;
        }

        public final void callSetMeasuredSize(int width, int height) {
            CustomImageView.invokeSetMeasuredSize(this.view, width, height);
        }

        MeasureSetterCallback(CustomImageView view) {
            super(2);
            this.view = view;
        }
    }

    /**
     * Unboxes the two measure specs and runs ImageView's own onMeasure with them.
     */
    static final class MeasureSuperCallback extends Lambda implements Function2 {
        final CustomImageView view;

        @Override
        public Object invoke(Object first, Object second) {
            int width = ((Number) first).intValue();
            int height = ((Number) second).intValue();
            this.callSuperOnMeasure(width, height);
            return Unit.INSTANCE;
        }

        public final void callSuperOnMeasure(int width, int height) {
            CustomImageView.invokeSuperOnMeasure(this.view, width, height);
        }

        MeasureSuperCallback(CustomImageView view) {
            super(2);
            this.view = view;
        }
    }
}
