/*
 * Screen side of genre saving: it supplies a Context and shows progress, errors and the next step.
 */
package com.galvenor.fluentu.ui.signup_flow.genres

import android.content.Context

interface SelectGenresView {
    fun provideContext(): Context
    fun showProgress()
    fun hideProgress()
    fun showError(error: String)
    fun goNext()
}
