/*
 * Groups the learn-mode question screen's views into final public fields so the fragment reaches
 * each one directly instead of looking it up again. Every field is assigned once, in the
 * constructor, from the view objects the caller passes in the declared parameter order.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvenor.fluentu.ui.custom.learn_mode.CQ2QuestionView;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3AnswerView;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3QuestionView;

/**
 * Views of the fragment_learn_mode layout, as LearnModeFragment.onCreateView finds them; the root
 * scroll view is also the scrollView field.
 */
public final class FragmentLearnModeBinding {
    public final ScrollView rootView;
    public final CQ3AnswerView cqAnswers;
    public final CQ3QuestionView cqQuestions;
    public final CQ2QuestionView cqQuestions2;
    public final ImageView imgError;
    public final ImageView imgPlay;
    public final LinearLayout llLinesContainer;
    public final ScrollView scrollView;
    public final TextView tvAnswer;
    public final TextView tvQuestion;

    /**
     * Arguments are stored by position, so two views of the same type passed in the wrong order
     * still compile and are swapped; imgError and imgPlay are both ImageView, as are tvAnswer and
     * tvQuestion both TextView.
     */
    public FragmentLearnModeBinding(ScrollView rootView, CQ3AnswerView cqAnswers, CQ3QuestionView cqQuestions,
            CQ2QuestionView cqQuestions2, ImageView imgError, ImageView imgPlay, LinearLayout llLinesContainer,
            ScrollView scrollView, TextView tvAnswer, TextView tvQuestion) {
        this.rootView = rootView;
        this.cqAnswers = cqAnswers;
        this.cqQuestions = cqQuestions;
        this.cqQuestions2 = cqQuestions2;
        this.imgError = imgError;
        this.imgPlay = imgPlay;
        this.llLinesContainer = llLinesContainer;
        this.scrollView = scrollView;
        this.tvAnswer = tvAnswer;
        this.tvQuestion = tvQuestion;
    }

    /**
     * Returns the rootView argument, the view a fragment hands back as its content.
     */
    public ScrollView getRoot() {
        return rootView;
    }
}
