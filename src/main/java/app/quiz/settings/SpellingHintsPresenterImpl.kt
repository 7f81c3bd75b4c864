/*
 * Implements the settings presenter over a DAO session and shared preferences. showItems attaches
 * the view and hideLoading detaches it. Refresh and load calls reach the screen only while a view
 * is attached.
 */
package app.quiz.settings

import androidx.core.content.edit
import app.util.AppPreferences
import com.galvenor.fluentu.db.dao.DaoSession

class SpellingHintsPresenterImpl(private val daoSession: DaoSession) : SettingsQuizPresenter {

    private var view: SettingsQuizView?=null

    override fun refreshLanguageLevel() {
        // Loads the user record whose id is the active user id stored in preferences.
        val fUser = daoSession.fUserDao
                .load(AppPreferences.getInstance().activeUserId.toLong())
        view?.apply {
            val level = fUser.languageLevel
            val lang = AppPreferences.getInstance().userLanguage
            showLevelAndLanguage(level, lang)
        }
    }


    override fun showItems(view: SettingsQuizView) {
        this.view=view
    }
    override fun hideLoading() {
        view=null
    }

    override fun saveSpellingHints(enabled: Boolean) {
        AppPreferences.getInstance().prefs.edit(){
            putBoolean("spelling_hints", enabled)
        }

    }

    override fun loadSpellingHints() {
        // A missing key reads as true, so hints stay on until false is saved.
        val enabled = AppPreferences.getInstance().prefs.getBoolean("spelling_hints", true)
        view?.showSpellingHints(enabled)
    }

}
