package com.galvenor.fluentu.ui.login_flow

/**
 * Callbacks the presenter drives on the main thread from sync bus events.
 */
interface SyncView {
    fun stopProgress()
    fun showError(error: String)
    fun showProgress(progress: Float)
    fun showSnackbarError(error: String)
    fun startNext()
    fun showErrorDialog(title: String, message: String)
}
