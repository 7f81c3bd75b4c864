/*
 * Shows an untitled dialog that the user cannot cancel, with the loading layout, horizontally
 * centred, in the progress dialog theme.
 */
package app.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import com.galvenor.fluentu.R

/**
 * Loading progress dialog.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.ProgressDialogTheme) {

    init {
        val lp = window!!.attributes
        lp.gravity = Gravity.CENTER_HORIZONTAL
        // The attributes are reassigned so the window applies the changed gravity.
        window!!.attributes = lp

        setTitle(null)
        // Back and outside taps cannot close it, so code must dismiss it.
        setCancelable(false)
        setOnCancelListener(null)

        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        setContentView(rootView)
    }
}
