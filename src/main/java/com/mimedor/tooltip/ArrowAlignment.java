package com.mimedor.tooltip;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Type of arrow alignment relative to the anchor view.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({ArrowAlignment.LEFT, ArrowAlignment.CENTER, ArrowAlignment.RIGHT})
public @interface ArrowAlignment {
    /**
     * Align tooltip's arrow to the left edge of the anchor view
     */
    int LEFT = 1;
    /**
     * Position tooltip's arrow pointer in the center of the anchor view
     */
    int CENTER = 0;
    /**
     * Align tooltip's arrow to the right edge of the anchor view
     */
    int RIGHT = 2;
}
