/*
 * When Delete is pressed in an empty letter cell, asks the divided-letters field to move back to
 * the previous cell.
 */
package app.learnmode2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.galvenor.fluentu.ui.custom.learn_mode.LetterInputView;
import com.galvenor.fluentu.ui.custom.learn_mode.EditTextDividedLetters;

public final class LettersKeyListener implements View.OnKeyListener {

    public final LetterInputView editText;

    public LettersKeyListener(LetterInputView editText) {
        this.editText = editText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        final EditText et = editText.editText;
        // 67 is KeyEvent.KEYCODE_DEL and 0 is ACTION_DOWN, so only the key press counts, not the
        // release.
        boolean value = event.getKeyCode() == 67 && event.getAction() == 0;

        if (value && et.getText().length() == 0) {
            LetterInputView.OnNextPreviousListener l = editText.listener;

            if (l != null) {
                // If the field accepts the move back, this cell stops taking focus, so focus stays
                // on the earlier cell.
                if (((EditTextDividedLetters.NextPreviousListener) l).onPrevious(editText.getId())) {
                    et.setFocusable(false);
                    et.setFocusableInTouchMode(false);
                }
            }
        }

        // Always false, so the key event continues to normal handling.
        return false;
    }
}
