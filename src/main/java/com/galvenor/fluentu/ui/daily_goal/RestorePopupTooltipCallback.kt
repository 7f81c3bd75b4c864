/*
 * Tooltip callback for the restore popup whose visibility hook does nothing.
 */
package com.galvenor.fluentu.ui.daily_goal

import com.mimedor.tooltip.TooltipDemo

class RestorePopupTooltipCallback internal constructor() : TooltipDemo.TooltipCallbackAdapter() {
    override fun onPopupBecomeVisible() {

    }
}
