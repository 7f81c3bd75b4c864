/*
 * Contract for the email step: attach a SignupView, then call checkEmail with the entered email
 * and the language.
 */
package com.galvenor.fluentu.ui.signup_flow.signup

/**
 * First sign-up step: the email is checked on the server before the password step opens.
 */
interface ISignEmailPresenter {
    fun attachView(view: SignupView)
    fun detachView()
    fun checkEmail(email: String, language: String?)
}
