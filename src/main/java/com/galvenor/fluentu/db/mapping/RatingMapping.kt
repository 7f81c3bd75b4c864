/*
 * Copies rating responses from the API into FuRating rows and tags each row with an entity type,
 * such as the content, playlist or flashcard constants declared here.
 */
package com.galvenor.fluentu.db.mapping

import com.galvenor.fluentu.db.dao.FuRating
import com.galvenor.fluentu.net.models.RateContentResponseModel

class RatingMapping {
    companion object {
        const val CONTENT_TYPE = "content"
        const val PLAYLIST_TYPE = "playlist"
        const val FLASHCARD_TYPE = "flashcard"

        /**
         * Maps a single response: id becomes entityF, and type comes from the caller, not from the
         * response.
         */
        private fun mapContentToDb(fromModel: RateContentResponseModel, type: String): FuRating {
            val fuRating = FuRating()
            fuRating.avg = fromModel.avg
            fuRating.comment = fromModel.comment
            fuRating.type = type
            fuRating.count = fromModel.count
            fuRating.rated = fromModel.rated
            fuRating.entityF = fromModel.id
            return fuRating
        }

        /**
         * Produces one row per response in input order, duplicates included. An empty list yields
         * an empty list.
         */
        fun mapContentToDb(fromModels: List<RateContentResponseModel>,
                           type: String): List<FuRating> {
            val fuRatings = ArrayList<FuRating>()
            for (fromModel in fromModels) {
                fuRatings.add(mapContentToDb(fromModel, type))
            }
            return fuRatings
        }
    }
}
