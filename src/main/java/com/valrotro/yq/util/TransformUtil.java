/*
 * Converts a size in dp to whole pixels using the display density of the context's resources.
 */
package com.valrotro.yq.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversion for sizes given in dp.
 */
public class TransformUtil {

    public static int convertDpToPixel(Context context, float dp) {
        // Rounds to the nearest pixel: at density 1.5, 3dp is 4.5px and becomes 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
