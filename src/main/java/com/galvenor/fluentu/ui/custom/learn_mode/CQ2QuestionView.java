/*
 * Builds a tile question in a flex container. setWordsForQuestion adds clickable tiles from a
 * shuffled copy of the words. setWordsForAnswer adds one tile per word as an answer row. There,
 * real words start as hidden slots that setAnswerWord fills in order, while ignored words and
 * punctuation show at once and cannot be clicked. validateAnswers then compares each slot with the
 * word at the same index and colours it. setSharedHelper and setObreFen must be called before
 * tiles are added, because every new tile reads both values when it is created.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.AppPreferences;
import app.util.TextUtils2;

import app.learnmode2.QuestionActionListener;
import app.learnmode2.PopupActionListener;
import app.learnmode2.ChoiceTileView;

public class CQ2QuestionView extends LinearLayout {

    /**
     * Passed as the first argument to each tile click listener created here.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Callbacks for an answered word, a selected word and a change of the obreFen setting.
     */
    public interface WordClickListener {

        void onWordAnswered(WordViewModel word);

        void onWordSelected(WordViewModel word);

        void onObreFenToggled(boolean isOn);
    }

    public WordClickListener wordClickListener;

    public FlexboxLayout wordContainer;

    /**
     * Given to bindText for every tile, so it should be set before any word is added.
     */
    public AppPreferences sharedHelper;

    /**
     * Read only when a tile is inflated, so changing it affects only tiles created later.
     */
    public boolean obreFen;

    public CQ2QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.cq2_question_layout, this);

        wordContainer = (FlexboxLayout) findViewById(R.id.container_words);
    }

    /**
     * Every word gets a tile, so answer tiles line up by index with the list later given to
     * validateAnswers.
     */
    private void setWordForAnswer(WordViewModel word) {
        ChoiceTileView choiceTileView = new ChoiceTileView(getContext());
        choiceTileView.inflateLayout(R.layout.cq2_answer_item, obreFen);
        choiceTileView.bindText(word, sharedHelper);

        // A real word becomes an invisible empty slot that setAnswerWord fills later. Ignored
        // words and basic punctuation stay visible, with no background, and cannot be clicked.
        if (!word.isIgnored() && !TextUtils2.isBasicPunctuation(word.getTraditional())) {
            choiceTileView.setVisibility(View.INVISIBLE);
            choiceTileView.setOnClickListener(new QuestionActionListener(DEFAULT_STATE, this, choiceTileView));
        }
        else {
            choiceTileView.setVisibility(View.VISIBLE);
            choiceTileView.setClickable(false);
            choiceTileView.textView.setBackground(null);
            choiceTileView.setIgnored(true);
        }

        choiceTileView.setTag(word);
        wordContainer.addView(choiceTileView);
    }

    /**
     * Ignored words and basic punctuation get no tile, so the question pool can hold fewer tiles
     * than the answer row.
     */
    private void setWordForQuestion(WordViewModel word) {
        if (!word.isIgnored() && !TextUtils2.isBasicPunctuation(word.getTraditional())) {
            ChoiceTileView choiceTileView = new ChoiceTileView(getContext());
            choiceTileView.inflateLayout(R.layout.cq2_question_item, obreFen);
            wordContainer.addView(choiceTileView);

            choiceTileView.bindText(word, sharedHelper);
            choiceTileView.setOnClickListener(new PopupActionListener(DEFAULT_STATE, this, choiceTileView));
            choiceTileView.setTag(word);
        }
    }

    /**
     * Shows again and enables the question tile holding this word, once its answer tile was taken back.
     */
    public final void enableWord(WordViewModel word) {
        // Matches by object identity, not by equal contents, and stops at the first match.
        for (int i = 0; i < wordContainer.getChildCount(); i++) {
            ChoiceTileView tile = (ChoiceTileView) wordContainer.getChildAt(i);
            if (tile.getModel() == word) {
                tile.setVisibility(View.VISIBLE);
                tile.markEnabled();
                return;
            }
        }
    }

    public final void disableClicks() {
        int size = wordContainer.getChildCount();
        for (int i = 0; i < size; i = i + 1) {
            ChoiceTileView tile = ((ChoiceTileView) wordContainer.getChildAt(i));
            tile.setClickable(false);
        }
    }

    // Returns 0 when all words match, 2 when some match and 1 when none match.
    public final int validateAnswers(List<WordViewModel> words) {
        // The loop runs over the words list and reads the child at the same index, so the
        // container needs at least as many children as there are words. With three words and two
        // matches the result is 2, with three matches it is 0, and an empty list gives 0.
        int correctAnswers = 0;
        for (int i = 0; i < words.size(); i = i + 1) {
            ChoiceTileView theirView = (ChoiceTileView) wordContainer.getChildAt(i);
            theirView.setClickable(false);
            // A slot left empty is shown in red and counted as wrong without any comparison.
            if (theirView.getVisibility() == View.INVISIBLE) {
                theirView.setVisibility(View.VISIBLE);
                theirView.textView.setBackgroundColor(ContextCompat.getColor(theirView.getContext(), R.color.colorRed500));
                if (theirView.type == 1 || theirView.type == 2) {
                    theirView.setTextColor(R.color.colorRed500);
                }
                theirView.setTextColor(R.color.colorRed500);
                continue;
            }

            WordViewModel ourWord = words.get(i);

            // A tile is correct when its traditional text matches a non-empty expected value, or
            // when a non-empty pinyin matches.
            if (!TextUtils.isEmpty(ourWord.getTraditional())
                    && ourWord.getTraditional().equals(theirView.getModel().getTraditional())
                    || (!TextUtils.isEmpty(ourWord.getPinyn())
                        && ourWord.getPinyn().equals(theirView.getModel().getPinyn())
                        && (theirView.getType() != 2
                        || theirView.getType() != 1))) {
                theirView.highlight();
                correctAnswers = correctAnswers + 1;
            }
            else {
                theirView.setVisibility(View.VISIBLE);
                theirView.textView.setBackgroundColor(ContextCompat.getColor(theirView.getContext(), R.color.colorRed500));
                if (theirView.type == 1 || theirView.type == 2) {
                    theirView.setTextColor(R.color.colorRed500);
                }
            }
        }

        if (correctAnswers == words.size()) {
            return 0;
        }

        return correctAnswers > 0 ? 2 : 1;
    }

    /**
     * Finds the first tile that is not a holder of type 1 or 2. It also returns 0 when no tile
     * qualifies or the container is empty, so 0 does not prove that a tile exists there.
     */
    public final int getFirstEmptyIndex() {
        int size = wordContainer.getChildCount();
        for (int i = 0; i < size; i = i + 1) {
            ChoiceTileView theirView = (ChoiceTileView) wordContainer.getChildAt(i);
            if (theirView.getType() != 1
                    && theirView.getType() != 2) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Counts only VISIBLE tiles; invisible empty slots are left out.
     */
    public int getVisibleWordsCount() {
        int counter = 0;
        int size = wordContainer.getChildCount();
        for (int i = 0; i < size; i = i + 1) {
            ChoiceTileView theirView = (ChoiceTileView) wordContainer.getChildAt(i);
            if (theirView.getVisibility() == View.VISIBLE) {
                counter = counter + 1;
            }
        }

        return counter;
    }

    public int getContainerChildCount() {
        return wordContainer.getChildCount();
    }

    public int getWordHeight() {
        // Before layout a tile's height is 0, so the measured height is used instead. It returns 0
        // only when there is no child at that index.
        View theirView = wordContainer.getChildAt(getFirstEmptyIndex());
        if (theirView != null) {
            return theirView.getHeight() == 0 ? theirView.getMeasuredHeight() : theirView.getHeight();
        }
        return 0;
    }

    /**
     * Rebinds the first invisible slot to the word and shows it, keeping the slot's click
     * listener. It does nothing if no slot is empty.
     */
    public void setAnswerWord(WordViewModel word) {
        int size = wordContainer.getChildCount();
        for (int i = 0; i < size; i = i + 1) {
            ChoiceTileView theirView = (ChoiceTileView) wordContainer.getChildAt(i);
            if (theirView.getVisibility() == View.INVISIBLE) {
                theirView.bindText(word, sharedHelper);
                theirView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    public void setObreFen(boolean obreFen) {
        this.obreFen = obreFen;
    }

    public void setOnWordClickListener(WordClickListener wordClickListener) {
        this.wordClickListener = wordClickListener;
    }

    /**
     * Clears the container and rebuilds it with a highlighted, unclickable tile for every word,
     * including ignored words and punctuation, and sets no tags.
     */
    public void setRightAnswer(List<WordViewModel> words) {
        wordContainer.removeAllViews();
        for (WordViewModel word : words) {
            ChoiceTileView choiceTileView = new ChoiceTileView(getContext());
            choiceTileView.inflateLayout(R.layout.cq2_question_item, obreFen);
            wordContainer.addView(choiceTileView);

            choiceTileView.bindText(word, sharedHelper);
            choiceTileView.setClickable(false);
            choiceTileView.highlight();
        }
    }

    public void setSharedHelper(AppPreferences sharedHelper) {
        this.sharedHelper = sharedHelper;
    }

    /**
     * Appends tiles without clearing the ones already there.
     */
    public void setWordsForAnswer(List<WordViewModel> words) {
        for (WordViewModel word : words) {
            setWordForAnswer(word);
        }
    }

    public void setWordsForQuestion(List<WordViewModel> words) {
        // The list is shuffled as a copy, so the caller's order, which validateAnswers relies on,
        // stays as it was.
        List<WordViewModel> models = new ArrayList<>(words);
        Collections.shuffle(models);

        for (WordViewModel word : models) {
            setWordForQuestion(word);
        }
    }
}
