/*
 * Fetches the FuRating rows whose type is "content" and whose entity is one of the given ids,
 * returning them as a list from FuRatingDao.
 */
package com.galvenor.fluentu.interactors

import com.galvenor.fluentu.db.dao.FuRating
import com.galvenor.fluentu.db.dao.FuRatingDao

class RatingContentInteractorLoadRatingClosure5(private val ratingDao: FuRatingDao)  : (List<Long>)->List<FuRating> {
    override fun invoke(p1: List<Long>): List<FuRating> {
        return ratingDao.queryBuilder().where(
                FuRatingDao.Properties.Type.eq("content"), FuRatingDao.Properties.EntityF.`in`(p1)
        ).list()
    }
}
