package app.startup

import app.base.DataView

/**
 * Presenter for startup sync, first-login detection and startup tracking.
 */
interface StartupPresenter : DataView<StartupView> {
    fun sync()
    fun isFirstTimeLogin(): Boolean
    fun trackStartup()
}
