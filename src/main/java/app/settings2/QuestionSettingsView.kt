/*
 * Callbacks through which the presenter shows each question-type toggle's stored state.
 */
package app.settings2

interface QuestionSettingsView{
    fun setPinyinQuestionsEnabled(enabled: Boolean)
    fun setChineseCharQuestionsEnabled(enabled: Boolean)
}
