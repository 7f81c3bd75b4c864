package app.game;

import app.tooltip.BalloonPopup;

/**
 * Links a hint tooltip to its fragment and flag key.
 */
public final class TooltipDismissCallback extends BalloonPopup.BalloonPopupListener {
    public final LearnModeFillFragment fragment;
    public final String flagKey;

    public TooltipDismissCallback(LearnModeFillFragment fragment, String str) {
        this.fragment = fragment;
        this.flagKey = str;
    }

    /**
     * Clearing hintHandler lets showLoading schedule a new hint later.
     */
    @Override
    public final void onDismiss() {
        fragment.hintHandler = null;
    }

    /**
     * Records the flag as dismissed once hidden.
     */
    @Override
    public final void onDismissed() {
        fragment.featureFlags.markTooltipShown(this.flagKey);
    }
}
