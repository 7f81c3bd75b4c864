/*
 * Cancels and forgets the pending runnable kept for an id in openLearnMode, then marks that item
 * active in the dialogue view with the flag as the third state argument.
 */
package app.content;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;

public final class DelayedSoundTask implements Runnable {
    public final InbetweenContentActivity activity;
    public final int id;
    public final boolean flag;

    @Override
    public final void run() {
        InbetweenContentActivity activity = this.activity;
        int id = this.id;
        boolean flag = this.flag;
        // Removing the callback first keeps the stored runnable from firing later for an id this
        // task has already handled.
        activity.handler.removeCallbacks(activity.openLearnMode.get(id));
        activity.openLearnMode.remove(id);
        activity.binding.dialogueView.updateItemState(id, true, flag);
    }

    public DelayedSoundTask(InbetweenContentActivity activity, int id, boolean flag) {
        this.activity = activity;
        this.id = id;
        this.flag = flag;
    }
}
