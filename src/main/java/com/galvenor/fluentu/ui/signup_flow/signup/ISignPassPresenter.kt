/*
 * Contract for the password step; checkPassword also reports each rule to the view, and signUp
 * gets the email, password and language of the new account.
 */
package com.galvenor.fluentu.ui.signup_flow.signup

/**
 * Second sign-up step: the password rules are reported as they are met, then the account is
 * created and signed in.
 */
interface ISignPassPresenter {
    fun attachView(view: SignupView)
    fun detachView()
    /**
     * Returns true when every password rule is met.
     */
    fun checkPassword(password: String): Boolean
    fun signUp(email: String, password: String, language: String?)
}
