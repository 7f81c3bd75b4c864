/*
 * Callbacks from letter-input fields: text becoming empty or non-empty, the Done action with its
 * trimmed length, and letter-cell taps.
 */
package app.learnmode2;

public interface OnEditTextChangedListener {
    void onTextEmpty();
    void onTextNonEmpty();
    void onEditorDone(int numLetters);
    void onLetterClicked();
}
