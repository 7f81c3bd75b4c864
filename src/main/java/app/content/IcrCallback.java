package app.content;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import app.tooltip.BalloonPopup;

/**
 * Marks the "ICR" prompt as seen once the rating prompt is shown.
 */
public final class IcrCallback extends BalloonPopup.BalloonPopupListener {
    public final InbetweenContentActivity activity;

    public IcrCallback(InbetweenContentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onRatingPrompt() {
        activity.tooltipManager.setWatchedState("ICR");
    }
}
