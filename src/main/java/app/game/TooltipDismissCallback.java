package app.game;

import com.mimedor.tooltip.TooltipDemo;

/**
 * Links a hint tooltip to its fragment and flag key.
 */
public final class TooltipDismissCallback extends TooltipDemo.TooltipCallbackAdapter {
    public final LearnModeFillFragment fragment;
    public final String flagKey;

    public TooltipDismissCallback(LearnModeFillFragment fragment, String flagKey) {
        this.fragment = fragment;
        this.flagKey = flagKey;
    }

    /**
     * Clearing hintHandler once the hint shows lets showLoading schedule a new hint later.
     */
    @Override
    public final void onPopupBecomeVisible() {
        fragment.hintHandler = null;
    }

    /**
     * Records the flag as seen once "got it" is pressed.
     */
    @Override
    public final void tooltipGotItClicked() {
        fragment.featureFlags.markTooltipShown(this.flagKey);
    }
}
