package app.learn.wordcard;

import android.view.View;

import com.mimedor.tooltip.TooltipDemo;

/**
 * Clears the owner's hide handler when the tip shows and marks it as shown on "got it".
 */
public final class ActionCallback extends TooltipDemo.TooltipCallbackAdapter {

    public final WordCardFragment owner;
    public final String tag;

    public ActionCallback(WordCardFragment owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onPopupBecomeVisible() {
        owner.hideHandler = null;
    }

    @Override
    public void tooltipGotItClicked() {
        owner.wordRepository.markTooltipShown(tag);
        // Showing CGW while the clue is visible chains straight on to the CLW tip.
        if ("CGW".equals(tag) && owner.binding.clueView.getVisibility() == View.VISIBLE) {
            owner.scheduleClue("CLW");
        }
    }
}
