/*
 * Question pool for this mode, where tapping a word tile sends a click to an item listener.
 * setWordsForCQ3 adds a tile for each real word in the given order. refreshQuestions rebuilds the
 * same pool but marks the answered word disabled and gives it a different listener. Ignored words
 * and basic punctuation never get a tile.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.content.Context;
import android.util.AttributeSet;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import java.util.List;

import app.util.TextUtils2;

import app.learnmode2.ActionDispatchListener;
import app.learnmode2.ItemActionListener;
import app.learnmode2.ChoiceTileView;

public class CQ3QuestionView extends CQ2QuestionView {

    /**
     * Passed as the first argument to each tile listener created here.
     */
    public static final int DEFAULT_STATE2 = 0;

    public CQ3AnswerView.AnswerWordClickListener questionClickListener;

    public CQ3QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An overload, not an override, so a listener of this type is stored only in
     * questionClickListener.
     */
    public void setOnWordClickListener(CQ3AnswerView.AnswerWordClickListener wordClickListener) {
        questionClickListener = wordClickListener;
    }

    public void setWordsForCQ3(List<WordViewModel> words) {
        for (WordViewModel word : words) {
            setWordForCQ3(word);
        }
    }

    /**
     * Unlike the inherited question setup, this keeps the list order and marks each tile as a
     * question before it is inflated.
     */
    private void setWordForCQ3(WordViewModel word) {
        if (!word.isIgnored() && !TextUtils2.isBasicPunctuation(word.getTraditional())) {
            ChoiceTileView choiceTileView = new ChoiceTileView(getContext());
            choiceTileView.setQuestion(true);
            choiceTileView.inflateLayout(R.layout.cq3_learn_item, obreFen);
            wordContainer.addView(choiceTileView);
            choiceTileView.bindText(word, sharedHelper);

            choiceTileView.setOnClickListener(new ItemActionListener(DEFAULT_STATE2, this, choiceTileView));
            choiceTileView.setTag(word);
        }
    }

    /**
     * Built like an active tile, but disabled after binding and given a dispatch listener instead
     * of the item listener.
     */
    private void setWordAnsweredState(WordViewModel word) {
        if (!word.isIgnored() && !TextUtils2.isBasicPunctuation(word.getTraditional())) {
            ChoiceTileView choiceTileView = new ChoiceTileView(getContext());
            choiceTileView.setQuestion(true);
            choiceTileView.inflateLayout(R.layout.cq3_learn_item, obreFen);
            wordContainer.addView(choiceTileView);

            choiceTileView.bindText(word, sharedHelper);
            choiceTileView.markDisabled();

            choiceTileView.setOnClickListener(new ActionDispatchListener(DEFAULT_STATE2, this, choiceTileView));
            choiceTileView.setTag(word);
        }
    }

    /**
     * Appends without clearing, so the caller must empty the container first or the tiles are
     * doubled. The answered word is matched by word id, so every word sharing that id gets the
     * disabled state.
     */
    public final void refreshQuestions(WordViewModel answeredWord, List<WordViewModel> words) {
        for (WordViewModel word : words) {
            if (answeredWord.getWordId() != word.getWordId()) {
                setWordForCQ3(word);
            }
            else {
                setWordAnsweredState(word);
            }
        }
    }
}
