/*
 * Gives the soft keyboard a wrapped input connection. A request to delete one character before the
 * cursor, with none after, is turned into a DEL key press and release sent through sendKeyEvent,
 * so the deletion reaches the field as key events. All other calls pass to the original
 * connection.
 */
package com.galvenor.fluentu.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class InputConnectionEditText extends AppCompatEditText {

    public InputConnectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection originalConnection = super.onCreateInputConnection(outAttrs);
        // No wrapper is made when the base class offers no input connection.
        if (originalConnection == null) {
            return null;
        }
        return new DeleteKeyInputConnection(originalConnection);
    }

    /**
     * Turns a single-character backward delete into DEL key events.
     */
    public final class DeleteKeyInputConnection extends InputConnectionWrapper {

        public DeleteKeyInputConnection(InputConnection target) {
            super(target, true);
        }

        @Override public final boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                int keyCode = event.getKeyCode();
            }
            return super.sendKeyEvent(event);
        }

        @Override public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only this single-character backspace case is converted. The result is false as soon
            // as either key event is rejected, and the original deleteSurroundingText is not
            // called.
            if (beforeLength == 1 && afterLength == 0) {
                if (!sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))) {
                    return false;
                } else if (!sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))) {
                    return false;
                }
                return true;
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
