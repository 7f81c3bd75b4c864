/*
 * Presenter contract for the spelling-hint switch and typing-question options in quiz settings.
 */
package com.galvenor.fluentu.ui.settings.quiz

import com.galvenor.fluentu.ui.Presenter

interface SettingsQuizPresenter : Presenter<SettingsQuizView> {
    fun checkHint23State()
    fun setHint23State(isEnabled: Boolean)
    fun initTypingOptions()
}
