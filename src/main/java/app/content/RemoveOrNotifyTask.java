package app.content;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import plan.PlanAdapter;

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
                activity.binding.contentList.adapter.setItemSelected(incrementId, false, false);
                activity.openLearnMode.remove(incrementId);
                break;
            default:
                PlanAdapter.ItemHolder holder = (PlanAdapter.ItemHolder) target;
                // Only a positive index notifies the listener; zero or negative does nothing.
                if (index > 0) {
                    holder.outer.listener.onItemsChanged();
                } else {
                    holder.getClass();
                }
                break;
        }
    }
}
