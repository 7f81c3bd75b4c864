/*
 * Progress and status callbacks the startup presenter pushes during sync.
 */
package app.startup

interface StartupView {
    fun setProgress(progress: Float)
    fun showError(message: String)
    fun hideProgress()
    fun showSyncTitle(title: String)
    fun showSyncComplete()
}
