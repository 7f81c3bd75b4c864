package com.galvenor.fluentu.ui.start

import android.content.Context

/**
 * Navigation targets the splash presenter routes to after checking the stored user.
 */
interface SplashView {
    fun showObreFenActivity()

    fun showErrorUninstallAppAndInstall()

    fun startLogin()

    fun showSelectDailyGoalScreen()

    fun showDrawerActivity()

    fun showSubscriptionsScreen()

    fun showSelectLevelActivity(language:String)

    /**
     * Context used for connectivity checks, resources and Segment calls.
     */
    fun provideContext(): Context
}
