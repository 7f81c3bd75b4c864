package app.game.plan;

import com.mimedor.tooltip.TooltipDemo;

/**
 * Answer-hint listener keyed by flag name; showing frees delayHandler so a new hint can be
 * scheduled, and "got it" marks the flag as shown.
 */
public final class KeyedTimerCallback extends TooltipDemo.TooltipCallbackAdapter {
    public final WordCardFragment fragment;
    public final String key;

    public KeyedTimerCallback(WordCardFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onPopupBecomeVisible() {
        fragment.delayHandler = null;
    }

    @Override
    public final void tooltipGotItClicked() {
        fragment.featureFlags.markTooltipShown(key);
    }
}
