package app.game.plan;

import com.mimedor.tooltip.TooltipDemo;

/**
 * Scroll-tooltip listener: marks WQUS as shown on "got it" and clears the scroll timer once the
 * tooltip shows, so scheduleTapTooltip can run again.
 */
public final class PlanTimerCallback extends TooltipDemo.TooltipCallbackAdapter {
    public final WordCardFragment fragment;

    public PlanTimerCallback(WordCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPopupBecomeVisible() {
        fragment.scrollHandler = null;
    }

    @Override
    public final void tooltipGotItClicked() {
        fragment.featureFlags.markTooltipShown("WQUS");
    }
}
