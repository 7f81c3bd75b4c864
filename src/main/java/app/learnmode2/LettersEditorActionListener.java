/*
 * Turns the keyboard's Done action in one letter cell into an onEditorDone call on the enclosing
 * divided-letters field. The call passes the trimmed length of the whole field's text; for
 * example, "ab " gives 2.
 */
package app.learnmode2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvenor.fluentu.ui.custom.learn_mode.LetterInputView;
import com.galvenor.fluentu.ui.custom.learn_mode.EditTextDividedLetters;

public final class LettersEditorActionListener implements TextView.OnEditorActionListener {

    public final LetterInputView editText;

    public LettersEditorActionListener(LetterInputView editText) {
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Stays false for any action other than Done, or when the cell has no listener, so the
        // default handling applies.
        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            LetterInputView.OnNextPreviousListener l = editText.listener;
            if (l != null) {
                // The cell's listener must be the field's NextPreviousListener; its outer
                // reference leads back to the field.
                final EditTextDividedLetters outer = ((EditTextDividedLetters.NextPreviousListener) l).outer;

                if (outer.editTextListener != null) {
                    outer.editTextListener.onEditorDone(outer.getText().trim().length());
                }

                handled = true;
            }
        }

        return handled;
    }
}
