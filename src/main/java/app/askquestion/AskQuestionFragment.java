/*
 * Supplies the question-submission screen to its reporting base class: a header and a hint from
 * string resources while the fragment is attached, a placeholder object built around this
 * fragment, and resource ids for the content descriptions of the close button, message field and
 * send button.
 */
package app.askquestion;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.a_2;

import app.reporting2.ReportingView;
import app.support.AppLog;

/**
 * This class displays the screen while SDK's users submit questions.
 */

public class AskQuestionFragment extends a_2 {

    public static final String TAG = AskQuestionFragment.class.getSimpleName();

    @Override
    public final String E0() {
        if (isAdded()) {
            return Z(R.string.askAQuestionHeader);
        } else {
            // When the fragment is not attached, the resource is not read; an error is logged and
            // an empty string is returned.
            AppLog.logError("failed to provideDefaultTitle, fragment not attached yet");
            return "";
        }
    }

    @Override
    public final String F() {
        if (isAdded()) {
            return Z(R.string.IBGAskQuestionHint);
        } else {
            AppLog.logError("failed to provideDefaultHintMessage, fragment not attached yet");
            return "";
        }
    }

    @Override
    public final ReportingView K5() {
        // Each call builds a new placeholder object that reads E0 and F back from this fragment.
        return new AskQuestionPlaceholders(this);
    }

    @Override
    public final int q5() {
        return R.string.ibg_core_ic_close_ask_question_content_description;
    }

    @Override
    public final int r5() {
        return R.string.ibg_ask_question_message_edit_text_content_description;
    }

    @Override
    public final int y5() {
        return R.string.ibg_question_send_content_description;
    }
}
