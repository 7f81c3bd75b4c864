package com.mimedor.tooltip;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Rendering method
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({TooltipMode.TOOLTIP_AS_DROPDOWN, TooltipMode.TOOLTIP_AT_lOCATION})
public @interface TooltipMode {
    /**
     * Tooltip will be attached to the top or the bottom of the anchor view
     */
    int TOOLTIP_AS_DROPDOWN = 1;
    /**
     * Tooltip will be placed at the location of touch event on the anchor view
     */
    int TOOLTIP_AT_lOCATION = 2;
}
