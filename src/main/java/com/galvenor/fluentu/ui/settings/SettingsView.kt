/*
 * Lists the callbacks a settings screen implements so that its presenter can drive it. These show
 * progress and sync state, launch the sync, browser, web-view and password screens, and display
 * AppSettings. They also fill in subscription details through one of four role-specific forms, or
 * report that a subscription was cancelled.
 */
package com.galvenor.fluentu.ui.settings

import android.content.Context
import com.galvenor.fluentu.ui.BaseView

interface SettingsView: BaseView {
    fun showProgress()
    fun hideProgress()
    fun updateSyncState(syncing: Boolean, lastSyncTime: Long)
    fun startSyncScreen(isPreLogoutStart: Boolean)

    fun updateAppSettings(settings: AppSettings)
    fun hideHintTitle()
    fun provideContext(): Context
    fun startBrowseIntent(url: String)
    fun startWebViewScreen(url: String)
    fun changePass(url: String)
    /**
     * The regular-user form takes the most parameters, including whether changing or cancelling
     * the plan is offered. The admin, student and teacher forms take fewer.
     */
    fun bindRegularSubscriptionInfo(free: Boolean, paidPlan: String, expireOn: String, trialInfo: String,
                                    isCanceled: Boolean, changePlanAvailable: Boolean, cancelPlanAvailable: Boolean,
                                    isPaused: Boolean)
    /**
     * Unlike the other bind methods, the plan name here may be null.
     */
    fun bindRegularSubscriptionPaidPlan(paidPlan: String?, isCanceled: Boolean, isPaused: Boolean)
    fun bindAdminSubscriptionInfo(free: Boolean, paidPlan: String, expireOn: String, trialInfo: String, licenceInfo: String)
    fun bindStudentSubscriptionInfo(free: Boolean, paidPlan: String, expireOn: String)
    fun bindTeacherSubscriptionInfo(free: Boolean, paidPlan: String, expireOn: String, licenceInfo: String)
    fun subscriptionCancelled()
}
