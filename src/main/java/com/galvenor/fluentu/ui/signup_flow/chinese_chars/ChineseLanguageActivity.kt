package com.galvenor.fluentu.ui.signup_flow.chinese_chars

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ActivityChineseLanguageBinding
import com.galvenor.fluentu.ui.GenericToolbarActivity
import com.galvenor.fluentu.ui.custom.LoadingDialog
import com.galvenor.fluentu.ui.signup_flow.genres.SelectGenresActivity
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Simplified or traditional Chinese characters. The choice is saved on the server; during setup
 * the genres follow, otherwise the daily goal when none is set yet.
 */
class ChineseLanguageActivity : GenericToolbarActivity(), ObreFenView {

    @Inject
    lateinit var presenter: ObreFenPresenter

    lateinit var binding: ActivityChineseLanguageBinding

    @JvmField
    var isSignupFlow = false
    @JvmField
    var language: String? = null
    private var progressDialog: LoadingDialog? = null

    override val isPresetSelected: Boolean
        get() = isSignupFlow

    override fun bindLayoutView(): View {
        binding = ActivityChineseLanguageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        isSignupFlow = intent.getBooleanExtra(EXTRA_SIGNUP_FLOW, false)
        language = intent.getStringExtra(EXTRA_LANGUAGE)
        progressDialog = LoadingDialog(this)
        binding.llSimplified.setOnClickListener { choose(false) }
        binding.llTraditional.setOnClickListener { choose(true) }
        presenter.bindView(this)
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        hideProgress()
        presenter.unbindView()
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun choose(traditional: Boolean) {
        setTraditional(traditional)
        presenter.applyTraditionalChinese(traditional)
    }

    override fun setTraditional(traditional: Boolean) {
        binding.llTraditional.isSelected = traditional
        binding.llSimplified.isSelected = !traditional
    }

    override fun showProgress() {
        if (progressDialog != null && !progressDialog!!.isShowing) progressDialog!!.show()
    }

    override fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun provideContext(): Context = this

    override fun onUserDataLoaded(needSelectDailyGoal: Boolean) {
        if (isSignupFlow) {
            startActivity(SelectGenresActivity.createIntent(this, true, language))
        } else if (needSelectDailyGoal) {
            SelectDailyGoalActivity.start(this, language ?: sharedHelper.userLanguage, false)
        }
        finish()
    }

    companion object {
        const val EXTRA_SIGNUP_FLOW = "is_signup_flow"
        const val EXTRA_LANGUAGE = "language_extra"

        @JvmStatic
        fun createIntent(context: Context, isSignupFlow: Boolean, language: String?): Intent {
            return Intent(context, ChineseLanguageActivity::class.java)
                .putExtra(EXTRA_SIGNUP_FLOW, isSignupFlow)
                .putExtra(EXTRA_LANGUAGE, language)
        }
    }
}
