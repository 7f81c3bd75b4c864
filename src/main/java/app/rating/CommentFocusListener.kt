/*
 * Focus listener whose handler does nothing when focus is gained or lost.
 */
package app.rating

import android.view.View

/**
 * Focus changes of the comment field need no action; the listener only replaces any earlier one.
 */
class CommentFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
    }
}
