/*
 * Reports the Done action of an underlined answer field to its change listener with the trimmed
 * text length, and consumes that action.
 */
package app.learnmode2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvenor.fluentu.ui.custom.learn_mode.UnderLinedEditText;

public final class UnderlinedEditorActionListener implements TextView.OnEditorActionListener {

    public final UnderLinedEditText editText;

    public UnderlinedEditorActionListener(UnderLinedEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean eventResult = false;

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (editText.textChangedListener != null) {
                editText.textChangedListener.onEditorDone(editText.getText().toString().trim().length());
            }
            // The action is consumed even when no listener is set.
            eventResult = true;
        }

        return eventResult;
    }
}
