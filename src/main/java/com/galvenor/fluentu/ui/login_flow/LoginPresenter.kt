/*
 * Declares the calls a log-in screen makes on its presenter: attach itself as any object, ask to
 * log in, and detach when it goes away.
 */
package com.galvenor.fluentu.ui.login_flow

/**
 * Log-in presenter bound by LoginModule to LoginPresenterImpl. The outcome of login() does not
 * come back from the call: it reaches the attached LoginView through the bus events the
 * presenter listens to.
 */
interface LoginPresenter {
    fun attachView(view: Any)
    fun detachView()
    fun login(email: String, password: String)
}
