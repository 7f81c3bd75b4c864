/*
 * ResultCache implements it, keeping every value per active user in AppPreferences.
 */
package rating

import feedback.ReviewPopupItem

/**
 * Ratings store a browse interactor hands out; sync brings its ratings up to date.
 */
interface RatingInteractor {
    fun sync()
    /** The review prompt row the browse lists insert; shouldShowReviewPopup says when. */
    val reviewPopupItem: ReviewPopupItem
    fun shouldShowReviewPopup(): Boolean
}
