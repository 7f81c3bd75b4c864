/*
 * Converts network rating responses into FuRating records, one per model, keeping input order.
 */
package app.mapping

import com.galvenor.fluentu.db.dao.FuRating
import com.galvenor.fluentu.net.models.RateContentResponseModel

class RatingMapper {

    companion object {

        /**
         * The same type, which may be null, goes on every record; an empty input list gives an
         * empty result.
         */
        fun toRatings(type: String?, fromModels: List<RateContentResponseModel>): ArrayList<FuRating> {
            val items = ArrayList<FuRating>()

            for (item in fromModels) {
                val rating = FuRating()
                rating.avg = item.avg
                rating.comment = item.comment
                rating.type = type
                rating.count = item.count
                rating.rated = item.rated
                // The response id becomes the record's entity key.
                rating.entityF = item.id
                items.add(rating)
            }

            return items
        }

    }
}
