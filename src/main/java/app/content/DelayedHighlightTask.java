/*
 * Cancels the pending runnable stored under an id in the activity's openLearnMode and drops that
 * entry. It then marks the matching vocabulary row selected, passing the flag as its content-item
 * state.
 */
package app.content;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;

public final class DelayedHighlightTask implements Runnable {
    public final InbetweenContentActivity activity;
    public final int id;
    public final boolean flag;

    @Override
    public final void run() {
        InbetweenContentActivity activity = this.activity;
        int incrementId = this.id;
        boolean hasAudio = this.flag;
        activity.handler.removeCallbacks(activity.openLearnMode.get(incrementId));
        activity.openLearnMode.remove(incrementId);
        // showAction true also makes the adapter record this id as its selected row.
        activity.binding.vocabView.adapter.setItemSelected(incrementId, true, hasAudio);
    }

    public DelayedHighlightTask(InbetweenContentActivity activity, int id, boolean flag) {
        this.activity = activity;
        this.id = id;
        this.flag = flag;
    }
}
