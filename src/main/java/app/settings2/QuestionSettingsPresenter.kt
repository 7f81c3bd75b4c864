/*
 * Presenter contract for loading and saving the two question-type settings that
 * QuestionSettingsView shows.
 */
package app.settings2

import app.base.DataView

interface QuestionSettingsPresenter:DataView<QuestionSettingsView>{
    fun saveSettings(usePinyin:Boolean,useChineseChar:Boolean):Boolean
    fun loadSettings()
}
