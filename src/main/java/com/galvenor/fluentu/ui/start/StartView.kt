/*
 * Onboarding screen contract with one call: show the host and revision dialog.
 */
package com.galvenor.fluentu.ui.start

/**
 * The onboarding slides screen; it also hosts the host and revision switcher.
 */
interface StartView {
    fun showVersionDialog(host: String?, revision: String?)
}
