package app.inbetween;

import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;

/**
 * Clears the playing state of one caption row and forgets its pending task.
 */
public final class RfrSetCleanupRunnable implements Runnable {
    public final InbetweenRfrSetActivity activity;
    public final int index;

    @Override
    public final void run() {
        InbetweenRfrSetActivity inbetweenRfrSetActivity = this.activity;
        int i = this.index;
        // Both flags false: the row stops playing and the slow indicator is cleared.
        inbetweenRfrSetActivity.binding.dwDialog.updateItemState(i, false, false);
        inbetweenRfrSetActivity.pendingTasks.remove(i);
    }

    public RfrSetCleanupRunnable(InbetweenRfrSetActivity inbetweenRfrSetActivity, int i) {
        this.activity = inbetweenRfrSetActivity;
        this.index = i;
    }
}
