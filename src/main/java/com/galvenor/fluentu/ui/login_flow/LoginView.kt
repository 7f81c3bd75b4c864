/*
 * Declares what a login screen must provide: progress and error display, keyboard hiding,
 * navigation to later screens, and an Android Context.
 */
package com.galvenor.fluentu.ui.login_flow

import android.content.Context

interface LoginView {

    //TODO split on different interfaces!
    fun showProgress()

    fun hideProgress()

    fun showError(error:String)

    fun hideKeyboard()

    fun startNext()

    fun startSignUpFlow()

    fun openDailyGoal()

    fun provideContext(): Context
    /**
     * Unlike showError, this takes a separate title and message.
     */
    fun showErrorDialog(title: String, message: String)
    fun showSubscriptionsScreen()
}
