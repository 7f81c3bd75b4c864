/*
 * Keeps an underlined answer field in step with its text. A field not marked correct has its style
 * reset on every edit, glyph fields switch font size between empty and filled, and the change
 * listener hears whether the text is empty.
 */
package app.learnmode2;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvenor.fluentu.ui.custom.learn_mode.UnderLinedEditText;

public final class UnderlinedTextWatcher implements TextWatcher {

    public final UnderLinedEditText editText;

    public UnderlinedTextWatcher(UnderLinedEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* no op */ }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!editText.isCorrect) {
            editText.resetStyle();
        }

        if (s.length() == 0) {
            if (editText.glyphs) {
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so glyph fields use 20sp when empty and
                // 23.33sp once they hold text.
                editText.setTextSize(2, 20.0F);
            }

            if (editText.textChangedListener != null) {
                editText.textChangedListener.onTextEmpty();
            }
        } else {
            // With no listener set, this early return also skips the size change, so glyph text
            // keeps its previous size.
            if (editText.textChangedListener == null) {
                return;
            }
            editText.textChangedListener.onTextNonEmpty();

            if (editText.glyphs) {
                editText.setTextSize(2, 23.33F);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) { /* no op */ }
}
