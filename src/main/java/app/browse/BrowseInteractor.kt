package app.browse

import com.galvenor.fluentu.db.dao.DaoSession
import data.api.UserStatus
import app.content2.ContentItem
import javax.inject.Provider
import rating.RatingInteractor

/**
 * Provides actions with repository
 *
 */
abstract class BrowseInteractor(var daoSession: Provider<DaoSession>,
                                private var ratingInteractor: RatingInteractor,
                                protected var accessCheckInteractor: UserStatus) {

    abstract fun getRatingInteractor(): RatingInteractor

    abstract fun loadPage(sort: Int, diff: Int): ArrayList<ContentItem>

    abstract fun loadItems(offset: Int, limit: Int): ArrayList<ContentItem>

    abstract fun loadAll(): ArrayList<out Any>

    abstract fun loadByTopic(name: String): ArrayList<ContentItem>

    abstract fun loadByType(name: Int, offset: Int): java.util.ArrayList<ContentItem>?

    abstract fun loadFlashcards(id: Int, offset: Int): ArrayList<ContentItem>?

    abstract fun searchItems(offset: Int, limit: Int, query: String): ArrayList<ContentItem>

    abstract fun isEmpty(): Boolean

    /**
     * The review prompt is shown before this list position (index 2 of a page).
     */
    fun getRatingPosition(): Int = 3

    /**
     * Always returns 3 whatever the sync call does; the value does not reflect a result of the
     * sync.
     */
    fun syncRatings(): Int {
        getRatingInteractor().sync()
        return 3
    }

    companion object {

        /**
         * Build filter query criteria.
         *
         * Note: CASE statement, used for query override first sort field
         * ascending with difficulties higher than user level must go first.
         */
        fun buildSortOrder(sort: Int, level: Int): String {
            val order: String
            when (sort) {
                1 ->
                    order = " case when DIFFICULTY< " + level +
                        " then 100-DIFFICULTY else DIFFICULTY end, IFNULL(LEARNED, 0) DESC"
                2 -> order = " case when DIFFICULTY< " +
                    level +
                    " then 100-DIFFICULTY else DIFFICULTY end, IFNULL(STRENGTH, 0) ASC"
                3 -> order = " case when DIFFICULTY< " +
                    level +
                    " then 100-DIFFICULTY else DIFFICULTY end"
                else -> order = " case when DIFFICULTY< " +
                    level +
                    " then 100-DIFFICULTY else DIFFICULTY end, IFNULL(LEARNED, 0) DESC"
            }
            return order
        }

        /**
         * Build difficulty order expression for query criteria.
         *
         * Note: CASE statement, used for query override first sort field
         * ascending with difficulties higher than user level must go first.
         */
        fun buildDifficultyOrder(level: Int): String {
            // Same CASE key as buildSortOrder without a secondary field, padded with spaces on
            // both sides so it can be spliced into a longer clause.
            return " case when DIFFICULTY< " + level + " then 100-DIFFICULTY else DIFFICULTY end "
        }
    }
}
