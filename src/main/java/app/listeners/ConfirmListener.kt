/*
 * Dialog click handler that enables the captured view again, whichever button was pressed.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View

/**
 * Button of the "requests still running" dialog: choosing to keep waiting hands the refresh view
 * back to the user, enabled again.
 */
class ConfirmListener(private val view: View, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        view.isEnabled = true
    }
}
