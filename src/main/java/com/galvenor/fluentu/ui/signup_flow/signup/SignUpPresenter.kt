/*
 * Declares the calls of a single-screen sign-up presenter bound to a SignupView; only
 * validatePasword returns a result, a Boolean for a possibly null password.
 */
package com.galvenor.fluentu.ui.signup_flow.signup

import com.galvenor.fluentu.ui.Presenter

/**
 * One-screen sign-up: credential and password-rule checks, legal pages and the screen event.
 */
interface SignUpPresenter : Presenter<SignupView> {
    fun validateCredentials(password: String, email: String, subscribe: Boolean, language: String?)
    fun showTermsOfUse()
    fun showPrivacyPolicy()
    fun sendAppearScreenEvent()
    fun validatePasword(pass: String?): Boolean
    fun registrationStarted()
}
