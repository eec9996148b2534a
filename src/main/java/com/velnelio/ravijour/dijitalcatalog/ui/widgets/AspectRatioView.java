/*
 * Lets a view keep a height-to-width ratio. The implementing view sends onMeasure to its
 * AspectRatioHelper, which either sets a size derived from the ratio or hands back to the view's
 * own measuring through two callbacks that the view supplies.
 */
package com.velnelio.ravijour.dijitalcatalog.ui.widgets;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import android.view.View;

public interface AspectRatioView {
    AspectRatioHelper getAspectRatioViewHelper();

    public static final class AspectRatioUtil {
        public static void applyAspectRatio(AspectRatioView view, int width, int height) {
            // Stores height divided by width; for example, 16 and 9 give 0.5625.
            view.getAspectRatioViewHelper().setAspectRatio((float) height / (float) width);
        }
    }

    public static final class AspectRatioHelper {
        private float aspectRatio;
        private final Function2<Integer, Integer, Unit> onMeasureSuperFn;
        private final Function2<Integer, Integer, Unit> setMeasuredDimensionFn;

        public final void setAspectRatio(float aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        /**
         * With a ratio of 0.5625: width EXACTLY 320 and height not exact gives 320 by
         * (int)(320*0.5625)=180. Height EXACTLY 180 and width not exact gives
         * (int)(180/0.5625)=320 by 180. The int casts truncate. When both specs or neither are
         * exact, the view's own onMeasure runs.
         */
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            boolean widthExactly = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY;
            boolean heightExactly = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY;
            int size;
            if (widthExactly && !heightExactly) {
                size = View.MeasureSpec.getSize(widthMeasureSpec);
                this.setMeasuredDimensionFn.invoke(size, (int) ((float) size * this.aspectRatio));
            } else if (!widthExactly && heightExactly) {
                size = View.MeasureSpec.getSize(heightMeasureSpec);
                this.setMeasuredDimensionFn.invoke((int) ((float) size / this.aspectRatio), size);
            } else {
                this.onMeasureSuperFn.invoke(widthMeasureSpec, heightMeasureSpec);
            }

        }

        public AspectRatioHelper(Function2<? super Integer, ? super Integer, Unit> onMeasureSuper, Function2<? super Integer, ? super Integer, Unit> setMeasuredDimension) {
            this.onMeasureSuperFn = (Function2) onMeasureSuper;
            this.setMeasuredDimensionFn = (Function2) setMeasuredDimension;
            // The ratio starts at 1.0, so the helper sizes the view as a square until a ratio is
            // set.
            this.aspectRatio = 1.0F;
        }
    }
}
