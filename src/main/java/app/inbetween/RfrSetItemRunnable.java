/*
 * Task run on an InbetweenRfrSetActivity that selects one row of the vwVocab adapter, at normal or
 * slow speed.
 */
package app.inbetween;

import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity;

public final class RfrSetItemRunnable implements Runnable {
    public final InbetweenRfrSetActivity activity;
    public final int index;
    public final boolean slow;

    @Override
    public final void run() {
        InbetweenRfrSetActivity activity = this.activity;
        int index = this.index;
        boolean slow = this.slow;
        // The pending task for this index is unscheduled and removed from pendingTasks first, as
        // in RfrSetAudioRunnable, but the update targets the vocabulary list.
        activity.handler.removeCallbacks(activity.pendingTasks.get(index));
        activity.pendingTasks.remove(index);
        activity.binding.vwVocab.adapter.setItemSelected(index, true, slow);
    }

    public RfrSetItemRunnable(InbetweenRfrSetActivity activity, int index, boolean slow) {
        this.activity = activity;
        this.index = index;
        this.slow = slow;
    }
}
