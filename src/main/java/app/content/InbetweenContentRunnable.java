/*
 * Restyles an in-between screen's learn and secondary buttons for a given status index after a
 * delay, and does nothing when the flag is false.
 */
package app.content;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;

import app.databinding.ContentBinding2;

public final class InbetweenContentRunnable implements Runnable {
    public final InbetweenContentActivity activity;
    public final boolean flag;
    public final int index;
    public final boolean forceRefresh;

    public InbetweenContentRunnable(InbetweenContentActivity inbetweenContentActivity, boolean flag, int index, boolean forceRefresh) {
        this.activity = inbetweenContentActivity;
        this.flag = flag;
        this.index = index;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        if (this.flag) {
            // Index 3 takes the plain styleItem path; every other index is restyled with a
            // cross-fade, passing false.
            if (this.index == 3) {
                ContentBinding2 binding = this.activity.binding;
                this.activity.styleItem(binding.learnButton, binding.secondaryButton, this.index);
            } else {
                ContentBinding2 binding = this.activity.binding;
                this.activity.styleOtherItemWithCrossFade(binding.learnButton, binding.secondaryButton, this.index, false);
            }
            // With forceRefresh set, the activity's refreshUi is queued on the learn button to run
            // 500 ms after the restyle.
            if (!this.forceRefresh) return;
            this.activity.binding.learnButton.postDelayed(this.activity::refreshUi, 500);
            return;
        }
    }
}
