/*
 * One process-wide slot for the last dialog shown.
 */
package app.dialogs

import androidx.fragment.app.DialogFragment

/**
 * Keeps the dialog a screen shows last, so that a later dismiss call can close it.
 */
object DialogHelper {
    var current: DialogFragment? = null

    /** Closes the kept dialog, if any, and forgets it. */
    fun dismiss() {
        // Works even after the host saved its state; with no kept dialog it only clears the field.
        current?.dismissAllowingStateLoss()
        current = null
    }
}
