/*
 * Navigation and status calls on the splash screen, plus access to its Context.
 */
package app.debug

import android.content.Context

interface SplashView {
    fun showHome()

    fun showFeedback()

    fun showLoading()

    fun showError()

    fun showSettings()

    fun showMessage(message: String?)

    fun getContext(): Context
}
