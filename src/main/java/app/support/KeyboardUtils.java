/*
 * Hides the soft keyboard for an activity by asking the input method manager to close it for the
 * window of the currently focused view.
 */
package app.support;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hideKeyboard(FragmentActivity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
