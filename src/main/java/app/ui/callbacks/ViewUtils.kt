/*
 * setVisible picks show or hide from its flag, and makeVisible simply calls show; hidden views are
 * GONE, so they also give up their layout space.
 */
package app.ui.callbacks

import android.view.View

/**
 * Visibility helpers: show makes a view VISIBLE, hide makes it GONE.
 */
object ViewUtils {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        if (visible) show(view) else hide(view)
    }

    @JvmStatic
    fun makeVisible(view: View) {
        show(view)
    }
}
