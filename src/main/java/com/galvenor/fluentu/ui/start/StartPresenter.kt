/*
 * Onboarding presenter contract: binds a StartView and releases it.
 */
package com.galvenor.fluentu.ui.start

/**
 * Presenter of the onboarding slides, bound to StartView.
 */
interface StartPresenter {
    fun bindView(view: StartView)
    fun detachView()
    fun destroy()
}
