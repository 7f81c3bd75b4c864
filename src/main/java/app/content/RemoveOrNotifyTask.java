package app.content;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;

/**
 * Runnable dispatching on mode; target must match the type each mode casts it to.
 */
public final class RemoveOrNotifyTask implements Runnable {
    public final int mode;

    public final Object target;
    public final int index;

    public RemoveOrNotifyTask(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                InbetweenContentActivity activity = (InbetweenContentActivity) target;
                int incrementId = index;
                // Deselect first, then drop the pending entry for the id.
                activity.binding.vocabView.adapter.setItemSelected(incrementId, false, false);
                activity.openLearnMode.remove(incrementId);
                break;
            default:
                // A plan list row whose adapter's listener is told the items changed (for a positive
                // index). No plan adapter of that shape stands in the app, and the only caller
                // (WordCardFragment's answer-input listener) hands in no such row, so the branch
                // cannot run.
                throw new UnsupportedOperationException("plan row holder: " + target);
        }
    }
}
