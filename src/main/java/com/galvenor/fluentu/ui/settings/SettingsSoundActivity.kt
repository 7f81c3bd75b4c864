package com.galvenor.fluentu.ui.settings

import abtests.AbTests
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import audio.SpeechPlayer
import app.base.ToolbarActivity
import com.galvenor.fluentu.R
import databinding.PlaybackController
import injection.Injector
import settings.QuestionSoundListener
import settings.SoundFlagListener
import app.ui.callbacks.ViewUtils
import app.util.AppPreferences
import androidx.viewbinding.ViewBindings
import javax.inject.Inject

/**
 * Screen with switches for answer sounds and for speaking quiz questions aloud.
 */
class SettingsSoundActivity : ToolbarActivity() {
    @Inject
    lateinit var presenter: SpeechPlayer

    lateinit var binding: PlaybackController

    /**
     * Looks up each required child in order; the first one missing stops the chain, and its id is
     * reported in the thrown exception.
     */
    override fun inflateContentView(): View? {
        val view = layoutInflater.inflate(R.layout.activity_settings_sound, null, false)

        // id of the view being looked up, reported if it is missing
        var viewId = R.id.onBoardLanguageSelect
        val onBoardLanguageSelect: LinearLayout? = ViewBindings.findChildViewById(view, viewId)
        if (onBoardLanguageSelect != null) {
            viewId = R.id.soundToggle
            val soundToggle: Switch? = ViewBindings.findChildViewById(view, viewId)
            if (soundToggle != null) {
                viewId = R.id.speakQuestionToggle
                val speakQuestionToggle: Switch? = ViewBindings.findChildViewById(view, viewId)
                if (speakQuestionToggle != null) {
                    // The layout root must be a LinearLayout, or this cast throws.
                    binding = PlaybackController(
                        view as LinearLayout, onBoardLanguageSelect,
                        soundToggle,
                        speakQuestionToggle
                    )
                    return view
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onBackPressed() {
        finish()
    }

    /**
     * Injection runs before super.onCreate, and binding is set by inflateContentView, so it is
     * ready before the switches are read below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        showBackButton()
        setToolbarTitle(getString(R.string.set_title_sounds))

        // With no stored value, the sound switch starts on.
        binding.soundFlagSwitch.isChecked = AppPreferences.getInstance().prefs.getBoolean(
            "sound_flag",
            true
        )
        // The listener is attached after the checked state is set, so loading the saved value does
        // not fire it.
        binding.soundFlagSwitch.setOnCheckedChangeListener(SoundFlagListener())

        binding.questionSoundSwitch.isChecked = AppPreferences.getInstance()
            .isQuestionSoundOn(AppPreferences.getInstance().getActiveUserId())
        binding.questionSoundSwitch.setOnCheckedChangeListener(QuestionSoundListener())

        // The question sound row shows only when the quiz_autoplay test is enabled and the user is
        // not excluded from it; otherwise it stays hidden.
        if (AbTests
                .isEnabled(
                    "quiz_autoplay",
                    AppPreferences.getInstance().getAbTestData()
                ) &&
            !AbTests
                .isExcluded(
                    "quiz_autoplay",
                    AppPreferences.getInstance().getAbTestData()
                )
        ) {
            ViewUtils.show(binding.llEnableQuestionSound)
        } else {
            ViewUtils.hide(binding.llEnableQuestionSound)
        }
    }

}
