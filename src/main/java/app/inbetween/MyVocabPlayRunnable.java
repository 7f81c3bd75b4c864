/*
 * Task run on an InbetweenMyVocabActivity that marks one vocabulary row as playing, at normal or
 * slow speed.
 */
package app.inbetween;

import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;

public final class MyVocabPlayRunnable implements Runnable {
    public final InbetweenMyVocabActivity activity;
    public final int index;
    public final boolean slow;

    @Override
    public final void run() {
        InbetweenMyVocabActivity inbetweenMyVocabActivity = this.activity;
        int i = this.index;
        boolean z = this.slow;
        // The task stored for this index is unscheduled on the handler and dropped from
        // pendingTasks before the adapter update.
        inbetweenMyVocabActivity.handler.removeCallbacks(inbetweenMyVocabActivity.pendingTasks.get(i));
        inbetweenMyVocabActivity.pendingTasks.remove(i);
        inbetweenMyVocabActivity.binding.vocabAdapter.setItemPlaying(i, true, z);
    }

    public MyVocabPlayRunnable(InbetweenMyVocabActivity inbetweenMyVocabActivity, int i, boolean z) {
        this.activity = inbetweenMyVocabActivity;
        this.index = i;
        this.slow = z;
    }
}
