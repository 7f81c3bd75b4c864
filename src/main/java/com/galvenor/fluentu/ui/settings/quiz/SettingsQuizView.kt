/*
 * Receives the hint switch state and the typing-question level and language.
 */
package com.galvenor.fluentu.ui.settings.quiz

interface SettingsQuizView {
    fun setHint23State(isChecked: Boolean)
    fun updateTypingQuestion(level: Int, lang: String)
}
