/*
 * Declares the screen-opening callbacks an implementer must provide, plus an accessor whose
 * Context may be null.
 */
package com.galvenor.fluentu.ui.start

import android.content.Context

interface SplashView {
    fun openPresetSetup()

    fun openStart()

    fun openDailyGoalSetup()

    fun openMain()

    fun openSelectPlan()

    fun openLanguageSetup(language: String)

    fun getContext(): Context?
}
