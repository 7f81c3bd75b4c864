/*
 * Presenter contract that shows and stores the active user's pinyin and glyph question settings.
 */
package com.galvenor.fluentu.ui.settings.question_types

import com.galvenor.fluentu.ui.Presenter

interface SettingsQuestionsTypesPresenter : Presenter<SettingsQuestionsTypesView> {
    fun checkQuestionsState()
    fun setQuestionsState(isPinyin: Boolean, isGlyphs: Boolean) : Boolean
}
