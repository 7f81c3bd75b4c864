/*
 * Turns the keyboard's Done action on a divided-letter edit text into a call that reports the
 * current text length to its change listener.
 */
package app.learnmode2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvenor.fluentu.ui.custom.learn_mode.EditTextDividedLettersGlyphs;

public final class EditorActionListener implements TextView.OnEditorActionListener {

	public final EditTextDividedLettersGlyphs editText;

	public EditorActionListener(EditTextDividedLettersGlyphs editText) {
		this.editText = editText;
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		EditTextDividedLettersGlyphs editText = this.editText;
		boolean handled = false;
		// Only Done is consumed; other actions return false, so default handling still runs.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			OnEditTextChangedListener editTextListener = editText.editTextListener;
			if (editTextListener != null) {
				int length = editText.getText().length();
				editTextListener.onEditorDone(length);
			}
			// Still true when no listener is set, so Done is consumed either way.
			handled = true;
		} else {
		}

		return handled;
	}
}
