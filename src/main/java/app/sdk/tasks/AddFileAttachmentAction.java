/*
 * Checks a file URI and a file name, then records an analytics event that names the two parameters
 * and their types. If the file passes a size check, it stores the pair in the session's attachment
 * map. The map holds at most three entries, and adding a fourth distinct URI evicts whichever key
 * the map's iterator returns first. A null argument ends the run with a warning before any event
 * is recorded.
 */
package app.sdk.tasks;

import android.net.Uri;

import app.analytics2.AnalyticsManager;
import app.files.FileUtils;
import app.reports.PendingReport;
import app.state.CoreState;
import app.state.SessionManager;
import app.support.AppLog;
import util.SafeRunnable;

public final class AddFileAttachmentAction implements SafeRunnable {
    public final Uri fileUri;
    public final String fileName;

    public AddFileAttachmentAction(Uri uri, String str) {
        this.fileUri = uri;
        this.fileName = str;
    }

    @Override // util.SafeRunnable
    public final void run() {
        if (this.fileUri == null) {
            AppLog.warn("fileUri object passed to Instabug.addFileAttachment() is null");
            return;
        }
        if (this.fileName == null) {
            AppLog.warn("fileNameWithExtension object passed to Instabug.addFileAttachment() is null");
            return;
        }
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        PendingReport.ReportField reportField = new PendingReport.ReportField();
        reportField.name = "fileUri";
        reportField.type = Uri.class.getSimpleName();
        PendingReport.ReportField reportField2 = new PendingReport.ReportField();
        reportField2.name = "fileNameWithExtension";
        reportField2.type = String.class.getSimpleName();
        // Only parameter names and types go into the event. No field value is set, so the URI and
        // the name themselves are not recorded.
        analyticsManager.recordEvent("addFileAttachment", new PendingReport.ReportField[]{reportField, reportField2});
        CoreState coreState = CoreState.getInstance();
        Uri uri = this.fileUri;
        String str = this.fileName;
        coreState.getClass();
        SessionManager sessionManager = SessionManager.getInstance();
        // Nothing is stored if the map is null or the size check fails. The 5.0 limit is passed to
        // FileUtils as given.
        if (sessionManager.fileAttachments != null && FileUtils.isWithinSizeLimit(uri, 5.0d)) {
            // at most three attachments are kept; a new one replaces the first entry
            if (sessionManager.fileAttachments.size() == 3 && !sessionManager.fileAttachments.containsKey(uri)) {
                // Which entry counts as first depends on the map's iteration order. Adding a URI
                // that is already present only replaces its name and evicts nothing.
                sessionManager.fileAttachments.remove(sessionManager.fileAttachments.keySet().iterator().next());
            }
            sessionManager.fileAttachments.put(uri, str);
        }
        AppLog.verbose("addFileAttachment uriFile");
    }
}
