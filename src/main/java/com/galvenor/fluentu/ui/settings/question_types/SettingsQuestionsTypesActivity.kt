/*
 * Lets the user switch the glyphs and pinyin question types on or off. On creation the presenter
 * is asked to check the stored state, and setGlyphsState and setPinyinState let it set the two
 * switches. A switch that is the only one on is made unclickable. Both switch states are written
 * back through setQuestionsState on every pause and on back press, and a true result from the
 * back-press save is reported to the caller as RESULT_OK.
 */
package com.galvenor.fluentu.ui.settings.question_types

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import app.base.ToolbarActivity
import com.galvenor.fluentu.R
import javax.inject.Inject
import androidx.viewbinding.ViewBindings
import com.galvenor.fluentu.databinding.ActivitySettingsQuestionsTypesBinding
import questiontypes.GlyphsSwitchListener
import questiontypes.PinyinSwitchListener
import dagger.android.AndroidInjection
import logging.Logger2

/**
 * class manages settings questions presenter view
 *
 */
class SettingsQuestionsTypesActivity : ToolbarActivity(), SettingsQuestionsTypesView {

    @Inject
    lateinit var presenter: SettingsQuestionsTypesPresenter

    /**
     * Assigned by inflateContentView only after both switches are found; reading it earlier
     * throws.
     */
    lateinit var binding: ActivitySettingsQuestionsTypesBinding

    override fun setGlyphsState(enabled: Boolean) {
        binding.sGlyphs.isChecked = enabled
    }

    override fun setPinyinState(enabled: Boolean) {
        binding.sPinyin.isChecked = enabled
    }

    override fun inflateContentView(): View? {
        val view = layoutInflater.inflate(R.layout.activity_settings_questions_types, null, false)

        // id of the view being looked up, reported if it is missing
        var viewId = R.id.sGlyphs
        val glyphsSwitch: SwitchCompat? = ViewBindings.findChildViewById(view, viewId)
        if (glyphsSwitch != null) {
            viewId = R.id.sPinyin
            val pinyinSwitch: SwitchCompat? = ViewBindings.findChildViewById(view, viewId)
            if (pinyinSwitch != null) {
                binding = ActivitySettingsQuestionsTypesBinding.bind(view)
                return view
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBackPressed() {
        // Saves both switches; RESULT_OK is set only when the presenter returns true, and
        // otherwise the caller gets the default cancelled result.
        if (presenter.setQuestionsState(binding.sPinyin.isChecked, binding.sGlyphs.isChecked)) {
            Logger2.log("setResult(RESULT_OK)")
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        showBackButton()
        setToolbarTitle(getString(R.string.settings_question_types))

        // Binding comes before checkQuestionsState so the presenter can set the switches through
        // this view, and the lock checks below read those states, so this order must hold.
        presenter.bindView(this)
        presenter.checkQuestionsState()

        /**
         * if pinyin is the only enabled type, lock its switch
         * so that both types can't be turned off
         */
        if (binding.sPinyin.isChecked) {
            if (!binding.sGlyphs.isChecked)
                binding.sPinyin.isClickable = false
        }

        /**
         * if glyphs is the only enabled type, lock its switch
         * so that both types can't be turned off
         */
        if (binding.sGlyphs.isChecked) {
            if (!binding.sPinyin.isChecked)
                binding.sGlyphs.isClickable = false
        }

        // Listeners are attached last, so the initial states and locks set above are not handled
        // as user changes.
        binding.sGlyphs.setOnCheckedChangeListener(GlyphsSwitchListener(this))
        binding.sPinyin.setOnCheckedChangeListener(PinyinSwitchListener(this))
    }

    override fun onPause() {
        Logger2.log("onPause")
        presenter.unbindView()
        // The state is saved after the view is unbound and on every pause, so switch changes are
        // kept even when the screen is left without a back press.
        presenter.setQuestionsState(binding.sPinyin.isChecked, binding.sGlyphs.isChecked)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
    }
}
