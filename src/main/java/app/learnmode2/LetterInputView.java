/*
 * Contract for an answer field. Callers fill or clear it, attach a change listener and a
 * validator, check whether it is correct, show results or hints, and reach its underlying views.
 */
package app.learnmode2;

import android.view.View;

public interface LetterInputView {
    void setOnEditTextChangedListener(OnEditTextChangedListener onEditTextChangedListener);

    void setValidator(Validator validator);

    void reset();

    void focus();

    void requestInput();

    void setText(String inputString);

    View getView();

    String getText();

    void showResult(String correctAnswer, boolean isFirstLoop);

    int getLength();

    void clearText();

    boolean isCorrect();

    void showCorrectAnswer();

    void showHint(String normalizedText, boolean showAll);

    View getFirstIncorrectLetterView();

    void clearFocus();

    View getInputView();
}
