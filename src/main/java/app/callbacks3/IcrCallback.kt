package app.callbacks3

import com.mimedor.tooltip.TooltipDemo
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity

class IcrCallback(val activity: ContentDetailActivity) : TooltipDemo.TooltipCallbackAdapter() {

    /**
     * "Got it" on the tooltip is reported to the tooltip manager under the key "ICR".
     */
    override fun tooltipGotItClicked() {
        activity.tooltipManager.setWatchedState("ICR")
    }
}
