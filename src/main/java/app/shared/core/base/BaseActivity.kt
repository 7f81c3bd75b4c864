/*
 * Subclasses supply a layout id that onCreate sets as content right after the parent's onCreate.
 * Views therefore exist for anything the subclass does after calling super.
 */
package app.shared.core.base

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.galvenor.fluentu.R

/**
 * Base of a screen that names its layout: the layout becomes the content view on create. Written
 * from its caller (ui/free_trial/FreeTrialSplashActivity); it rests on the program's BaseActivity.
 */
abstract class BaseActivity : com.galvenor.fluentu.ui.BaseActivity() {

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    /**
     * The layout's toolbar becomes the action bar; without one nothing changes.
     */
    fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) setSupportActionBar(toolbar)
    }

    /**
     * Does nothing until an action bar exists, so call initToolbar first; without one the title is
     * dropped.
     */
    fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }
}
