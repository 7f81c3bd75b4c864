/*
 * Reacts to edits in a glyph divided-letters input. Empty text is reported to the field's
 * listener. Otherwise the input field is made to wrap its content, at least as wide as the letter
 * row, the letter row is hidden, and non-empty text is reported. editTextListener has no null
 * check here, so it must be set before typing starts.
 */
package app.learnmode2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.galvenor.fluentu.ui.custom.learn_mode.EditTextDividedLettersGlyphs;

public final class DividedLettersTextWatcher implements TextWatcher {

    public final EditTextDividedLettersGlyphs glyphs;

    public DividedLettersTextWatcher(EditTextDividedLettersGlyphs glyphs) {
        this.glyphs = glyphs;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        /* no op */
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            glyphs.editTextListener.onTextEmpty();
        } else {
            ViewGroup.LayoutParams params;
            /* Let the input field wrap its text and hide the divided letters */
            glyphs.inputField.setMinWidth(glyphs.letterContainer.getMeasuredWidth());
            params = glyphs.inputField.getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            params.width = -2;
            glyphs.inputField.setLayoutParams(params);
            glyphs.letterContainer.setVisibility(View.INVISIBLE);
            // While rendering, the hint is restored from the field's tag, which must be non-null
            // at this point.
            if (glyphs.rendering) {
                glyphs.inputField.setHint(glyphs.inputField.getTag().toString());
            }
            glyphs.editTextListener.onTextNonEmpty();
        }
        // The background is cleared after every change unless a click is pending.
        if (!glyphs.pendingClick) {
            glyphs.clearBackground();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        /* no op */
    }
}
