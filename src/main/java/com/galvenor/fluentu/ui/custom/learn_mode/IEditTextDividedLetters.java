/*
 * Declares what a letter-by-letter text input offers its callers: setup from text or an
 * expression, editing, hints and revealing the answer. It also covers validation through a
 * LearnValidator, focus control and a change listener. getView exposes the implementation as a
 * View.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.view.View;

public interface IEditTextDividedLetters {
    void initWithText(String text, boolean bigText);

    void initWithExpression(String text, boolean bigText);

    View getView();

    void setLockClicks(boolean lockClicks);

    void deleteLetter();

    View getFirstIncorrectLetterView();

    void showNextRightLetter();

    void showRightText();

    void disableTextChange();

    void disableCorrectLettersChange();

    String getText();

    void setValidator(LearnValidator validator);

    void insertText(String text);

    void requestFocusLastLetter();

    boolean isHintCorrectLetterAvailable();

    int validate();

    View findView(int position);

    void clearFocus();

    void setOnEditTextChangedListener(OnEditTextChangedListener listener);
}
