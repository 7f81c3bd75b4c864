/*
 * Launcher screen. It inflates the splash layout, binds itself to the injected SplashPresenter and
 * asks it to navigate by the stored user state. The presenter answers by calling one of the open
 * methods. Each of these builds an intent and passes it to route, which starts that screen and
 * finishes this one, so the launcher never stays behind it. The setup screens get is_signup_flow
 * set to true, and the level screen also gets the language.
 */
package com.galvenor.fluentu.ui.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galvenor.fluentu.databinding.ActivitySplashBinding
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity
import com.galvenor.fluentu.ui.pricing.PricingActivity
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Launcher. Shows the splash layout while the presenter checks the stored user, then opens the
 * screen the presenter chooses and finishes.
 */
class StartActivity : AppCompatActivity(), SplashView {
    @Inject
    lateinit var presenter: SplashPresenter

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so presenter is set before onCreate binds it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view is bound before navigateByUserState, so the presenter has a view to call an
        // open method on.
        presenter.bindView(this)
        presenter.navigateByUserState()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun openStart() {
        route(Intent(this, StartTabHostActivity::class.java))
    }

    override fun openSelectPlan() {
        route(PricingActivity.createIntent(this))
    }

    override fun openLanguageSetup(language: String) {
        route(Intent(this, SelectLevelActivity::class.java)
            .putExtra("is_signup_flow", true)
            .putExtra("language_extra", language))
    }

    override fun openPresetSetup() {
        route(Intent(this, ChineseLanguageActivity::class.java).putExtra("is_signup_flow", true))
    }

    override fun openDailyGoalSetup() {
        route(Intent(this, SelectDailyGoalActivity::class.java).putExtra("is_signup_flow", true))
    }

    override fun openMain() {
        route(Intent(this, MenuActivity::class.java))
    }

    override fun getContext(): Context? = this

    private fun route(intent: Intent) {
        startActivity(intent)
        // Finishing right after startActivity removes the launcher, so Back from the opened screen
        // does not return to the splash.
        finish()
    }
}
