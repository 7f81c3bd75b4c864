package app.game.plan;

import app.tooltip.BalloonPopup;

/**
 * Scroll-tooltip listener: marks WQUS as shown and clears the scroll timer on dismiss so
 * scheduleTapTooltip can run again.
 */
public final class PlanTimerCallback extends BalloonPopup.BalloonPopupListener {
    public final WordCardFragment fragment;

    public PlanTimerCallback(WordCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismissed() {
        fragment.scrollHandler = null;
    }

    @Override
    public final void onShown() {
        fragment.featureFlags.markTooltipShown("WQUS");
    }
}
