/*
 * Receives the zipped visual user steps from BugReportManager.saveState and adds them to the
 * report as a VISUAL_USER_STEPS attachment, passing along the isLocal flag.
 */
package app.bugreport;

import io.reactivex.functions.Consumer;
import com.instabug.bug.model.a_2;
import com.instabug.library.model.Attachment;

import files.VisualStepsData;


/** @noinspection ClassCanBeRecord*/
public final class VisualUserStepsConsumer implements Consumer {
    public final a_2 report;

    public VisualUserStepsConsumer(a_2 report) {
        this.report = report;
    }

    @Override
    public final void accept(Object obj) {
        // The cast assumes the observable emits VisualStepsData; any other type throws
        // ClassCastException.
        VisualStepsData visualStepsData = (VisualStepsData) obj;
        if (report != null) {
            report.e(
                    visualStepsData.uri,
                    Attachment.Type.VISUAL_USER_STEPS,
                    visualStepsData.isLocal);
        }
    }
}
