/*
 * Contract for deciding whether a tooltip, identified by a TooltipType code, should show, for
 * recording it as seen, and for its delay and text.
 */
package com.galvenor.fluentu.utils.tooltips;

import android.content.Context;

public interface ITooltipManager {

    boolean needShowTooltip(@TooltipType String tooltipType);
    void setWatchedState(@TooltipType String tooltipType);
    int delayInMSForTooltip(@TooltipType String tooltipType);
    String textForTooltip(@TooltipType String tooltipType, Context context);


}
