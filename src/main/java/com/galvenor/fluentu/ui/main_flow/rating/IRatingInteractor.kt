/*
 * Contract for deciding when to show the rating prompt, recording its sessions and launching the
 * review flow.
 */
package com.galvenor.fluentu.ui.main_flow.rating

import android.app.Activity

interface IRatingInteractor {
    val reviewPopupItem: RatingItemModel
    fun needDisplayRatingPopup(): Boolean

    /**
     * increment answers
     */
    fun nextRatingSession()
    fun completeRatingSessions()
    fun openReviewPopup(activity: Activity?)
    val reviewStateStr: String?
    val ratingListPosition: Int
}
