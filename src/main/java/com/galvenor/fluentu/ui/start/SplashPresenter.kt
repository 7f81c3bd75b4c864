/*
 * Declares the presenter operations; bindView accepts any object or null.
 */
package com.galvenor.fluentu.ui.start

interface SplashPresenter {
    fun bindView(o: Any?)
    fun navigateByUserState()
    fun detachView()
}
