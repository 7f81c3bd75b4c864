/*
 * Shows a free-trial screen whose button records that the splash was shown and opens the menu
 * screen, passing on the signup-flow flag from the launching intent.
 */
package com.galvenor.fluentu.ui.free_trial

import android.os.Bundle
import android.os.Handler
import android.view.View
import app.shared.core.base.BaseActivity
import app.shared.core.base.tasks.SplashDelayedTask
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity
import com.galvenor.fluentu.utils.SharedHelper
import dagger.android.AndroidInjection

class FreeTrialSplashActivity : BaseActivity() {

    var signupFlow = false

    override fun getLayoutId(): Int {
        return R.layout.activity_free_trial
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as Dagger's Android injection requires, so
        // dependencies are set before the base class builds the screen.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        initToolbar()
        setToolbarTitle(getString(R.string.free_trial))
        val extras = intent.extras
        // Without extras the flag stays false, and getBoolean also yields false when the key is
        // absent.
        if (extras != null)
            signupFlow = extras.getBoolean("is_signup_flow")
        findViewById<View>(R.id.bNextSplash)!!.setOnClickListener {
            SharedHelper.getInstance(this).setFreeTrialSplashShown(true)
            MenuActivity.createIntent(this, true).also {
                it.putExtra("is_signup_flow", signupFlow)
                startActivity(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The delayed task is posted 250 ms after each resume, but only while ivAdditional is not
        // visible.
        if (findViewById<View>(R.id.ivAdditional)!!.visibility != View.VISIBLE) {
            val runnable = SplashDelayedTask(this)
            Handler().postDelayed(runnable, 250)
        }
    }

    companion object
}
