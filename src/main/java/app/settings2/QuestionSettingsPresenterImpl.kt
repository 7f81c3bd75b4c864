/*
 * Reads and writes the active user's pinyin and Chinese-character question flags, stored as 1 or 0
 * on the FUser loaded through FUserDao. A view must be attached before loadSettings.
 */
package app.settings2

import timber.log.Timber
import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.db.dao.FUserDao
import app.util.AppPreferences

class QuestionSettingsPresenterImpl(userDao: FUserDao):QuestionSettingsPresenter {

    val userDao: FUserDao = userDao
    var view: QuestionSettingsView? = null
    val session: AppPreferences = AppPreferences.getInstance()

    /**
     * Clears the view, so a later loadSettings throws NullPointerException at view!!.
     */
    override fun hideLoading() {
        view = null
    }

    override fun attachView(view: QuestionSettingsView) {
        this.view = view
    }

    override fun loadSettings() {
        val user: FUser = userDao.load(session.activeUserId.toLong())
        // Only the stored value 1 counts as enabled, and any other int reads as false.
        view!!.setPinyinQuestionsEnabled(user.usePinyInQuestions == 1)
        view!!.setChineseCharQuestionsEnabled(user.useChineseCharQuestions == 1)
    }

    override fun saveSettings(usePinyin: Boolean, useChineseChar: Boolean): Boolean {
        val user: FUser = userDao.load(session.activeUserId.toLong())
        // For example, with stored pinyin 1 and chinese 0, a call with (true, false) matches both,
        // returns false and skips the update.
        if (user.useChineseCharQuestions == (if (useChineseChar) 1 else 0) && user.usePinyInQuestions == (if (usePinyin) 1 else 0)) {
            Timber.d("return false")
            return false
        }
        Timber.d("return true")
        user.usePinyInQuestions = if (usePinyin) 1 else 0
        user.useChineseCharQuestions = if (useChineseChar) 1 else 0
        userDao.update(user)
        return true
    }
}
