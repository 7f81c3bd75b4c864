/*
 * Maps one FuRating row to a RatingSimpleModel, using the row's pk as the id and copying count,
 * avg, comment and rated.
 */
package com.galvenor.fluentu.interactors

import com.galvenor.fluentu.db.dao.FuRating
import com.galvenor.fluentu.interactors.model.RatingSimpleModel

object RatingContentInteractorGetRatingClosure2 :  Function1<FuRating, RatingSimpleModel> {
    override fun invoke(p1: FuRating): RatingSimpleModel {
        return p1.run {
            RatingSimpleModel(pk, count, avg, comment, rated)
        }
    }

}
