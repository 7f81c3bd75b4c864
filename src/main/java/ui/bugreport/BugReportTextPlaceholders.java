/*
 * Resolves the bug-report comment hint and header text through the custom placeholder lookup,
 * using the title and hint of the reporting view it was built with as fallbacks. It also decides
 * from the stored attachments whether the report has any.
 */
package ui.bugreport;

import app.reporting2.ReportingFragmentView;
import app.settings.FeatureFlagCache;
import app.settings.PreferenceManager;
import app.support.StringLocalizer;
import com.instabug.bug.view.reporting.c_2;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class BugReportTextPlaceholders extends c_2 {
    public BugReportTextPlaceholders(ReportingFragmentView fragment) {
        super(fragment);
    }

    @Override
    public final boolean F() {
        // Returns true when any attachment is stored. When there are none, the feature flag cache
        // is updated before returning false.
        PreferenceManager.getInstance();
        if (PreferenceManager.getAttachments().isEmpty()) {
            PreferenceManager.getInstance();
            FeatureFlagCache.update();
            return false;
        }
        return true;
    }

    @Override
    public final String b() {
        String fieldHint = "";
        // The inherited field holds the view weakly. If the view has been collected or was never
        // set, the default is passed to the lookup instead of the view's hint.
        Reference reference = (WeakReference) b;
        if (reference != null) {
            ReportingFragmentView fragment = (ReportingFragmentView) reference.get();
            if (fragment != null) {
                fieldHint = fragment.F();
            }
        }
        return StringLocalizer.resolve(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_BUG_REPORT, fieldHint);
    }

    @Override
    public final String w() {
        String reportBugTitle = "";
        Reference weakReference = (WeakReference) b;
        if (weakReference != null) {
            ReportingFragmentView reportingView = (ReportingFragmentView) weakReference.get();
            if (reportingView != null) {
                reportBugTitle = reportingView.E0();
            }
        }
        // The report-bug lookup runs first with the view's title as its fallback. Its result then
        // becomes the fallback passed for the bug report header key.
        return StringLocalizer.resolve(InstabugCustomTextPlaceHolder.Key.BUG_REPORT_HEADER,
                StringLocalizer.resolve(InstabugCustomTextPlaceHolder.Key.REPORT_BUG, reportBugTitle));
    }
}
