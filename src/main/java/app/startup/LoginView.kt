/*
 * Screen operations a login presenter can call, from loading state to navigation.
 */
package app.startup

import android.content.Context

interface LoginView {
    val context: Context
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
    fun showRetry()
    fun navigateToHome()
    fun finish()
    fun showCredentials(email: String, password: String)
}
