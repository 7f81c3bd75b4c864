/*
 * Builds lists of audio content for browse screens by running raw SQLite queries over the local
 * content tables and turning each row into a ContentItem or ContentKey. Most load methods follow
 * the same path: read the active user from AppPreferences, fetch a best-content list only when
 * FluentUApplication.retryCount is 1, and run a query restricted to CONTENT_TYPE 'audio' and
 * FilterQueries.learnedCondition. Where applied, ratings come from the in-memory map in
 * ratingContentInteractor. loadFlashcards alone keeps state: it sets hasBestMatch, which isEmpty
 * returns, and resets it only on a call with offset 0. Paging is done by appending LIMIT and
 * OFFSET to the SQL text.
 */
package app.content.audio

import app.addto.ContentKey
import app.browse.BrowseInteractor
import app.content2.ContentItem
import com.galvenor.fluentu.interactors.RatingContentInteractor
import rating.RatingInteractor
import app.util.AppPreferences
import app.util.FilterQueries
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.model.BestContent
import com.galvenor.fluentu.interactors.model.RatingSimpleModel
import data.api.ContentInteractor
import data.api.ContentRepository
import data.api.UserStatus
import javax.inject.Provider

/**
 * daoSession and accessCheckInteractor are handed to BrowseInteractor and reached through it in
 * the methods below, while the other four arguments are also kept as properties here.
 */
class AudioContentRepository(
    daoSession: Provider<DaoSession>,
     val ratingContentInteractor: RatingContentInteractor,
     val bestContentInteractor: ContentRepository,
     var contentInteractor: ContentInteractor,
     var currentRatingInteractor: RatingInteractor,
     accessCheckInteractor: UserStatus,
) : BrowseInteractor(daoSession, currentRatingInteractor, accessCheckInteractor) {

    /**
     * Returns the same rating interactor that was passed to the superclass at construction.
     */
    override fun getRatingInteractor(): RatingInteractor {
        return currentRatingInteractor
    }

    /**
     * Set to true by loadFlashcards when a row is a best match or a best item is put in front, and
     * cleared only when loadFlashcards runs with offset 0.
     */
    var hasBestMatch = false
    /**
     * Reports the best-match flag as it stands, so it reflects every loadFlashcards page read
     * since the last call with offset 0.
     */
    override fun isEmpty(): Boolean {
        return hasBestMatch
    }


    /**
     * Main paged audio browse query: picks a sort order from the saved sort type, filters by level
     * and learned status, attaches ratings and, on the first page, moves best-matching content to
     * the front.
     */
    override fun loadFlashcards(offset: Int, limit: Int): ArrayList<ContentItem> {
        // A call with offset 0 starts a new listing, so the flag from an earlier listing must not
        // carry over.
        if (offset == 0) {
            hasBestMatch = false
        }

        val result = ArrayList<ContentItem>()
        val prefs = AppPreferences.getInstance()
        // With no active user (a negative id), no query runs and an empty list is returned.
        if (prefs.activeUserId < 0) {
            return result
        }

        val fUser = daoSession.get().fUserDao.load(prefs.activeUserId.toLong())
        // Premium users get T.PREMIUM_PLAN as the leading sort key, while for other users the text
        // is empty and the level-based order leads.
        val premiumOrderHelp = if (accessCheckInteractor.isPremium(fUser)) " T.PREMIUM_PLAN, " else ""

        var order = ""
        val status = prefs.browseStatusType
        // the stored audio sort type falls back to 5 when nothing is saved
        when (prefs.sharedPreferences.getInt("browse_sort_type_audio", 5)) {
            // Only sort type 0 orders by buildSortOrder with the browse status, and the other
            // types start with buildDifficultyOrder. A stored value outside 0 to 5 leaves order
            // empty, so the query has no ORDER BY clause.
            0 -> order = " order by $premiumOrderHelp ${BrowseInteractor.buildSortOrder(status, fUser.languageLevel.toInt())}, ctr.RATE DESC, PUBLIC DESC"
            1 -> order = " order by $premiumOrderHelp${BrowseInteractor.buildDifficultyOrder(fUser.languageLevel.toInt())}, " +
                    "IFNULL(T.ordering, 0) desc, T.VIEWS_COUNT IS NULL, T.VIEWS_COUNT DESC, ctr.RATE DESC "
            2 -> order = " order by $premiumOrderHelp${BrowseInteractor.buildDifficultyOrder(fUser.languageLevel.toInt())}"+
                    ",  T.DURATIONSEC DESC, ctr.RATE DESC"
            3 -> order = " order by $premiumOrderHelp${BrowseInteractor.buildDifficultyOrder(fUser.languageLevel.toInt())}, ctr.RATE DESC, T.PUBLIC DESC"
            // Titles whose trimmed text casts to 0 as REAL are ranked at 1000000, so titles with a
            // numeric start come first in numeric order and the rest follow alphabetically by
            // title.
            4 -> order = " order by $premiumOrderHelp${BrowseInteractor.buildDifficultyOrder(fUser.languageLevel.toInt())}, " +
                    "CASE WHEN CAST(TRIM(T.TITLE_ENG) as REAL) = 0 THEN 1000000 ELSE CAST(TRIM(T.TITLE_ENG) as REAL) END ASC, " +
                    "T.TITLE_ENG ASC, ctr.RATE DESC  "
            // Rows with no FURECOMBEE entry count as PK 0 and sink below the recommended ones.
            5 -> order = " order by $premiumOrderHelp ${BrowseInteractor.buildDifficultyOrder(fUser.languageLevel.toInt())}, IFNULL(recombee.PK, 0) DESC"

        }

        // Example: a filter of ["1","3"] gives " and T.DIFFICULTY in (1, 3)" (joinToString uses ",
        // "), ["0"] gives no condition, and ["0","2"] gives "in (0, 2)".
        val levelFilter = ArrayList(prefs.levelFilter)
        // no difficulty restriction when the filter is empty or only holds 0
        val levelCondition = if (levelFilter.isNotEmpty() && (!levelFilter.contains("0") || levelFilter.size != 1))
            " and T.DIFFICULTY in (" + levelFilter.joinToString() + ')'
        else ""

        // LEFT JOINs keep content that has no progress, download, rate or recommendation row, with
        // those columns left null. DISTINCT drops duplicate rows that the joins could produce.
        val sql = "SELECT DISTINCT T.PK,T.DIFFICULTY,T.PREMIUM_PLAN,T.CONTENT_TYPE,T.DURATIONHMS,T.TITLE_ENG,T.FEATURED_WORDS, T.PUBLIC, T.DURATIONSEC, T.VIEWS_COUNT, p.LEARNED,p.STRENGTH,  d.DOWNLOADEDSTATUS, ctr.RATE FROM FUCONTENT T  LEFT JOIN FUPROGRESS p ON T.PK = p.CONTENT  LEFT JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID  LEFT JOIN FUCTRSORTCONTENT ctr ON T.PK = ctr.CONTENT  LEFT JOIN FURECOMBEE recombee ON T.PK = recombee.CONTENT WHERE " +
                FilterQueries.learnedCondition(prefs.browseStatusType) + " AND T.CONTENT_TYPE = 'audio'  " + levelCondition + ' ' + order + " LIMIT " + limit + " offset " + offset

        // Best-content matching is on only when retryCount is exactly 1, and otherwise ContentItem
        // receives a null list.
        val isBestContentEnabled = FluentUApplication.retryCount == 1
        val bestContentList = if (isBestContentEnabled)
            bestContentInteractor.searchContents(fUser.languageLevel, prefs.userLang, prefs.userLocale) as List<BestContent>
        else null
        val cursor = daoSession.get().database.rawQuery(sql, null)
        cursor?.use {
            while (it.moveToNext()) {
                val content = ContentItem.fromFeaturedCursor(it, "Audio", false, bestContentList)
                // Ratings are looked up by primary key, and items missing from the map keep their
                // default rating and count.
                val contentFromContentList = ratingContentInteractor.contentRating[content.primaryKey] as RatingSimpleModel?
                if (contentFromContentList != null) {
                    content.rating = contentFromContentList.value
                    content.ratingCount = contentFromContentList.count
                }

                // On the first page, each best-match row is inserted at index 0, so a later match
                // ends up ahead of an earlier one. On later pages, best-match rows only set the
                // flag and are not added to the result.
                if (isBestContentEnabled && content.hasBestMatch) {
                    hasBestMatch = true
                    // best-matching items are only put in front on the first page
                    if (offset == 0) {
                        result.add(0, content)
                    }
                } else {
                    result.add(content)
                }
            }
        }


        val isFirstPage = offset == 0
        val hasItems = result.size > 0
        val firstItemHasBestMatch = hasItems && result[0].hasBestMatch
        // Fallback for the first page: it runs when matching is enabled and the page has items but
        // none of them was put in front as a best match.
        val shouldUseBestContent = isBestContentEnabled && isFirstPage && hasItems && !firstItemHasBestMatch

        if (shouldUseBestContent && bestContentList != null) {
            var bestMatchItem: BestContent? = null
            // The loop does not stop early, so the last Audio entry in the list wins.
            for (item in bestContentList) {
                if ("Audio" == item.contentType) {
                    bestMatchItem = item
                }
            }

            if (bestMatchItem != null) {
                // Looks up the chosen item by its contentId. The aliased column names (IS_PREMIUM,
                // LENGTH, TITLE, WORDS and others) are the shape that fromCursorWithContentList
                // reads, unlike the featured cursor.
                val bestSql = "  SELECT c.PK,c.DIFFICULTY, c.ordering, c.PREMIUM_PLAN as IS_PREMIUM, c.CONTENT_TYPE as CONTENT_TYPE,c.DURATIONSEC as LENGTH,c.VIEWS_COUNT as VIEWS_COUNT,c.DURATIONHMS as DURATION, c.TITLE_ENG as TITLE,c.FEATURED_WORDS as WORDS,c.PUBLIC, p.LEARNED, p.STRENGTH FROM FUCONTENT c  LEFT JOIN FUPROGRESS p ON c.PK = p.CONTENT WHERE c.PK = " + bestMatchItem.contentId
                daoSession.get().database.rawQuery(bestSql, null)?.use {
                    if (it.moveToNext()) {

                        val customList: List<BestContent> = listOf(bestMatchItem)
                        prefs.isProgressLoaded(prefs.userLang)
                        val content: ContentItem = ContentItem.fromCursorWithContentList(it, customList)

                        hasBestMatch = true
                        // The item is put in front only if its row exists locally. Otherwise the
                        // page is returned unchanged.
                        result.add(0, content)
                    }
                }
            }
        }
        return result
    }


    /**
     * Returns only downloaded audio: an inner JOIN with FUDOWNLOADED plus DOWNLOADEDSTATUS = 3.
     * There is no ORDER BY, and every item is marked seen. Unlike loadFlashcards, there is no
     * check for a negative activeUserId before loading the user.
     */
    override fun loadItems(offset: Int, limit: Int): ArrayList<ContentItem> {

        val list = java.util.ArrayList<ContentItem>()
        val prefs = AppPreferences.getInstance()
        val activeUserId = prefs.activeUserId
        val fUser = daoSession.get().fUserDao.load(activeUserId.toLong())

        val bestContentList = if (FluentUApplication.retryCount == 1)
            bestContentInteractor.searchContents(fUser.languageLevel, prefs.userLang, prefs.userLocale) as List<BestContent>
        else null


        val c = daoSession.get().database.rawQuery("SELECT DISTINCT T.PK,T.DIFFICULTY,T.PREMIUM_PLAN,T.CONTENT_TYPE,T.DURATIONHMS,T.TITLE_ENG,T.FEATURED_WORDS, T.PUBLIC, T.DURATIONSEC, T.VIEWS_COUNT, p.LEARNED,p.STRENGTH, d.DOWNLOADEDSTATUS FROM FUCONTENT T  LEFT JOIN FUPROGRESS p ON T.PK = p.CONTENT  JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID WHERE " +
                FilterQueries.learnedCondition(prefs.browseStatusType) + " and T.CONTENT_TYPE = 'audio'  AND d.DOWNLOADEDSTATUS = 3  LIMIT " + limit + " offset " + offset, null)
        c?.use {
            while (c.moveToNext()) {
                val content = ContentItem.fromFeaturedCursor(c, "Audio", false, bestContentList)
                content.isSeen = true
                val contentFromContentList = ratingContentInteractor.contentRating.get(content.primaryKey) as RatingSimpleModel?
                if (contentFromContentList != null) {
                    content.rating = contentFromContentList.value
                    content.ratingCount = contentFromContentList.count
                }
                list.add(content)
            }
        }
        return list
    }

    /**
     * Returns all favourite audio (ISFAVORITE = 1) as ContentKeys, newest added first, with no
     * paging. The learned filter is applied to the outer query over the subquery's columns.
     */
    override fun loadAll(): java.util.ArrayList<ContentKey> {
        val list = java.util.ArrayList<ContentKey>()
        val prefs = AppPreferences.getInstance()
        val sql: String = "SELECT * FROM  ( SELECT c.PK, 1 as TYPE_NUM, c.TITLE_ENG as TITLE,  p.LEARNED, p.STRENGTH, fl.ADDDATE as DATE_ADDED FROM FUCONTENT c JOIN FULEARNING fl ON c.PK = fl.PK  LEFT JOIN FUPROGRESS p ON c.PK = p.CONTENT  WHERE c.CONTENT_TYPE = 'audio' AND fl.ISFAVORITE = 1  ) WHERE " +
                FilterQueries.learnedCondition(prefs.getBrowseStatusType()) + "  order by DATE_ADDED DESC "
        val c = daoSession.get().database.rawQuery(sql, null)
        c?.use {
            while (c.moveToNext()) {
                // Columns are read by position, matching the subquery's order PK, TYPE_NUM, TITLE.
                val item_pk = c.getLong(0)
                val item_type_num = c.getInt(1)
                val item_title = c.getString(2)
                // The subquery fixes TYPE_NUM to 1, so only the "Audio" branch can match here, and
                // any other value would add nothing.
                when (item_type_num) {
                    0 -> list.add(ContentKey("Video", item_pk, item_title))
                    1 -> list.add(ContentKey("Audio", item_pk, item_title))
                    3 -> list.add(ContentKey("Flashcard", item_pk, item_title))
                }
            }
        }
        return list
    }

    /**
     * Pages through favourite audio, newest added first. Every item is marked seen and selected
     * and is built with the third fromFeaturedCursor argument set to true.
     */
    override fun loadPage(offset: Int, limit: Int):  java.util.ArrayList<ContentItem> {

        val list = java.util.ArrayList<ContentItem>()
        val prefs = AppPreferences.getInstance()
        val activeUserId = prefs.activeUserId
        val fUser = daoSession.get().fUserDao.load(activeUserId.toLong())

        val bestContentList = if (FluentUApplication.retryCount == 1)
            bestContentInteractor.searchContents(fUser.languageLevel, prefs.userLang, prefs.userLocale) as List<BestContent>
        else null


        val c = daoSession.get().database.rawQuery("SELECT DISTINCT T.PK,T.DIFFICULTY,T.PREMIUM_PLAN,T.CONTENT_TYPE,T.DURATIONHMS,T.TITLE_ENG,T.FEATURED_WORDS, T.PUBLIC, FULEARNING.ADDDATE ,T.DURATIONSEC, T.VIEWS_COUNT, p.LEARNED,p.STRENGTH, d.DOWNLOADEDSTATUS FROM FUCONTENT T  LEFT JOIN FUPROGRESS p ON T.PK = p.CONTENT  LEFT JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID  JOIN FULEARNING ON T.PK = FULEARNING.PK WHERE " +
                FilterQueries.learnedCondition(prefs.browseStatusType) +
                " and T.CONTENT_TYPE = 'audio'  AND FULEARNING.ISFAVORITE = 1  order by  FULEARNING.ADDDATE DESC  LIMIT " +
                limit + " offset " + offset, null)

        c?.use {
            while (c.moveToNext()) {
                val content = ContentItem.fromFeaturedCursor(c, "Audio", true, bestContentList)
                content.isSeen = true
                content.isSelected = true

                val contentFromContentList = ratingContentInteractor.contentRating.get(content.primaryKey) as RatingSimpleModel?
                if (contentFromContentList != null) {
                    content.rating = contentFromContentList.value
                    content.ratingCount = contentFromContentList.count
                }
                list.add(content)
            }
        }

        return list
    }


    /**
     * Same query as loadPage but without the favourite filter: any audio with a FULEARNING row,
     * newest added first. Ratings are attached, but seen and selected are left unset.
     */
    override fun loadByType(offset: Int, limit: Int): java.util.ArrayList<ContentItem> {
        val result = java.util.ArrayList<ContentItem>()
        val prefs = AppPreferences.getInstance()
        val activeUserId = prefs.activeUserId
        val fUser =
            daoSession.get().fUserDao.load(activeUserId.toLong())
        val bestContentList = if (FluentUApplication.retryCount == 1) bestContentInteractor.searchContents(
            fUser.languageLevel,
            prefs.userLang,
            prefs.userLocale
        ) as List<BestContent> else null
        val c = daoSession.get().database.rawQuery(
            "SELECT DISTINCT T.PK,T.DIFFICULTY,T.PREMIUM_PLAN,T.CONTENT_TYPE,T.DURATIONHMS,T.TITLE_ENG,T.FEATURED_WORDS, T.PUBLIC, FULEARNING.ADDDATE ,T.DURATIONSEC, T.VIEWS_COUNT, p.LEARNED,p.STRENGTH, d.DOWNLOADEDSTATUS FROM FUCONTENT T  LEFT JOIN FUPROGRESS p ON T.PK = p.CONTENT  JOIN FULEARNING ON T.PK = FULEARNING.PK  LEFT JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID WHERE " +
                    FilterQueries.learnedCondition(prefs.browseStatusType) +
                    " and T.CONTENT_TYPE = 'audio'  order by  FULEARNING.ADDDATE DESC  LIMIT " + limit +
                    " offset " + offset, null
        )
        c?.use {
            while (c.moveToNext()) {
                val content =
                    ContentItem.fromFeaturedCursor(
                        c,
                        "Audio",
                        true,
                        bestContentList
                    )
                val contentFromContentList =
                    ratingContentInteractor.contentRating.get(content.primaryKey) as RatingSimpleModel?
                if (contentFromContentList != null) {
                    content.rating = contentFromContentList.value
                    content.ratingCount = contentFromContentList.count
                }
                result.add(content)
            }
        }
        return result
    }


    /**
     * Pages through the audio items of one playlist. Only entries with ENTITY_TYPE 'content' and a
     * positive ENTITY id are kept, and no ORDER BY is given.
     */
    override fun searchItems(offset: Int, limit: Int, playlistUuid: String): java.util.ArrayList<ContentItem> {

        val result = java.util.ArrayList<ContentItem>()
        val prefs = AppPreferences.getInstance()
        val activeUserId = prefs.activeUserId
        val fUser = daoSession.get().fUserDao.load(activeUserId.toLong())

        val bestContentList = if (FluentUApplication.retryCount == 1)
            bestContentInteractor.searchContents(fUser.languageLevel, prefs.userLang, prefs.userLocale) as List<BestContent>
        else null

        // Single quotes in the uuid are doubled so it stays inside the SQL string literal, e.g.
        // a'b becomes 'a''b'.
        val c = daoSession.get().database.rawQuery(
            "SELECT DISTINCT c.PK, c.DIFFICULTY, c.PREMIUM_PLAN, c.CONTENT_TYPE, c.DURATIONHMS, c.TITLE_ENG , c.FEATURED_WORDS, c.PUBLIC, c.DURATIONSEC, c.VIEWS_COUNT, pr.LEARNED,pr.STRENGTH, d.DOWNLOADEDSTATUS FROM FUPLAYLISTITEM  p JOIN FUCONTENT c ON p.ENTITY = c.PK  LEFT JOIN FUPROGRESS pr ON c.PK = pr.CONTENT  LEFT JOIN FUDOWNLOADED d ON c.PK = d.OBJ_ID  WHERE p.PLAYLIST_UUID='" +
                    playlistUuid.replace("'", "''") + "' AND p.ENTITY > 0 AND p.ENTITY_TYPE = 'content' AND c.CONTENT_TYPE = 'audio' AND +" +
                    FilterQueries.learnedCondition(prefs.browseStatusType) + " limit " + limit + " offset " + offset, null
        )


        c?.use {
            while (c.moveToNext()) {
                val content = ContentItem.fromFeaturedCursor(c, "Audio", false, bestContentList)
                val contentFromContentList = ratingContentInteractor.contentRating.get(content.primaryKey) as RatingSimpleModel?
                if (contentFromContentList != null) {
                    content.rating = contentFromContentList.value
                    content.ratingCount = contentFromContentList.count
                }
                result.add(content)
            }
        }
        return result
    }

    /**
     * Returns every audio item of the playlist at once, with no LIMIT or OFFSET, and unlike
     * searchItems it attaches no ratings.
     */
    override fun loadByTopic(playlistUuid: String): java.util.ArrayList<ContentItem> {

        val result =  java.util.ArrayList<ContentItem>()
        val prefs = AppPreferences.getInstance()
        val activeUserId = prefs.activeUserId
        val fUser = daoSession.get().fUserDao.load(activeUserId.toLong())

        val bestContentList = if (FluentUApplication.retryCount == 1)
            bestContentInteractor.searchContents(fUser.languageLevel, prefs.userLang, prefs.userLocale) as List<BestContent>
        else null
        val c = daoSession.get().database.rawQuery("SELECT DISTINCT c.PK, c.DIFFICULTY, c.PREMIUM_PLAN, c.CONTENT_TYPE, c.DURATIONHMS, c.TITLE_ENG , c.FEATURED_WORDS, c.PUBLIC, c.DURATIONSEC, c.VIEWS_COUNT, pr.LEARNED,pr.STRENGTH, d.DOWNLOADEDSTATUS FROM FUPLAYLISTITEM  p JOIN FUCONTENT c ON p.ENTITY = c.PK  LEFT JOIN FUPROGRESS pr ON c.PK = pr.CONTENT  LEFT JOIN FUDOWNLOADED d ON c.PK = d.OBJ_ID  WHERE p.PLAYLIST_UUID='" +
                playlistUuid?.replace("'", "''") + "' AND p.ENTITY > 0 AND p.ENTITY_TYPE = 'content' AND c.CONTENT_TYPE = 'audio' AND +" +
                FilterQueries.learnedCondition(prefs.browseStatusType), null)
        c?.use {
            while (c.moveToNext()) {
                val content = ContentItem.fromFeaturedCursor(c, "Audio", false, bestContentList)
                result.add(content)
            }
        }
        return result
    }

}
