package app.game;

import app.tooltip.BalloonPopup;

/**
 * Used where a tooltip needs no action on dismiss.
 */
public final class EmptyTooltipCallback extends BalloonPopup.BalloonPopupListener {
    @Override
    public final void onDismiss() {
    }
}
