/*
 * Shows the "PWBTN" tooltip anchored to the activity's secondary button and forwards the stored id
 * as the tooltip call's third argument.
 */
package app.content;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;

public final class LogButtonTask implements Runnable {
    public final InbetweenContentActivity activity;
    public final int id;

    @Override
    public final void run() {
        InbetweenContentActivity activity = this.activity;
        int incrementId = this.id;
        activity.showTooltip(activity.binding.secondaryButton, "PWBTN", incrementId);
    }

    public LogButtonTask(InbetweenContentActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }
}
