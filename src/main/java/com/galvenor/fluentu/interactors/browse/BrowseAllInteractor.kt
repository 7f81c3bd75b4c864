/*
 * Builds the lists for the browse screens. Each loader reads the active user and filter settings
 * from SharedHelper and may fetch best-content data. It then builds a raw SQL string through
 * ContentQueryUtils, runs it on the DAO session's database and maps each cursor row into a
 * BrowseContentModel or PlayItem. A rating is attached to each row from the rating table for
 * flashcards, or from the RatingContentInteractor map for other types. The main browse list also
 * moves popular rows to the front of its first page and inserts best content there, recording this
 * in a flag that hasBestContent reports. The get...Query methods only build first-page query
 * strings of 10 rows and do not run them.
 */
package com.galvenor.fluentu.interactors.browse

import android.database.Cursor

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FuRatingDao
import com.galvenor.fluentu.interactors.RatingContentInteractor
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor
import com.galvenor.fluentu.interactors.model.BestContent
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseInteractor
import com.galvenor.fluentu.ui.main_flow.filters.SortByType
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor
import com.galvenor.fluentu.ui.playlist.PlayItem
import com.galvenor.fluentu.utils.ContentQueryUtils
import com.galvenor.fluentu.utils.SharedHelper

import javax.inject.Provider

import org.joda.time.DateTimeUtils

import timber.log.Timber

/**
 * The DAO session arrives as a Provider, and daoSession.get() is called at each use rather than
 * once at construction. The session, rating interactor and access checker are handed to the base
 * class, while the remaining collaborators are kept here.
 */
class BrowseAllInteractor(
    daoSession: Provider<DaoSession>, private val ratingContentInteractor: RatingContentInteractor,
    private val bestContentInteractor: IBestContentInteractor,
    private val dataInteractor: IContentDataInteractor, override var ratingInteractor: IRatingInteractor,
    var accessInteractor: IAccessCheckInteractor, val sharedHelper: SharedHelper
) : BaseBrowseInteractor(daoSession, ratingInteractor, accessInteractor) {

    /**
     * Becomes true when a loaded page holds a popular row or inserted best content. Only
     * loadBrowseList at position 0 clears it, so it stays true while later pages load.
     */
    var popularContentInList: Boolean = false

    /**
     * Reflects only the loadBrowseList calls. None of the other loaders in this class read or
     * write the flag.
     */
    override fun hasBestContent(): Boolean {
        return popularContentInList
    }


    /**
     * Loads one page of the main browse list, passing startPosition and size through to the query
     * builder. It returns an empty list when no user is active.
     */
    override fun loadBrowseList(startPosition: Int, size: Int): MutableList<BrowseContentModel> {
        // Page 0 starts a new listing, so the popular flag is reset before any rows are scanned.
        // Later pages keep whatever earlier pages set.
        if (startPosition == 0) {
            popularContentInList = false
        }

        val resultList = mutableListOf<BrowseContentModel>()
        val userId = sharedHelper.userActiveId
        // A negative active id returns the empty list before the database is touched.
        if (userId < 0) {
            return resultList
        }
        // The user row supplies both the free-plan check and the languageLevel used for ordering
        // and for the best-content lookup.
        val mUser = daoSession.get().fUserDao.load(userId.toLong())

        // free plans sort by IS_PREMIUM first
        val isFree = if (accessInteractor.isFreePlan(mUser)) " IS_PREMIUM, " else ""
        // The status filter is passed unchanged to every query variant below.
        val selectedStatusTypes = sharedHelper.browseSelectedStatusType
        var orderByValue = ""

        var orderBy = orderByValue
        // Each sort type builds an ORDER BY that starts with the optional IS_PREMIUM key and the
        // user-level expression, then adds its own keys. A sort value matching none of these
        // branches leaves orderBy as the empty string.
        val browseSortType = sharedHelper.browseSortType
        if (browseSortType == SortByType.SORT_BY_VIEW_COUNT.value) {
            orderBy =
                " order by " + isFree + getQueryForUserLevelSorting(mUser.languageLevel) + ", IFNULL(ordering, 0) desc, VIEWS_COUNT IS NULL, VIEWS_COUNT DESC, RATE DESC, PUBLIC DESC"
        } else if (browseSortType == SortByType.SORT_BY_LENGTH.value) {
            orderBy =
                " order by " + isFree + getQueryForUserLevelSorting(mUser.languageLevel) + ", LENGTH DESC, RATE DESC, PUBLIC DESC"
        } else if (browseSortType == SortByType.SORT_BY_UPLOAD_DATE.value) {
            orderBy =
                " order by " + isFree + getQueryForUserLevelSorting(mUser.languageLevel) + ", RATE DESC, PUBLIC DESC"
        } else if (browseSortType == SortByType.SORT_BY_TITLE.value) {
            // SQLite casts a text's leading number to REAL, so " 12 Lessons" sorts by 12. A title
            // with no leading number casts to 0 and is replaced by 1000000, which puts it after
            // the numbered titles, and TITLE ASC then orders those ties. Example: "3 Songs", "12
            // Lessons" and "Apple" order as 3, 12, then 1000000. A title starting with "0" also
            // falls into the 1000000 group.
            orderBy =
                " order by " + isFree + getQueryForUserLevelSorting(mUser.languageLevel) + ", CASE WHEN CAST(TRIM(TITLE) as REAL) = 0 THEN 1000000 ELSE CAST(TRIM(TITLE) as REAL) END ASC, TITLE ASC, RATE DESC, PUBLIC DESC"
        } else if (browseSortType == SortByType.SORT_BY_RECOMENDED.value) {
            orderBy =
                " order by " + isFree + " " + getQueryForUserLevelSorting(mUser.languageLevel) + ", RECC DESC, PUBLIC DESC "
        }

        var cursor: Cursor?
        val levelIds = ArrayList<Long>(sharedHelper.levelFilterIds)
        // A positive single format id replaces the saved format filter with a one-element list. If
        // it is null or 0, the saved ids are copied into a new ArrayList instead.
        val formatIds =
            if (signleFormatId != null && signleFormatId!! > 0L) listOf(signleFormatId!!) else ArrayList<Long>(
                sharedHelper.formatFilterIds
            )
        val topicIds =
            if (singleTopicId != null && singleTopicId!! > 0L) listOf(singleTopicId!!) else ArrayList<Long>(
                sharedHelper.topicFilterIds
            )
        // A list holding exactly 0L counts as "all formats". Example: a saved [0] gives true, a
        // saved [0, 4] gives false, and a single id of 4 always gives false.
        val isAllF = if (signleFormatId != null && signleFormatId!! > 0L) {
            false
        } else {
            formatIds.size == 1 && formatIds.contains(0L)
        }
        // Topics follow the same rule: a list holding only 0L means all topics, unless a single
        // topic id overrides it.
        val isAllT = if (singleTopicId != null && singleTopicId!! > 0L) {
            false
        } else {
            topicIds.size == 1 && topicIds.contains(0L)
        }
        // When onlyNewContent is set, the newest-content query is used instead. It receives no
        // format or topic lists.
        val query = if (!onlyNewContent) {

            // && binds tighter than ||, so the filtered variant runs if either list is non-empty
            // and not the all marker. Example: formats [0] with topics [7] takes this branch.
            // Formats [0] with topics [] falls through to the unfiltered call below, as do two
            // empty lists.
            if (formatIds.isNotEmpty() && !isAllF
                || topicIds.isNotEmpty() && !isAllT
            ) {
                ContentQueryUtils.getAllContentQuery(
                    levelIds,
                    formatIds,
                    topicIds,
                    orderBy,
                    size,
                    startPosition,
                    selectedStatusTypes
                )
            } else {
                ContentQueryUtils.getAllContentQuery(
                    levelIds,
                    orderBy,
                    size,
                    startPosition,
                    selectedStatusTypes
                )
            }

        } else {
            // This branch replaces the ordering with one that starts with PUBLIC DESC and drops
            // the free-plan and user-level keys. A sort value not listed keeps the orderBy built
            // above, since the when has no else branch.
            val sortOrderType = sharedHelper.browseSortType
            when (sortOrderType) {
                SortByType.SORT_BY_LENGTH.value -> orderBy = " order by PUBLIC DESC, LENGTH DESC"
                SortByType.SORT_BY_VIEW_COUNT.value -> orderBy =
                    " order by PUBLIC DESC, VIEWS_COUNT IS NULL, VIEWS_COUNT DESC"
                SortByType.SORT_BY_RECOMENDED.value -> orderBy =
                    " order by PUBLIC DESC, RECC DESC"
                SortByType.SORT_BY_UPLOAD_DATE.value -> orderBy =
                    " order by PUBLIC DESC, RATE DESC"
                SortByType.SORT_BY_TITLE.value -> orderBy =
                    " order by PUBLIC DESC, CASE WHEN CAST(TRIM(TITLE) as REAL) = 0 THEN 1000000 ELSE CAST(TRIM(TITLE) as REAL) END ASC, TITLE ASC"
            }

            // one average Gregorian year in milliseconds
            val interval = DateTimeUtils.currentTimeMillis() - 31556952000L
            // The cutoff is one year before now, converted to whole seconds by truncating
            // division. Example: a clock of 40,000,000,000 ms minus 31,556,952,000 gives
            // 8,443,048,000 ms, or 8,443,048 s. Because the clock is Joda's DateTimeUtils, a fixed
            // time set through Joda also fixes this cutoff.
            val seconds = interval / 1000

            ContentQueryUtils.getAllNewestContentQuery(
                seconds,
                levelIds,
                orderBy,
                size,
                startPosition,
                selectedStatusTypes
            )

        }


        // Logs the full SQL text at debug level.
        Timber.d("Query = %s", query)


        // Best content is fetched only when userState is exactly 1. Otherwise contentData stays
        // null, and null is what the row mapper receives.
        val popular = if (FluentUApplication.userState == 1) true else false
        var contentData: List<BestContent>? = null
        if (popular) {
            contentData = bestContentInteractor.getBestContent(
                sharedHelper.userLanguage,
                mUser.languageLevel, sharedHelper.userLocale
            )
        }

        // No bind arguments are passed: every filter value is already inside the SQL string.
        cursor = daoSession.get().database.rawQuery(query, null)

        // use closes the cursor even if mapping or a rating lookup throws.
        cursor?.use { mCr ->

            if (mCr != null) {

                while (mCr.moveToNext()) {

                    val newModel = BrowseContentModel.fromAllBrowseQuery(mCr, contentData)
                    // Flashcard ratings come from the FuRating table, matched on the entity id and
                    // the type "flashcard". greenDAO's unique() returns null when no row matches
                    // and throws when more than one does.
                    if (newModel.contentType == "Flashcard") {
                        val rating =
                            daoSession.get().fuRatingDao.queryBuilder().where(
                                FuRatingDao.Properties.EntityF.eq(newModel.id),
                                FuRatingDao.Properties.Type.eq("flashcard")
                            ).unique()
                        if (rating != null) {
                            newModel.rating = rating.avg
                            newModel.ratingCount = rating.count
                        }
                    } else {
                        // If the id is missing from the map, the rating fields stay as the mapper
                        // set them.
                        val ratingData = ratingContentInteractor.contentRating
                        val rmodel = ratingData.get(newModel.id)
                        if (rmodel != null) {
                            newModel.rating = rmodel.value
                            newModel.ratingCount = rmodel.count
                        }
                    }
                    // On page 0 each popular row is inserted at index 0, so popular rows end up in
                    // reverse cursor order. Example: popular A then B gives a list starting B, A.
                    // On later pages popular rows are not added to the list, although the flag is
                    // still set.
                    if (popular && newModel.isPopularContent) {
                        popularContentInList = true
                        if (startPosition == 0) {
                            resultList.add(0, newModel)
                        }
                    } else {
                        resultList.add(newModel)
                    }

                }
            }

        }

        // on the first page, insert best content at its position unless a popular item is already there
        if (popular && startPosition == 0 && resultList.size > 0 && contentData != null) {
            // Each best-content entry is tied to a list slot by its index in contentData;
            // resultList[index] is read only while index is inside resultList. Entries whose index
            // falls past the end of the list are skipped.
            contentData!!.forEachIndexed { index, content ->
                if (index < resultList.size && !resultList[index].isPopularContent) {
                    // Every insert shifts the rows after it, so a later index is tested against
                    // the already shifted list. Example: with two entries and no popular rows,
                    // entry 0 is inserted at 0, and index 1 then checks the row that was
                    // originally first.
                    val idQuery = ContentQueryUtils.getBestContentQuery(content.contentId)
                    // This reassigns the outer cursor variable. The earlier cursor has already
                    // been closed by its use block.
                    cursor = daoSession.get().database.rawQuery(idQuery, null)

                    cursor?.use { mCr ->

                        if (mCr != null) {

                            while (mCr.moveToNext()) {

                                // The last argument is true when getProgressPreviosSynced reports
                                // false for the current user language.
                                val newModel = BrowseContentModel.fromBestContentQuery(
                                    mCr,
                                    contentData,
                                    !sharedHelper.getProgressPreviosSynced(sharedHelper.userLanguage)
                                )
                                // Each row the id query returns is inserted at the same index, so
                                // several matches would land there in reverse order.
                                resultList.add(index, newModel)
                                popularContentInList = true
                            }
                        }

                    }
                }


            }

        }

        // The first page can hold more than size rows, because best content is inserted in
        // addition to the queried rows.
        return resultList


    }

    /**
     * Follows the same row pipeline as loadBrowseList but never reorders rows: best content is
     * fetched only when userState is 1, and rows are mapped with fromAllRecentlyUsedQuery and
     * appended in cursor order.
     */
    override fun loadRecentlyUsedList(startPosition: Int, size: Int): MutableList<BrowseContentModel> {
        val resultList = mutableListOf<BrowseContentModel>()
        val userId = sharedHelper.userActiveId
        val mUser = daoSession.get().fUserDao.load(userId.toLong())
        var laguageCont: List<BestContent>? = null
        if (FluentUApplication.userState == 1) {
            laguageCont = bestContentInteractor.getBestContent(
                sharedHelper.userLanguage,
                mUser.languageLevel, sharedHelper.userLocale
            )
        }

        // Only the paging values and the status filter shape this query. No format, topic or level
        // filters are applied.
        val query = ContentQueryUtils.getAllRecentlyUsedQuery(size, startPosition, sharedHelper.browseSelectedStatusType)
        var cursor = daoSession.get().database.rawQuery(query, null)
        cursor.use { mCr ->

            if (mCr != null) {


                while (mCr.moveToNext()) {

                    val newModel = BrowseContentModel.fromAllRecentlyUsedQuery(mCr, laguageCont)
                    if (newModel.contentType == "Flashcard") {
                        val rating =
                            daoSession.get().fuRatingDao.queryBuilder().where(
                                FuRatingDao.Properties.EntityF.eq(newModel.id),
                                FuRatingDao.Properties.Type.eq("flashcard")
                            ).unique()
                        if (rating != null) {
                            newModel.rating = rating.avg
                            newModel.ratingCount = rating.count
                        }
                    } else {
                        val ratingData = ratingContentInteractor.contentRating
                        val rmodel = ratingData.get(newModel.id)
                        if (rmodel != null) {

                            newModel.rating = rmodel.value
                            newModel.ratingCount = rmodel.count
                        }
                    }
                    resultList.add(newModel)
                }
            }

        }

        // Logs only the number of rows loaded.
        Timber.d("loadRecentlyUsedList %s", resultList.size)

        return resultList
    }

    /**
     * Unlike the recently used list, this fetches best content whatever the userState. Every row
     * comes back marked editable and favourite.
     */
    override fun loadFavoritesList(startPosition: Int, size: Int): MutableList<BrowseContentModel> {
        val resultList = mutableListOf<BrowseContentModel>()
        val userId = sharedHelper.userActiveId
        val mUser = daoSession.get().fUserDao.load(userId.toLong())

        var laguageCont = bestContentInteractor.getBestContent(
            sharedHelper.userLanguage,
            mUser.languageLevel, sharedHelper.userLocale
        )

        val query = ContentQueryUtils.getAllFavoritesQuery(size, startPosition, sharedHelper.browseSelectedStatusType)
        var cursor = daoSession.get().database.rawQuery(query, null)
        cursor.use { mCr ->

            if (mCr != null) {

                while (mCr.moveToNext()) {

                    val newModel = BrowseContentModel.fromAllBrowseQuery(mCr, laguageCont)
                    if (newModel.contentType == "Flashcard") {
                        val rating =
                            daoSession.get().fuRatingDao.queryBuilder().where(
                                FuRatingDao.Properties.EntityF.eq(newModel.id),
                                FuRatingDao.Properties.Type.eq("flashcard")
                            ).unique()
                        if (rating != null) {
                            newModel.rating = rating.avg
                            newModel.ratingCount = rating.count
                        }
                    } else {
                        val ratingData = ratingContentInteractor.contentRating
                        val rmodel = ratingData.get(newModel.id)
                        if (rmodel != null) {

                            newModel.rating = rmodel.value
                            newModel.ratingCount = rmodel.count
                        }
                    }
                    newModel.isEditAvailable = true
                    newModel.isFavourite = true
                    resultList.add(newModel)
                }
            }

        }

        return resultList
    }

    /**
     * Returns all favourite audio, video and flashcard items without paging. Columns are read by
     * position (0 id, 1 type code, 2 title), so the query's column order must stay in step with
     * this method.
     */
    override fun loadFavoritesAudioVideo(): MutableList<PlayItem> {
        val resultList = mutableListOf<PlayItem>()

        val query = ContentQueryUtils.getAudioVideoFavoritesQuery(sharedHelper.browseSelectedStatusType)
        var cursor = daoSession.get().database.rawQuery(query, null)
        cursor.use { mCr ->

            if (mCr != null) {

                while (mCr.moveToNext()) {

                    var id = mCr.getLong(0)
                    var type = mCr.getInt(1)
                    var title = mCr.getString(2)

                    // Type codes map as 0 Video, 1 Audio and 3 Flashcard. Any other code, such as
                    // 2, matches no branch and the row is skipped.
                    when (type) {

                        1 -> {
                            var playIt = PlayItem(id, "Audio", title)
                            resultList.add(playIt)

                        }

                        3 -> {
                            var playIt = PlayItem(id, "Flashcard", title)
                            resultList.add(playIt)

                        }
                        0 -> {
                            var playIt = PlayItem(id, "Video", title)
                            resultList.add(playIt)
                        }
                    }


                }

            }

        }

        return resultList
    }

    /**
     * Downloaded rows use the recently used mapper and are always editable. Their rating comes
     * only from the map, with no FuRating lookup for flashcards.
     */
    override fun loadDownloadedList(startPosition: Int, size: Int): MutableList<BrowseContentModel> {
        val resultList = mutableListOf<BrowseContentModel>()
        val userId = sharedHelper.userActiveId
        val mUser = daoSession.get().fUserDao.load(userId.toLong())

        val laguageCont = bestContentInteractor.getBestContent(
            sharedHelper.userLanguage,
            mUser.languageLevel, sharedHelper.userLocale
        )

        val query = ContentQueryUtils.getAllDowloadedQuery(size, startPosition, sharedHelper.browseSelectedStatusType)
        val cursor = daoSession.get().database.rawQuery(query, null)
        cursor.use { mCr ->

            if (mCr != null) {

                while (mCr.moveToNext()) {

                    val newModel = BrowseContentModel.fromAllRecentlyUsedQuery(mCr, laguageCont)
                    newModel.isEditAvailable = true
                    val ratingData = ratingContentInteractor.contentRating
                    val rmodel = ratingData.get(newModel.id)
                    if (rmodel != null) {

                        newModel.rating = rmodel.value
                        newModel.ratingCount = rmodel.count
                    }
                    resultList.add(newModel)
                }
            }

        }

        return resultList

    }

    /**
     * Returns one page of a playlist's items, found by its uuid. Every row is editable and rated
     * from the map only.
     */
    override fun loadUserPlaylistItems(
        playlistUuid: String,
        startPosition: Int,
        size: Int
    ): MutableList<BrowseContentModel> {
        val resultList = mutableListOf<BrowseContentModel>()
        val userId = sharedHelper.userActiveId
        val mUser = daoSession.get().fUserDao.load(userId.toLong())

        val laguageCont = bestContentInteractor.getBestContent(
            sharedHelper.userLanguage,
            mUser.languageLevel, sharedHelper.userLocale
        )

        val query = ContentQueryUtils.getAllPlaylistContent(
            playlistUuid,
            size,
            startPosition,
            sharedHelper.browseSelectedStatusType
        )
        val cursor = daoSession.get().database.rawQuery(query, null)
        cursor.use { mCr ->

            if (mCr != null) {

                while (mCr.moveToNext()) {

                    val newModel = BrowseContentModel.fromAllBrowseQuery(mCr, laguageCont)
                    newModel.isEditAvailable = true

                    val ratingData = ratingContentInteractor.contentRating
                    val rmodel = ratingData.get(newModel.id)
                    if (rmodel != null) {

                        newModel.rating = rmodel.value
                        newModel.ratingCount = rmodel.count
                    }
                    resultList.add(newModel)
                }
            }

        }

        return resultList

    }

    /**
     * This overload has no paging and returns every item in the playlist, mapped the same way as
     * the paged version.
     */
    override fun loadUserPlaylistItems(playlistUuid: String): MutableList<BrowseContentModel> {
        val resultList = mutableListOf<BrowseContentModel>()
        val userId = sharedHelper.userActiveId
        val mUser = daoSession.get().fUserDao.load(userId.toLong())

        val laguageCont = bestContentInteractor.getBestContent(
            sharedHelper.userLanguage,
            mUser.languageLevel, sharedHelper.userLocale
        )

        val query = ContentQueryUtils.getAllPlaylistContent(playlistUuid, sharedHelper.browseSelectedStatusType)
        val cursor = daoSession.get().database.rawQuery(query, null)
        cursor.use { mCr ->

            if (mCr != null) {

                while (mCr.moveToNext()) {

                    val newModel = BrowseContentModel.fromAllBrowseQuery(mCr, laguageCont)
                    newModel.isEditAvailable = true
                    val ratingData = ratingContentInteractor.contentRating
                    val rmodel = ratingData.get(newModel.id)
                    if (rmodel != null) {

                        newModel.rating = rmodel.value
                        newModel.ratingCount = rmodel.count
                    }
                    resultList.add(newModel)
                }
            }

        }

        return resultList

    }

    /**
     * Returns the SQL for the first 10 recently used rows from position 0 without running it.
     */
    override fun getRecentlyUsedQuery(): String {
        return ContentQueryUtils.getAllRecentlyUsedQuery(
            10,
            0,
            sharedHelper.browseSelectedStatusType
        )
    }

    /**
     * Always returns null, so the nullable return type has to be handled by callers.
     */
    override fun getUserPlayListQuery(): String? {
        return null
    }

    /**
     * Returns the SQL for the first 10 downloaded rows without running it.
     */
    override fun getDowloadedQuery(): String {
        return ContentQueryUtils.getAllDowloadedQuery(10, 0, sharedHelper.browseSelectedStatusType)
    }

    /**
     * Returns the SQL for the first 10 favourite rows without running it.
     */
    override fun getFavouritesQuery(): String {
        return ContentQueryUtils.getAllFavoritesQuery(10, 0, sharedHelper.browseSelectedStatusType)
    }

    /**
     * Builds the first-page browse query (10 rows from position 0) the same way loadBrowseList
     * does. It does not run the query, fetch best content or change popularContentInList. Some
     * orderings differ from loadBrowseList: the view-count, length and title sorts here do not end
     * with PUBLIC DESC.
     */
    override fun getBrowseQuery(): String {
        val userId = sharedHelper.userActiveId
        val mUser = daoSession.get().fUserDao.load(userId.toLong())

        // free plans sort by IS_PREMIUM first
        val isFree = if (accessInteractor.isFreePlan(mUser)) " IS_PREMIUM, " else ""
        val selectedStatusTypes = sharedHelper.browseSelectedStatusType

        var orderByValue = ""

        var orderBy = orderByValue
        val browseSortType = sharedHelper.browseSortType

        if (browseSortType == SortByType.SORT_BY_VIEW_COUNT.value) {
            orderBy =
                " order by " + isFree + getQueryForUserLevelSorting(mUser.languageLevel) + ", IFNULL(ordering, 0) desc, VIEWS_COUNT IS NULL, VIEWS_COUNT DESC, RATE DESC "
        } else if (browseSortType == SortByType.SORT_BY_LENGTH.value) {
            orderBy =
                " order by " + isFree + getQueryForUserLevelSorting(mUser.languageLevel) + ", LENGTH DESC, RATE DESC"
        } else if (browseSortType == SortByType.SORT_BY_UPLOAD_DATE.value) {
            orderBy =
                " order by " + isFree + getQueryForUserLevelSorting(mUser.languageLevel) + ", RATE DESC, PUBLIC DESC"
        } else if (browseSortType == SortByType.SORT_BY_TITLE.value) {
            orderBy =
                " order by " + isFree + getQueryForUserLevelSorting(mUser.languageLevel) + ", CASE WHEN CAST(TRIM(TITLE) as REAL) = 0 THEN 1000000 ELSE CAST(TRIM(TITLE) as REAL) END ASC, TITLE ASC, RATE DESC "
        } else if (browseSortType == SortByType.SORT_BY_RECOMENDED.value) {
            orderBy =
                " order by " + isFree + " " + getQueryForUserLevelSorting(mUser.languageLevel) + ", RECC DESC, PUBLIC DESC"
        }

        // Level, format and topic lists, along with the all-marker checks, follow the same rules
        // as in loadBrowseList.
        val levelIds = ArrayList<Long>(sharedHelper.levelFilterIds)
        val formatIds =
            if (signleFormatId != null && signleFormatId!! > 0L) listOf(signleFormatId!!) else ArrayList<Long>(
                sharedHelper.formatFilterIds
            )
        val topicIds =
            if (singleTopicId != null && singleTopicId!! > 0L) listOf(singleTopicId!!) else ArrayList<Long>(
                sharedHelper.topicFilterIds
            )
        val isAllF = if (signleFormatId != null && signleFormatId!! > 0L) {
            false
        } else {
            formatIds.size == 1 && formatIds.contains(0L)
        }
        val isAllT = if (singleTopicId != null && singleTopicId!! > 0L) {
            false
        } else {
            topicIds.size == 1 && topicIds.contains(0L)
        }
        val query: String
        // The filtered variant is chosen under the same && / || rule as in loadBrowseList.
        if (!onlyNewContent) {
            query = if (formatIds.isNotEmpty() && !isAllF
                || topicIds.isNotEmpty() && !isAllT
            ) {
                ContentQueryUtils.getAllContentQuery(
                    levelIds,
                    formatIds,
                    topicIds,
                    orderBy,
                    10,
                    0,
                    selectedStatusTypes
                )
            } else {
                ContentQueryUtils.getAllContentQuery(levelIds, orderBy, 10, 0, selectedStatusTypes)
            }
        } else {
            // The newest-content ordering again starts with PUBLIC DESC. An unlisted sort value
            // keeps the earlier orderBy.
            val sortOrderType = sharedHelper.browseSortType
            when (sortOrderType) {
                SortByType.SORT_BY_LENGTH.value -> orderBy = " order by PUBLIC DESC, LENGTH DESC"
                SortByType.SORT_BY_VIEW_COUNT.value -> orderBy =
                    " order by PUBLIC DESC, VIEWS_COUNT IS NULL, VIEWS_COUNT DESC"

                SortByType.SORT_BY_RECOMENDED.value -> orderBy =
                    " order by PUBLIC DESC, RECC DESC"
                SortByType.SORT_BY_UPLOAD_DATE.value -> orderBy =
                    " order by PUBLIC DESC, RATE DESC"
                SortByType.SORT_BY_TITLE.value -> orderBy =
                    " order by PUBLIC DESC, CASE WHEN CAST(TRIM(TITLE) as REAL) = 0 THEN 1000000 ELSE CAST(TRIM(TITLE) as REAL) END ASC, TITLE ASC"
            }


            // one average Gregorian year in milliseconds
            val interval = DateTimeUtils.currentTimeMillis() - 31556952000L
            // Same one-year cutoff in whole seconds as in loadBrowseList.
            val seconds = interval / 1000

            query = ContentQueryUtils.getAllNewestContentQuery(
                seconds,
                levelIds,
                orderBy,
                10,
                0,
                selectedStatusTypes
            )

        }

        return query
    }
}
