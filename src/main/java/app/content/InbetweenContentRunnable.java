package app.content;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;

import databinding.ContentBinding;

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
        // When the flag is false nothing happens.
        if (this.flag) {
            // Index 3 is styled directly; every other index uses a cross-fade.
            if (this.index == 3) {
                ContentBinding binding = this.activity.binding;
                this.activity.styleItem(binding.itemFrame, binding.itemLabel, this.index);
            } else {
                ContentBinding binding = this.activity.binding;
                this.activity.styleOtherItemWithCrossFade(binding.itemFrame, binding.itemLabel, this.index, false);
            }
            if (!this.forceRefresh) return;
            // The refresh happens 500 ms later, and only when forceRefresh is set.
            this.activity.delayedRefresh(500);
            return;
        }
        int position = InbetweenContentActivity.DEFAULT_POSITION;
    }
}
