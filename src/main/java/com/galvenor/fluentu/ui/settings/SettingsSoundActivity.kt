/*
 * Shows the sound settings screen: two switches that take their starting state from AppPreferences
 * and pass later changes to SoundFlagListener and QuestionSoundListener, plus a question-sound row
 * that is shown only under the quiz_autoplay A/B test. inflateContentView builds the layout and
 * the binding, and onCreate reads that binding after injection and base setup, so the binding must
 * exist by the time super.onCreate returns.
 */
package com.galvenor.fluentu.ui.settings

import com.galvenor.fluentu.utils.analitycs.AbTestUtils
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import com.galvenor.fluentu.utils.speech.SpeechFacade
import app.base.ToolbarActivity
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ActivitySettingsSoundBinding
import dagger.android.AndroidInjection
import settings.QuestionSoundListener
import settings.SoundFlagListener
import app.util.AppPreferences
import androidx.viewbinding.ViewBindings
import javax.inject.Inject

class SettingsSoundActivity : ToolbarActivity() {
    @Inject
    lateinit var speechFacade: SpeechFacade

    /**
     * Set only after inflateContentView finds every required child view; as a lateinit property it
     * throws if read before then.
     */
    lateinit var binding: ActivitySettingsSoundBinding

    override fun inflateContentView(): View? {
        val view = layoutInflater.inflate(R.layout.activity_settings_sound, null, false)

        // id of the view being looked up, reported if it is missing
        var viewId = R.id.llEnableQuestionSound
        val onBoardLanguageSelect: LinearLayout? = ViewBindings.findChildViewById(view, viewId)
        if (onBoardLanguageSelect != null) {
            viewId = R.id.sEnableSound
            val soundToggle: Switch? = ViewBindings.findChildViewById(view, viewId)
            if (soundToggle != null) {
                viewId = R.id.sEnableQuestionSound
                val speakQuestionToggle: Switch? = ViewBindings.findChildViewById(view, viewId)
                if (speakQuestionToggle != null) {
                    binding = ActivitySettingsSoundBinding.bind(view)
                    return view
                }
            }
        }
        // Reached when any lookup fails, with viewId holding the id that was missing, e.g.
        // R.id.sEnableSound when the row exists but that switch does not.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        showBackButton()
        setToolbarTitle(getString(R.string.set_title_sounds))

        // A missing sound_flag key counts as enabled, so the switch starts on when nothing has
        // been stored yet.
        binding.sEnableSound.isChecked = AppPreferences.getInstance().prefs.getBoolean(
            "sound_flag",
            true
        )
        // The listener is attached after the initial state is set, so loading the stored value
        // does not fire it as a user change.
        binding.sEnableSound.setOnCheckedChangeListener(SoundFlagListener())

        binding.sEnableQuestionSound.isChecked = AppPreferences.getInstance()
            .isQuestionSoundOn(AppPreferences.getInstance().getActiveUserId())
        binding.sEnableQuestionSound.setOnCheckedChangeListener(QuestionSoundListener())

        // The row is VISIBLE only when quiz_autoplay is both active and available in the stored
        // A/B test data; if either check fails it is GONE and takes no space.
        if (AbTestUtils
                .isFeatureActive(
                    "quiz_autoplay",
                    AppPreferences.getInstance().getAbTestData()
                ) &&
            AbTestUtils
                .isFeatureAvailable(
                    "quiz_autoplay",
                    AppPreferences.getInstance().getAbTestData()
                )
        ) {
            binding.llEnableQuestionSound.visibility = View.VISIBLE
        } else {
            binding.llEnableQuestionSound.visibility = View.GONE
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
