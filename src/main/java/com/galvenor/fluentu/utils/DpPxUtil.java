/*
 * A single static conversion; the private constructor keeps the class from being instantiated.
 */
package com.galvenor.fluentu.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to pixels of the given context's display.
 */
public final class DpPxUtil {

    private DpPxUtil() {
    }

    public static int getPx(Context context, float dp) {
        // The cast truncates toward zero: at density 2.625, 10 dp is 26.25 px and gives 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
