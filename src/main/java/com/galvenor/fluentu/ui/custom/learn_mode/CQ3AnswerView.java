/*
 * Answer row whose tiles are replaced in place rather than filled. currentIndex is the shared
 * cursor: addWord sets it, the position overloads move it, and setAnswerWord and getCurrentModel
 * read it. Replacing removes the tile at currentIndex and inserts a new tile of the given type at
 * the same index, so the row keeps its length. Types 1 and 2 mark holder tiles, focused or not.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import app.learnmode2.AnswerSwapListener;
import app.learnmode2.ChoiceTileView;

public class CQ3AnswerView extends CQ2QuestionView {

    /**
     * A separate type, so that the overloaded setOnWordClickListener taking it is chosen over the
     * inherited one.
     */
    public interface AnswerWordClickListener extends WordClickListener {

    }

    public AnswerWordClickListener answerClickListener;

    /**
     * Must point at an existing tile before setAnswerWord, isHolderWord or getCurrentModel is
     * called.
     */
    public int currentIndex = DEFAULT_STATE;

    public CQ3AnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The default tile type here is 5. An index out of range makes removeViewAt fail.
     */
    @Override public void setAnswerWord(WordViewModel word) {
        wordContainer.removeViewAt(currentIndex);
        addWord(R.layout.cq2_answer_item, word, currentIndex, 5);
    }

    /**
     * As setAnswerWord, with the given tile type in place of 5.
     */
    public void setAnswerWordWithType(WordViewModel word, int answerType) {
        wordContainer.removeViewAt(currentIndex);
        addWord(R.layout.cq2_answer_item, word, currentIndex, answerType);
    }

    /**
     * As setAnswerWordWithType, at the given position, which becomes the current one.
     */
    public void setAnswerWordWithType(WordViewModel word, int answerType, int position) {
        currentIndex = position;
        setAnswerWordWithType(word, answerType);
    }

    /**
     * Puts a focused holder tile (type 1) for the word at the given position.
     */
    public void setHolderAnswerWord(WordViewModel word, int position) {
        setAnswerWordWithType(word, 1, position);
    }

    /**
     * Whether the current tile is a holder, focused (type 1) or not (type 2).
     */
    public boolean isHolderWord() {
        int type = ((ChoiceTileView) wordContainer.getChildAt(currentIndex)).getType();
        return type == 1 || type == 2;
    }

    /**
     * Index of the first tile that is not a holder (type 1 or 2), or -1 when all are.
     */
    public int findFirstNotHolder() {
        for (int i = 0; i < wordContainer.getChildCount(); i++) {
            int type = ((ChoiceTileView) wordContainer.getChildAt(i)).getType();
            if (type != 1 && type != 2) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Height of the tile at the index, or 0 when there is no tile there.
     */
    public int getChildHeight(int index) {
        View child = wordContainer.getChildAt(index);
        return child == null ? 0 : child.getHeight();
    }

    /**
     * This is an overload, not an override. A listener typed as AnswerWordClickListener goes into
     * answerClickListener and leaves the inherited wordClickListener unset.
     */
    public void setOnWordClickListener(AnswerWordClickListener answerWordClickListener) {
        answerClickListener = answerWordClickListener;
    }

    public final void addWord(int layoutId, WordViewModel word, int index, int answerType) {
        // The cursor is set even when the index is negative, while the tile is then appended at
        // the end.
        currentIndex = index;

        ChoiceTileView choiceTileView = new ChoiceTileView(getContext());
        choiceTileView.inflateLayout(layoutId, obreFen);
        choiceTileView.setType(answerType);

        if (index >= 0) {
            wordContainer.addView(choiceTileView, index);
        }
        else {
            wordContainer.addView(choiceTileView);
        }

        choiceTileView.bindText(word, sharedHelper);
        // The listener receives the index given at creation, not the tile's later position.
        choiceTileView.setOnClickListener(new AnswerSwapListener(this, index, choiceTileView));
        choiceTileView.setTag(word);
    }

    public int getCurrentItem() {
        return currentIndex;
    }

    public WordViewModel getCurrentModel() {
        // A negative or out-of-range currentIndex gives a null child, and the call then throws.
        return ((ChoiceTileView) wordContainer.getChildAt(currentIndex)).getModel();
    }

    /**
     * First invisible slot, or -1 when every tile is shown.
     */
    public int getNextWordPosition() {
        int size = wordContainer.getChildCount();

        for (int i = 0; i < size; i = i + 1) {
            ChoiceTileView tile = (ChoiceTileView) wordContainer.getChildAt(i);
            if (tile.getVisibility() == View.INVISIBLE) {
                return i;
            }
        }

        return -1;
    }

    /**
     * First holder that is not focused (type 2), or -1 when there is none.
     */
    public int getHolderNotFocusedPosition() {
        int size = wordContainer.getChildCount();

        for (int i = 0; i < size; i = i + 1) {
            ChoiceTileView tile = (ChoiceTileView) wordContainer.getChildAt(i);
            if (tile.getType() == 2) {
                return i;
            }
        }

        return -1;
    }
}
