/*
 * Abstract activity that picks a dark or light theme from the system night mode, sets the layout a
 * subclass supplies and installs an optional toolbar as the action bar. onCreate must run before
 * the title, subtitle and back-button helpers do anything, because they act only when a support
 * action bar exists. The home button routes to back navigation.
 */
package com.galvenor.fluentu.ui

import android.app.UiModeManager
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.ApplicationComponent

abstract class GenericToolbarActivity : BaseActivity() {

    @JvmField
    var vToolbarAnimate: View? = null
    @JvmField
    var toolbar: Toolbar? = null
    var tvToolbarTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uiManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val nightMode = uiManager.nightMode
        if (nightMode == UiModeManager.MODE_NIGHT_YES) {
            // Only MODE_NIGHT_YES selects the dark theme, so auto, custom and no all fall through
            // to the light theme.
            setTheme(R.style.DarkAppTheme)
        } else {
            setTheme(R.style.AppTheme)
        }
        setContentView(bindLayoutView())

        // These views are looked up after setContentView, and any of them is null if the layout
        // lacks its id.
        toolbar = findViewById(R.id.toolbar)
        vToolbarAnimate = findViewById(R.id.vToolbarAnimate)
        tvToolbarTitle = findViewById(R.id.toolbar_title)
        if (toolbar != null) setSupportActionBar(toolbar)
    }

    protected abstract fun bindLayoutView(): View

    val applicationComponent: ApplicationComponent
        get() = FluentUApplication.getAppComponent(this)

    protected fun initBackButton() {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    protected open fun setToolBarTitle(title: String?) {
        if (supportActionBar != null) {
            // Hides the built-in title and writes the text into the custom TextView instead, so
            // without that view no title is shown.
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            if (tvToolbarTitle != null) {
                tvToolbarTitle!!.text = title
            }
        }
    }

    protected fun setToolBarSubTitle(title: String?) {
        if (supportActionBar != null) {
            supportActionBar!!.subtitle = title
        }
    }

    /**
     * Every item returns true, so the event always counts as handled, even for items other than
     * home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }
}
