package app.ui.callbacks

import android.view.View

/**
 * Visibility shorthands for list screens: hide removes the view from the layout, show brings it back.
 */
object ViewUtils {
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
