/*
 * Builds a non-cancelable loading dialog in a transparent progress style, horizontally centered
 * and sized to wrap the inflated loading layout.
 */
package com.galvenor.fluentu.ui.custom

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvenor.fluentu.R

/**
 * Context must be non-null; a null argument throws at the !! before the dialog is created.
 */
class LoadingDialog(context: Context?) : Dialog(context!!, R.style.TransparentProgressDialog) {
    init {
        val windowParams = window!!.attributes
        windowParams.gravity = Gravity.CENTER_HORIZONTAL
        window!!.attributes = windowParams
        window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setTitle(null)
        setCancelable(false)
        setOnCancelListener(null)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_loading_view, null)
        setContentView(view)
    }
}
