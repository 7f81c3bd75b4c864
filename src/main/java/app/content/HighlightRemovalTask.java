/*
 * Clears the dialogue item for an id, with both state flags false, and removes its openLearnMode
 * entry; unlike DelayedSoundTask, it cancels no pending callback first.
 */
package app.content;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;

public final class HighlightRemovalTask implements Runnable {
    public final InbetweenContentActivity activity;
    public final int id;

    @Override
    public final void run() {
        InbetweenContentActivity activity = this.activity;
        int incrementId = this.id;
        activity.binding.dialogueView.updateItemState(incrementId, false, false);
        activity.openLearnMode.remove(incrementId);
    }

    public HighlightRemovalTask(InbetweenContentActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

}
