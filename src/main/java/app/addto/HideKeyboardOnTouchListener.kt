/*
 * Touch listener that hides the soft keyboard when the title field has focus.
 */
package app.addto

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardOnTouchListener(val owner: CreateFlashcardDialogFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (owner.binding.titleEditText.hasFocus()) {
            // Hide the keyboard
            val inputMethodManager = owner.activity!!
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // Returning true consumes every touch on the view, so nothing below it sees the event.
        return true
    }
}
