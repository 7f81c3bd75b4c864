/*
 * Screen operations the rating presenter drives: closing, progress display and showing a loaded
 * rating.
 */
package app.rating

import com.galvenor.fluentu.interactors.model.RatingSimpleModel

interface RatingView {

    fun closeRating()

    fun hideProgress()

    fun showProgress()

    fun showRating(model: RatingSimpleModel)

}
