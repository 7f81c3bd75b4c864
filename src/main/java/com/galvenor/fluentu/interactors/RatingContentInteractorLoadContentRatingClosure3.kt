/*
 * Maps a FuRating to a RatingSimpleModel whose id is entityF widened to Long rather than the row's
 * pk; count, avg, comment and rated copy straight across.
 */
package com.galvenor.fluentu.interactors

import com.galvenor.fluentu.db.dao.FuRating
import com.galvenor.fluentu.interactors.model.RatingSimpleModel

object RatingContentInteractorLoadContentRatingClosure3: Function1<FuRating,RatingSimpleModel>{

    override fun invoke(p1: FuRating): RatingSimpleModel {
        return p1.run {
            RatingSimpleModel(entityF.toLong(), count, avg, comment, rated)
        }
    }

}
