/*
 * Shows one free-text survey question and streams the typed answer back into the survey. onCreate
 * restores the question from the "question" argument, initViews finds and sizes the views, and
 * onViewCreated fills them in, restores any earlier answer and schedules the fragment to start
 * watching its own answer field. From then on each edit reaches afterTextChanged, which updates
 * the question, copies the answer into the survey through the callback and toggles submit.
 * onDestroyView detaches the watcher and the pending task, and onDestroy drops the callback.
 */
package survey;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.models.b_2;

import questions.ExamplePagerAdapter;
import questions.QuestionCallback;
import questions.QuestionFragment;
import util.OrientationUtils;

public abstract class TextQuestionFragment extends QuestionFragment implements TextWatcher {
    public EditText answerField;
    /**
     * Kept so onDestroyView can cancel the delayed attach if the view is torn down before the task
     * runs.
     */
    public AttachTextWatcherTask pendingFocusTask;

    /**
     * Only afterTextChanged reacts to edits; this callback and onTextChanged do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_dialog_text_survey;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fragment instance is retained across configuration changes, so fields set on it
        // survive them.
        setRetainInstance(true);
        if (getArguments() != null) {
            this.question = (b_2) getArguments().getSerializable("question");
        }
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setFocusableInTouchMode(true);
        b_2 currentQuestion = this.question;
        if (currentQuestion != null) {
            EditText editText = this.answerField;
            TextView textView = this.questionTextView;
            if (!(textView == null || editText == null)) {
                String str = null;
                if (currentQuestion.j() != null) {
                    str = this.question.j();
                }
                if (str != null) {
                    textView.setText(str);
                }
                editText.setHint(getLocalizedString(R.string.instabug_str_hint_enter_your_answer));
                AttachTextWatcherTask attachTextWatcherTask = new AttachTextWatcherTask(this, editText);
                this.pendingFocusTask = attachTextWatcherTask;
                // Because the watcher is attached 200 ms later, the setText below that restores an
                // earlier answer runs first and does not trigger afterTextChanged.
                editText.postDelayed(attachTextWatcherTask, 200);
                // Only a non-null, non-empty c() is copied into the answer field.
                if (!(this.question.c() == null || this.question.c().isEmpty())) {
                    EditText editText2 = this.answerField;
                    if (editText2 != null) {
                        editText2.setText(this.question.c());
                    }
                }
            }
        }
    }

    @Override
    public void initViews(View view, Bundle bundle) {
        super.initViews(view, bundle);
        this.questionTextView = (TextView) view.findViewById(R.id.instabug_text_view_question);
        EditText editText = (EditText) view.findViewById(R.id.instabug_edit_text_answer);
        this.answerField = editText;
        if (editText != null) {
            editText.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.question_answer_text_height);
            ((RelativeLayout.LayoutParams) editText.getLayoutParams()).bottomMargin = 10;
            if (getActivity() != null) {
                TextView textView = this.questionTextView;
                // In landscape the question text is capped at three lines.
                if (textView != null && OrientationUtils.isInLandscape(getActivity())) {
                    textView.setMaxLines(3);
                }
            }
        }
    }

    /**
     * Does nothing without an attached activity or answer field. Flag 1 is SHOW_IMPLICIT, a
     * keyboard request the system may decline.
     */
    public final void focusAnswerField() {
        if (getActivity() != null && this.answerField != null) {
            this.answerField.requestFocus();
            ((InputMethodManager) getActivity().getSystemService("input_method")).showSoftInput(this.answerField, 1);
        }
    }

    /**
     * Whitespace-only text such as "   " counts as no answer and returns null; otherwise the
     * untrimmed text is returned.
     */
    @Override
    public final String getAnswer() {
        EditText editText = this.answerField;
        if (editText == null || editText.getText().toString().trim().equals("")) {
            return null;
        }
        return this.answerField.getText().toString();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Edits are ignored until a question has been loaded.
        if (this.question != null) {
            this.question.e(editable.toString());
            QuestionCallback questionCallback = this.callback;
            if (questionCallback != null) {
                b_2 currentQuestion = this.question;
                // The callback must be an ExamplePagerAdapter; any other QuestionCallback makes
                // this cast throw.
                ExamplePagerAdapter examplePagerAdapter = (ExamplePagerAdapter) questionCallback;
                Survey survey = examplePagerAdapter.survey;
                if (!(survey == null || survey.q() == null)) {
                    ((b_2) examplePagerAdapter.survey.q().get(examplePagerAdapter.getQuestionIndex(currentQuestion.h()))).e(currentQuestion.c());
                    String answer = currentQuestion.c();
                    boolean isEmpty = answer == null || answer.trim().isEmpty();
                    // When R() is true, submit is left as it is. Otherwise a blank answer such as
                    // "  " disables submit and any other text enables it.
                    if (!examplePagerAdapter.survey.R()) {
                        examplePagerAdapter.setSubmitEnabled(!isEmpty);
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EditText editText = this.answerField;
        if (editText != null) {
            editText.removeTextChangedListener(this);
            AttachTextWatcherTask attachTextWatcherTask = this.pendingFocusTask;
            if (attachTextWatcherTask != null) {
                // Cancels the attach task if it has not run yet.
                editText.removeCallbacks(attachTextWatcherTask);
                this.pendingFocusTask = null;
                this.answerField = null;
            }
        }
    }
}
