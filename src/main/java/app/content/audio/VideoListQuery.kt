/*
 * Builds raw SQLite queries over the local content tables and turns their rows into pages of video
 * items for several browse screens: the main filtered and sorted catalogue, downloaded videos,
 * favourites, the learning list and playlist contents. The item-loading methods read the active
 * user and filters from AppPreferences, may fetch the best-content list from the repository, map
 * each row with ContentItem.fromFeaturedCursor and then copy in any cached rating from
 * ratingContentInteractor. loadFlashcards also places best-match videos at the top of its first
 * page and records this in bestContentAdded, which isEmpty reports. That flag is reset only by a
 * call with offset 0, so paging must start at offset 0.
 */
package app.content.audio

import app.addto.ContentKey
import data.api.ContentRepository
import data.api.UserStatus
import app.browse.BrowseInteractor
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.model.BestContent
import app.content2.ContentItem
import com.galvenor.fluentu.interactors.RatingContentInteractor
import rating.RatingInteractor
import app.util.AppPreferences
import app.util.FilterQueries
import javax.inject.Provider

/**
 * The DaoSession provider is resolved with get() on every query rather than held. The
 * ratingInteractor passed here is the one that getRatingInteractor hands back.
 */
class VideoListQuery(
        daoSession: Provider<DaoSession>,
        private val ratingContentInteractor: RatingContentInteractor,
        private val bestContentInteractor: ContentRepository,
        private var ratingInteractor: RatingInteractor,
        accessInteractor: UserStatus) :
        BrowseInteractor(daoSession, ratingInteractor, accessInteractor) {
    /**
     * Set to true by loadFlashcards whenever a best-match item is found or inserted, and cleared
     * only when a call has offset 0; isEmpty returns this value directly.
     */
    private var bestContentAdded = false
    override fun isEmpty(): Boolean {
        return bestContentAdded
    }

    /**
     * Returns one page of the main video catalogue, shaped by the saved level, topic and format
     * filters, the learned-state filter and the chosen sort type, with best-match handling when
     * isSpanish is true.
     */
    override fun loadFlashcards(offset: Int, limit: Int): ArrayList<ContentItem> {
        // A new first page starts a fresh listing, so the best-match flag from earlier pages is
        // dropped.
        if (offset == 0) {
            bestContentAdded = false
        }
        val list = ArrayList<ContentItem>()
        val prefs = AppPreferences.getInstance()
        val userId = prefs.activeUserId
        // A negative active user id means there is no user to load, so an empty list is returned
        // before any query runs.
        if (userId < 0) {
            return list
        }
        val fUser = daoSession.get().fUserDao.load(userId.toLong())
        val canAccessPremium = accessCheckInteractor.isPremium(fUser)
        val sql: String
        var sortOrder = ""
        // For premium users the ORDER BY starts with T.PREMIUM_PLAN ascending, ahead of the chosen
        // sort keys; for other users nothing is prepended.
        val isDisabled = if (canAccessPremium) " T.PREMIUM_PLAN, " else ""
        // The featured list is passed to every row mapping and is also searched by the first-page
        // fallback below.
        val featuredList = bestContentInteractor.searchContents(fUser.languageLevel,
                prefs.userLang, prefs.userLocale) as List<BestContent> as List<BestContent>
        val state = prefs.browseStatusType
        val order = prefs.browseSortType
        // Sort types 0 to 5 each pick a different ORDER BY; any other value leaves the query
        // unordered. In type 1, "T.VIEWS_COUNT IS NULL" evaluates to 0 for rows that have a count,
        // so those rows come before rows with a NULL count. In type 4, a title such as "12 Days"
        // casts to 12 and sorts by that number. A title with no leading number casts to 0 and is
        // mapped to 1000000, so all such titles follow the numbered ones and are then ordered
        // alphabetically.
        sortOrder = if (order == 0) {
            " order by $isDisabled ${buildSortOrder(state, fUser.languageLevel)}, ctr.RATE DESC, PUBLIC DESC "
        } else if (order == 1) {
            " order by $isDisabled${buildDifficultyOrder(fUser.languageLevel)}, IFNULL(T.ordering, 0) desc, T.VIEWS_COUNT IS NULL, T.VIEWS_COUNT DESC, ctr.RATE DESC "
        } else if (order == 2) {
            " order by $isDisabled${buildDifficultyOrder(fUser.languageLevel)},  T.DURATIONSEC DESC, ctr.RATE DESC "
        } else if (order == 3) {
            " order by $isDisabled${buildDifficultyOrder(fUser.languageLevel)}, ctr.RATE DESC, T.PUBLIC DESC "
        } else if (order == 4) {
            " order by $isDisabled${buildDifficultyOrder(fUser.languageLevel)}, CASE WHEN CAST(TRIM(T.TITLE_ENG) as REAL) = 0 THEN 1000000 ELSE CAST(TRIM(T.TITLE_ENG) as REAL) END ASC, T.TITLE_ENG ASC, ctr.RATE DESC  "
        } else if (order == 5) {
            " order by $isDisabled ${buildDifficultyOrder(fUser.languageLevel)}, IFNULL(recombee.PK, 0) DESC "
        } else {
            ""
        }
        // The filters are copied into new lists before the SQL is built. A filter that is empty or
        // holds only "0" is treated as no filter.
        val levels = ArrayList(prefs.levelFilter)
        val formats = ArrayList(prefs.formatFilter)
        val topics = ArrayList(prefs.topicFilter)
        // Every best-match step in this method depends on isSpanish, which is true only when
        // FluentUApplication.retryCount equals 1.
        val isSpanish = FluentUApplication.retryCount == 1
        // The topic table is joined only when a topic filter is active. Filter values are joined
        // with ", ", so levels ["0","2"] become "T.DIFFICULTY in (0, 2)". When both topics and
        // formats are active they are combined with OR, so a video matching either one qualifies.
        // When only one of them is active, it is added alone with AND.
        sql = "SELECT DISTINCT " +
                "T.PK,T.DIFFICULTY,T.PREMIUM_PLAN,T.CONTENT_TYPE,T.DURATIONHMS,T.TITLE_ENG, " +
                "T.FEATURED_WORDS, T.PUBLIC, " +
                "T.ARECAPTDOWNL," +
                "T.DURATIONSEC, T.VIEWS_COUNT, p.LEARNED,p.STRENGTH, d.DOWNLOADEDSTATUS, T.ordering, " +
                "ctr.RATE" +
                " from FUCONTENT T " +
                " LEFT JOIN FUPROGRESS p ON T.PK = p.CONTENT " +
                " LEFT JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID " +
                " LEFT JOIN FUCTRSORTCONTENT ctr ON T.PK = ctr.CONTENT" +
                " LEFT JOIN FURECOMBEE recombee ON T.PK = recombee.CONTENT " +
                (if (topics.isNotEmpty() && (!topics.contains("0") || topics.size != 1)) " join fucontenttopic fct on fct.content_id = T.pk " else "") +
                " where T.CONTENT_TYPE = 'video' " +
                " and ${FilterQueries.learnedCondition(state)}  " +
                (if (levels.isNotEmpty() && (!levels.contains("0") || levels.size != 1)) " and T.DIFFICULTY in (${levels.joinToString()})" else "") + " " +
                (if (topics.isNotEmpty() && (!topics.contains("0") || topics.size != 1) && formats.isNotEmpty() && (!formats.contains("0") || formats.size != 1)) " and (fct.TOPIC_ID in (" + topics.joinToString() + ") OR T.FORMAT in (" + formats.joinToString() + "))" else " " + (if (topics.isNotEmpty() && (!topics.contains("0") || topics.size != 1)) " and fct.TOPIC_ID in (" + topics.joinToString() + ")" else "") + " " + (if (formats.isNotEmpty() && (!formats.contains("0") || formats.size != 1)) " and T.FORMAT in (" + formats.joinToString() + ")" else "")) + sortOrder + " limit $limit offset $offset"
        // The cursor is closed by use even if mapping throws. A null cursor simply yields no rows.
        daoSession.get().database.rawQuery(sql, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val item = ContentItem.fromFeaturedCursor(cursor, "Video", false, featuredList)
                // Ratings come from the interactor's in-memory map keyed by primary key. Items
                // with no entry keep whatever rating the mapping gave them.
                val rating = ratingContentInteractor.contentRating[item.primaryKey]
                if (rating != null) {
                    item.rating = rating.value
                    item.ratingCount = rating.count
                }
                // A best-match row is inserted at index 0 only on the first page and is left out
                // of later pages, though the flag is still set. If several best-match rows appear
                // on page 0, the last one read ends up first.
                if (isSpanish && item.hasBestMatch) {
                    bestContentAdded = true
                    if (offset == 0) {
                        list.add(0, item)
                    }
                } else {
                    list.add(item)
                }
            }
        }
        // On the first page, put the best-matching video on top when the page doesn't start with it
        if (isSpanish && offset == 0 && list.size > 0
                && !list[0].hasBestMatch && featuredList != null) {
            var bestMatch = BestContent()
            var found = false
            // The loop does not stop at the first hit, so the last entry with content type "Video"
            // becomes bestMatch.
            for (mFeaturedBestItem in featuredList) {
                if ("Video" == mFeaturedBestItem.getContentType()) {
                    found = true
                    bestMatch = mFeaturedBestItem
                }
            }
            if (found) {
                // The content id is concatenated straight into the SQL. This query uses its own
                // column aliases, which is why its row is read with fromCursorWithContentList
                // instead of fromFeaturedCursor.
                val sql = """  SELECT c.PK,c.DIFFICULTY, c.ordering, c.PREMIUM_PLAN as IS_PREMIUM, c.CONTENT_TYPE as CONTENT_TYPE,c.DURATIONSEC as LENGTH,c.VIEWS_COUNT as VIEWS_COUNT,c.DURATIONHMS as DURATION, c.TITLE_ENG as TITLE,c.FEATURED_WORDS as WORDS,c.PUBLIC, p.LEARNED, p.STRENGTH FROM FUCONTENT c  LEFT JOIN FUPROGRESS p ON c.PK = p.CONTENT WHERE c.PK = """ +
                        bestMatch.contentId
                daoSession.get().database.rawQuery(sql, null)?.use { cursor ->
                    if (cursor.moveToNext()) {
                        val bestMatchList = listOf(bestMatch)
                        AppPreferences.getInstance().isProgressLoaded(AppPreferences.getInstance().userLang)
                        val bestContentItem = ContentItem.fromCursorWithContentList(cursor, bestMatchList)
                        // The fetched best match is inserted in front of the whole page, so the
                        // page returns one more item than the limit.
                        list.add(0, bestContentItem)
                        bestContentAdded = true
                    }
                }
            }
        }
        return list
    }

    /**
     * Returns a page of downloaded videos. The inner join with FUDOWNLOADED and the
     * DOWNLOADEDSTATUS = 3 condition restrict rows to that status. There is no ORDER BY, so row
     * order is whatever SQLite returns.
     */
    override fun loadItems(offset: Int, limit: Int): ArrayList<ContentItem> {
        val list = ArrayList<ContentItem>()
        val prefs = AppPreferences.getInstance()
        val userId = prefs.activeUserId
        val fUser = daoSession.get().fUserDao.load(userId.toLong())
        val hasBestMatch = FluentUApplication.retryCount == 1
        var featuredList: List<BestContent>? = null
        // The best-content list is fetched only when retryCount equals 1; otherwise null is passed
        // to the row mapping.
        if (hasBestMatch) {
            featuredList = bestContentInteractor.searchContents(fUser.languageLevel, prefs.userLang, prefs.userLocale) as List<BestContent>
        }
        val cursor = daoSession.get().database.rawQuery("SELECT DISTINCT "
                + "T.PK,T.DIFFICULTY,T.PREMIUM_PLAN,T.CONTENT_TYPE,T.DURATIONHMS,T.TITLE_ENG,T.FEATURED_WORDS, "
                + "T.PUBLIC, T.DURATIONSEC, T.VIEWS_COUNT, p.LEARNED,p.STRENGTH, d.DOWNLOADEDSTATUS"
                + " FROM FUCONTENT T "
                + " LEFT JOIN FUPROGRESS p ON T.PK = p.CONTENT "
                + " JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID"
                + " WHERE " + FilterQueries.learnedCondition(prefs.browseStatusType)
                + " and T.CONTENT_TYPE = 'video' "
                + " AND d.DOWNLOADEDSTATUS = 3 "
                + " LIMIT " + limit + " offset " + offset, null)
        cursor?.use { c ->
            while (c.moveToNext()) {
                val item = ContentItem.fromFeaturedCursor(c, "Video", false, featuredList)
                // Every downloaded item is marked as seen.
                item.isSeen = true
                val rating = ratingContentInteractor.contentRating[item.primaryKey]
                if (rating != null) {
                    item.rating = rating.value
                    item.ratingCount = rating.count
                }
                list.add(item)
            }
        }
        return list
    }
    /**
     * Returns a key for every favourite video, newest added first, with no paging. The
     * learned-state filter is applied to the result of the inner select.
     */
    override public fun loadAll(): ArrayList<ContentKey> {
        val list = ArrayList<ContentKey>()
        val prefs = AppPreferences.getInstance()
        daoSession.get().database.rawQuery("SELECT * FROM " +
                " ( SELECT c.PK,0 as TYPE_NUM, c.TITLE_ENG as TITLE, " +
                " p.LEARNED, p.STRENGTH, fl.ADDDATE as DATE_ADDED FROM FUCONTENT c " +
                " JOIN FULEARNING fl ON c.PK = fl.PK " +
                " LEFT JOIN FUPROGRESS p ON c.PK = p.CONTENT " +
                "WHERE c.CONTENT_TYPE = 'video' " +
                "AND fl.ISFAVORITE = 1 " +
                " ) WHERE " + FilterQueries.learnedCondition(prefs.browseStatusType) +
                " " +
                " order by DATE_ADDED DESC ", null)?.use { c ->
            while (c.moveToNext()) {
                // Columns are read by position (PK, TYPE_NUM, TITLE), so they depend on the order
                // of the inner select list.
                val primaryKey = c.getLong(0)
                val type = c.getInt(1)
                val title = c.getString(2)
                // The inner select fixes TYPE_NUM at 0, so each row produces a "Video" key. Any
                // type without a branch would add nothing.
                when (type) {
                    0 -> list.add(ContentKey("Video", primaryKey, title))
                    1 -> list.add(ContentKey("Audio", primaryKey, title))
                    3 -> list.add(ContentKey("Flashcard", primaryKey, title))
                }
            }
        }
        return list
    }

    /**
     * Returns a page of favourite videos ordered by the date they were added, newest first. Each
     * item is marked both seen and selected.
     */
    override fun loadPage(offset: Int, limit: Int): ArrayList<ContentItem> {
        val list = ArrayList<ContentItem>()
        val prefs = AppPreferences.getInstance()
        val userId = prefs.activeUserId
        val fUser = daoSession.get().fUserDao.load(userId.toLong())
        // Here, unlike loadItems and searchItems, the best-content list is fetched regardless of
        // retryCount.
        val featuredList = bestContentInteractor.searchContents(fUser.languageLevel, prefs.userLang, prefs.userLocale) as List<BestContent>
        val cursor = daoSession.get().database.rawQuery("SELECT T.PK,T.DIFFICULTY,T.PREMIUM_PLAN,T.CONTENT_TYPE,T.DURATIONHMS,T.TITLE_ENG,T.FEATURED_WORDS, "
                + "T.PUBLIC, T.ARECAPTDOWNL, FULEARNING.ADDDATE,T.DURATIONSEC, T.VIEWS_COUNT, p.LEARNED,p.STRENGTH, d.DOWNLOADEDSTATUS"
                + " FROM FUCONTENT T "
                + " LEFT JOIN FUPROGRESS p ON T.PK = p.CONTENT "
                + "LEFT JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID "
                + " JOIN FULEARNING ON T.PK = FULEARNING.PK "
                + "WHERE T.CONTENT_TYPE = 'video' "
                + " AND FULEARNING.ISFAVORITE = 1 "
                + " AND " + FilterQueries.learnedCondition(prefs.browseStatusType)
                + " order by  FULEARNING.ADDDATE DESC "
                + " LIMIT  " + limit + " offset " + offset, null)
        cursor?.use { c ->
            while (c.moveToNext()) {
                val item = ContentItem.fromFeaturedCursor(c, "Video", false, featuredList)
                item.isSeen = true
                item.isSelected = true
                val rating = ratingContentInteractor.contentRating[item.primaryKey]
                if (rating != null) {
                    item.rating = rating.value
                    item.ratingCount = rating.count
                }
                list.add(item)
            }
        }
        return list
    }

    /**
     * Matches loadPage but drops the ISFAVORITE condition, so every video with a FULEARNING row
     * qualifies. It also passes true instead of false as the third mapping argument and leaves
     * seen and selected unset.
     */
    override fun loadByType(offset: Int, limit: Int): ArrayList<ContentItem> {
        val list = ArrayList<ContentItem>()
        val prefs = AppPreferences.getInstance()
        val userId = prefs.activeUserId
        val fUser = daoSession.get().fUserDao.load(userId.toLong())
        val featuredList = bestContentInteractor.searchContents(fUser.languageLevel, prefs.userLang, prefs.userLocale) as List<BestContent>
        val cursor = daoSession.get().database.rawQuery("SELECT T.PK,T.DIFFICULTY,T.PREMIUM_PLAN,T.CONTENT_TYPE,T.DURATIONHMS,T.TITLE_ENG,T.FEATURED_WORDS, "
                + "T.PUBLIC, T.ARECAPTDOWNL, FULEARNING.ADDDATE ,T.DURATIONSEC, T.VIEWS_COUNT, p.LEARNED,p.STRENGTH, d.DOWNLOADEDSTATUS"
                + " FROM FUCONTENT T "
                + " LEFT JOIN FUPROGRESS p ON T.PK = p.CONTENT "
                + "LEFT JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID "
                + " JOIN FULEARNING ON T.PK = FULEARNING.PK "
                + "WHERE T.CONTENT_TYPE = 'video' "
                + " AND " + FilterQueries.learnedCondition(prefs.browseStatusType)
                + " order by  FULEARNING.ADDDATE DESC "
                + " LIMIT  " + limit + " offset " + offset, null)
        cursor?.use { c ->
            while (c.moveToNext()) {
                val item = ContentItem.fromFeaturedCursor(c, "Video", true, featuredList)
                val rating = ratingContentInteractor.contentRating[item.primaryKey]
                if (rating != null) {
                    item.rating = rating.value
                    item.ratingCount = rating.count
                }
                list.add(item)
            }
        }
        return list
    }

    /**
     * Returns a page of the videos in one playlist. The playlist uuid is bound as a query argument
     * rather than concatenated. Only entries with a positive entity id and ENTITY_TYPE 'content'
     * are joined to content.
     */
    override fun searchItems(offset: Int, limit: Int, playlistUuid: String): ArrayList<ContentItem> {
        val list = ArrayList<ContentItem>()
        val prefs = AppPreferences.getInstance()
        val userId = prefs.activeUserId
        val fUser = daoSession.get().fUserDao.load(userId.toLong())
        val hasBestMatch = FluentUApplication.retryCount == 1
        var featuredList: List<BestContent>? = null
        if (hasBestMatch) {
            featuredList = bestContentInteractor.searchContents(fUser.languageLevel, prefs.userLang, prefs.userLocale) as List<BestContent>
        }
        val cursor = daoSession.get().database.rawQuery("SELECT DISTINCT c.PK, c.DIFFICULTY, c.PREMIUM_PLAN, c.CONTENT_TYPE, c.DURATIONHMS, c.TITLE_ENG " +
                ", c.FEATURED_WORDS, c.PUBLIC, c.DURATIONSEC, c.VIEWS_COUNT, pr.LEARNED,pr.STRENGTH, d.DOWNLOADEDSTATUS FROM FUPLAYLISTITEM " +
                " p JOIN FUCONTENT c ON p.ENTITY = c.PK " +
                " LEFT JOIN FUPROGRESS pr ON c.PK = pr.CONTENT " +
                " LEFT JOIN FUDOWNLOADED d ON c.PK = d.OBJ_ID " +
                " WHERE p.PLAYLIST_UUID=?" +
                " AND p.ENTITY > 0 AND p.ENTITY_TYPE = 'content'" +
                " AND c.CONTENT_TYPE = 'video'" +
                " AND " + FilterQueries.learnedCondition(prefs.browseStatusType) +
                " limit $limit offset $offset", arrayOf(playlistUuid))
        cursor?.use { c ->
            while (c.moveToNext()) {
                val item = ContentItem.fromFeaturedCursor(c, "Video", false, featuredList)
                val rating = ratingContentInteractor.contentRating[item.primaryKey]
                if (rating != null) {
                    item.rating = rating.value
                    item.ratingCount = rating.count
                }
                list.add(item)
            }
        }
        return list
    }

    /**
     * Runs the same playlist query as searchItems but without LIMIT or OFFSET, so the whole
     * playlist is loaded at once.
     */
    override fun loadByTopic(playlistUuid: String): ArrayList<ContentItem> {
        val list = ArrayList<ContentItem>()
        val prefs = AppPreferences.getInstance()
        val userId = prefs.activeUserId
        val fUser = daoSession.get().fUserDao.load(userId.toLong())
        val hasBestMatch = FluentUApplication.retryCount == 1
        var featuredList: List<BestContent>? = null
        if (hasBestMatch) {
            featuredList = bestContentInteractor.searchContents(fUser.languageLevel, prefs.userLang, prefs.userLocale) as List<BestContent>
        }
        val cursor = daoSession.get().database.rawQuery("SELECT DISTINCT c.PK, c.DIFFICULTY, c.PREMIUM_PLAN, c.CONTENT_TYPE, c.DURATIONHMS, c.TITLE_ENG " +
                ", c.FEATURED_WORDS, c.PUBLIC, c.DURATIONSEC, c.VIEWS_COUNT, pr.LEARNED,pr.STRENGTH, d.DOWNLOADEDSTATUS FROM FUPLAYLISTITEM " +
                " p JOIN FUCONTENT c ON p.ENTITY = c.PK " +
                " LEFT JOIN FUPROGRESS pr ON c.PK = pr.CONTENT " +
                " LEFT JOIN FUDOWNLOADED d ON c.PK = d.OBJ_ID " +
                " WHERE p.PLAYLIST_UUID=?" +
                " AND p.ENTITY > 0 AND p.ENTITY_TYPE = 'content'" +
                " AND c.CONTENT_TYPE = 'video'" +
                " AND " + FilterQueries.learnedCondition(prefs.browseStatusType), arrayOf(playlistUuid.toString()))
        cursor?.use { c ->
            while (c.moveToNext()) {
                val item = ContentItem.fromFeaturedCursor(c, "Video", false, featuredList)
                val rating = ratingContentInteractor.contentRating[item.primaryKey]
                if (rating != null) {
                    item.rating = rating.value
                    item.ratingCount = rating.count
                }
                list.add(item)
            }
        }
        return list
    }

    /**
     * Returns the RatingInteractor this object was constructed with.
     */
    override fun getRatingInteractor(): RatingInteractor {
        return this.ratingInteractor
    }
}
