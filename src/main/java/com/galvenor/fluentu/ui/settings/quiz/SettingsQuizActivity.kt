package com.galvenor.fluentu.ui.settings.quiz

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.base.ToolbarActivity
import com.galvenor.fluentu.R
import dagger.android.AndroidInjection
import databinding.SettingsQuizBinding
import javax.inject.Inject
import app.quiz.settings.SettingsQuizPresenter
import app.quiz.settings.SettingsQuizView
import quizsettings.SpeakingQuestionListener
import app.quiz.settings.TypingQuestion1LearnListener
import app.quiz.settings.TypingQuestion1ReviewListener
import app.quiz.settings.TypingQuestion2LearnListener
import app.quiz.settings.TypingQuestion2ReviewListener
import app.util.AppPreferences

class SettingsQuizActivity : ToolbarActivity(), SettingsQuizView {
    @Inject
    lateinit var presenter: SettingsQuizPresenter
    private lateinit var binding: SettingsQuizBinding
    override fun inflateContentView(): View {
        binding = SettingsQuizBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Saves the main switch and reports RESULT_OK before closing, so the caller sees the change
     * regardless of how the toggle ended up.
     */
    public override fun onBackPressed() {
        presenter.saveMainSwitch(binding.mainSwitch.isChecked)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        showBackButton()
        setToolbarTitle(getString(R.string.settings_quizSettings))
        // The view must be attached before start and loadSettings, since they call back into
        // setMainSwitch and bindSettings.
        presenter.attachView(this)
        presenter.start()
        presenter.loadSettings()
    }

    /**
     * The presenter is detached before saving, so any view callback triggered by saving no longer
     * reaches this paused activity. onResume attaches it again.
     */
    override fun onPause() {
        presenter.detach()
        presenter.saveMainSwitch(binding.mainSwitch.isChecked)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    /**
     * Setting the switch here happens without a listener on it, so it only updates the display;
     * the value is saved later in onPause or onBackPressed.
     */
    override fun setMainSwitch(checked: Boolean) {
        binding.mainSwitch.isChecked = checked
    }

    /**
     * Each switch is set from the stored value before its listener is attached, so restoring the
     * state does not fire a write back to preferences. The state is read for the active user, for
     * this level and this language.
     */
    override fun bindSettings(level: Int, lang: String) {
        val preferences = AppPreferences.getInstance()
        binding.speakingQuestionSwitch.isChecked =
            preferences.isSpeakingQuestionOn(
                preferences.activeUserId,
                level,
                lang
            )
        binding.speakingQuestionSwitch.setOnCheckedChangeListener(
            SpeakingQuestionListener(
                preferences,
                level,
                lang
            )
        )
        binding.typingQuestion1LearnSwitch.isChecked =
            preferences.isTypingQuestion1LearnOn(
                preferences.activeUserId,
                level,
                lang
            )
        binding.typingQuestion1LearnSwitch.setOnCheckedChangeListener(
            TypingQuestion1LearnListener(
                preferences,
                level,
                lang
            )
        )
        binding.typingQuestion2LearnSwitch.isChecked =
            preferences.isTypingQuestion2LearnOn(
                preferences.activeUserId,
                level,
                lang
            )
        binding.typingQuestion2LearnSwitch.setOnCheckedChangeListener(
            TypingQuestion2LearnListener(
                preferences,
                level,
                lang
            )
        )
        binding.typingQuestion1ReviewSwitch.isChecked =
            preferences.isTypingQuestion1ReviewOn(
                preferences.activeUserId,
                level,
                lang
            )
        binding.typingQuestion1ReviewSwitch.setOnCheckedChangeListener(
            TypingQuestion1ReviewListener(
                preferences,
                level,
                lang
            )
        )
        binding.typingQuestion2ReviewSwitch.isChecked =
            preferences.isTypingQuestion2ReviewOn(
                preferences.activeUserId,
                level,
                lang
            )
        binding.typingQuestion2ReviewSwitch.setOnCheckedChangeListener(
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
