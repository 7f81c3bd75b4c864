/*
 * Contract the select-level screen implements so the presenter can show rows, progress and errors,
 * and move on.
 */
package com.galvenor.fluentu.ui.signup_flow.select_level

import android.content.Context

interface SelectLevelView {

    fun provideContext() : Context

    fun showProgress()

    fun hideProgress()

    fun showError(error: String)

    fun setAdapter(itemList: List<LevelItem>)

    fun goNext(needSelectDailyGoal: Boolean)

    fun startChineseScreen()

    fun isSignupFlow(): Boolean
}
