/*
 * Task run on an InbetweenRfrSetActivity that marks one dwDialog item as active, at normal or slow
 * speed.
 */
package app.inbetween;

import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;

public final class RfrSetAudioRunnable implements Runnable {
    public final InbetweenRfrSetActivity activity;
    public final int index;
    public final boolean slow;

    @Override
    public final void run() {
        InbetweenRfrSetActivity activity = this.activity;
        int index = this.index;
        boolean slow = this.slow;
        // Cancels the handler callbacks of the task stored for this index and drops it from
        // pendingTasks before the item is updated.
        activity.handler.removeCallbacks(activity.pendingTasks.get(index));
        activity.pendingTasks.remove(index);
        activity.binding.dwDialog.updateItemState(index, true, slow);
    }

    public RfrSetAudioRunnable(InbetweenRfrSetActivity activity, int index, boolean slow) {
        this.activity = activity;
        this.index = index;
        this.slow = slow;
    }
}
