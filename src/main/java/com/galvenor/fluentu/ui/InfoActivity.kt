/*
 * Shows a translucent screen with either an unlock message or a daily-limit message, chosen by a
 * boolean extra stored under the MODE_UNLOCK key. The theme is picked from the system night mode
 * before the layout is inflated. The title and the HTML description are then filled from string
 * resources, and clicks on the single button go to a ScreenClickRouter.
 */
package com.galvenor.fluentu.ui

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.base.HtmlUtils
import app.base.ScreenClickRouter
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ActivityInfoBinding as InfoActivityBinding

class InfoActivity : AppCompatActivity() {

    lateinit var binding : InfoActivityBinding;

    companion object {
        val MODE_UNLOCK = "mode"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // The theme is set before the binding is inflated, so the views take the dark or light
        // translucent attributes from the start.
        if (uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES) {
            setTheme(R.style.AppTheme_Translucent_Dark)
        } else {
            setTheme(R.style.AppTheme_Translucent)
        }

        val inflater: LayoutInflater = layoutInflater
        binding = InfoActivityBinding.inflate(inflater)

        setContentView(binding.getRoot())

        binding.button.setOnClickListener(ScreenClickRouter(this, 0))


        val extras: Bundle? = intent.extras
        // Either a missing extras bundle or a missing key gives false, and the screen then shows
        // the day-limit title and description.
        val unclockMode: Boolean = extras?.getBoolean(MODE_UNLOCK, false) ?: false


        binding.title.setText(resources.getString(if(unclockMode)R.string.unlock_generic_title else R.string.day_limit_reached))


        // On API 24 and newer the HTML goes through HtmlUtils; older versions use the one-argument
        // Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if(unclockMode){
                binding.description.setText(HtmlUtils.fromHtml(resources.getString(R.string.unlock_generic_description)))
            }else{
                binding.description.setText(HtmlUtils.fromHtml(resources.getString(R.string.day_limit_reached_description)))
            }

        } else {
            if(unclockMode){
                binding.description.setText(Html.fromHtml(resources.getString(R.string.unlock_generic_description)))
            }else{
                binding.description.setText(Html.fromHtml(resources.getString(R.string.day_limit_reached_description)))
            }
        }

    }
}
