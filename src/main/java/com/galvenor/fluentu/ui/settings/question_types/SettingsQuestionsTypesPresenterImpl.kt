/*
 * Reads the active user's record through the DAO, keyed by the id SharedHelper holds, and either
 * pushes its two question flags to the bound view or writes new flags back. Flags are stored as
 * integers where 1 means enabled. checkQuestionsState needs bindView called first.
 */
package com.galvenor.fluentu.ui.settings.question_types

import com.galvenor.fluentu.db.dao.FUserDao
import com.galvenor.fluentu.utils.SharedHelper
import timber.log.Timber

class SettingsQuestionsTypesPresenterImpl(private val fUserDao: FUserDao, val sharedHelper: SharedHelper) :
    SettingsQuestionsTypesPresenter {

    private var view: SettingsQuestionsTypesView? = null
    override fun onDestroy() {
        view = null
    }

    override fun bindView(view: SettingsQuestionsTypesView) {
        this.view = view
    }

    override fun unbindView() {
        view = null
    }

    override fun checkQuestionsState() {

        val fuser = fUserDao.load(sharedHelper.userActiveId.toLong())
        view!!.setPinyinState(fuser.usePinyInQuestions == 1)
        view!!.setGlyphsState(fuser.useChineseCharQuestions == 1)

    }

    override fun setQuestionsState(isPinyin: Boolean, isGlyphs: Boolean): Boolean {
        var hasChanged = true

        val fuser = fUserDao.load(sharedHelper.userActiveId.toLong())
        // A null stored flag counts as changed, so the write happens; e.g. stored pinyin 1 and
        // glyphs 0 with isPinyin true and isGlyphs false returns false without updating.
        if (fuser.useChineseCharQuestions != null && (if (isGlyphs) 1 else 0) == fuser.useChineseCharQuestions) {
            if (fuser.usePinyInQuestions != null && (if (isPinyin) 1 else 0) == fuser.usePinyInQuestions) {
                hasChanged = false
            }
        }

        if (!hasChanged) {
            Timber.d("return false")
            return false
        }

        Timber.d("return true")
        fuser.usePinyInQuestions = if (isPinyin) 1 else 0
        fuser.useChineseCharQuestions = if (isGlyphs) 1 else 0

        fUserDao.update(fuser)
        return true
    }

}
