package com.velnelio.ravijour.dijitalcatalog.ui.widgets;

import a.c.a.c_2;
import a.k;

import android.view.View;

public interface AspectRatioView {
    AspectRatioHelper getAspectRatioViewHelper();

    public static final class AspectRatioUtil {
        public static void applyAspectRatio(AspectRatioView view, int width, int height) {
            // Ratio is height divided by width in float. A width of 0 gives infinity, and 0 by 0
            // gives NaN.
            view.getAspectRatioViewHelper().setAspectRatio((float) height / (float) width);
        }
    }

    public static final class AspectRatioHelper {
        private float aspectRatio;
        private final c_2<Integer, Integer, k> onMeasureSuperFn;
        private final c_2<Integer, Integer, k> setMeasuredDimensionFn;

        public final void setAspectRatio(float aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // 1073741824 is 1 << 30, the value of MeasureSpec.EXACTLY.
            boolean widthExactly = View.MeasureSpec.getMode(widthMeasureSpec) == 1073741824;
            boolean heightExactly = View.MeasureSpec.getMode(heightMeasureSpec) == 1073741824;
            int size;
            // With a fixed width, height = width * ratio. For example, 1080 * 0.5625 = 607.5,
            // truncated to 607.
            if (widthExactly && !heightExactly) {
                size = View.MeasureSpec.getSize(widthMeasureSpec);
                this.setMeasuredDimensionFn.a(size, (int) ((float) size * this.aspectRatio));
            } else if (!widthExactly && heightExactly) {
                size = View.MeasureSpec.getSize(heightMeasureSpec);
                this.setMeasuredDimensionFn.a((int) ((float) size / this.aspectRatio), size);
            } else {
                // When both or neither dimension is exact, the ratio is ignored.
                this.onMeasureSuperFn.a(widthMeasureSpec, heightMeasureSpec);
            }

        }

        public AspectRatioHelper(c_2<? super Integer, ? super Integer, k> onMeasureSuper, c_2<? super Integer, ? super Integer, k> setMeasuredDimension) {
            this.onMeasureSuperFn = (c_2) onMeasureSuper;
            this.setMeasuredDimensionFn = (c_2) setMeasuredDimension;
            this.aspectRatio = 1.0F;
        }
    }
}
