package com.galvenor.fluentu.ui.signup_flow.chinese_chars

import android.content.Context

/**
 * Screen operations the presenter drives; provideContext supplies resources and network checks.
 */
interface ObreFenView {
    public fun setTraditional(traditional: Boolean)
    public fun showProgress()
    public fun hideProgress()
    public val isPresetSelected: Boolean
    public fun showError(message: String)
    public fun provideContext(): Context
    /**
     * The choice is saved; true when a daily goal still has to be chosen.
     */
    public fun onUserDataLoaded(needSelectDailyGoal: Boolean)
}
