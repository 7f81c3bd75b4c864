/*
 * Shows the quiz settings screen as switches whose state comes from, and goes back to, a
 * SettingsQuizPresenter. The presenter is bound in onCreate, asked to restore the hint switch
 * through setHint23State, and asked to start the typing options. updateTypingQuestion fills the
 * speaking switch and four typing switches for a given level and language. The hint switch value
 * goes back to the presenter on onPause and onBackPressed, and the presenter is unbound in onPause
 * and bound again in onResume.
 */
package com.galvenor.fluentu.ui.settings.quiz

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.base.ToolbarActivity
import com.galvenor.fluentu.R
import dagger.android.AndroidInjection
import com.galvenor.fluentu.databinding.ActivitySettingsQuizBinding
import javax.inject.Inject
import quizsettings.SpeakingQuestionListener
import app.quiz.settings.TypingQuestion1LearnListener
import app.quiz.settings.TypingQuestion1ReviewListener
import app.quiz.settings.TypingQuestion2LearnListener
import app.quiz.settings.TypingQuestion2ReviewListener
import app.util.AppPreferences
import com.galvenor.fluentu.utils.SharedHelper

class SettingsQuizActivity : ToolbarActivity(), SettingsQuizView {
    @Inject
    lateinit var presenter: SettingsQuizPresenter
    private lateinit var binding: ActivitySettingsQuizBinding
    override fun inflateContentView(): View {
        binding = ActivitySettingsQuizBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Saves the hint switch and returns RESULT_OK to the caller without calling super. onPause
     * runs after finish and saves the same value again, after unbinding.
     */
    public override fun onBackPressed() {
        presenter.setHint23State(binding.sEnableHints.isChecked)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before any use of the lateinit presenter, which would otherwise
        // throw UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        showBackButton()
        setToolbarTitle(getString(R.string.settings_quizSettings))
        // The view is bound before the two presenter calls below, so those calls can report back
        // through setHint23State or updateTypingQuestion.
        presenter.bindView(this)
        presenter.checkHint23State()
        presenter.initTypingOptions()
    }

    override fun onPause() {
        // The switch is read after unbinding, and the binding is still valid here.
        presenter.unbindView()
        presenter.setHint23State(binding.sEnableHints.isChecked)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds after onPause; on first start bindView runs twice, once here and once in
        // onCreate.
        presenter.bindView(this)
    }

    override fun setHint23State(checked: Boolean) {
        binding.sEnableHints.isChecked = checked
    }

    /**
     * Each switch is set to its stored value for the active user, level and language before its
     * listener is attached, so the new listener does not receive the initial load as a change. The
     * speaking value is read from AppPreferences and the four typing values from SharedHelper.
     */
    override fun updateTypingQuestion(level: Int, lang: String) {
        val preferences = AppPreferences.getInstance()
        val sharedHelper = SharedHelper.getInstance(this)
        binding.sEnableSQ.isChecked =
            preferences.isSpeakingQuestionOn(
                preferences.activeUserId,
                level,
                lang
            )
        binding.sEnableSQ.setOnCheckedChangeListener(
            SpeakingQuestionListener(
                preferences,
                level,
                lang
            )
        )
        binding.sEnableWQ25Learn.isChecked =
            sharedHelper.isTypingQuestion1LearnEnabled(
                preferences.activeUserId,
                level,
                lang
            )
        binding.sEnableWQ25Learn.setOnCheckedChangeListener(
            TypingQuestion1LearnListener(
                preferences,
                level,
                lang
            )
        )
        binding.sEnableWQ36Learn.isChecked =
            sharedHelper.isTypingQuestion2LearnEnabled(
                preferences.activeUserId,
                level,
                lang
            )
        binding.sEnableWQ36Learn.setOnCheckedChangeListener(
            TypingQuestion2LearnListener(
                preferences,
                level,
                lang
            )
        )
        binding.sEnableWQ25Review.isChecked =
            sharedHelper.isTypingQuestion1ReviewEnabled(
                preferences.activeUserId,
                level,
                lang
            )
        binding.sEnableWQ25Review.setOnCheckedChangeListener(
            TypingQuestion1ReviewListener(
                preferences,
                level,
                lang
            )
        )
        binding.sEnableWQ36Review.isChecked =
            sharedHelper.isTypingQuestion2ReviewEnabled(
                preferences.activeUserId,
                level,
                lang
            )
        binding.sEnableWQ36Review.setOnCheckedChangeListener(
            TypingQuestion2ReviewListener(
                preferences,
                level,
                lang
            )
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
