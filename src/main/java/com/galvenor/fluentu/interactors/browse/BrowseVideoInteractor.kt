/*
 * Builds the video section of the browse screens by turning the active user's settings into SQL,
 * running it on the DAO session's database and mapping each cursor row to a BrowseContentModel.
 * Every list loader follows the same path: read the user and filter status from sharedHelper, get
 * a query string from ContentQueryUtils, walk the cursor, then copy rating value and count from
 * ratingContentInteractor's contentRating map when it has an entry for the row's id. The main
 * browse list also builds an ORDER BY clause from the chosen sort type and plan, and pins popular
 * or best content to the top of its first page. The popularContentInList flag is state shared
 * between loadBrowseList and hasBestContent. The get...Query methods return the SQL for a fixed
 * first page of 10 rows without running it.
 */
package com.galvenor.fluentu.interactors.browse

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.interactors.RatingContentInteractor
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor
import com.galvenor.fluentu.interactors.model.BestContent
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseInteractor
import com.galvenor.fluentu.ui.main_flow.filters.SortByType
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor
import com.galvenor.fluentu.ui.playlist.PlayItem
import com.galvenor.fluentu.utils.ContentQueryUtils
import com.galvenor.fluentu.utils.SharedHelper

import javax.inject.Provider

import kotlin.io.use

/**
 * daoSession, ratingInteractor and accessInteractor go to the base class; the other three
 * collaborators are stored by the init block at the end of the class.
 */
class BrowseVideoInteractor(
    daoSession: Provider<DaoSession>,
    ratingContentInteractor: RatingContentInteractor,
    bestContentInteractor: IBestContentInteractor,
    ratingInteractor: IRatingInteractor,
    accessInteractor: IAccessCheckInteractor,
    sharedHelper: SharedHelper
) : BaseBrowseInteractor(daoSession, ratingInteractor, accessInteractor) {

    private val ratingContentInteractor: RatingContentInteractor
    private val bestContentInteractor: IBestContentInteractor
    val sharedHelper: SharedHelper
    /**
     * Overrides the base property with the same constructor argument that was also handed to the
     * base class.
     */
    override var ratingInteractor: IRatingInteractor = ratingInteractor
    /**
     * Set to true when loadBrowseList meets a popular row on any page or inserts a best-content
     * row; cleared only when a load starts at position 0.
     */
    var popularContentInList: Boolean = false

    /**
     * Reads the flag instead of querying, so the answer reflects only what loadBrowseList has
     * already loaded.
     */
    override fun hasBestContent(): Boolean {
        return popularContentInList
    }


    /**
     * Returns one page of filtered, sorted videos; startPosition and size are passed to
     * getVideoContentQuery as the page window, and the first page may gain a pinned row at the
     * top.
     */
    override fun loadBrowseList(startPosition: Int, size: Int): List<BrowseContentModel> {
        // Resetting only at position 0 lets a new list start unflagged, while later pages keep
        // what the first page found.
        if (startPosition == 0) {
            popularContentInList = false
        }

        val contentList = ArrayList<BrowseContentModel>()

        val userId = sharedHelper.userActiveId
        // A negative active user id yields an empty page before any database or best-content
        // lookup.
        if (userId < 0) {
            return contentList
        }
        val fUser: FUser = daoSession.get().fUserDao.load(userId.toLong())

        // Free plan users see premium content sorted after the rest
        val premiumOrderByCondition: String = if (accessCheckInteractor.isFreePlan(fUser)) {
            " T.PREMIUM_PLAN, "
        } else {
            ""
        }

        // bestContent goes to every row mapper and is reused below as the source of the pinned
        // best-content row.
        val bestContent = bestContentInteractor.getBestContent(sharedHelper.userLanguage, fUser.languageLevel, sharedHelper.userLocale)

        val filterStatusId = sharedHelper.browseSelectedStatusType

        // Each filter is built as a new ArrayList, so the query builder works on its own list, not
        // on sharedHelper's.
        val selectedLevels = ArrayList<Long>(sharedHelper.levelFilterIds)

            val formatId = signleFormatId
            // A positive signleFormatId narrows the query to that one format and overrides the
            // saved format filters; null or a value of 0 or less falls back to
            // sharedHelper.formatFilterIds. Example: signleFormatId = 4 gives [4] whatever is
            // saved.
            val formatIds: List<Long> = if (formatId != null && formatId > 0) {
                listOf(formatId)
            } else {
                ArrayList<Long>(sharedHelper.formatFilterIds)
            }

            val topicsId = singleTopicId
            // Same rule for topics: a positive singleTopicId replaces the saved topic filters.
            val topicIds: List<Long> = if (topicsId != null && topicsId > 0) {
                listOf(topicsId)
            } else {
                ArrayList<Long>(sharedHelper.topicFilterIds)
            }


            // If the stored sort type matches none of the branches below, this stays empty, so no
            // ORDER BY is added here and the free-plan premium ordering is not applied either.
            var createOrderedCondition = ""
            var browseSortType = sharedHelper?.browseSortType

            // Each branch puts premiumOrderByCondition first and the user-level sort second, so
            // the sort-type keys only break ties within those; ctr.RATE DESC appears in four of
            // the five branches.
            if (browseSortType == SortByType.SORT_BY_VIEW_COUNT.value) {
                // T.VIEWS_COUNT IS NULL sorts ascending as 0 then 1, so rows that have a count
                // come before rows that lack one, and only then by count descending; IFNULL ranks
                // a missing ordering as 0.
                createOrderedCondition = " order by " + premiumOrderByCondition +
                        getQueryForUserLevelSorting(fUser.languageLevel) +
                        ", IFNULL(T.ordering, 0) desc, T.VIEWS_COUNT IS NULL," +
                        " T.VIEWS_COUNT DESC, ctr.RATE DESC "
            } else if (browseSortType == SortByType.SORT_BY_LENGTH.value) {
                createOrderedCondition = " order by " + premiumOrderByCondition +
                        getQueryForUserLevelSorting(fUser.languageLevel) +
                        ",  T.DURATIONSEC DESC, ctr.RATE DESC "

            } else if (browseSortType == SortByType.SORT_BY_UPLOAD_DATE.value) {
                // Here ctr.RATE outranks T.PUBLIC, which only separates rows with an equal rate.
                createOrderedCondition = " order by " + premiumOrderByCondition +
                        getQueryForUserLevelSorting(fUser.languageLevel) +
                        ", ctr.RATE DESC, T.PUBLIC DESC "
            } else if (browseSortType == SortByType.SORT_BY_TITLE.value) {
                // In SQLite, casting text to REAL takes its leading numeric part and gives 0 when
                // there is none, so "3 Idiots" (3) sorts before "Anna" (0, replaced by 1000000),
                // and titles without a number then fall back to plain T.TITLE_ENG order. A title
                // whose number is exactly 0 is also pushed to the end.
                createOrderedCondition = " order by " + premiumOrderByCondition +
                        getQueryForUserLevelSorting(fUser.languageLevel) +
                        ", CASE WHEN CAST(TRIM(T.TITLE_ENG) as REAL) = 0 THEN 1000000 ELSE CAST(TRIM(T.TITLE_ENG) as REAL) END ASC, T.TITLE_ENG ASC, ctr.RATE DESC  "

            } else if(browseSortType == SortByType.SORT_BY_RECOMENDED.value) {
                // Rows with no recombee match get 0 from IFNULL and fall below matched rows under
                // DESC.
                createOrderedCondition = " order by " + premiumOrderByCondition + " " +
                        getQueryForUserLevelSorting(fUser.languageLevel) +
                        ", IFNULL(recombee.PK, 0) DESC "
            }

            // userState equal to 1 drives both the popular-row pinning in the loop and the
            // best-content insertion after it.
            val isPremium = FluentUApplication.userState == 1

            // The ORDER BY string built above is passed whole, together with the page window and
            // the status filter.
            val vide = ContentQueryUtils.getVideoContentQuery(
                selectedLevels,
                formatIds,
                topicIds,
                createOrderedCondition,
                size,
                startPosition,
                filterStatusId
            )

            val db = daoSession.get().database

            val cursor = db.rawQuery(vide, null)
            // With a null cursor the list stays empty, and the best-content step below then adds
            // nothing, because it needs a non-empty list.
            if (cursor != null) {

                // use closes the cursor when the block ends, including when mapping throws.
                cursor.use {
                    while (it.moveToNext()) {
                        val model = BrowseContentModel.fromVideoAudioBrowseQuery(it, "Video", false, bestContent)
                        // Ratings come from the in-memory contentRating map keyed by model id;
                        // rows without an entry keep whatever fromVideoAudioBrowseQuery set.
                        val ratino = ratingContentInteractor.contentRating[model.id]
                        if(ratino != null) {
                            model.rating = ratino.value
                            model.ratingCount = ratino.count
                        }
                        // Popular content is pinned to the top of the first page only
                        if (isPremium && model.isPopularContent) {
                            // Set even when the row is dropped on a later page, so hasBestContent
                            // reports true after such a page.
                            popularContentInList = true
                            // On page one each popular row is inserted at index 0, so several
                            // popular rows end up ahead of the rest in reverse query order.
                            // Example: rows A, P1, B, P2 with P1 and P2 popular give P2, P1, A, B.
                            // On later pages popular rows are left out.
                            if (startPosition == 0) {
                                contentList.add(0, model)
                            }
                            // continue keeps the popular row from also being appended at the end.
                            continue
                        }
                        contentList.add(model)
                    }
                }
            }

            // For premium first pages whose top row is not already popular, the video entry from
            // bestContent is looked up by id and its row is put at the top.
            if (isPremium && startPosition == 0) {
                if (contentList.size > 0) {
                    if (!contentList.get(0).isPopularContent) {
                        if (bestContent != null) {
                            var contentFound = false
                            var content = BestContent()
                            // Every "Video" entry overwrites content, so the last matching entry
                            // wins; with no match contentFound stays false and the placeholder
                            // BestContent() is never used for a query.
                            for (iitem in bestContent) {
                                if ("Video".equals(iitem.getContentType())) {
                                    content = iitem
                                    contentFound = true
                                }
                            }

                            if (contentFound) {
                                val bestContentQuery =
                                    ContentQueryUtils.getBestContentQuery(content.contentId)
                                val db = daoSession.get().database


                                val cursor = db.rawQuery(bestContentQuery, null)
                                if (cursor != null) {

                                    cursor.use {
                                        // Only the first returned row is used: it is mapped with
                                        // just this entry and the user's synced progress, inserted
                                        // at index 0, and break leaves the loop.
                                        while (it.moveToNext()) {
                                            val model: BrowseContentModel =
                                                BrowseContentModel.fromBestContentQuery(
                                                    it,
                                                    listOf(content),
                                                    sharedHelper.getProgressPreviosSynced(sharedHelper.userLanguage)
                                                )
                                            contentList.add(0, model)
                                            popularContentInList = true
                                            break
                                        }
                                    }
                                }
                            }
                        }

                    }

                }
            }
        return contentList
    }


    /**
     * Recently used videos, paged by startPosition and size; no level, format or topic filters or
     * sort clause are built here, and the mapper gets true as its third argument, where the other
     * loaders pass false.
     */
    override fun loadRecentlyUsedList(startPosition: Int, size: Int): List<BrowseContentModel> {
        val contentList = ArrayList<BrowseContentModel>()
        val fUser: FUser = daoSession.get().fUserDao.load(sharedHelper.userActiveId.toLong())
        val bestContent = bestContentInteractor.getBestContent(sharedHelper.userLanguage, fUser.languageLevel, sharedHelper.userLocale)
        val filterStatusId = sharedHelper.browseSelectedStatusType

        val query = ContentQueryUtils.getVideoRecentlyUsedQuery(
            size,
            startPosition,
            filterStatusId
        )


        val db = daoSession.get().database

        val cursor = db.rawQuery(query, null)
        if (cursor != null) {

            cursor.use {
                while (it.moveToNext()) {
                    val model = BrowseContentModel.fromVideoAudioBrowseQuery(it, "Video", true, bestContent)
                    val rating = ratingContentInteractor.contentRating[model.id]
                    if(rating != null) {
                        model.rating = rating.value
                        model.ratingCount = rating.count
                    }
                    contentList.add(model)
                }
            }
        }
        return contentList
    }

    /**
     * Favourite rows are marked editable and favourite before the rating is copied; the paging
     * values go straight into getVideoFavoritesQuery.
     */
    override fun loadFavoritesList(startPosition: Int, size: Int): List<BrowseContentModel> {
        val contentList = ArrayList<BrowseContentModel>()
        val fUser: FUser = daoSession.get().fUserDao.load(sharedHelper.userActiveId.toLong())
        val bestContent = bestContentInteractor.getBestContent(sharedHelper.userLanguage, fUser.languageLevel, sharedHelper.userLocale)
        val filterStatusId = sharedHelper.browseSelectedStatusType

        val query = ContentQueryUtils.getVideoFavoritesQuery(size, startPosition, filterStatusId)


        val db = daoSession.get().database

        val cursor = db.rawQuery(query, null)
        if (cursor != null) {

            cursor.use {
                while (it.moveToNext()) {
                    val model = BrowseContentModel.fromVideoAudioBrowseQuery(it, "Video", false, bestContent)
                    model.isEditAvailable = true
                    model.isFavourite = true
                    val rating = ratingContentInteractor.contentRating[model.id]
                    if(rating != null) {
                        model.rating = rating.value
                        model.ratingCount = rating.count
                    }
                    contentList.add(model)
                }
            }
        }
        return contentList
    }

    /**
     * Reads raw columns by position: id at 0, a type code at 1 and title at 2. Codes 0, 1 and 3
     * become Video, Audio and Flashcard play items; any other code, such as 2, is dropped, so the
     * result can be shorter than the cursor. The query is built without size or offset.
     */
    override fun loadFavoritesAudioVideo(): MutableList<PlayItem> {
        val contentList = ArrayList<PlayItem>()
        val filterStatusId = sharedHelper.browseSelectedStatusType

        val query = ContentQueryUtils.getVideoFavoritesQuery(filterStatusId)
        val db = daoSession.get().database

        val cursor = db.rawQuery(query, null)
        if (cursor != null) {

            cursor.use {
                while (it.moveToNext()) {

                    val id =  it.getLong(0)
                    val type =  it.getInt(1)
                    val title =    it.getString(2)

                    when(type) {
                        0-> contentList.add(PlayItem(id, "Video", title))
                        1-> contentList.add(PlayItem(id, "Audio", title))
                        3-> contentList.add(PlayItem(id, "Flashcard", title))
                    }
                }
            }
        }

        return contentList
    }


    /**
     * Downloaded videos, marked editable; best content is fetched only when userState is 1,
     * otherwise null goes to the mapper.
     */
    override fun loadDownloadedList(startPosition: Int, size: Int): List<BrowseContentModel> {
        val contentList = ArrayList<BrowseContentModel>()
        val fUser: FUser = daoSession.get().fUserDao.load(sharedHelper.userActiveId.toLong())
        val bestContent: List<BestContent>? = if(FluentUApplication.userState == 1)  bestContentInteractor.getBestContent(sharedHelper.userLanguage, fUser.languageLevel, sharedHelper.userLocale)  else null
        val filterStatusId = sharedHelper.browseSelectedStatusType

        val vide = ContentQueryUtils.getVideoDowloadedQuery(size, startPosition, filterStatusId)


        val db = daoSession.get().database

        val cursor = db.rawQuery(vide, null)
        if (cursor != null) {

            cursor.use {
                while (it.moveToNext()) {
                    val model = BrowseContentModel.fromVideoAudioBrowseQuery(it, "Video", false, bestContent)
                    model.isEditAvailable = true
                    val ratino = ratingContentInteractor.contentRating[model.id]
                    if(ratino != null) {
                        model.rating = ratino.value
                        model.ratingCount = ratino.count
                    }
                    contentList.add(model)
                }
            }
        }
        return contentList
    }

    /**
     * One page of the playlist identified by playlistUuid, with the same best-content rule as the
     * downloaded list.
     */
    override fun loadUserPlaylistItems(playlistUuid: String, startPosition: Int, size: Int): List<BrowseContentModel> {

        val contentList = ArrayList<BrowseContentModel>()
        val fUser: FUser = daoSession.get().fUserDao.load(sharedHelper.userActiveId.toLong())
        val bestContent: List<BestContent>? = if(FluentUApplication.userState == 1)  bestContentInteractor.getBestContent(sharedHelper.userLanguage, fUser.languageLevel, sharedHelper.userLocale)  else null

      val filterStatusId = sharedHelper.browseSelectedStatusType

        val vide = ContentQueryUtils.getVideoPlaylistContentQuery(playlistUuid, size, startPosition, filterStatusId)


        val db = daoSession.get().database

        val cursor = db.rawQuery(vide, null)
        if (cursor != null) {

            cursor.use {
                while (it.moveToNext()) {
                    val model = BrowseContentModel.fromVideoAudioBrowseQuery(it, "Video", false, bestContent)
                    val ratino = ratingContentInteractor.contentRating[model.id]
                    if(ratino != null) {
                        model.rating = ratino.value
                        model.ratingCount = ratino.count
                    }
                    contentList.add(model)
                }
            }
        }
        return contentList
    }
    /**
     * Same mapping as the paged overload, but getVideoPlaylistContentQuery is called without size
     * or offset.
     */
    override fun loadUserPlaylistItems(playlistUuid: String): List<BrowseContentModel> {

        val contentList = ArrayList<BrowseContentModel>()
        val fUser: FUser = daoSession.get().fUserDao.load(sharedHelper.userActiveId.toLong())
        val bestContent: List<BestContent>? = if(FluentUApplication.userState == 1)  bestContentInteractor.getBestContent(sharedHelper.userLanguage, fUser.languageLevel, sharedHelper.userLocale)  else null

      val filterStatusId = sharedHelper.browseSelectedStatusType

        val vide = ContentQueryUtils.getVideoPlaylistContentQuery(playlistUuid, filterStatusId)


        val db = daoSession.get().database

        val cursor = db.rawQuery(vide, null)
        if (cursor != null) {

            cursor.use {
                while (it.moveToNext()) {
                    val model = BrowseContentModel.fromVideoAudioBrowseQuery(it, "Video", false, bestContent)
                    val ratino = ratingContentInteractor.contentRating[model.id]
                    if(ratino != null) {
                        model.rating = ratino.value
                        model.ratingCount = ratino.count
                    }
                    contentList.add(model)
                }
            }
        }
        return contentList
    }


    /**
     * SQL for the first 10 recently used rows, the same string loadRecentlyUsedList(0, 10) runs.
     */
    override fun getRecentlyUsedQuery(): String? {
        val filterStatusId = sharedHelper.browseSelectedStatusType

        return ContentQueryUtils.getVideoRecentlyUsedQuery(10, 0, filterStatusId)
    }


    /**
     * SQL matching loadDownloadedList(0, 10).
     */
    override fun getDowloadedQuery(): String? {
        val filterStatusId = sharedHelper.browseSelectedStatusType
        return ContentQueryUtils.getVideoDowloadedQuery(10, 0, filterStatusId)
    }


    /**
     * Uses the unpaged favourites query, the same one loadFavoritesAudioVideo runs.
     */
    override fun getFavouritesQuery(): String? {
        val filterStatusId = sharedHelper.browseSelectedStatusType
        return ContentQueryUtils.getVideoFavoritesQuery(filterStatusId)
    }


    /**
     * Rebuilds the filters and ORDER BY of loadBrowseList for a first page of 10 rows; the two
     * build their strings separately, so a change to the sort clauses in one must be repeated in
     * the other.
     */
    override fun getBrowseQuery(): String? {

      val userId = sharedHelper.userActiveId
      val fUser: FUser = daoSession.get().fUserDao.load(userId.toLong())

        // Free plan users see premium content sorted after the rest
        val premiumOrderByCondition: String = if (accessCheckInteractor.isFreePlan(fUser)) {
          " T.PREMIUM_PLAN, "
        } else {
            ""
        }

      bestContentInteractor.getBestContent(
        sharedHelper.userLanguage, fUser.languageLevel, sharedHelper.userLocale)

      val filterStatusId = sharedHelper.browseSelectedStatusType

        val selectedLevels = ArrayList<Long>(sharedHelper.levelFilterIds)


        val formatId = signleFormatId
        val formatIds: List<Long> = if (formatId != null && formatId > 0) {
            listOf(formatId)
        } else {
            ArrayList<Long>(sharedHelper.formatFilterIds)
        }


       val topicsId = singleTopicId
       val topicIds: List<Long> = if (topicsId != null && topicsId > 0) {
            listOf(topicsId)
       } else {
           ArrayList<Long>(sharedHelper.topicFilterIds)
       }



        var createOrderedCondition = ""
        var browseSortType = sharedHelper?.browseSortType

        if (browseSortType == SortByType.SORT_BY_VIEW_COUNT.value) {
            createOrderedCondition = " order by " + premiumOrderByCondition +
                    getQueryForUserLevelSorting(fUser.languageLevel) +
                    ", IFNULL(T.ordering, 0) desc, T.VIEWS_COUNT IS NULL, T.VIEWS_COUNT DESC, ctr.RATE DESC "
        } else if (browseSortType == SortByType.SORT_BY_LENGTH.value) {
            createOrderedCondition = " order by " + premiumOrderByCondition +
                    getQueryForUserLevelSorting(fUser.languageLevel) +
                    ",  T.DURATIONSEC DESC, ctr.RATE DESC "

        } else if (browseSortType == SortByType.SORT_BY_UPLOAD_DATE.value) {
            createOrderedCondition = " order by " + premiumOrderByCondition +
                    getQueryForUserLevelSorting(fUser.languageLevel) +
                    ", ctr.RATE DESC, T.PUBLIC DESC "
        } else if (browseSortType == SortByType.SORT_BY_TITLE.value) {
            createOrderedCondition = " order by " + premiumOrderByCondition +
                    getQueryForUserLevelSorting(fUser.languageLevel) +
                    ", CASE WHEN CAST(TRIM(T.TITLE_ENG) as REAL) = 0 THEN 1000000 ELSE CAST(TRIM(T.TITLE_ENG) as REAL) END ASC, T.TITLE_ENG ASC, ctr.RATE DESC  "


        } else if(browseSortType == SortByType.SORT_BY_RECOMENDED.value) {
            createOrderedCondition = " order by " + premiumOrderByCondition + " " +
                    getQueryForUserLevelSorting(fUser.languageLevel) +
                    ", IFNULL(recombee.PK, 0) DESC "
        }

        return ContentQueryUtils.getVideoContentQuery(
            selectedLevels,
            formatIds,
            topicIds,
            createOrderedCondition,
            10,
            0,
            filterStatusId
        )
    }

    /**
     * Always returns null.
     */
    override fun getUserPlayListQuery(): String? {
        return null
    }


    /**
     * Runs after the property declarations above, so all three fields are set once construction
     * finishes and before any loader can be called.
     */
    init {
        this.ratingContentInteractor = ratingContentInteractor
        this.bestContentInteractor = bestContentInteractor
        this.sharedHelper = sharedHelper
    }
}
