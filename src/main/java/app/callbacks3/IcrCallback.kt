package app.callbacks3

import app.tooltip.BalloonPopup
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity

class IcrCallback(val activity: ContentDetailActivity) : BalloonPopup.BalloonPopupListener() {

    /**
     * Each balloon popup event is reported to the tooltip manager under the key "ICR".
     */
    override fun onEvent() {
        activity.tooltipManager.setWatchedState("ICR")
    }
}
