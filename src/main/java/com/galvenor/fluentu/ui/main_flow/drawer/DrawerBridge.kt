/*
 * Declares the callbacks a drawer uses to request navigation and report tab and level changes.
 */
package com.galvenor.fluentu.ui.main_flow.drawer

interface DrawerBridge {
    fun navigateToSettings()
    fun navigateToBrowse(position: Int)
    fun navigateToRecentlyUsed()
    fun tabSelected(page: Int)
    fun userLevelUpdated(level: Int)
}
