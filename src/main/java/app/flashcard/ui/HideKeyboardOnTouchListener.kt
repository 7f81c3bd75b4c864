/*
 * Hides the soft keyboard when the dialog's root view is touched while the title field has focus.
 */
package app.flashcard.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardOnTouchListener(private val dialog: FlashcardCreateDialog) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (dialog.binding.titleEditText.hasFocus()) {
            (dialog.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager)
                    .hideSoftInputFromWindow(v.windowToken, 0)
        }
        // Returning true consumes every touch on the root view, whether or not the keyboard was
        // hidden.
        return true
    }
}
