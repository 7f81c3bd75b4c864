package app.game.plan;

import app.tooltip.BalloonPopup;

/**
 * Answer-hint listener keyed by flag name; dismissal frees delayHandler so a new hint can be
 * scheduled.
 */
public final class KeyedTimerCallback extends BalloonPopup.BalloonPopupListener {
    public final WordCardFragment fragment;
    public final String key;

    public KeyedTimerCallback(WordCardFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onDismissed() {
        fragment.delayHandler = null;
    }

    @Override
    public final void onShown() {
        fragment.featureFlags.markTooltipShown(key);
    }
}
