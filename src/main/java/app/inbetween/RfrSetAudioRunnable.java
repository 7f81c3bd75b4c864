package app.inbetween;

import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;

/**
 * Marks one caption row as playing, cancelling any pending task queued for the same index.
 */
public final class RfrSetAudioRunnable implements Runnable {
    public final InbetweenRfrSetActivity activity;
    public final int index;
    public final boolean slow;

    @Override
    public final void run() {
        InbetweenRfrSetActivity inbetweenRfrSetActivity = this.activity;
        int i = this.index;
        boolean z = this.slow;
        // The queued task is removed from the handler before the map entry is dropped.
        inbetweenRfrSetActivity.handler.removeCallbacks(inbetweenRfrSetActivity.pendingTasks.get(i));
        inbetweenRfrSetActivity.pendingTasks.remove(i);
        inbetweenRfrSetActivity.binding.dwDialog.updateItemState(i, true, z);
    }

    public RfrSetAudioRunnable(InbetweenRfrSetActivity inbetweenRfrSetActivity, int i, boolean z) {
        this.activity = inbetweenRfrSetActivity;
        this.index = i;
        this.slow = z;
    }
}
