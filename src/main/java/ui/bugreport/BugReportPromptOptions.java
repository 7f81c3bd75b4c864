/*
 * Bug-report flavour of the reporting screen. It supplies the localized report-bug title and
 * comment hint, the resource ids used as content descriptions for the comment field and the send
 * and close controls, and a BugReportTextPlaceholders built around itself as its reporting view.
 */
package ui.bugreport;

import app.reporting2.ReportingView;
import com.instabug.bug.R;

public class BugReportPromptOptions extends com.instabug.bug.view.reporting.a_2 {
    public static final String TAG = BugReportPromptOptions.class.getSimpleName();

    @Override
    public final String E0() {
        return Z(R.string.IBGPromptOptionsReportBug);
    }

    @Override
    public final String F() {
        return Z(R.string.IBGReportBugHint);
    }

    @Override
    public final ReportingView K5() {
        // Passing this lets the placeholders object read back this screen's title and hint.
        return new BugReportTextPlaceholders(this);
    }

    @Override
    public final int r5() {
        return R.string.ibg_bug_reporting_message_edit_text_content_description;
    }

    @Override
    public final int y5() {
        return R.string.ibg_report_send_content_description;
    }

    @Override
    public final int q5() {
        return R.string.ibg_core_ic_close_bug_report_content_description;
    }
}
