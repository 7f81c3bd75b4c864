/*
 * Callbacks the sign-up presenter uses to drive the screen: progress, errors, dialogs, the
 * password checklist, web pages and navigation, plus a Context for string lookups.
 */
package com.galvenor.fluentu.ui.signup_flow.signup

import android.content.Context

interface SignupView {
    fun showProgress()

    fun hideProgress()

    fun showError(error: String)

    fun emailAlreadyExists()

    fun showErrorDialog(title: String, message: String)

    fun startNext()

    fun provideContext(): Context

    fun startWebPageScreen(url: String)

    fun passwordLengthConditionChecked(checked: Boolean)

    fun passwordDigitConditionChecked(checked: Boolean)

    fun showLastUserEmail(email: String)

    fun updatePasswordRequirements(maxLength: Int, minNumbers: Int)
}
