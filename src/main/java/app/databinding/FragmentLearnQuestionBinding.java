/*
 * Gathers the caption question screen's views into final fields, set once by the constructor in
 * parameter order, so the fragment can read them without further lookups.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvenor.fluentu.ui.custom.learn_mode.CQ2QuestionView;

/**
 * Views of the caption question layout, as LearnQuestionFragment.onCreateView finds them; the root
 * scroll view is also the scrollView field.
 */
public final class FragmentLearnQuestionBinding {
    public final ScrollView rootView;
    /**
     * answerView and questionView share a type, so only the constructor's argument order tells
     * them apart; the same holds for audioButton and slowAudioButton.
     */
    public final CQ2QuestionView answerView;
    public final CQ2QuestionView questionView;
    public final ImageView audioButton;
    public final ImageView slowAudioButton;
    public final LinearLayout linesContainer;
    public final ScrollView scrollView;
    public final TextView answerLabel;
    public final TextView translationText;

    public FragmentLearnQuestionBinding(ScrollView rootView, CQ2QuestionView answerView, CQ2QuestionView questionView,
            ImageView audioButton, ImageView slowAudioButton, LinearLayout linesContainer, ScrollView scrollView,
            TextView answerLabel, TextView translationText) {
        this.rootView = rootView;
        this.answerView = answerView;
        this.questionView = questionView;
        this.audioButton = audioButton;
        this.slowAudioButton = slowAudioButton;
        this.linesContainer = linesContainer;
        this.scrollView = scrollView;
        this.answerLabel = answerLabel;
        this.translationText = translationText;
    }

    /**
     * Returns the rootView argument for the fragment to use as its content view.
     */
    public ScrollView getRoot() {
        return rootView;
    }
}
