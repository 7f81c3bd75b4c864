package app.ui.callbacks

import android.view.View

/**
 * Visibility helpers the screens call as ViewUtils.show / ViewUtils.hide: show makes a view
 * visible, hide takes it out of the layout (GONE).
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
}
