/*
 * Data event with one Boolean flag; each construction writes a debug log line.
 */
package com.galvenor.fluentu.utils.rxbus.events

import timber.log.Timber

data class OnLanguageChanged(val updated: Boolean) {
    init {
        Timber.tag("LOCKED DB").d( "OnLanguageChanged")
    }
}
