package app.content;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.mimedor.tooltip.TooltipDemo;

/**
 * Marks the "ICR" prompt as seen once "got it" is pressed.
 */
public final class IcrCallback extends TooltipDemo.TooltipCallbackAdapter {
    public final InbetweenContentActivity activity;

    public IcrCallback(InbetweenContentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void tooltipGotItClicked() {
        activity.tooltipManager.setWatchedState("ICR");
    }
}
