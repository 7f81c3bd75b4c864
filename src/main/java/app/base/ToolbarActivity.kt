/*
 * Activity base that picks a dark or light theme from the system night mode, inflates the
 * subclass's content view and, if the layout has a toolbar, makes it the support action bar. The
 * toolbar, header and title views are looked up by id and may be null. The helpers check them
 * first, so they do nothing until onCreate has found them.
 */
package app.base

import android.app.UiModeManager
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.galvenor.fluentu.R

abstract class ToolbarActivity : LocalizedActivity() {

    var toolbar: androidx.appcompat.widget.Toolbar? = null
    var headerView: View? = null
    var titleView: TextView? = null

    @Suppress("unused")
    fun showBackButton(){
        if (supportActionBar != null)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    @Suppress("unused")
    fun setToolbarTitle(title: String) {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            if (titleView != null)
                titleView!!.text = title
        }
    }

    abstract fun inflateContentView(): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        // The theme must be set before setContentView so that the inflated views use it.
        if (uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES)
            setTheme(R.style.DarkAppTheme)
        else
            setTheme(R.style.AppTheme)

        setContentView(inflateContentView())

        toolbar = findViewById(R.id.toolbar)
        headerView = findViewById(R.id.header_view)
        titleView = findViewById(R.id.toolbar_title)

        if (toolbar != null)
            setSupportActionBar(toolbar!!)
    }

    /**
     * Returns true for every item, so it consumes all menu selections; only home triggers back
     * navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            onBackPressed()
        }

        return true
    }
}
