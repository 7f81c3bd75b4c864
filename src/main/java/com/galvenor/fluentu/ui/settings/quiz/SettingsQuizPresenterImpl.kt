/*
 * Moves quiz settings between SharedHelper, the user DAO and a bound view; with no view bound, the
 * view updates are skipped. The hint switch is read from and saved directly to SharedHelper, while
 * typing options pair the active user's stored language level with SharedHelper's user language.
 */
package com.galvenor.fluentu.ui.settings.quiz

import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.utils.SharedHelper

class SettingsQuizPresenterImpl(private val daosession: DaoSession, val sharedHelper: SharedHelper) :
    SettingsQuizPresenter {

    private var view: SettingsQuizView? = null

    override fun checkHint23State() {
        view?.setHint23State(sharedHelper.getSpellingHints())
    }

    override fun setHint23State(isEnabled: Boolean) {
        sharedHelper.saveSpellingHints(isEnabled)
    }

    override fun onDestroy() {
        view = null
    }

    override fun initTypingOptions() {
        // The loaded user's languageLevel must be set.
        val fuser = daosession.fUserDao.load(sharedHelper.userActiveId.toLong())
        view?.updateTypingQuestion(
            fuser.languageLevel!!,
            sharedHelper.userLanguage
        )
    }


    override fun bindView(view: SettingsQuizView) {
        this.view = view
    }

    override fun unbindView() {
        view = null
    }


}
