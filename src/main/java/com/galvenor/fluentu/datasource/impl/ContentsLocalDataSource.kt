/*
 * Serves pages of browse content from the local SQLite database through DaoSession, building each
 * SQL string by hand from the query parameters and from sort, level and status settings read
 * through SharedHelper. initialLoading fetches the first page and then stores the parameters,
 * exclusions and page counter; loadMore reuses that stored state to fetch later pages, and
 * updateParams sets the state without running a query. Every page load goes through loadContents,
 * which asks prepareLastQuery for an SQL string (choosing a builder per Category), runs it and
 * maps each cursor row to a ContentItem. preloadStartContentId repeats the same sort and filter
 * logic to return only image URLs for the first few rows, and never touches the paging state.
 */
package com.galvenor.fluentu.datasource.impl

import com.galvenor.fluentu.datasource.ContentQueryParams
import com.galvenor.fluentu.datasource.IContentsDataSource
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.Category
import com.galvenor.fluentu.model.category.CategoryType
import com.galvenor.fluentu.model.explore.ContentItem
import com.galvenor.fluentu.ui.main_flow.filters.SortByType
import com.galvenor.fluentu.utils.ContentQueryUtils
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.SharedHelper
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeUtils
import timber.log.Timber

/**
 * Keeps paging state in mutable fields, so one instance tracks a single browse list; the
 * DaoSession comes from a Provider and is fetched with get() at each query.
 */
class ContentsLocalDataSource @Inject constructor(
    private val daoSession: Provider<DaoSession>,
    private val imageUrlBuilder: ImageUrlBuilder,
    private val accessCheckInteractor: IAccessCheckInteractor,
    private val sharedHelper: SharedHelper
) : IContentsDataSource<ContentListItem> {
    /**
     * CONTENT_ITEMS_PER_PAGE is both the SQL LIMIT and the divisor for page numbers;
     * PAGES_FOR_PRELOAD is passed directly as the row limit in preloadStartContentId, so
     * preloading reads 3 rows.
     */
    companion object {
        private val CONTENT_ITEMS_PER_PAGE = 20
        private val PAGES_FOR_PRELOAD = 3
    }

    /**
     * Null until initialLoading or updateParams runs, and loadMore throws IllegalStateException
     * while it is null. applyPagingParams mutates this same object before each query.
     */
    private var queryParams: ContentQueryParams? = null
    private var excludeCategoriesList: List<CategoryType> = listOf()

    /**
     * Zero-based index of the last page loaded; loadMore requests page + 1 and advances this only
     * when that page is non-empty.
     */
    internal var page: Int = 0
        private set

    /**
     * Restores paging state for a list that already shows items, without querying; a count of 0
     * gives page -1, so the next loadMore asks for page 0.
     */
    override fun updateParams(
        params: ContentQueryParams,
        alreadyLoadedCount: Int,
        excludeCategories: List<CategoryType>
    ) {
        this.queryParams = params
        this.excludeCategoriesList = excludeCategories
        if (alreadyLoadedCount < 0) {
            throw IllegalArgumentException("Already loaded count must be >= 0")
        }
        // Integer division maps the loaded count to the index of the last loaded page, e.g. 20
        // loaded gives page 0 and 40 gives page 1, so loadMore continues with the next page.
        this.page = alreadyLoadedCount / CONTENT_ITEMS_PER_PAGE - 1
    }

    /**
     * Loads page 0 on the IO dispatcher and stores params, exclusions and page = 0 only
     * afterwards, so a query that throws leaves the previous stored state in place.
     */
    override suspend fun initialLoading(
        params: ContentQueryParams,
        excludeCategories: List<CategoryType>
    ): List<ContentListItem> = withContext(Dispatchers.IO) {
        applyPagingParams(params)
        var resultList: List<ContentListItem> = loadContents(params, excludeCategories)
        // For NEWEST, fewer than 10 rows from the one-month query triggers a retry with
        // uniqueQuery set, which makes prepareLastQuery use the one-year cutoff. The flag stays on
        // the stored params, so later loadMore pages keep the one-year cutoff.
        if (params.type == Category.NEWEST && !params.uniqueQuery && resultList.size < 10) {
            params.uniqueQuery = true
            resultList = loadContents(params, excludeCategories)
        }
        this@ContentsLocalDataSource.excludeCategoriesList = excludeCategories
        this@ContentsLocalDataSource.queryParams = params
        this@ContentsLocalDataSource.page = 0
        resultList
    }

    override suspend fun loadMore(): List<ContentListItem> = withContext(Dispatchers.IO) {
        val params = queryParams ?: throw IllegalStateException("There is no initial data")
        var list = emptyList<ContentItem>()
        // Paging stops once (page + 1) * 20 reaches 50: after initialLoading, page 0 gives 20 and
        // page 1 gives 40, so both load, while page 2 gives 60 and returns an empty list. This
        // path therefore delivers at most 60 items.
        val nextVal = (page + 1) * ContentsLocalDataSource.CONTENT_ITEMS_PER_PAGE
        if (nextVal < 50) {
            applyPagingParams(params, page + 1)
            list = loadContents(params, excludeCategoriesList)
            Timber.d("Load more nextVal = $nextVal")
            // An empty page leaves page unchanged, so the next call asks for the same page again.
            if (list.isNotEmpty()) {
                page++
            }
        }
        list
    }

    /**
     * Mutates the shared params object in place; prepareLastQuery later reads page and pageSize
     * from it to build LIMIT and OFFSET.
     */
    private fun applyPagingParams(params: ContentQueryParams, pageNumber: Int = 0) {
        params.page = pageNumber
        params.pageSize = ContentsLocalDataSource.CONTENT_ITEMS_PER_PAGE
    }

    /**
     * Builds the SQL for one page, or returns null when the active user id is negative or has no
     * stored user; loadContents turns null into an empty list. The ORDER BY text depends on the
     * saved browse sort type, and the WHERE part depends on params.type, the saved level filter
     * and the status type.
     */
    override fun prepareLastQuery(
        params: ContentQueryParams,
        excludeFormat: List<Long>,
        excludeTopics: List<Long>
    ): String? {
        val limit = params.pageSize
        // OFFSET counts rows, so page 2 with pageSize 20 skips 40 rows.
        val offset = params.page * limit
        // 2629746000 ms is 30.436875 days, one average Gregorian month, so monthAgoSeconds is the
        // Unix-seconds cutoff one month back; PUBLIC is compared against it in seconds.
        val monthAgoSeconds = (DateTimeUtils.currentTimeMillis() - 2629746000L) / 1000
        // 31556952000 ms is 365.2425 days, one average Gregorian year; for NEWEST this cutoff
        // replaces the monthly one when uniqueQuery is set.
        val yearAgoSeconds = (DateTimeUtils.currentTimeMillis() - 31556952000L) / 1000
        val activeUserId = sharedHelper.userActiveId
        if (activeUserId < 0) {
            return null
        }
        val currentFluenFlixUser = daoSession.get().fUserDao.load(activeUserId.toLong())
            ?: return null

        // Free-plan users get the premium column as the first, ascending sort key, ahead of the
        // level ordering.
        val orderPremiumPart =
            if (accessCheckInteractor.isFreePlan(currentFluenFlixUser)) " premium, " else ""

        val orderBy = ""

        val statusType = sharedHelper.getSelectedStatusType


        var queryPart = orderBy
        // Each sort type builds an ORDER BY that starts with the optional premium key and the
        // level key from getQueryForUserLevelSorting. A sort type matching no branch leaves
        // queryPart empty, so no ORDER BY is added. VIEWS_COUNT IS NULL evaluates to 0 for present
        // counts and 1 for missing ones, so items without a count go after counted ones.
        val sortType = sharedHelper.browseSortType
        if (sortType == SortByType.SORT_BY_VIEW_COUNT.value) {
            queryPart =
                " order by $orderPremiumPart${getQueryForUserLevelSorting(currentFluenFlixUser.languageLevel)}, " +
                        "IFNULL(ORDERING, 0) desc, VIEWS_COUNT IS NULL, VIEWS_COUNT DESC "
        } else if (sortType == SortByType.SORT_BY_LENGTH.value) {
            queryPart = " order by $orderPremiumPart${getQueryForUserLevelSorting(currentFluenFlixUser.languageLevel)}, "+
                    " DURATION DESC "
        } else if (sortType == SortByType.SORT_BY_UPLOAD_DATE.value) {
            queryPart =
                " order by $orderPremiumPart${getQueryForUserLevelSorting(currentFluenFlixUser.languageLevel)}, PUBLIC DESC "
        } else if (sortType == SortByType.SORT_BY_TITLE.value) {
            // Title sort puts titles with a leading number first, in numeric order: SQLite casts
            // '3 Songs' to 3 and a title with no numeric prefix to 0, which the CASE maps to
            // 1000000. Ties then fall back to the text itself. Flashcard content gets no ORDER BY
            // here.
            queryPart = if (Category.FLASHCARD_CONTENT != params.type) {
                " order by $orderPremiumPart${getQueryForUserLevelSorting(currentFluenFlixUser.languageLevel)}, " +
                        "CASE WHEN CAST(TRIM(T.TITLE_ENG) as REAL) = 0 THEN 1000000 ELSE CAST(TRIM(T.TITLE_ENG) as REAL)" +
                        " END ASC, T.TITLE_ENG ASC "
            } else {
                getQueryForUserLevelSorting(currentFluenFlixUser.languageLevel)
                ""
            }
        } else if (sortType == SortByType.SORT_BY_RECOMENDED.value) {
            // For queries from getContentQueryByParams, RECOMBEE is the SELECT alias that is 0 for
            // content with no FURECOMBEE row.
            queryPart =
                " order by $orderPremiumPart ${getQueryForUserLevelSorting(currentFluenFlixUser.languageLevel)}, RECOMBEE DESC "
        }

        // toMutableList copies the saved level ids; getContentQueryByParams treats a list holding
        // only 0 as no level filter.
        val filterForLevels: List<Long> = sharedHelper.levelFilterIds.toMutableList()

        // Despite their names, these lists go into the formats and topics arguments of
        // getContentQueryByParams, which keep only rows with those ids. For FORMAT_FILTER with
        // filterId 7, the query gets "and T.FORMAT in (7)". Exclusions come from the excludeFormat
        // and excludeTopics parameters instead.
        val excludeFormatIds: MutableList<Long> = mutableListOf()
        if (Category.FORMAT_FILTER == params.type && params.filterId > 0) {
            excludeFormatIds.add(params.filterId)
        }
        val excludeTopicsIds: MutableList<Long> = mutableListOf()
        if (Category.TOPIC_FILTER == params.type && params.filterId > 0) {
            excludeTopicsIds.add(params.filterId)
        }

        // VIDEO and AUDIO filter by content type with no date cutoff (timePeriod 0). FORMAT_FILTER
        // and TOPIC_FILTER use the one-month cutoff and no content type. Only these four apply the
        // caller's excludeTopics and excludeFormat lists.
        return when (params.type) {
            Category.VIDEO_CONTENT -> getContentQueryByParams(
                0,
                "video",
                filterForLevels,
                listOf(),
                listOf(),
                excludeTopics,
                excludeFormat,
                queryPart,
                limit,
                offset,
                statusType
            )
            Category.FORMAT_FILTER -> getContentQueryByParams(
                monthAgoSeconds,
                "",
                filterForLevels,
                excludeFormatIds,
                excludeTopicsIds,
                excludeTopics,
                excludeFormat,
                queryPart,
                limit,
                offset,
                statusType
            )
            Category.TOPIC_FILTER -> getContentQueryByParams(
                monthAgoSeconds,
                "",
                filterForLevels,
                excludeFormatIds,
                excludeTopicsIds,
                excludeTopics,
                excludeFormat,
                queryPart,
                limit,
                offset,
                statusType
            )
            Category.AUDIO_CONTENT -> getContentQueryByParams(
                0,
                "audio",
                filterForLevels,
                listOf(),
                listOf(),
                excludeTopics,
                excludeFormat,
                queryPart,
                limit,
                offset,
                statusType
            )
            // Flashcard decks, and any type reaching the else branch, use the deck query from
            // ContentQueryUtils with the same ordering text, levels, paging and status.
            Category.FLASHCARD_CONTENT -> ContentQueryUtils.getFlashcardQueryWithParams(
                filterForLevels,
                queryPart,
                limit,
                offset,
                statusType
            )
            // NEWEST skips the premium and level keys: every sort type puts PUBLIC DESC first and
            // uses the chosen key only to break ties, and an unmatched sort type leaves no ORDER
            // BY.
            Category.NEWEST -> {
                var newestOrderBy = orderBy
                val sortType = sharedHelper.browseSortType

                if (sortType == SortByType.SORT_BY_VIEW_COUNT.value) {
                    newestOrderBy = " order by PUBLIC DESC, VIEWS_COUNT IS NULL, VIEWS_COUNT DESC"
                } else if (sortType == SortByType.SORT_BY_LENGTH.value) {
                    newestOrderBy = " order by PUBLIC DESC, DURATION DESC"
                } else if (sortType == SortByType.SORT_BY_UPLOAD_DATE.value) {
                    newestOrderBy = " order by PUBLIC DESC"
                } else if (sortType == SortByType.SORT_BY_TITLE.value) {
                    newestOrderBy =
                        " order by PUBLIC DESC, CASE WHEN CAST(TRIM(TITLE_ENG) as REAL) = 0 THEN 1000000 ELSE " +
                                "CAST(TRIM(TITLE_ENG) as REAL) " +
                                "END ASC, TITLE_ENG ASC"
                } else if (sortType == SortByType.SORT_BY_RECOMENDED.value) {
                    newestOrderBy = " order by PUBLIC DESC, RECOMBEE DESC"
                }

                // uniqueQuery widens the window from one month to one year; initialLoading is what
                // sets it.
                if (params.uniqueQuery) {
                    ContentQueryUtils.getNewContentQuery(
                        yearAgoSeconds,
                        filterForLevels,
                        newestOrderBy,
                        limit,
                        offset,
                        statusType
                    )
                } else {
                    ContentQueryUtils.getNewContentQuery(
                        monthAgoSeconds,
                        filterForLevels,
                        newestOrderBy,
                        limit,
                        offset,
                        statusType
                    )
                }
            }
            else -> {
                ContentQueryUtils.getFlashcardQueryWithParams(
                    filterForLevels,
                    queryPart,
                    limit,
                    offset,
                    statusType
                )
            }
        }
    }

    /**
     * Runs the page query and maps its rows. It returns an empty list when prepareLastQuery gives
     * null or the cursor is null, and the use block closes the cursor even if mapping throws.
     */
    fun loadContents(
        params: ContentQueryParams,
        excludeCategories: List<CategoryType>
    ): List<ContentItem> {
        val flashcardItems: MutableList<ContentItem> = mutableListOf()

        var excludeTopicsLocal: MutableList<Long> = mutableListOf()
        var excludeFormatsLocal: MutableList<Long> = mutableListOf()
        // Splits the excluded categories into topic ids and format ids; CategoryType values of any
        // other kind are ignored.
        if (excludeCategories.isNotEmpty()) {
            for (excludeCat in excludeCategories) {
                if (excludeCat is CategoryType.TopicContent) {
                    excludeTopicsLocal.add(excludeCat.topicId)
                } else if (excludeCat is CategoryType.FormatContent) {
                    excludeFormatsLocal.add(excludeCat.formatId)
                }
            }
        }

        val query: String = prepareLastQuery(params, excludeFormatsLocal, excludeTopicsLocal)
            ?: return emptyList()

        // Values are written straight into the SQL string, so rawQuery gets no selection
        // arguments.
        daoSession.get().database.rawQuery(query, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val indexId = cursor.getColumnIndex("PK")
                val id = cursor.getLong(indexId)

                when (params.type) {
                    Category.FLASHCARD_CONTENT -> {
                        val nameIndex = cursor.getColumnIndex("NAME")
                        val name = cursor.getString(nameIndex)

                        // Deck and content images use different URL kinds for the same id.
                        val imgUrl = imageUrlBuilder.getBigImageUrl(id, "deck")

                        val types = "Flashcard"
                        val irregIdx = cursor.getColumnIndex("DIFFICULTY")
                        val irregVal = cursor.getInt(irregIdx)
                        val irregularContent = irregVal
                        val learnIdx = cursor.getColumnIndex("LEARNED")
                        val learnVal = cursor.getFloat(learnIdx)
                        val progressContent: Float

                        val strIdx = cursor.getColumnIndex("STRENGTH")
                        val strVal = cursor.getFloat(strIdx)

                        // Progress shows LEARNED until it reaches 100, then STRENGTH. Status is 1
                        // when not fully learned, 2 when learned but STRENGTH is below 100, and 3
                        // when both are 100. For example, LEARNED 100 and STRENGTH 40 gives
                        // progress 40 and status 2; these codes match getStatusFilterQuery.
                        progressContent = if (learnVal < 100f) learnVal else strVal
                        val statusContent =
                            if (learnVal == 100f) if (strVal == 100f) 3 else 2 else 1

                        flashcardItems.add(
                            ContentItem(
                                id, name, imgUrl, types, "", irregularContent, progressContent,
                                statusContent
                            )
                        )

                    }
                    else -> {
                        val titleIdx = cursor.getColumnIndex("TITLE_ENG")
                        val title = cursor.getString(titleIdx)

                        val imgUrl =
                            imageUrlBuilder.getBigImageUrl(id, "content")

                        val irregularIdx = cursor.getColumnIndex("DIFFICULTY")
                        val irregularContent = cursor.getInt(irregularIdx)

                        // Only AUDIO_CONTENT is labelled Audio; every other non-flashcard type,
                        // including NEWEST and the filter types, is labelled Video.
                        val types = if (Category.AUDIO_CONTENT == params.type) "Audio" else "Video"

                        val durationIdx = cursor.getColumnIndex("DURATIONHMS")
                        val duration = cursor.getString(durationIdx)
                        val learnIdx = cursor.getColumnIndex("LEARNED")
                        val learnVal = cursor.getFloat(learnIdx)
                        val progressContent: Float
                        val strIdx = cursor.getColumnIndex("STRENGTH")
                        val strVal = cursor.getFloat(strIdx)
                        // Uses the same progress and status rule as the flashcard branch.
                        progressContent = if (learnVal < 100f) learnVal else strVal
                        val statusContent =
                            if (learnVal == 100f) if (strVal == 100f) 3 else 2 else 1

                        flashcardItems.add(
                            ContentItem(
                                id, title, imgUrl, types, duration, irregularContent, progressContent,
                                statusContent
                            )
                        )
                    }
                }
            }
        }

        return flashcardItems
    }

    /**
     * Concatenates one SELECT over FUCONTENT with progress and recommendation joins. A filter list
     * counts as active only when it is non-empty and not exactly [0]: [0] adds nothing, while [0,
     * 5] filters by both ids. timePeriod 0 drops the date condition, an empty contentType drops
     * the type condition, and a status of 0 or below adds no status filter.
     */
    fun getContentQueryByParams(
        timePeriod: Long, contentType: String, levels: List<Long>,
        formats: List<Long>,
        topics: List<Long>,
        excludeTopics: List<Long>,
        exludeFormats: List<Long>,
        orderBy: String,
        limit: Int,
        offset: Int,
        status: Int
    ): String {
        // The topic link table is joined only when a topic filter or topic exclusion needs the fct
        // alias. A content row linked to several matching topics appears once per link, and SELECT
        // DISTINCT merges those copies because no fct column is selected.
        val joinTopic =
            if ((topics.isNotEmpty() && (!topics.contains(0L) || topics.size != 1) || excludeTopics.isNotEmpty())) " join " +
                    "fucontenttopic fct on fct.content_id = T.pk " else ""
        // The aliases premium, PUBLIC, DURATION, VIEWS_COUNT, ORDERING and RECOMBEE let the ORDER
        // BY text from the callers refer to them. When both topics and formats are active, they
        // are joined with OR, so a row matching either passes; otherwise each active list adds its
        // own AND condition.
        val query = "SELECT DISTINCT " +
                "T.PK,T.DIFFICULTY,T.PREMIUM_PLAN as premium,T.CONTENT_TYPE,T.DURATIONHMS,T.TITLE_ENG, T.FEATURED_WORDS," +
                " T.PUBLIC as PUBLIC, T.ARECAPTDOWNL,T.DURATIONSEC as DURATION, " +
                "T.VIEWS_COUNT as VIEWS_COUNT, p.LEARNED,p.STRENGTH, T.ordering as ORDERING,  " +
                "ifnull(recombee.PK, 0) RECOMBEE from FUCONTENT T  LEFT JOIN FUPROGRESS p ON T.PK = p.CONTENT  LEFT JOIN " +
                "FURECOMBEE recombee ON T.PK = recombee.CONTENT $joinTopic where  " +
                (if (contentType.isNotEmpty()) " T.CONTENT_TYPE = '$contentType' " else " ") + " " +
                (if (contentType.isNotEmpty() && timePeriod > 0) " and " else " ") + " " +
                (if (timePeriod > 0) " T.PUBLIC < $timePeriod " else " ") + " " +
                (if (status > 0) " and " + getStatusFilterQuery(status) else "") +
                "  " +
                (if (levels.isNotEmpty() && (!levels.contains(0L) || levels.size != 1)) " and T.DIFFICULTY in (${levels.joinToString()})" else "") +
                " " + (if ((topics.isNotEmpty() && (!topics.contains(0L) || topics.size != 1)) &&
            (formats.isNotEmpty() && (!formats.contains(0L) || formats.size != 1))
        ) " and (fct.TOPIC_ID in (${topics.joinToString()}) OR T.FORMAT in (${formats.joinToString()}))"
        else " " + (if (topics.isNotEmpty() && (!topics.contains(0L) || topics.size != 1)) " and fct.TOPIC_ID in (${topics.joinToString()})" else "") +
                " " + (if (formats.isNotEmpty() && (!formats.contains(0L) || formats.size != 1)) " and T.FORMAT in (${formats.joinToString()})" else "")) +
                " " +
                (if (excludeTopics.isNotEmpty()) " and  " +
                        "(fct.TOPIC_ID not in (${excludeTopics.joinToString()})) " else " ") +
                "  " +
                (if (exludeFormats.isNotEmpty()) " and  " +
                        "(T.FORMAT not in (${exludeFormats.joinToString()})) " else " ") +
                " " +
                orderBy + " limit " + limit + " offset " + offset

        return query
    }

    /**
     * Produces a key for ascending order. Difficulties at or above the user's level keep their
     * value, and lower ones become 100 minus the difficulty. With level 3, difficulties 3, 4 and 5
     * give 3, 4 and 5 and come first, then 2 gives 98 and 1 gives 99.
     */
    fun getQueryForUserLevelSorting(currentUserLevel: Int): String {
        return " case when DIFFICULTY< $currentUserLevel then 100-DIFFICULTY else DIFFICULTY end "
    }

    /**
     * Returns big image URLs for the first PAGES_FOR_PRELOAD (3) rows at offset 0, with no
     * exclusion lists. It rebuilds the user check, ordering and filters from prepareLastQuery, so
     * a change to sorting or filtering there must be repeated here. It reads neither queryParams
     * nor page, and because it has no withContext it runs on the caller's dispatcher.
     */
    override suspend fun preloadStartContentId(params: ContentQueryParams): List<String> {
        val resultList = mutableListOf<String>()

        val monthAgoSeconds = (DateTimeUtils.currentTimeMillis() - 2629746000L) / 1000

        val activeUserId = sharedHelper.userActiveId
        if (activeUserId < 0) {
            return resultList
        }
        // As in prepareLastQuery, a missing user record yields an empty result.
        val currentFluenFlixUser = daoSession.get().fUserDao.load(activeUserId.toLong())
            ?: return resultList

        val orderPremiumPart =
            if (accessCheckInteractor.isFreePlan(currentFluenFlixUser)) " premium, " else ""

        val orderBy = ""

        val statusType = sharedHelper.getSelectedStatusType


        var queryPart = orderBy
        val sortType = sharedHelper.browseSortType
        if (sortType == SortByType.SORT_BY_VIEW_COUNT.value) {
            queryPart =
                " order by $orderPremiumPart${getQueryForUserLevelSorting(currentFluenFlixUser.languageLevel)}, " +
                        "IFNULL(ORDERING, 0) desc, VIEWS_COUNT IS NULL, VIEWS_COUNT DESC "
        } else if (sortType == SortByType.SORT_BY_LENGTH.value) {
            queryPart = " order by $orderPremiumPart${getQueryForUserLevelSorting(
                currentFluenFlixUser.languageLevel)}, "+
                    " DURATION DESC "
        } else if (sortType == SortByType.SORT_BY_UPLOAD_DATE.value) {
            queryPart =
                " order by $orderPremiumPart${getQueryForUserLevelSorting(currentFluenFlixUser.languageLevel)}, PUBLIC DESC "
        } else if (sortType == SortByType.SORT_BY_TITLE.value) {
            queryPart = if (Category.FLASHCARD_CONTENT != params.type) {
                " order by $orderPremiumPart${getQueryForUserLevelSorting(currentFluenFlixUser.languageLevel)}, " +
                        "CASE WHEN CAST(TRIM(T.TITLE_ENG) as REAL) = 0 THEN 1000000 ELSE CAST(TRIM(T.TITLE_ENG) as REAL)" +
                        " END ASC, T.TITLE_ENG ASC "
            } else {
                getQueryForUserLevelSorting(currentFluenFlixUser.languageLevel)
                ""
            }
        } else if (sortType == SortByType.SORT_BY_RECOMENDED.value) {
            queryPart =
                " order by $orderPremiumPart ${getQueryForUserLevelSorting(currentFluenFlixUser.languageLevel)}, RECOMBEE DESC "
        }

        val filterForLevels: List<Long> = sharedHelper.levelFilterIds.toMutableList()

        val excludeFormatIds: MutableList<Long> = mutableListOf()
        if (Category.FORMAT_FILTER == params.type && params.filterId > 0) {
            excludeFormatIds.add(params.filterId)
        }
        val excludeTopicsIds: MutableList<Long> = mutableListOf()
        if (Category.TOPIC_FILTER == params.type && params.filterId > 0) {
            excludeTopicsIds.add(params.filterId)
        }

        var query: String? = null

        query = when (params.type) {
            Category.VIDEO_CONTENT -> getContentQueryByParams(
                0,
                "video",
                filterForLevels,
                listOf(),
                listOf(),
                listOf(),
                listOf(),
                queryPart,
                PAGES_FOR_PRELOAD,
                0,
                statusType
            )
            Category.FORMAT_FILTER -> {
                query = getContentQueryByParams(
                    monthAgoSeconds,
                    "",
                    filterForLevels,
                    excludeFormatIds,
                    excludeTopicsIds,
                    listOf(),
                    listOf(),
                    queryPart,
                    PAGES_FOR_PRELOAD,
                    0,
                    statusType
                )
                Timber.d("ContentsLocalDataSource FORMAT_FILTER query= $query")
                query
            }
            Category.TOPIC_FILTER -> {
                query = getContentQueryByParams(
                    monthAgoSeconds,
                    "",
                    filterForLevels,
                    excludeFormatIds,
                    excludeTopicsIds,
                    listOf(),
                    listOf(),
                    queryPart,
                    PAGES_FOR_PRELOAD,
                    0,
                    statusType
                )
                Timber.d("ContentsLocalDataSource TOPIC_FILTER query= $query")
                query
            }
            Category.AUDIO_CONTENT -> getContentQueryByParams(
                0,
                "audio",
                filterForLevels,
                listOf(),
                listOf(),
                listOf(),
                listOf(),
                queryPart,
                PAGES_FOR_PRELOAD,
                0,
                statusType
            )
            Category.FLASHCARD_CONTENT -> ContentQueryUtils.getFlashcardQueryWithParams(
                filterForLevels,
                queryPart,
                PAGES_FOR_PRELOAD,
                0,
                statusType
            )
            // NEWEST here always uses the one-month cutoff whatever uniqueQuery holds; query first
            // holds only the ORDER BY text, and then the full SQL replaces it.
            Category.NEWEST -> {
                query = orderBy
                val sortType = sharedHelper.browseSortType

                if (sortType == SortByType.SORT_BY_VIEW_COUNT.value) {
                    query = " order by PUBLIC DESC, VIEWS_COUNT IS NULL, VIEWS_COUNT DESC"
                } else if (sortType == SortByType.SORT_BY_LENGTH.value) {
                    query = " order by PUBLIC DESC, LENGTH DESC"
                } else if (sortType == SortByType.SORT_BY_UPLOAD_DATE.value) {
                    query = " order by PUBLIC DESC, RATE DESC"
                } else if (sortType == SortByType.SORT_BY_TITLE.value) {
                    query =
                        " order by PUBLIC DESC, CASE WHEN CAST(TRIM(TITLE) as REAL) = 0 THEN 1000000 ELSE " +
                                "CAST(TRIM(TITLE) as REAL) " +
                                "END ASC, TITLE ASC"
                } else if (sortType == SortByType.SORT_BY_RECOMENDED.value) {
                    query = " order by PUBLIC DESC, RECOMBEE DESC"
                }

                query = ContentQueryUtils.getNewContentQuery(
                    monthAgoSeconds,
                    filterForLevels,
                    query,
                    PAGES_FOR_PRELOAD,
                    0,
                    statusType
                )
                query
            }
            else -> {
                query = ContentQueryUtils.getFlashcardQueryWithParams(
                    filterForLevels,
                    queryPart,
                    PAGES_FOR_PRELOAD,
                    0,
                    statusType
                )
                query
            }
        }

        val cursor = daoSession.get().database.rawQuery(query, null)

        cursor?.use { cursor ->
            while (cursor.moveToNext()) {
                val indexId = cursor.getColumnIndex("PK")
                val id = cursor.getLong(indexId)

                // Only the image URL is kept for each row, using the deck kind for flashcards and
                // the content kind otherwise.
                when (params.type) {
                    Category.FLASHCARD_CONTENT -> {
                        val imgUrl = imageUrlBuilder.getBigImageUrl(id, "deck")
                        resultList.add(imgUrl)
                    }
                    else -> {
                        val imgUrl =
                            imageUrlBuilder.getBigImageUrl(id, "content")
                        resultList.add(imgUrl)
                    }
                }
            }
        }

        return resultList
    }

    /**
     * Maps status codes 1 to 3 to WHERE fragments that match the status values loadContents
     * computes. Code 1 also accepts NULL or empty LEARNED, which the LEFT JOIN yields for content
     * without a progress row. Any other code yields a blank fragment.
     */
    fun getStatusFilterQuery(status: Int): String {
        return when (status) {
            1 -> "(LEARNED < 100 OR LEARNED IS NULL OR LEARNED = '')"
            2 -> "(LEARNED = 100 AND STRENGTH < 100)"
            3 -> "(LEARNED = 100 AND STRENGTH = 100)"
            else -> " "
        }
    }
}
