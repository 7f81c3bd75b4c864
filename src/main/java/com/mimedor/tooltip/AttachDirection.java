package com.mimedor.tooltip;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tooltip possible position  relative to the anchor view.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({AttachDirection.ATTACH_BELLOW_ANCHOR, AttachDirection.ATTACH_ABOVE_ANCHOR})
public @interface AttachDirection {
    /**
     * Attach Tooltip's top border to the bottom of the anchor view
     */
    int ATTACH_BELLOW_ANCHOR = 1;
    /**
     * Attach Tooltip's bottom border to the top of the anchor view
     */
    int ATTACH_ABOVE_ANCHOR = 2;
}
