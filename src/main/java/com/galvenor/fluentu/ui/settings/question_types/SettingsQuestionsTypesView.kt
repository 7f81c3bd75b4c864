/*
 * Receives the two question-type switch states the presenter reads from storage.
 */
package com.galvenor.fluentu.ui.settings.question_types

interface SettingsQuestionsTypesView {
    fun setPinyinState(isChecked: Boolean)
    fun setGlyphsState(isChecked: Boolean)
}
