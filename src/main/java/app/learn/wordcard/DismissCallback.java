package app.learn.wordcard;

import app.tooltip.BalloonPopup;

/**
 * Manages the CTW tip, recording it as shown and clearing the owner's hint handler when it closes.
 */
public final class DismissCallback extends BalloonPopup.BalloonPopupListener {

    public final WordCardFragment owner;

    public DismissCallback(WordCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.hintHandler = null;
    }

    @Override
    public void onShow() {
        owner.wordRepository.markTooltipShown("CTW");
    }
}
