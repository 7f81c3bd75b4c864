/*
 * Callbacks from a rating popup, used to open the rating prompt or close the popup.
 */
package com.galvenor.fluentu.ui

interface IRateAppListener {
    fun openGoogleRatingPopup()

    fun closePopup()
}
