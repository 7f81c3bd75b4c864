package app.inbetween;

import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;

/**
 * Marks one vocab row as playing on the RFR set screen after cancelling any pending task for that
 * index.
 */
public final class RfrSetItemRunnable implements Runnable {
    public final InbetweenRfrSetActivity activity;
    public final int index;
    public final boolean slow;

    @Override
    public final void run() {
        InbetweenRfrSetActivity inbetweenRfrSetActivity = this.activity;
        int i = this.index;
        boolean z = this.slow;
        // Cancel first, then forget the task, so it cannot fire after this row has started.
        inbetweenRfrSetActivity.handler.removeCallbacks(inbetweenRfrSetActivity.pendingTasks.get(i));
        inbetweenRfrSetActivity.pendingTasks.remove(i);
        inbetweenRfrSetActivity.binding.vwVocab.adapter.setItemSelected(i, true, z);
    }

    public RfrSetItemRunnable(InbetweenRfrSetActivity inbetweenRfrSetActivity, int i, boolean z) {
        this.activity = inbetweenRfrSetActivity;
        this.index = i;
        this.slow = z;
    }
}
