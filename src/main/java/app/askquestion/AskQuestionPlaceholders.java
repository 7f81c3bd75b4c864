/*
 * Builds the question screen's title and hint by reading them from the reporting fragment and
 * passing them, with InstabugCustomTextPlaceHolder keys, to StringLocalizer.localize.
 */
package app.askquestion;

import com.instabug.bug.view.reporting.c_2;
import com.instabug.library.InstabugCustomTextPlaceHolder;

import app.reporting2.ReportingFragmentView;
import app.support.StringLocalizer;

import java.lang.ref.WeakReference;

public final class AskQuestionPlaceholders extends c_2 {

    public AskQuestionPlaceholders(ReportingFragmentView fragment) {
        super(fragment);
    }

    @Override
    public final boolean F() {
        return false;
    }

    @Override
    public final String b() {
        String hint = "";
        // If b holds no reference, or its fragment is gone, the hint stays empty and only the
        // empty string is passed to the localizer.
        WeakReference<?> reference = (WeakReference<?>) this.b;
        if (reference != null) {

            ReportingFragmentView reportingFragmentView = (ReportingFragmentView) reference.get();

            if (reportingFragmentView != null) {
                hint = reportingFragmentView.F();
            }
        }

        return StringLocalizer.localize(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_QUESTION, hint);
    }

    @Override
    public final String w() {
        String title = "";
        WeakReference<?> reference = (WeakReference<?>) this.b;
        if (reference != null) {

            ReportingFragmentView reportingFragmentView = (ReportingFragmentView) reference.get();

            if (reportingFragmentView != null) {
                title = reportingFragmentView.E0();
            }
        }

        // The title goes through two lookups: the REPORT_QUESTION result becomes the second
        // argument of the QUESTION_REPORT_HEADER lookup, so an empty title still reaches both
        // calls.
        String reportQuestion = StringLocalizer.localize(
                InstabugCustomTextPlaceHolder.Key.REPORT_QUESTION, title);
        return StringLocalizer.localize(InstabugCustomTextPlaceHolder.Key.QUESTION_REPORT_HEADER,
                reportQuestion);
    }
}
