package app.game.plan;

import app.tooltip.BalloonPopup;

/**
 * Listener with no behaviour, for tooltips that need no show or dismiss handling.
 */
public final class EmptyTooltipCallback extends BalloonPopup.BalloonPopupListener {
    public EmptyTooltipCallback() {
    }

    @Override
    public final void onDismissed() {
    }
}
