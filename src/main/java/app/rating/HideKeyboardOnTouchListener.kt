/*
 * Touch listener that hides the soft keyboard when the rating comment field has focus, using the
 * touched view's window token.
 */
package app.rating

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardOnTouchListener(private val fragment: RatingFragment) : View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (fragment.binding.edtRateComment.hasFocus()) {
            val activity = fragment.activity!!
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // Returning true consumes every touch on the view, whether or not the keyboard was hidden.
        return true
    }

}
