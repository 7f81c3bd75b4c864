/*
 * Actions a view offers, letting callers return it to the start screen or display an error
 * message.
 */
package com.galvenor.fluentu.ui

interface BaseView {
    fun goToStartScreen()
    fun showError(error: String?)
}
