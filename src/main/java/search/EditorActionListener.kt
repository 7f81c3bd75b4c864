/*
 * Returning true consumes the search action so the editor does nothing further with it; returning
 * false for other actions lets TextView apply its default, such as moving focus for Next.
 */
package search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The search key only closes the keyboard (the search runs from text changes); other actions are
 * left to the default handling.
 */
class EditorActionListener(private val fragment: SearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.hideKeyboard()
            return true
        }
        return false
    }
}
