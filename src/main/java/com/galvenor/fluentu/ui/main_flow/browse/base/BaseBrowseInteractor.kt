/*
 * Sets the contract for browse content sources: subclasses give a SQL query string for each list
 * (browse, recently used, favourites, downloaded, user playlist) and paged loaders that return
 * list items. Filter flags and the rating list position are shared here. Two helpers build sort
 * expressions that rank content by how far its DIFFICULTY is from the learner's level.
 */
package com.galvenor.fluentu.ui.main_flow.browse.base

import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor
import com.galvenor.fluentu.ui.playlist.PlayItem
import javax.inject.Provider

abstract class BaseBrowseInteractor(
    protected var daoSession: Provider<DaoSession>,
    open var ratingInteractor: IRatingInteractor,
    protected var accessCheckInteractor: IAccessCheckInteractor
) {

    var onlyNewContent: Boolean = false

    var signleFormatId: Long? = null

    var singleTopicId: Long? = null

    abstract fun getBrowseQuery(): String?

    abstract fun getRecentlyUsedQuery(): String?

    abstract fun getFavouritesQuery(): String?

    abstract fun getDowloadedQuery(): String?

    abstract fun getUserPlayListQuery(): String?

    val ratingPosition: Int
        get() = this.ratingInteractor.ratingListPosition

    /**
     * With languageLevel 30, DIFFICULTY 40 keys as 40, 29 as 71 and 20 as 80. Ascending, content
     * at or above the level comes first, then lower content, nearest the level first. The level is
     * pasted into the SQL text as an Int.
     */
    open fun getQueryForUserLevelSorting(languageLevel: Int): String {
        return (" case when DIFFICULTY< " + languageLevel
                + " then 100-DIFFICULTY else DIFFICULTY end ")
    }

    /**
     * Status picks the tie-break after the level key, with NULL counted as 0. Learning puts the
     * most LEARNED first, RFR the lowest STRENGTH first, learned uses the level key alone, and any
     * other status acts like learning.
     */
    open fun getQueryForProgressSorting(status: Int, languageLevel: Int): String {
        return when (status) {
            FILTER_BY_STATUS_LEARNING -> {
                (" case when DIFFICULTY< " + languageLevel
                        + " then 100-DIFFICULTY else DIFFICULTY end, " + "IFNULL(LEARNED, 0) DESC")
            }
            FILTER_BY_STATUS_RFR -> {
                (" case when DIFFICULTY< " + languageLevel
                        + " then 100-DIFFICULTY else DIFFICULTY end, " + "IFNULL(STRENGTH, 0) ASC")
            }
            FILTER_BY_STATUS_LEARNED -> {
                (" case when DIFFICULTY< " + languageLevel
                        + " then 100-DIFFICULTY else DIFFICULTY end")
            }
            else -> {
                (" case when DIFFICULTY< " + languageLevel
                        + " then 100-DIFFICULTY else DIFFICULTY end, " + "IFNULL(LEARNED, 0) DESC")
            }
        }
    }

    /**
     * startPosition is the offset of the first item and size the most items to return.
     */
    abstract fun loadBrowseList(startPosition: Int, size: Int): List<ListItem>

    abstract fun loadRecentlyUsedList(startPosition: Int, size: Int): List<ListItem>

    abstract fun loadFavoritesList(startPosition: Int, size: Int): List<ListItem>

    abstract fun loadDownloadedList(startPosition: Int, size: Int): List<ListItem>

    abstract fun loadUserPlaylistItems(playlistUuid: String, startPosition: Int, size: Int): List<ListItem>

    /**
     * Unpaged overload that returns the whole playlist at once.
     */
    abstract fun loadUserPlaylistItems(playlistUuid: String): List<ListItem>

    abstract fun loadFavoritesAudioVideo(): List<PlayItem>

    abstract fun hasBestContent(): Boolean

    /**
     * Status codes matched in getQueryForProgressSorting; any value not listed falls into its else
     * branch.
     */
    companion object {
        const val FILTER_BY_STATUS_LEARNING = 1
        const val FILTER_BY_STATUS_RFR = 2
        const val FILTER_BY_STATUS_LEARNED = 3
    }
}
