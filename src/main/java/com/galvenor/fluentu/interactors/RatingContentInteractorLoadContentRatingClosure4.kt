/*
 * Returns a RatingSimpleModel's id, so it can serve as a key selector over rating models.
 */
package com.galvenor.fluentu.interactors

import com.galvenor.fluentu.interactors.model.RatingSimpleModel

object RatingContentInteractorLoadContentRatingClosure4 : Function1<RatingSimpleModel, Long?>{
    override fun invoke(p1: RatingSimpleModel): Long {
        return p1.id
    }

}
