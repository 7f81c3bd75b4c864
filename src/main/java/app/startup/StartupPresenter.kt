/*
 * Startup presenter contract covering view binding, sync, first-login check and tracking.
 */
package app.startup

interface StartupPresenter {
    fun attachView(view: StartupView)
    fun showLoading()
    fun sync()
    fun isFirstTimeLogin(): Boolean
    fun trackStartup()
}
