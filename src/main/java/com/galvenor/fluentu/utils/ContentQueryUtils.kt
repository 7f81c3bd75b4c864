/*
 * Builds SQLite query strings for the video, audio, flashcard, mixed, user-list and course screens
 * by joining shared column and join fragments with WHERE, ORDER BY and LIMIT pieces. Public
 * builders pass a content type, playlist or filter lists to private templates. The templates call
 * isFilter, levelCondition, topicFormatCondition and the learn-status condition, then append the
 * caller's ORDER BY text and page(). Mixed lists UNION a content branch and a flashcard branch
 * with matching column lists, and status filtering and sorting run on the outer SELECT. Nothing is
 * cached or shared between calls, so every call returns a new string.
 */
package com.galvenor.fluentu.utils

import app.util.FilterQueries

/**
 * SQL for the browse, my-content and course lists. Each query returns the columns its reader reads
 * by name (BrowseContentModel's from*Query factories, the data sources and CoursesMapper).
 * Learn-status codes: 1 not learned, 2 learned, 3 mastered. A list of ids holding only 0 means no
 * filter. Ids and numbers are written into the SQL; a playlist uuid is quoted.
 */
class ContentQueryUtils {

    /**
     * Every builder is in the companion, so callers use ContentQueryUtils.getX(...) without an
     * instance.
     */
    companion object {

        /**
         * Thirteen columns read by the single-type content lists. The aliases p and d must match
         * CONTENT_JOINS. Because those joins are LEFT, content with no progress or download row
         * still appears, with NULL LEARNED, STRENGTH and DOWNLOADEDSTATUS.
         */
        private const val CONTENT_COLUMNS =
            "T.PK, T.DIFFICULTY, T.PREMIUM_PLAN, T.CONTENT_TYPE, T.DURATIONHMS, T.TITLE_ENG, T.FEATURED_WORDS, " +
                    "T.PUBLIC, T.DURATIONSEC, T.VIEWS_COUNT, p.LEARNED, p.STRENGTH, d.DOWNLOADEDSTATUS"

        /**
         * Starts with a space and ends with one, so it can sit between a column list and further
         * joins or a WHERE.
         */
        private const val CONTENT_JOINS =
            " FROM FUCONTENT T " +
                    " LEFT JOIN FUPROGRESS p ON T.PK = p.CONTENT " +
                    " LEFT JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID "

        /**
         * Flashcard counterpart of CONTENT_COLUMNS. The rating count and average are renamed so
         * readers find RATING_COUNT and RATING.
         */
        private const val FLASHCARD_COLUMNS =
            "T.PK, T.DIFFICULTY, T.IS_PREMIUM, T.NAME, T.WORDS_COUNT, T.DATE_PUBLISH, T.IS_OFFICIAL, " +
                    "FURATING.COUNT as RATING_COUNT, FURATING.AVG as RATING, p.LEARNED, p.STRENGTH, d.DOWNLOADEDSTATUS"

        /**
         * FURATING.TYPE = 'flashcard' is in the ON clause, not in WHERE. This keeps sets with no
         * rating row (NULL rating) instead of dropping them.
         */
        private const val FLASHCARD_JOINS =
            " FROM FUFLASHCARD T " +
                    " LEFT JOIN FURATING ON T.PK = FURATING.ENTITY and FURATING.TYPE = 'flashcard' " +
                    " LEFT JOIN FUPROGRESS p ON T.PK = p.FLASHCARD " +
                    " LEFT JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID "

        /** Columns of the mixed lists (fromAllBrowseQuery): content rows are type 0 or 1. */
        private const val ALL_CONTENT_COLUMNS =
            "c.PK as PK, c.DIFFICULTY as DIFFICULTY, c.PREMIUM_PLAN as IS_PREMIUM, " +
                    "CASE WHEN c.CONTENT_TYPE = 'audio' THEN 1 ELSE 0 END as TYPE_NUM, " +
                    "c.DURATIONSEC as LENGTH, c.VIEWS_COUNT as VIEWS_COUNT, c.DURATIONHMS as DURATION, " +
                    "c.TITLE_ENG as TITLE, c.FEATURED_WORDS as WORDS, c.PUBLIC as PUBLIC, p.LEARNED, p.STRENGTH, " +
                    "1 as IS_OFFICIAL, d.DOWNLOADEDSTATUS, c.ordering as ordering, ctr.RATE as RATE, " +
                    "ifnull(recombee.PK, 0) as RECC"

        /**
         * The aliases p, d, ctr and recombee are the ones ALL_CONTENT_COLUMNS reads. Extra joins
         * passed by callers are appended after this text and before WHERE.
         */
        private const val ALL_CONTENT_JOINS =
            " FROM FUCONTENT c " +
                    " LEFT JOIN FUPROGRESS p ON c.PK = p.CONTENT " +
                    " LEFT JOIN FUDOWNLOADED d ON c.PK = d.OBJ_ID " +
                    " LEFT JOIN FUCTRSORTCONTENT ctr ON c.PK = ctr.CONTENT " +
                    " LEFT JOIN FURECOMBEE recombee ON c.PK = recombee.CONTENT "

        /** Flashcard rows of the mixed lists are type 3. */
        private const val ALL_FLASHCARD_COLUMNS =
            "f.PK as PK, f.DIFFICULTY as DIFFICULTY, f.IS_PREMIUM as IS_PREMIUM, 3 as TYPE_NUM, " +
                    "0 as LENGTH, 0 as VIEWS_COUNT, '' as DURATION, f.NAME as TITLE, f.WORDS_COUNT as WORDS, " +
                    "f.DATE_PUBLISH as PUBLIC, p.LEARNED, p.STRENGTH, f.IS_OFFICIAL as IS_OFFICIAL, d.DOWNLOADEDSTATUS, " +
                    "0 as ordering, ctr.RATE as RATE, 0 as RECC"

        /**
         * The flashcard branch has no FURECOMBEE join, so ALL_FLASHCARD_COLUMNS fills RECC with 0.
         * The 17 columns line up one for one with ALL_CONTENT_COLUMNS, as the UNION needs.
         */
        private const val ALL_FLASHCARD_JOINS =
            " FROM FUFLASHCARD f " +
                    " LEFT JOIN FUPROGRESS p ON f.PK = p.FLASHCARD " +
                    " LEFT JOIN FUDOWNLOADED d ON f.PK = d.OBJ_ID " +
                    " LEFT JOIN FUCTRSORTCONTENT ctr ON f.PK = ctr.FLASHCARD "

        /**
         * Null, empty and [0] mean no filter. [0, 5] is a filter, and 0 stays in the IN list.
         */
        private fun isFilter(ids: List<Long>?): Boolean =
            ids != null && ids.isNotEmpty() && !(ids.contains(0L) && ids.size == 1)

        /**
         * Always the last piece of a query, after any ORDER BY, because SQLite expects LIMIT after
         * ORDER BY.
         */
        private fun page(limit: Int, offset: Int): String = " limit $limit offset $offset"

        /**
         * Doubles each single quote and wraps the value: a'b becomes 'a''b'.
         */
        private fun quoted(value: String): String = "'" + value.replace("'", "''") + "'"

        /** The learn-status condition on the LEARNED and STRENGTH columns. */
        fun getStatusFilterQuery(status: Int): String = FilterQueries.learnedCondition(status)

        /**
         * levels [1, 2] on T.DIFFICULTY gives " and T.DIFFICULTY in (1, 2)". When isFilter is
         * false it gives the empty string, so the non-null assertion only runs on a real list.
         */
        private fun levelCondition(column: String, levels: List<Long>?): String =
            if (isFilter(levels)) " and $column in (${levels!!.joinToString()})" else ""

        /** Topics and formats: with both set, either may match. */
        private fun topicFormatCondition(topicColumn: String, formatColumn: String, topics: List<Long>?,
                                         formats: List<Long>?): String {
            // With only topics [4] set, the else branch gives " and fct.TOPIC_ID in (4)". With
            // neither set, it gives "".
            return if (isFilter(topics) && isFilter(formats)) {
                " and ($topicColumn in (${topics!!.joinToString()}) OR $formatColumn in (${formats!!.joinToString()}))"
            } else {
                (if (isFilter(topics)) " and $topicColumn in (${topics!!.joinToString()})" else "") +
                        (if (isFilter(formats)) " and $formatColumn in (${formats!!.joinToString()})" else "")
            }
        }

        // ---- video and audio ----

        private fun contentBrowseQuery(type: String, levels: List<Long>?, formats: List<Long>?, topics: List<Long>?,
                                       orderBy: String, limit: Int, offset: Int, status: Int): String {
            // The inner topic join is added only when topics filter. topicFormatCondition refers
            // to fct only in that same case, so the alias is never used without its join. A
            // content row matching several topics is repeated by the join, which is why the SELECT
            // is DISTINCT.
            val topicJoin = if (isFilter(topics)) " join fucontenttopic fct on fct.content_id = T.pk " else ""
            // The status condition follows "and" directly, so it must be a complete expression for
            // every status value. orderBy is inserted as given, so the caller supplies the whole
            // ORDER BY clause or an empty string.
            return "SELECT DISTINCT $CONTENT_COLUMNS, T.ARECAPTDOWNL, T.ordering, ctr.RATE" +
                    CONTENT_JOINS +
                    " LEFT JOIN FUCTRSORTCONTENT ctr ON T.PK = ctr.CONTENT " +
                    " LEFT JOIN FURECOMBEE recombee ON T.PK = recombee.CONTENT " + topicJoin +
                    " where T.CONTENT_TYPE = '$type' and " + getStatusFilterQuery(status) +
                    levelCondition("T.DIFFICULTY", levels) +
                    topicFormatCondition("fct.TOPIC_ID", "T.FORMAT", topics, formats) +
                    " " + orderBy + page(limit, offset)
        }

        /**
         * Public entry for videos. Levels, formats and topics each filter only when isFilter
         * accepts them.
         */
        fun getVideoContentQuery(levels: List<Long>?, formats: List<Long>?, topics: List<Long>?, orderBy: String,
                                 limit: Int, offset: Int, status: Int): String =
            contentBrowseQuery("video", levels, formats, topics, orderBy, limit, offset, status)

        /**
         * Audio takes no topics or formats, and its parameter order differs from the video
         * builder: limit and offset come first.
         */
        fun getAudioContentQuery(limit: Int, offset: Int, levels: List<Long>?, status: Int, orderBy: String): String =
            contentBrowseQuery("audio", levels, null, null, orderBy, limit, offset, status)

        /** Content the user has opened, newest first; ADDDATE is when it was added. */
        private fun contentRecentlyUsedQuery(type: String, limit: Int, offset: Int, status: Int): String =
            "SELECT $CONTENT_COLUMNS, FULEARNING.ADDDATE" + CONTENT_JOINS +
                    " JOIN FULEARNING ON T.PK = FULEARNING.PK " +
                    " WHERE T.CONTENT_TYPE = '$type' AND " + getStatusFilterQuery(status) +
                    " order by FULEARNING.ADDDATE DESC" + page(limit, offset)

        /**
         * The inner JOIN on FULEARNING keeps only content that has a learning row.
         */
        fun getVideoRecentlyUsedQuery(limit: Int, offset: Int, status: Int): String =
            contentRecentlyUsedQuery("video", limit, offset, status)

        /**
         * Same query as the video list, restricted to CONTENT_TYPE 'audio'.
         */
        fun getAudioRecentlyUsedQuery(limit: Int, offset: Int, status: Int): String =
            contentRecentlyUsedQuery("audio", limit, offset, status)

        /**
         * Like contentRecentlyUsedQuery, but only rows with ISFAVORITE = 1.
         */
        private fun contentFavoritesQuery(type: String, limit: Int, offset: Int, status: Int): String =
            "SELECT $CONTENT_COLUMNS, FULEARNING.ADDDATE" + CONTENT_JOINS +
                    " JOIN FULEARNING ON T.PK = FULEARNING.PK " +
                    " WHERE T.CONTENT_TYPE = '$type' AND FULEARNING.ISFAVORITE = 1 AND " + getStatusFilterQuery(status) +
                    " order by FULEARNING.ADDDATE DESC" + page(limit, offset)

        /**
         * Paged favourites list for videos. The overload taking only status returns all favourite
         * ids.
         */
        fun getVideoFavoritesQuery(limit: Int, offset: Int, status: Int): String =
            contentFavoritesQuery("video", limit, offset, status)

        /**
         * Paged favourites list for audio.
         */
        fun getAudioFavoritesQuery(limit: Int, offset: Int, status: Int): String =
            contentFavoritesQuery("audio", limit, offset, status)

        /** Favourite ids for playing in a row: PK, TYPE_NUM (0 video, 1 audio), TITLE; newest first. */
        private fun contentFavoriteIdsQuery(type: String, typeNum: Int): String =
            "SELECT c.PK, $typeNum as TYPE_NUM, c.TITLE_ENG as TITLE, p.LEARNED, p.STRENGTH, fl.ADDDATE as DATE_ADDED " +
                    " FROM FUCONTENT c JOIN FULEARNING fl ON c.PK = fl.PK " +
                    " LEFT JOIN FUPROGRESS p ON c.PK = p.CONTENT " +
                    " WHERE c.CONTENT_TYPE = '$type' AND fl.ISFAVORITE = 1 "

        /**
         * The inner query has no status test. The outer WHERE filters on the LEARNED and STRENGTH
         * columns it outputs, and DATE_ADDED is its alias for ADDDATE. No LIMIT is added, so every
         * matching row is returned.
         */
        fun getVideoFavoritesQuery(status: Int): String =
            "SELECT * FROM ( " + contentFavoriteIdsQuery("video", 0) + " ) WHERE " + getStatusFilterQuery(status) +
                    " order by DATE_ADDED DESC "

        /**
         * Same wrapping as the video overload, with TYPE_NUM 1.
         */
        fun getAudioFavoritesQuery(status: Int): String =
            "SELECT * FROM ( " + contentFavoriteIdsQuery("audio", 1) + " ) WHERE " + getStatusFilterQuery(status) +
                    " order by DATE_ADDED DESC "

        /**
         * UNION merges both lists before the status filter and removes identical rows. Sorting by
         * DATE_ADDED interleaves videos and audio by date.
         */
        fun getAudioVideoFavoritesQuery(status: Int): String =
            "SELECT * FROM ( " + contentFavoriteIdsQuery("video", 0) + " UNION " + contentFavoriteIdsQuery("audio", 1) +
                    " ) WHERE " + getStatusFilterQuery(status) + " order by DATE_ADDED DESC "

        /** Content whose download finished (status 3). */
        private fun contentDownloadedQuery(type: String, limit: Int, offset: Int, status: Int): String =
            "SELECT DISTINCT T.PK, T.DIFFICULTY, T.PREMIUM_PLAN, T.CONTENT_TYPE, T.DURATIONHMS, T.TITLE_ENG, " +
                    "T.FEATURED_WORDS, T.PUBLIC, T.DURATIONSEC, T.VIEWS_COUNT, p.LEARNED, p.STRENGTH, d.DOWNLOADEDSTATUS" +
                    " FROM FUCONTENT T " +
                    " LEFT JOIN FUPROGRESS p ON T.PK = p.CONTENT " +
                    " JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID " +
                    " WHERE " + getStatusFilterQuery(status) +
                    " and T.CONTENT_TYPE = '$type' AND d.DOWNLOADEDSTATUS = 3 " + page(limit, offset)

        /**
         * Downloaded videos. No ORDER BY is added, so row order is whatever SQLite returns.
         */
        fun getVideoDowloadedQuery(limit: Int, offset: Int, status: Int): String =
            contentDownloadedQuery("video", limit, offset, status)

        /**
         * Downloaded audio, with the same unordered paging.
         */
        fun getAudioDowloadedQuery(limit: Int, offset: Int, status: Int): String =
            contentDownloadedQuery("audio", limit, offset, status)

        /**
         * pi.ENTITY > 0 excludes playlist items with no positive entity id. Paging is left to the
         * public overloads so one template serves both the paged and the full list.
         */
        private fun contentPlaylistQuery(type: String, playlistUuid: String, status: Int): String =
            "SELECT DISTINCT c.PK, c.DIFFICULTY, c.PREMIUM_PLAN, c.CONTENT_TYPE, c.DURATIONHMS, c.TITLE_ENG, " +
                    "c.FEATURED_WORDS, c.PUBLIC, c.DURATIONSEC, c.VIEWS_COUNT, pr.LEARNED, pr.STRENGTH, d.DOWNLOADEDSTATUS " +
                    " FROM FUPLAYLISTITEM pi JOIN FUCONTENT c ON pi.ENTITY = c.PK " +
                    " LEFT JOIN FUPROGRESS pr ON c.PK = pr.CONTENT " +
                    " LEFT JOIN FUDOWNLOADED d ON c.PK = d.OBJ_ID " +
                    " WHERE pi.PLAYLIST_UUID = " + quoted(playlistUuid) +
                    " AND pi.ENTITY > 0 AND pi.ENTITY_TYPE = 'content' AND c.CONTENT_TYPE = '$type' AND " +
                    getStatusFilterQuery(status)

        /**
         * Paged video playlist. LIMIT follows the status condition directly, because there is no
         * ORDER BY.
         */
        fun getVideoPlaylistContentQuery(playlistUuid: String, limit: Int, offset: Int, status: Int): String =
            contentPlaylistQuery("video", playlistUuid, status) + page(limit, offset)

        /**
         * Whole video playlist, unpaged.
         */
        fun getVideoPlaylistContentQuery(playlistUuid: String, status: Int): String =
            contentPlaylistQuery("video", playlistUuid, status)

        /**
         * Paged audio playlist.
         */
        fun getAudioPlaylistContentQuery(playlistUuid: String, limit: Int, offset: Int, status: Int): String =
            contentPlaylistQuery("audio", playlistUuid, status) + page(limit, offset)

        /**
         * Whole audio playlist, unpaged.
         */
        fun getAudioPlaylistContentQuery(playlistUuid: String, status: Int): String =
            contentPlaylistQuery("audio", playlistUuid, status)

        /** Content published after the given time (seconds) for the newest row. */
        fun getNewContentQuery(publishedAfter: Long, levels: List<Long>?, orderBy: String, limit: Int, offset: Int,
                               status: Int): String =
            "SELECT DISTINCT T.PK, T.DIFFICULTY, T.PREMIUM_PLAN as premium, T.CONTENT_TYPE, T.DURATIONHMS, T.TITLE_ENG, " +
                    "T.FEATURED_WORDS, T.PUBLIC as PUBLIC, T.ARECAPTDOWNL, T.DURATIONSEC as DURATION, " +
                    "T.VIEWS_COUNT as VIEWS_COUNT, p.LEARNED, p.STRENGTH, T.ordering as ORDERING, " +
                    "ifnull(recombee.PK, 0) RECOMBEE FROM FUCONTENT T LEFT JOIN FUPROGRESS p ON T.PK = p.CONTENT " +
                    " LEFT JOIN FURECOMBEE recombee ON T.PK = recombee.CONTENT " +
                    " where T.PUBLIC > $publishedAfter" +
                    (if (status > 0) " and " + getStatusFilterQuery(status) else "") +
                    levelCondition("T.DIFFICULTY", levels) +
                    " " + orderBy + page(limit, offset)

        /** One content row for the best-content slot (fromBestContentQuery). */
        fun getBestContentQuery(contentId: Long): String =
            "SELECT c.PK, c.DIFFICULTY, c.ordering, c.PREMIUM_PLAN as IS_PREMIUM, c.CONTENT_TYPE as CONTENT_TYPE, " +
                    "c.DURATIONSEC as LENGTH, c.VIEWS_COUNT as VIEWS_COUNT, c.DURATIONHMS as DURATION, " +
                    "c.TITLE_ENG as TITLE, c.FEATURED_WORDS as WORDS, c.PUBLIC, p.LEARNED, p.STRENGTH " +
                    " FROM FUCONTENT c LEFT JOIN FUPROGRESS p ON c.PK = p.CONTENT WHERE c.PK = $contentId"

        // ---- flashcards ----

        private fun flashcardOfficialQuery(levels: List<Long>?, orderBy: String, limit: Int, offset: Int, status: Int): String =
            "SELECT DISTINCT $FLASHCARD_COLUMNS, ctr.RATE" + FLASHCARD_JOINS +
                    " LEFT JOIN FUCTRSORTCONTENT ctr ON T.PK = ctr.FLASHCARD " +
                    " WHERE T.IS_OFFICIAL = 1 and " + getStatusFilterQuery(status) +
                    levelCondition("T.DIFFICULTY", levels) + " " + orderBy + page(limit, offset)

        /**
         * Official sets only. It builds the same query as getFlashcardQueryWithParams, which
         * differs only in parameter order.
         */
        fun getFlashcardQueryDefault(limit: Int, offset: Int, levels: List<Long>?, orderBy: String, status: Int): String =
            flashcardOfficialQuery(levels, orderBy, limit, offset, status)

        /**
         * Same result as getFlashcardQueryDefault, with levels and orderBy first.
         */
        fun getFlashcardQueryWithParams(levels: List<Long>?, orderBy: String, limit: Int, offset: Int, status: Int): String =
            flashcardOfficialQuery(levels, orderBy, limit, offset, status)

        /** Sets the user subscribed to, newest first. */
        fun getFlashcardRecentlyUsedQuery(limit: Int, offset: Int, status: Int): String =
            "SELECT DISTINCT $FLASHCARD_COLUMNS, fuf.DATE_SUBSCRIBE as ADDDATE" + FLASHCARD_JOINS +
                    " JOIN FUUSERFLASHCARD fuf ON T.PK = fuf.PK " +
                    " WHERE fuf.IS_SUBSCRIBED = 1 and " + getStatusFilterQuery(status) +
                    " order by fuf.DATE_SUBSCRIBE DESC" + page(limit, offset)

        /**
         * Unlike the recently-used list, only official sets appear. ADDDATE is still the subscribe
         * date.
         */
        fun getFlashcardFavoritesQuery(limit: Int, offset: Int, status: Int): String =
            "SELECT DISTINCT $FLASHCARD_COLUMNS, fuf.DATE_SUBSCRIBE as ADDDATE" + FLASHCARD_JOINS +
                    " JOIN FUUSERFLASHCARD fuf ON T.PK = fuf.PK " +
                    " WHERE fuf.IS_FAVORITE = 1 and T.IS_OFFICIAL = 1 and " + getStatusFilterQuery(status) +
                    " order by fuf.DATE_SUBSCRIBE DESC" + page(limit, offset)

        /**
         * Only finished downloads (status 3), newest download first. ADDDATE here carries
         * DATEDOWNLOAD.
         */
        fun getFlashcardDowloadedQuery(limit: Int, offset: Int, status: Int): String =
            "SELECT DISTINCT T.PK, T.DIFFICULTY, T.IS_PREMIUM, T.NAME, T.WORDS_COUNT, T.DATE_PUBLISH, T.IS_OFFICIAL, " +
                    "FURATING.COUNT as RATING_COUNT, FURATING.AVG as RATING, p.LEARNED, p.STRENGTH, d.DOWNLOADEDSTATUS, " +
                    "d.DATEDOWNLOAD as ADDDATE FROM FUFLASHCARD T " +
                    " LEFT JOIN FURATING ON T.PK = FURATING.ENTITY and FURATING.TYPE = 'flashcard' " +
                    " LEFT JOIN FUPROGRESS p ON T.PK = p.FLASHCARD " +
                    " JOIN FUDOWNLOADED d ON T.PK = d.OBJ_ID " +
                    " WHERE d.DOWNLOADEDSTATUS = 3 and " + getStatusFilterQuery(status) +
                    " order by d.DATEDOWNLOAD DESC" + page(limit, offset)

        /**
         * Playlist items of type 'flashcard'. No ORDER BY is added before the page.
         */
        fun getFlashcardPlaylistContentQuery(playlistUuid: String, limit: Int, offset: Int, status: Int): String =
            "SELECT DISTINCT $FLASHCARD_COLUMNS" + FLASHCARD_JOINS +
                    " JOIN FUPLAYLISTITEM pi ON pi.ENTITY = T.PK " +
                    " WHERE pi.PLAYLIST_UUID = " + quoted(playlistUuid) +
                    " AND pi.ENTITY > 0 AND pi.ENTITY_TYPE = 'flashcard' AND " + getStatusFilterQuery(status) +
                    page(limit, offset)

        /** Sets the user made. */
        fun getMyFlashcardQuery(limit: Int, offset: Int): String =
            "SELECT DISTINCT $FLASHCARD_COLUMNS" + FLASHCARD_JOINS +
                    " WHERE T.IS_OFFICIAL = 0 order by T.DATE_PUBLISH DESC" + page(limit, offset)

        // ---- mixed lists (video, audio and flashcards) ----

        private fun allContentQuery(contentCondition: String, flashcardCondition: String, levels: List<Long>?,
                                    orderBy: String, limit: Int, offset: Int, status: Int, topicJoin: String = ""): String =
            "SELECT * FROM ( SELECT DISTINCT $ALL_CONTENT_COLUMNS$ALL_CONTENT_JOINS$topicJoin WHERE c.CONTENT_TYPE in ('video', 'audio') " +
                    contentCondition + levelCondition("c.DIFFICULTY", levels) +
                    " UNION SELECT DISTINCT $ALL_FLASHCARD_COLUMNS$ALL_FLASHCARD_JOINS WHERE f.IS_OFFICIAL = 1 " +
                    flashcardCondition + levelCondition("f.DIFFICULTY", levels) +
                    " ) WHERE " + getStatusFilterQuery(status) + " " + orderBy + page(limit, offset)

        /**
         * With empty conditions both branches are unrestricted apart from level, official
         * flashcards and the status test. orderBy sorts the outer SELECT, so it must name output
         * aliases such as TITLE, ordering, RATE or PUBLIC. Flashcard PUBLIC holds DATE_PUBLISH.
         */
        fun getAllContentQuery(levels: List<Long>?, orderBy: String, limit: Int, offset: Int, status: Int): String =
            allContentQuery("", "", levels, orderBy, limit, offset, status)

        /** Topics and formats narrow the content; flashcards have neither, so they drop out. */
        fun getAllContentQuery(levels: List<Long>?, formats: List<Long>?, topics: List<Long>?, orderBy: String,
                               limit: Int, offset: Int, status: Int): String {
            // The topic join goes into the content branch only, between ALL_CONTENT_JOINS and its
            // WHERE.
            val topicJoin = if (isFilter(topics)) " join fucontenttopic fct on fct.content_id = c.pk " else ""
            // " and 0 = 1 " is never true, so the flashcard branch returns no rows in this
            // overload, even when neither topics nor formats filter.
            return allContentQuery(topicFormatCondition("fct.TOPIC_ID", "c.FORMAT", topics, formats), " and 0 = 1 ",
                levels, orderBy, limit, offset, status, topicJoin)
        }

        /**
         * One cutoff is compared with c.PUBLIC and with f.DATE_PUBLISH. Unlike getNewContentQuery,
         * the status condition is applied for every status, including 0.
         */
        fun getAllNewestContentQuery(publishedAfter: Long, levels: List<Long>?, orderBy: String, limit: Int, offset: Int,
                                     status: Int): String =
            allContentQuery(" and c.PUBLIC > $publishedAfter ", " and f.DATE_PUBLISH > $publishedAfter ",
                levels, orderBy, limit, offset, status)

        /**
         * The date is emitted twice, as DATE_ADDED and ADDDATE, so readers of either name find it.
         * "WHERE 1 = 1" lets the flashcard condition begin with "and". Callers append ORDER BY and
         * paging after the outer status filter.
         */
        private fun allUserListQuery(contentJoin: String, contentCondition: String, contentDate: String,
                                     flashcardJoin: String, flashcardCondition: String, flashcardDate: String,
                                     status: Int): String =
            "SELECT * FROM ( SELECT $ALL_CONTENT_COLUMNS, $contentDate as DATE_ADDED, $contentDate as ADDDATE" +
                    "$ALL_CONTENT_JOINS$contentJoin WHERE c.CONTENT_TYPE in ('video', 'audio') $contentCondition" +
                    " UNION SELECT $ALL_FLASHCARD_COLUMNS, $flashcardDate as DATE_ADDED, $flashcardDate as ADDDATE" +
                    "$ALL_FLASHCARD_JOINS$flashcardJoin WHERE 1 = 1 $flashcardCondition" +
                    " ) WHERE " + getStatusFilterQuery(status)

        /**
         * Content needs only a FULEARNING row, while flashcards must also be subscribed. Example:
         * a set with IS_SUBSCRIBED 0 is left out.
         */
        fun getAllRecentlyUsedQuery(limit: Int, offset: Int, status: Int): String =
            allUserListQuery(" JOIN FULEARNING fl ON c.PK = fl.PK ", "", "fl.ADDDATE",
                " JOIN FUUSERFLASHCARD fuf ON f.PK = fuf.PK ", " and fuf.IS_SUBSCRIBED = 1 ", "fuf.DATE_SUBSCRIBE",
                status) + " order by DATE_ADDED DESC" + page(limit, offset)

        /**
         * Only official flashcards count as favourites here. getAllFavouritesQuery has no such
         * limit.
         */
        fun getAllFavoritesQuery(limit: Int, offset: Int, status: Int): String =
            allUserListQuery(" JOIN FULEARNING fl ON c.PK = fl.PK ", " and fl.ISFAVORITE = 1 ", "fl.ADDDATE",
                " JOIN FUUSERFLASHCARD fuf ON f.PK = fuf.PK ", " and fuf.IS_FAVORITE = 1 and f.IS_OFFICIAL = 1 ",
                "fuf.DATE_SUBSCRIBE", status) + " order by DATE_ADDED DESC" + page(limit, offset)

        /**
         * No extra join is needed because both branches already LEFT JOIN FUDOWNLOADED as d.
         * Requiring DOWNLOADEDSTATUS = 3 drops the rows that have no download.
         */
        fun getAllDowloadedQuery(limit: Int, offset: Int, status: Int): String =
            allUserListQuery("", " and d.DOWNLOADEDSTATUS = 3 ", "d.DATEDOWNLOAD",
                "", " and d.DOWNLOADEDSTATUS = 3 ", "d.DATEDOWNLOAD", status) +
                    " order by DATE_ADDED DESC" + page(limit, offset)

        /**
         * Both branches date rows by pi.ADDED. ORDER BY is added here, so the paged overload's
         * LIMIT lands after it.
         */
        private fun allPlaylistQuery(playlistUuid: String, status: Int): String =
            allUserListQuery(" JOIN FUPLAYLISTITEM pi ON pi.ENTITY = c.PK ",
                " and pi.PLAYLIST_UUID = ${quoted(playlistUuid)} and pi.ENTITY_TYPE = 'content' ", "pi.ADDED",
                " JOIN FUPLAYLISTITEM pi ON pi.ENTITY = f.PK ",
                " and pi.PLAYLIST_UUID = ${quoted(playlistUuid)} and pi.ENTITY_TYPE = 'flashcard' ", "pi.ADDED",
                status) + " order by DATE_ADDED DESC"

        /**
         * Paged mixed playlist, sorted newest first.
         */
        fun getAllPlaylistContent(playlistUuid: String, limit: Int, offset: Int, status: Int): String =
            allPlaylistQuery(playlistUuid, status) + page(limit, offset)

        /**
         * Whole mixed playlist, unpaged.
         */
        fun getAllPlaylistContent(playlistUuid: String, status: Int): String =
            allPlaylistQuery(playlistUuid, status)

        /** Every favourite: PK, TYPE_NUM (0 video, 1 audio, 3 flashcard), TITLE; newest first. */
        fun getAllFavouritesQuery(): String =
            "SELECT * FROM ( " + contentFavoriteIdsQuery("video", 0) + " UNION " + contentFavoriteIdsQuery("audio", 1) +
                    " UNION SELECT f.PK, 3 as TYPE_NUM, f.NAME as TITLE, p.LEARNED, p.STRENGTH, fuf.DATE_SUBSCRIBE as DATE_ADDED " +
                    " FROM FUFLASHCARD f JOIN FUUSERFLASHCARD fuf ON f.PK = fuf.PK " +
                    " LEFT JOIN FUPROGRESS p ON f.PK = p.FLASHCARD WHERE fuf.IS_FAVORITE = 1 " +
                    " ) order by DATE_ADDED DESC "

        // ---- courses ----

        /** The courses inside a unit, in the unit's order. */
        fun getCoursesQuery(unitId: Long): String =
            "SELECT c.PK, c.TITLE, c.DIFFICULTY, c.IS_PREMIUM FROM FUCOURSEENTITY e " +
                    " JOIN FUCOURSE c ON e.ENTITY = c.PK WHERE e.COURSE = $unitId order by e.WEIGHT"
    }
}
