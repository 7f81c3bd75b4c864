/*
 * Builds the audio lists for the browse screen (recently used, favorites, downloaded, playlist
 * items and the main sorted catalogue) by running SQL from ContentQueryUtils against the DAO
 * session's database and turning each cursor row into a BrowseContentModel. Each list loader
 * follows the same path: load the active FUser, fetch the best-content list only when
 * FluentUApplication.userState is 1, run the query, build a model per row and copy in any cached
 * rating from ratingContentInteractor. loadBrowseList also moves rows marked as popular to the top
 * of the first page and records this in popularContentInList, which hasBestContent reports. The
 * query getters return the same SQL with a fixed page of 10 from offset 0, and getBrowseQuery
 * repeats loadBrowseList's ORDER BY choice.
 */
package com.galvenor.fluentu.interactors.browse

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.interactors.RatingContentInteractor
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor
import com.galvenor.fluentu.interactors.model.BestContent
import com.galvenor.fluentu.interactors.model.RatingSimpleModel
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseInteractor
import com.galvenor.fluentu.ui.main_flow.filters.SortByType
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor
import com.galvenor.fluentu.ui.playlist.PlayItem
import com.galvenor.fluentu.utils.ContentQueryUtils
import com.galvenor.fluentu.utils.SharedHelper
import javax.inject.Provider

/**
 * contentInteractor is stored but not read in this class; daoSession and accessCheckInteractor are
 * passed to BaseBrowseInteractor and read through it.
 */
class BrowseAudioInteractor(
    daoSession: Provider<DaoSession>,
    private val ratingContentInteractor: RatingContentInteractor,
    private val bestContentInteractor: IBestContentInteractor,
    private var contentInteractor: IContentDataInteractor,
    override var ratingInteractor: IRatingInteractor,
    accessCheckInteractor: IAccessCheckInteractor,
    val sharedHelper: SharedHelper
) : BaseBrowseInteractor(daoSession, ratingInteractor, accessCheckInteractor) {

    /**
     * Set by loadBrowseList whenever a popular row is met or prepended, and cleared only when a
     * load starts at position 0, so it describes the list since its first page.
     */
    var popularContentInList = false

    /**
     * Only as current as the last loadBrowseList call; the other loaders never change the flag.
     */
    override fun hasBestContent(): Boolean {
        return popularContentInList
    }

    override fun loadRecentlyUsedList(startPosition: Int, size: Int): List<BrowseContentModel> {
        val dataList: MutableList<BrowseContentModel> = mutableListOf()

        val userId = sharedHelper.userActiveId
        // load(...) returns no row for an id that is not stored, and languageLevel is
        // force-unwrapped below, so only the userState == 1 branch needs a stored user with a
        // level.
        val user = daoSession.get()!!.fUserDao.load(userId.toLong())

        var popularContentList: List<BestContent>? = null
        // Without this branch popularContentList stays null and fromVideoAudioBrowseQuery receives
        // null for it.
        if (FluentUApplication.userState == 1) {
            popularContentList = bestContentInteractor.getBestContent(
                sharedHelper.userLanguage,
                user.languageLevel!!.toInt(),
                sharedHelper.userLocale
            )

        }

        // size is the page length and startPosition the offset; the selected status type narrows
        // the rows inside the query builder.
        val query = ContentQueryUtils.getAudioRecentlyUsedQuery(
            size,
            startPosition,
            sharedHelper.browseSelectedStatusType
        )

        // cursor?.use closes the cursor when the loop ends or throws; a null cursor yields an
        // empty list.
        val cursor = daoSession.get()!!.database.rawQuery(query, null)
        cursor?.use {

            while (cursor.moveToNext()) {
                // The third argument is true here and in loadFavoritesList, and false in the other
                // loaders.
                val contentModel = BrowseContentModel.fromVideoAudioBrowseQuery(
                    cursor,
                    "Audio",
                    true,
                    popularContentList
                )
                // A missing entry leaves whatever rating and count fromVideoAudioBrowseQuery set
                // on the model.
                val rating: RatingSimpleModel? = ratingContentInteractor.contentRating.get(contentModel.id)
                if (rating != null) {
                    contentModel.rating = rating!!.value
                    contentModel.ratingCount = rating!!.count
                }
                dataList.add(contentModel)
            }
        }
        return dataList

    }

    /**
     * Same flow as loadRecentlyUsedList over the favorites query; every row is flagged as a
     * favorite that the UI may edit.
     */
    override fun loadFavoritesList(startPosition: Int, size: Int): List<BrowseContentModel> {
        val dataList: MutableList<BrowseContentModel> = mutableListOf()

        val userId = sharedHelper.userActiveId
        val user = daoSession.get()!!.fUserDao.load(userId.toLong())

        var popularContentList: List<BestContent>? = null
        if (FluentUApplication.userState == 1) {
            popularContentList = bestContentInteractor.getBestContent(
                sharedHelper.userLanguage,
                user.languageLevel!!.toInt(),
                sharedHelper.userLocale
            )
        }

        val query =
            ContentQueryUtils.getAudioFavoritesQuery(
                size,
                startPosition,
                sharedHelper.browseSelectedStatusType
            )
        val cursor = daoSession.get()!!.database.rawQuery(query, null)
        cursor?.use {

            while (cursor.moveToNext()) {
                val contentModel = BrowseContentModel.fromVideoAudioBrowseQuery(
                    cursor,
                    "Audio",
                    true,
                    popularContentList
                )
                // Set for every row because each row comes from the favorites query.
                contentModel.isEditAvailable = true
                contentModel.isFavourite = true

                val rating: RatingSimpleModel? = ratingContentInteractor.contentRating.get(contentModel.id)
                if (rating != null) {
                    contentModel.rating = rating!!.value
                    contentModel.ratingCount = rating!!.count
                }
                dataList.add(contentModel)
            }
        }
        return dataList

    }

    /**
     * Like loadFavoritesList over the downloaded query, but rows are not marked as favorites and
     * the third model argument is false.
     */
    override fun loadDownloadedList(startPosition: Int, size: Int): List<BrowseContentModel> {
        val dataList: MutableList<BrowseContentModel> = mutableListOf()

        val userId = sharedHelper.userActiveId
        val user = daoSession.get()!!.fUserDao.load(userId.toLong())

        var popularContentList: List<BestContent>? = null
        if (FluentUApplication.userState == 1) {
            popularContentList = bestContentInteractor.getBestContent(
                sharedHelper.userLanguage,
                user.languageLevel!!.toInt(),
                sharedHelper.userLocale
            )

        }

        var query =
            ContentQueryUtils.getAudioDowloadedQuery(
                size,
                startPosition,
                sharedHelper.browseSelectedStatusType
            )

        val cursor = daoSession.get()!!.database.rawQuery(query, null)
        cursor?.use {

            while (cursor.moveToNext()) {
                val contentModel = BrowseContentModel.fromVideoAudioBrowseQuery(
                    cursor,
                    "Audio",
                    false,
                    popularContentList
                )
                contentModel.isEditAvailable = true
                val rating: RatingSimpleModel? = ratingContentInteractor.contentRating.get(contentModel.id)

                if (rating != null) {
                    contentModel.rating = rating!!.value
                    contentModel.ratingCount = rating!!.count
                }
                dataList.add(contentModel)
            }
        }
        return dataList

    }

    /**
     * Paged variant: size and startPosition are passed to the playlist query as in the other
     * loaders.
     */
    override fun loadUserPlaylistItems(
        playlistUuid: String,
        startPosition: Int,
        size: Int
    ): List<BrowseContentModel> {
        val dataList: MutableList<BrowseContentModel> = mutableListOf()

        val userId = sharedHelper.userActiveId
        val user = daoSession.get()!!.fUserDao.load(userId.toLong())

        var popularContentList: List<BestContent>? = null
        if (FluentUApplication.userState == 1) {
            popularContentList = bestContentInteractor.getBestContent(
                sharedHelper.userLanguage,
                user.languageLevel!!.toInt(),
                sharedHelper.userLocale
            )
        }

        val query = ContentQueryUtils.getAudioPlaylistContentQuery(
            playlistUuid,
            size,
            startPosition,
            sharedHelper.browseSelectedStatusType
        )
        val cursor = daoSession.get()!!.database.rawQuery(query, null)
        cursor?.use {

            while (cursor.moveToNext()) {
                val contentModel = BrowseContentModel.fromVideoAudioBrowseQuery(
                    cursor,
                    "Audio",
                    false,
                    popularContentList
                )
                val rating: RatingSimpleModel? = ratingContentInteractor.contentRating.get(contentModel.id)

                if (rating != null) {
                    contentModel.rating = rating!!.value
                    contentModel.ratingCount = rating!!.count
                }
                dataList.add(contentModel)
            }
        }

        return dataList
    }

    /**
     * Unpaged variant: loads every playlist row and, unlike the paged one, copies no ratings onto
     * the models.
     */
    override fun loadUserPlaylistItems(playlistUuid: String): List<BrowseContentModel> {
        val dataList: MutableList<BrowseContentModel> = mutableListOf()

        val userId = sharedHelper.userActiveId
        val user = daoSession.get()!!.fUserDao.load(userId.toLong())

        var popularContentList: List<BestContent>? = null
        if (FluentUApplication.userState == 1) {
            popularContentList = bestContentInteractor.getBestContent(
                sharedHelper.userLanguage,
                user.languageLevel!!.toInt(),
                sharedHelper.userLocale
            )
        }

        val query = ContentQueryUtils.getAudioPlaylistContentQuery(
            playlistUuid,
            sharedHelper.browseSelectedStatusType
        )
        val cursor = daoSession.get()!!.database.rawQuery(query, null)
        cursor?.use {

            while (cursor.moveToNext()) {
                val contentModel = BrowseContentModel.fromVideoAudioBrowseQuery(
                    cursor,
                    "Audio",
                    false,
                    popularContentList
                )
                dataList.add(contentModel)
            }
        }

        return dataList
    }

    /**
     * Fixed first page of 10 rows from offset 0, built with the same builder and status filter as
     * loadRecentlyUsedList.
     */
    override fun getRecentlyUsedQuery(): String {
        return ContentQueryUtils.getAudioRecentlyUsedQuery(
            10,
            0,
            sharedHelper.browseSelectedStatusType
        )
    }

    override fun getDowloadedQuery(): String {
        return ContentQueryUtils.getAudioDowloadedQuery(
            10,
            0,
            sharedHelper.browseSelectedStatusType
        )
    }

    override fun getFavouritesQuery(): String {
        return ContentQueryUtils.getAudioFavoritesQuery(
            10,
            0,
            sharedHelper.browseSelectedStatusType
        )
    }

    /**
     * Builds the same ORDER BY as loadBrowseList but always for the first 10 rows; a change to one
     * sort clause has to be made in both methods.
     */
    override fun getBrowseQuery(): String {
        val user = daoSession.get()!!.fUserDao.load(sharedHelper.userActiveId.toLong())
        val freeUser = accessCheckInteractor.isFreePlan(user)
        // Free-plan users get T.PREMIUM_PLAN as the leading sort key, ahead of the user-level
        // ordering; other users start with the level ordering.
        var planSort = if (freeUser) " T.PREMIUM_PLAN, " else ""
        var statusType = sharedHelper.browseSelectedStatusType;
        var sort = sharedHelper.audioSortType;
        var orderQuery = ""
        // An audioSortType that matches none of the five SortByType values leaves orderQuery
        // empty, and the query builder receives an empty order clause.
        if (sort == SortByType.SORT_BY_VIEW_COUNT.value)
            orderQuery = " order by $planSort${getQueryForUserLevelSorting(user.languageLevel!!.toInt())}, IFNULL(T.ordering, 0) desc, T.VIEWS_COUNT IS NULL, T.VIEWS_COUNT DESC, ctr.RATE DESC "
        else if (sort == SortByType.SORT_BY_LENGTH.value)
            orderQuery = " order by $planSort${getQueryForUserLevelSorting(user.languageLevel!!.toInt())},  T.DURATIONSEC DESC, ctr.RATE DESC"
        else if (sort == SortByType.SORT_BY_UPLOAD_DATE.value)
            orderQuery = " order by $planSort${getQueryForUserLevelSorting(user.languageLevel!!.toInt())}, ctr.RATE DESC, T.PUBLIC DESC"
        else if (sort == SortByType.SORT_BY_TITLE.value)
            // In SQLite, CAST of text to REAL keeps a leading numeric prefix and gives 0 when
            // there is none, so titles starting with a nonzero number sort by that number and the
            // rest, mapped to 1000000, follow in plain title order.
            orderQuery =
                " order by $planSort${getQueryForUserLevelSorting(user.languageLevel!!.toInt())}, CASE WHEN CAST(TRIM(T.TITLE_ENG) as REAL) = 0 THEN 1000000 ELSE CAST(TRIM(T.TITLE_ENG) as REAL) END ASC, T.TITLE_ENG ASC, ctr.RATE DESC  "
        else if (sort == SortByType.SORT_BY_RECOMENDED.value)
            // Recommended rows sort by recombee.PK descending, with IFNULL putting rows without a
            // match at 0, after the plan and level keys.
            orderQuery  = " order by $planSort ${getQueryForUserLevelSorting(user.languageLevel!!.toInt())}, IFNULL(recombee.PK, 0) DESC"
        return ContentQueryUtils.getAudioContentQuery(
            10,
            0,
            ArrayList(sharedHelper.levelFilterIds),
            sharedHelper.browseSelectedStatusType, orderQuery
        )

    }

    /**
     * Main catalogue loader: the order clause depends on plan, saved sort type and user level, and
     * popular rows are moved to the top of the first page.
     */
    override fun loadBrowseList(startPosition: Int, size: Int): List<BrowseContentModel> {
        // A new first page clears the flag, so it only reflects the list being built now.
        if (startPosition == 0) {
            popularContentInList = false
        }
        val dataList: MutableList<BrowseContentModel> = ArrayList()
        val activeUserId: Int = sharedHelper.userActiveId
        // A negative active id means no user to load, so an empty list is returned before any
        // query runs.
        if (activeUserId < 0) {
            return dataList
        }
        val user: FUser = daoSession.get()!!.fUserDao.load(sharedHelper.userActiveId.toLong())
        val freeUser: Boolean = accessCheckInteractor.isFreePlan(user)
        var planSort = if (freeUser) " T.PREMIUM_PLAN, " else ""
        var statusType: Int = sharedHelper.browseSelectedStatusType
        var sort = sharedHelper.audioSortType
        var orderQuery = ""
        if (sort == SortByType.SORT_BY_VIEW_COUNT.value) orderQuery =
            " order by $planSort${getQueryForUserLevelSorting(user.languageLevel!!.toInt())}, IFNULL(T.ordering, 0) desc, T.VIEWS_COUNT IS NULL, T.VIEWS_COUNT DESC, ctr.RATE DESC "
        else if (sort == SortByType.SORT_BY_LENGTH.value) orderQuery =
            " order by $planSort${getQueryForUserLevelSorting(user.languageLevel!!.toInt())},  T.DURATIONSEC DESC, ctr.RATE DESC"
        else if (sort == SortByType.SORT_BY_UPLOAD_DATE.value) orderQuery =
            " order by $planSort${getQueryForUserLevelSorting(user.languageLevel!!.toInt())}, ctr.RATE DESC, T.PUBLIC DESC"
        else if (sort == SortByType.SORT_BY_TITLE.value) orderQuery =
            " order by $planSort${getQueryForUserLevelSorting(user.languageLevel!!.toInt())}, CASE WHEN CAST(TRIM(T.TITLE_ENG) as REAL) = 0 THEN 1000000 ELSE CAST(TRIM(T.TITLE_ENG) as REAL) END ASC, T.TITLE_ENG ASC, ctr.RATE DESC  "
        else if (sort == SortByType.SORT_BY_RECOMENDED.value) orderQuery =
            " order by $planSort ${getQueryForUserLevelSorting(user.languageLevel!!.toInt())}, IFNULL(recombee.PK, 0) DESC"

        // levelFilterIds is copied into a new ArrayList before it is passed to the builder.
        val query = ContentQueryUtils.getAudioContentQuery(
            size,
            startPosition,
            ArrayList(sharedHelper.levelFilterIds),
            sharedHelper.browseSelectedStatusType,
            orderQuery
        )
        // The same userState check as in the other loaders, kept in a local because it is used
        // again in the row loop and after it.
        var popularContentEnabled = FluentUApplication.userState == 1


        var popularContentList: List<BestContent>? = null
        if (popularContentEnabled) {
            popularContentList = bestContentInteractor.getBestContent(
                sharedHelper.userLanguage,
                user.languageLevel!!.toInt(),
                sharedHelper.userLocale
            )
        }

        // The inner cursor in the prepend block below shadows this one; each is closed by its own
        // use block.
        val cursor = daoSession.get()!!.database.rawQuery(query, null)
        cursor?.use {

            while (cursor.moveToNext()) {
                val contentModel = BrowseContentModel.fromVideoAudioBrowseQuery(
                    cursor,
                    "Audio",
                    false,
                    popularContentList
                )

                val rating: RatingSimpleModel? = ratingContentInteractor.contentRating.get(contentModel.id)
                if (rating != null) {
                    contentModel.rating = rating!!.value
                    contentModel.ratingCount = rating!!.count
                }

                // On page 0 a popular row goes to index 0, ahead of what was added before: rows B,
                // A(popular), C give [A, B, C]. On later pages a popular row is not added, though
                // the flag is still set.
                if (popularContentEnabled && contentModel.isPopularContent) {
                    popularContentInList = true
                    if(startPosition == 0)
                        dataList.add(0, contentModel)
                } else
                    dataList.add(contentModel)
            }

        }

        // Runs only on a non-empty first page whose top row is not popular, so a page that already
        // starts with one gets no second.
        if (popularContentEnabled && startPosition == 0 && dataList.isNotEmpty() && !dataList[0].isPopularContent) {//add initial popular content to the first place
            if (popularContentList != null) {
                var popularContent: BestContent? = null
                // The loop does not stop at the first match, so the last "Audio" entry in the list
                // is the one used.
                for (b in popularContentList) {
                    if ("Audio" == b.contentType) {
                        popularContent = b
                    }
                }
                if (popularContent != null) {

                    val query =
                        ContentQueryUtils.getBestContentQuery(popularContent.contentId)

                    // Queries by that entry's contentId; no matching row leaves the list
                    // unchanged.
                    val cursor = daoSession.get()!!.database.rawQuery(query, null)
                    cursor?.use {

                        if (cursor.moveToNext()) {
                            // Only the first row of the best-content query is used and is placed
                            // at index 0, ahead of every row of the page.
                            val contentModel = BrowseContentModel.fromBestContentQuery(
                                cursor,
                                listOf(popularContent),
                                !sharedHelper.getProgressPreviosSynced(sharedHelper.userLanguage)
                            )

                            popularContentInList = true
                            dataList.add(0, contentModel);
                        }
                    }

                }

            }
        }
        return dataList
    }

    /**
     * Returns favorites as PlayItems, reading id, type code and title from columns 0, 1 and 2 of
     * the query.
     */
    override fun loadFavoritesAudioVideo(): List<PlayItem> {
        val dataList: MutableList<PlayItem> = mutableListOf()
        val query =
            ContentQueryUtils.getAudioFavoritesQuery(sharedHelper.browseSelectedStatusType)

        val cursor = daoSession.get()!!.database.rawQuery(query, null)
        cursor?.use {

            while (cursor.moveToNext()) {
                val itemId = cursor.getLong(0)
                val itemType = cursor.getInt(1)
                val title = cursor.getString(2)
                // Codes 0, 1 and 3 map to "Video", "Audio" and "Flashcard"; a row with any other
                // code is skipped, so the result can be shorter than the cursor.
                when (itemType) {
                    0 -> {
                        dataList.add(PlayItem(itemId, "Video", title))
                    }
                    1 -> {
                        dataList.add(PlayItem(itemId, "Audio", title))
                    }
                    3 -> {
                        dataList.add(PlayItem(itemId, "Flashcard", title))
                    }
                }
            }
        }
        return dataList
    }

    /**
     * Always null for audio; callers that use the query must handle null.
     */
    override fun getUserPlayListQuery(): String? {
        return null;
    }
}
