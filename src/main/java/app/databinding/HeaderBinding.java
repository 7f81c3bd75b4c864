/*
 * Looks up the word card's views under a given root once and keeps them in final fields. bind is
 * the only way to create one: it casts the view to LinearLayout, and the private constructor then
 * runs findViewById for each id, so later code reads fields rather than searching the tree again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;

/**
 * Views of the word card layout (answer.xml), as WordCardFragment.onCreateView binds them; the root
 * is the outer linear layout.
 */
public final class HeaderBinding {
    public final LinearLayout rootView;
    public final LinearLayout headerLayout;
    public final TextView wordView;
    public final LinearLayout pinyinLayout;
    public final TextView grammarPinyinView;
    public final ImageView normalSpeechButton;
    public final ImageView slowSpeechButton;
    public final ImageView playButton;
    public final ImageView pauseButton;
    public final ImageView replayButton;
    public final TextView detailsView;
    public final TextView clueView;
    public final ImageView extraInfoToggle;
    public final TextView extraInfoView;
    public final LinearLayout answerContainer;
    public final LinearLayout examplesLayout;
    public final LoopViewPager examplePager;
    public final CircleIndicator indicator;

    /**
     * Each lookup searches the root and its descendants; an id that is absent from the inflated
     * layout leaves its field null without any error, so the layout bound must contain every id
     * listed here.
     */
    private HeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
        headerLayout = rootView.findViewById(R.id.header_layout);
        wordView = rootView.findViewById(R.id.word_view);
        pinyinLayout = rootView.findViewById(R.id.pinyin_layout);
        grammarPinyinView = rootView.findViewById(R.id.grammar_pinyin_view);
        normalSpeechButton = rootView.findViewById(R.id.normal_speech_button);
        slowSpeechButton = rootView.findViewById(R.id.slow_speech_button);
        playButton = rootView.findViewById(R.id.play_button);
        pauseButton = rootView.findViewById(R.id.pause_button);
        replayButton = rootView.findViewById(R.id.replay_button);
        detailsView = rootView.findViewById(R.id.details_view);
        clueView = rootView.findViewById(R.id.clue_view);
        extraInfoToggle = rootView.findViewById(R.id.extra_info_toggle);
        extraInfoView = rootView.findViewById(R.id.extra_info_view);
        answerContainer = rootView.findViewById(R.id.answer_container);
        examplesLayout = rootView.findViewById(R.id.examples_layout);
        examplePager = rootView.findViewById(R.id.example_pager);
        indicator = rootView.findViewById(R.id.indicator);
    }

    /**
     * The cast throws ClassCastException when the given view is not a LinearLayout, before any
     * lookup is made.
     */
    public static HeaderBinding bind(View view) {
        return new HeaderBinding((LinearLayout) view);
    }

    /**
     * Returns the same view that was passed to bind.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
