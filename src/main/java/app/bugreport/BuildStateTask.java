/*
 * Queued by BugReportManager.createReport to build a State for the current report in the
 * background. When it finishes, it posts State.Action.FINISHED on the shared StateActionPublisher
 * bus.
 */
package app.bugreport;

import android.content.Context;

import com.instabug.library.model.State;

import app.support.AppLog;
import app.tasks.Action;

public final class BuildStateTask implements Action {
    public final Context context;

    public BuildStateTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // With no context, no state is built and no FINISHED event is posted.
        if (context == null) {
            return;
        }
        AppLog.info("Start Building state");
        // If the report was discarded before this ran, the state is skipped, but FINISHED is still
        // posted.
        if (BugReportManager.getInstance().report != null) {
            BugReportManager.getInstance().report.state = new State.Builder(context).a(false, false);
        }
        AppLog.info("State Building finished, sending event");

        if (StateActionPublisher.instance == null) {
            StateActionPublisher.instance = new StateActionPublisher();
        }
        StateActionPublisher.instance.post(State.Action.FINISHED);
    }
}
