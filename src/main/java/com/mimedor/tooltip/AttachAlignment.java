package com.mimedor.tooltip;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * type of align vertically relative to the anchor view
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({AttachAlignment.POINT_ON_ANCHOR_CENTER, AttachAlignment.ALIGN_ANCHOR_END_EDGE, AttachAlignment.ALIGN_ANCHOR_START_EDGE, AttachAlignment.ALIGN_ANCHOR_START_WITH_MARGIN})
public @interface AttachAlignment {
    /**
     * Determine relative vertical position of {@link Tooltip} by aligning tooltip's center
     * border with the center of actual anchor view border
     */
    int POINT_ON_ANCHOR_CENTER = 1;
    /**
     * Determine relative vertical position of {@link Tooltip} by aligning tooltip's end
     * border with the end bound of actual anchor view
     */
    int ALIGN_ANCHOR_END_EDGE = 2;
    /**
     * Determine relative vertical position of {@link Tooltip} by aligning tooltip's start
     * border with the start bound of actual anchor view
     */
    int ALIGN_ANCHOR_START_EDGE = 3;
    /**
     * Determine relative vertical position of {@link Tooltip} by aligning tooltip's start
     * border with the start bound of actual anchor view plus margin
     */
    int ALIGN_ANCHOR_START_WITH_MARGIN = 4;
}
