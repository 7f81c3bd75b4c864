package app.learn.wordcard;

import android.view.View;

import app.tooltip.BalloonPopup;

/**
 * Marks the given tip as shown and clears the owner's hide handler when it is dismissed.
 */
public final class ActionCallback extends BalloonPopup.BalloonPopupListener {

    public final WordCardFragment owner;
    public final String tag;

    public ActionCallback(WordCardFragment owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onDismiss() {
        owner.hideHandler = null;
    }

    @Override
    public void onShow() {
        owner.wordRepository.markTooltipShown(tag);
        // Showing CGW while the clue is visible chains straight on to the CLW tip.
        if ("CGW".equals(tag) && owner.binding.clueView.getVisibility() == View.VISIBLE) {
            owner.scheduleClue("CLW");
        }
    }
}
