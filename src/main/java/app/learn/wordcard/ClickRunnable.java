/*
 * Toggles the owner's playback by clicking its pause button while it is playing and its play
 * button otherwise. When the runnable was created with didFail and the adapter exists, it then
 * refreshes the items of the example pager.
 */
package app.learn.wordcard;

import app.learn.question.PagerController;

public final class ClickRunnable implements Runnable {
    public final WordCardFragment owner;
    public final boolean didFail;

    public ClickRunnable(WordCardFragment owner, boolean didFail) {
        this.owner = owner;
        this.didFail = didFail;
    }

    @Override
    public void run() {
        WordCardFragment owner = this.owner;
        boolean didFail = this.didFail;
        // A null binding makes the whole run do nothing.
        if (owner.binding != null) {
            if (owner.presenter.isPlaying()) {
                owner.binding.pauseButton.callOnClick();
            } else {
                owner.binding.playButton.callOnClick();
            }

            if (didFail && owner.exampleAdapter != null) {
                owner.exampleAdapter.refreshItems(owner.binding.examplePager);
            }
        }
    }
}
