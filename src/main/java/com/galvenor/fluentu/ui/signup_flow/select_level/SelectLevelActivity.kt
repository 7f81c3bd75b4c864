/*
 * Lists the levels, marks the one tapped and lets the presenter decide what comes next. onCreate
 * reads the sign-up flag and language, sets up the list and asks the presenter for the level rows,
 * which arrive through setAdapter. A tap marks the row and passes the language, level and flag to
 * checkFurtherActions. The presenter answers through the SelectLevelView methods, ending in
 * goNext. The presenter is bound in onCreate and on every resume, and unbound on every pause.
 */
package com.galvenor.fluentu.ui.signup_flow.select_level

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvenor.fluentu.databinding.ActivitySelectLevelBinding
import com.galvenor.fluentu.ui.GenericToolbarActivity
import com.galvenor.fluentu.ui.custom.LoadingDialog
import com.galvenor.fluentu.ui.signup_flow.ListItem
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity
import com.galvenor.fluentu.utils.LanguageUtils
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The level in the language to learn. During sign-up the level is kept for the new account and
 * the daily goal follows; otherwise it is saved on the server first.
 */
class SelectLevelActivity : GenericToolbarActivity(), SelectLevelView {

    @Inject
    lateinit var presenter: SelectLevelPresenter

    lateinit var binding: ActivitySelectLevelBinding
    private lateinit var adapter: SelectLevelAdapter
    private var progressDialog: LoadingDialog? = null

    @JvmField
    var signupFlow = false
    @JvmField
    var language: String = ""

    override fun bindLayoutView(): View {
        binding = ActivitySelectLevelBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        signupFlow = intent.getBooleanExtra(EXTRA_SIGNUP_FLOW, false)
        // Without the extra, the user's stored language is used.
        language = intent.getStringExtra(EXTRA_LANGUAGE) ?: sharedHelper.userLanguage
        // The dialog exists from here on, so the progress methods only skip it before onCreate.
        progressDialog = LoadingDialog(this)
        adapter = SelectLevelAdapter { onLevelClicked(it) }
        binding.lvLevels.layoutManager = LinearLayoutManager(this)
        binding.lvLevels.adapter = adapter
        // The adapter is created before the presenter is bound, since setAdapter writes into it.
        presenter.bindView(this)
        presenter.generateModels()
        presenter.sendMixpanelScreenAppearEvent()
    }

    /**
     * Binding again is needed because onPause unbinds; on first start it repeats the bind from
     * onCreate.
     */
    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
    }

    override fun onPause() {
        presenter.unbindView()
        super.onPause()
    }

    override fun onDestroy() {
        // Dismissing first keeps a showing dialog from outliving the activity.
        hideProgress()
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun onLevelClicked(item: ListItem) {
        // Every row of this list is a LevelItem; the casts would throw on any other ListItem.
        val level = item as LevelItem
        // The rows are compared by identity, so exactly the tapped row ends up selected and all
        // others are cleared.
        for (listItem in adapter.items) {
            (listItem as LevelItem).isSelected = listItem === level
        }
        adapter.notifyDataSetChanged()
        presenter.checkFurtherActions(language, level.level, signupFlow)
    }

    override fun provideContext(): Context = this

    override fun showProgress() {
        if (progressDialog != null && !progressDialog!!.isShowing) progressDialog!!.show()
    }

    override fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    override fun showError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    override fun setAdapter(itemList: List<LevelItem>) {
        adapter.items = itemList
    }

    /**
     * A daily goal still to choose comes first; otherwise Chinese goes on to its characters
     * choice, and anything else is done.
     */
    override fun goNext(needSelectDailyGoal: Boolean) {
        // Example: with no daily goal to choose and a Chinese language, the characters screen
        // opens and this one stays open; for any other language this screen closes.
        if (needSelectDailyGoal) {
            SelectDailyGoalActivity.start(this, language, signupFlow)
        } else if (LanguageUtils.isChinese(language)) {
            startChineseScreen()
        } else {
            finish()
        }
    }

    override fun startChineseScreen() {
        startActivity(ChineseLanguageActivity.createIntent(this, signupFlow, language))
    }

    override fun isSignupFlow(): Boolean = signupFlow

    companion object {
        /**
         * These are the same key strings as QuestionsActivity's, so an intent built there is read
         * here unchanged.
         */
        const val EXTRA_SIGNUP_FLOW = "is_signup_flow"
        const val EXTRA_LANGUAGE = "language_extra"

        @JvmStatic
        fun createIntent(context: Context, isSignupFlow: Boolean, language: String?): Intent {
            return Intent(context, SelectLevelActivity::class.java)
                .putExtra(EXTRA_SIGNUP_FLOW, isSignupFlow)
                .putExtra(EXTRA_LANGUAGE, language)
        }
    }
}
