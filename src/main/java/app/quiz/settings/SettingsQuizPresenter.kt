/*
 * Presenter contract that pushes the language level and a saved spelling-hints flag to a
 * SettingsQuizView.
 */
package app.quiz.settings

import app.base.DataView

interface SettingsQuizPresenter : DataView<SettingsQuizView> {
    fun refreshLanguageLevel()
    fun saveSpellingHints(enabled:Boolean)
    fun loadSpellingHints()
}
