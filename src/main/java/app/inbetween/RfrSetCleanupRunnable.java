/*
 * Task run on an InbetweenRfrSetActivity that returns one dwDialog item to its inactive,
 * normal-speed state.
 */
package app.inbetween;

import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;

public final class RfrSetCleanupRunnable implements Runnable {
    public final InbetweenRfrSetActivity activity;
    public final int index;

    @Override
    public final void run() {
        InbetweenRfrSetActivity activity = this.activity;
        int index = this.index;
        // Unlike the other two tasks, it cancels no handler callbacks; it only removes the pending
        // entry after the update.
        activity.binding.dwDialog.updateItemState(index, false, false);
        activity.pendingTasks.remove(index);
    }

    public RfrSetCleanupRunnable(InbetweenRfrSetActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
