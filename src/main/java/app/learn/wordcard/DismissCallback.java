package app.learn.wordcard;

import com.mimedor.tooltip.TooltipDemo;

/**
 * Manages the CTW tip: clears the owner's hint handler when it shows and records it as shown on
 * "got it".
 */
public final class DismissCallback extends TooltipDemo.TooltipCallbackAdapter {

    public final WordCardFragment owner;

    public DismissCallback(WordCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPopupBecomeVisible() {
        owner.hintHandler = null;
    }

    @Override
    public void tooltipGotItClicked() {
        owner.wordRepository.markTooltipShown("CTW");
    }
}
