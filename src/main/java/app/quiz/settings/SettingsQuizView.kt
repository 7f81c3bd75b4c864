/*
 * Display callbacks a presenter uses to show level, language and spelling-hints state.
 */
package app.quiz.settings

interface SettingsQuizView {
    fun showLevelAndLanguage(level:Int,language:String)
    fun showSpellingHints(enabled: Boolean)
}
