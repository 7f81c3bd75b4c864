/*
 * Default methods let any class that implements LetterInputView also serve as an
 * IEditTextDividedLetters. Each IEditTextDividedLetters call is passed straight to one
 * LetterInputView method, with its arguments as given. The listener and the validator are adapted
 * to the app.learnmode2 types in the same way.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.view.View;

import app.learnmode2.LetterInputView;
import app.learnmode2.Validator;

/**
 * The learn screens' IEditTextDividedLetters calls on a letter input view, each through the
 * LetterInputView method that does its job; shared by EditTextDividedLetters and its glyph twin.
 */
public interface DividedLettersInput extends LetterInputView, IEditTextDividedLetters {
    @Override
    default void initWithText(String text, boolean bigText) {
        showResult(text, bigText);
    }

    @Override
    default void initWithExpression(String text, boolean bigText) {
        showHint(text, bigText);
    }

    @Override
    default void deleteLetter() {
        clearText();
    }

    @Override
    default void showNextRightLetter() {
        showCorrectAnswer();
    }

    @Override
    default void disableTextChange() {
        requestInput();
    }

    @Override
    default void disableCorrectLettersChange() {
        focus();
    }

    @Override
    default void setValidator(LearnValidator validator) {
        // The cast makes the method reference a Validator, so the call reaches the LetterInputView
        // overload instead of this method again.
        setValidator((Validator) validator::isValid);
    }

    @Override
    default void insertText(String text) {
        setText(text);
    }

    @Override
    default void requestFocusLastLetter() {
        reset();
    }

    @Override
    default boolean isHintCorrectLetterAvailable() {
        return isCorrect();
    }

    @Override
    default int validate() {
        return getLength();
    }

    /** The letters' container, whatever id the caller names. */
    @Override
    default View findView(int position) {
        // position is ignored; every value gives the same input view.
        return getInputView();
    }

    @Override
    default void setOnEditTextChangedListener(OnEditTextChangedListener listener) {
        // Adapts the learn-screen listener: each app.learnmode2 callback calls one method of it,
        // and onEditorDone passes its letter count on unchanged.
        setOnEditTextChangedListener(new app.learnmode2.OnEditTextChangedListener() {
            @Override public void onTextEmpty() { listener.onClearAllText(); }
            @Override public void onTextNonEmpty() { listener.onEditTextChanged(); }
            @Override public void onEditorDone(int numLetters) { listener.onDoneClicked(numLetters); }
            @Override public void onLetterClicked() { listener.onLetterClick(); }
        });
    }
}
