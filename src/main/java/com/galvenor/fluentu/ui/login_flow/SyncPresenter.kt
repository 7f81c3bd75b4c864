/*
 * Contract for the sync screen's presenter: syncing, logout, lifecycle hooks, welcome-popup check
 * and free-trial flag.
 */
package com.galvenor.fluentu.ui.login_flow

import com.galvenor.fluentu.ui.Presenter

interface SyncPresenter : Presenter<SyncView> {
    fun logoutAfterSync()
    fun syncData()
    fun onPause()
    fun onResume()
    fun needDisplayWelcomePopup(): Boolean
    fun openedAsFreeTrial()
}
