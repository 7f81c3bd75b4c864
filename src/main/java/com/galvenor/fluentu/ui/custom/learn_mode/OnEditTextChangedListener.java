/*
 * Callbacks for edits, letter taps, done with a quiz count, and clearing all text.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

public interface OnEditTextChangedListener {
    void onEditTextChanged();

    void onLetterClick();

    void onDoneClicked(int quizTotalCount);

    void onClearAllText();
}
