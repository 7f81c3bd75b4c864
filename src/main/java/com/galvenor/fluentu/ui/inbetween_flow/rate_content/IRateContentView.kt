/*
 * Callbacks the rating presenter uses to show saved ratings, success and loading state.
 */
package com.galvenor.fluentu.ui.inbetween_flow.rate_content

import com.galvenor.fluentu.interactors.model.RatingSimpleModel

interface IRateContentView {
    fun updateRateState(rating: RatingSimpleModel)
    fun contentRatedSuccessfully()
    fun showLoadingProgress()
    fun hideLoadingProgress()
}
