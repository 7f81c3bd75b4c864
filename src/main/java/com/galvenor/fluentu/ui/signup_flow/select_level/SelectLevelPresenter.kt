/*
 * Declares the select-level presenter contract: building level rows, saving the chosen level and
 * sending analytics events.
 */
package com.galvenor.fluentu.ui.signup_flow.select_level

import com.galvenor.fluentu.ui.Presenter

interface SelectLevelPresenter  : Presenter<SelectLevelView> {
    fun generateModels()
    fun checkFurtherActions(language: String, level: Int, fromsignUp: Boolean)
    fun saveLevel(level: Int)
    fun trackRegistrationComplete()
    fun sendMixpanelScreenAppearEvent()
}
