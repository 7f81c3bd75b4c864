/*
 * Loads one page of recently used content, meaning every video or audio item with a FULEARNING row
 * plus every subscribed flashcard deck, and maps the rows to ContentItem objects. loadContents
 * runs on the IO dispatcher, gets the SQL from prepareLastQuery, logs the page and the query, then
 * reads the cursor. prepareLastQuery turns the page number into limit and offset and adds the
 * status stored in SharedHelper before calling getQuery. getQuery unions the two sources, filters
 * by status, orders by DATE_ADDED newest first and applies the paging.
 */
package com.galvenor.fluentu.datasource.impl

import com.galvenor.fluentu.datasource.ContentQueryParams
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.model.category.CategoryType
import com.galvenor.fluentu.model.explore.ContentItem
import com.galvenor.fluentu.utils.ContentQueryUtils
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.SharedHelper
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Category data source for recently used items; the Provider supplies the DAO session, whose
 * database each load queries directly.
 */
class RecentlyUsedDataSource @Inject constructor(
    val daoSession: Provider<DaoSession>,
    val imageUrlBuilder: ImageUrlBuilder,
    private val accessCheckInteractor: IAccessCheckInteractor,
    private val sharedHelper: SharedHelper
) : BaseCategoryDataSource() {

    override suspend fun loadContents(
        params: ContentQueryParams,
        excludeCategories: List<CategoryType>
    ): List<ContentItem> {
        // Switches to the IO dispatcher so the database query and row mapping stay off the
        // caller's thread; the list built inside is returned.
        return withContext(Dispatchers.IO) {
            val out = ArrayList<ContentItem>()

            val excludeTopics = ArrayList<Long>()
            val excludeFormats = ArrayList<Long>()

            // Topic ids and format ids from the excluded categories go into separate lists; any
            // other category type adds nothing.
            if (!excludeCategories.isNullOrEmpty()) {
                for (category in excludeCategories) {
                    when (category) {
                        is CategoryType.TopicContent -> excludeTopics.add(category.topicId)
                        is CategoryType.FormatContent -> excludeFormats.add(category.formatId)
                        else -> {}
                    }
                }
            }

            val query = prepareLastQuery(params, excludeFormats, excludeTopics)

            // Logs the page, the size and the full SQL text at debug level.
            Timber.d("RecentlyUsedDataSource loadContents: page=${params.page} size=${params.pageSize}")
            Timber.d("RecentlyUsedDataSource query= $query")
            // rawQuery gets null selection arguments because limit, offset and the status
            // condition are concatenated into the string.
            val cursor = daoSession.get().database.rawQuery(query, null)

            // The cursor is closed by use even if mapping a row throws; a null cursor returns an
            // empty list.
            cursor?.use {
                while (cursor.moveToNext()) {

                    val categoryId = cursor.getLong(cursor.getColumnIndex("PK"))
                    val dbType = cursor.getString(cursor.getColumnIndex("CONTENT_TYPE"))

                    // Any raw type other than "video" or "audio" is labelled "Flashcard", which
                    // covers the literal the flashcard select emits.
                    val type = when (dbType) {
                        "video" -> "Video"
                        "audio" -> "Audio"
                        else -> "Flashcard"
                    }

                    val learned = cursor.getFloat(cursor.getColumnIndex("LEARNED"))
                    val strength = cursor.getFloat(cursor.getColumnIndex("STRENGTH"))
                    // Below 100 learned, the learned value is the progress; at 100 the strength
                    // value takes over, so learned 100 with strength 70 shows 70.
                    val progress = if (learned < 100f) learned else strength

                    // Returns 3 when learned and strength both equal 100, 2 when only learned
                    // does, and 1 otherwise.
                    val status = when {
                        learned == 100f -> if (strength == 100f) 3 else 2
                        else -> 1
                    }

                    val title = cursor.getString(cursor.getColumnIndex("TITLE"))
                    // The image URL builder gets "deck" for flashcards and "content" for videos
                    // and audio, keyed by the row's PK.
                    val entityType = if ("Flashcard" == type) "deck" else "content"
                    val thumbnailUrl = imageUrlBuilder.getAndroidImageUrl(categoryId, entityType)

                    val duration = cursor.getString(cursor.getColumnIndex("DURATION"))
                    val difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"))

                    out.add(
                        ContentItem(
                            id = categoryId,
                            name = title,
                            imageUrl = thumbnailUrl,
                            type = type,
                            preview = duration,
                            level = difficulty,
                            progress = progress,
                            learnStatus = status
                        )
                    )
                }
            }

            out
        }
    }

    override fun prepareLastQuery(
        params: ContentQueryParams,
        excludeFormat: List<Long>,
        excludeTopics: List<Long>
    ): String {
        // Current implementation selects all data.

        val limit = params.pageSize
        // Pages are counted from zero: page 3 with size 10 gives offset 30 and limit 10.
        val offset = params.page * params.pageSize

        val videoFormats = ArrayList<Long>()

        return getQuery(limit, offset, sharedHelper.getSelectedStatusType)
    }

    fun getQuery(limit: Int, offset: Int, status: Int): String {

        // No WHERE here, so every content row joined to FULEARNING is included, and progress is
        // optional through the left join; IS_OFFICIAL is fixed at 1 to line up with the flashcard
        // column.
        val video = "SELECT c.PK," +
                "c.DIFFICULTY," +
                "c.PREMIUM_PLAN as IS_PREMIUM, " +
                "c.CONTENT_TYPE as CONTENT_TYPE," +
                "c.DURATIONSEC as LENGTH," +
                "c.VIEWS_COUNT as VIEWS_COUNT," +
                "c.DURATIONHMS as DURATION, " +
                "c.TITLE_ENG as TITLE," +
                "c.FEATURED_WORDS as WORDS," +
                "c.PUBLIC, " +
                "p.LEARNED, " +
                "p.STRENGTH, " +
                "fl.ADDDATE as DATE_ADDED," +
                "1 as IS_OFFICIAL " +
                "FROM FUCONTENT c " +
                " JOIN FULEARNING fl ON c.PK = fl.PK " +
                " LEFT JOIN FUPROGRESS p ON c.PK = p.CONTENT "

        // Constant LENGTH, VIEWS_COUNT and DURATION keep the column count and order equal to the
        // video select; the filter on fuf.IS_SUBSCRIBED keeps only decks that have a user row with
        // a subscription.
        val flashcardQuery = "SELECT f.PK," +
                "f.DIFFICULTY," +
                "f.IS_PREMIUM, " +
                "'flashcard' as CONTENT_TYPE," +
                "0 as LENGTH," +
                "0 as VIEWS_COUNT, " +
                "'' as DURATION," +
                "f.NAME as TITLE," +
                "f.WORDS_COUNT as WORDS," +
                "f.DATE_PUBLISH as PUBLIC, " +
                "p.LEARNED," +
                "p.STRENGTH, " +
                "fuf.DATE_SUBSCRIBE as DATE_ADDED," +
                "f.IS_OFFICIAL " +
                "FROM FUFLASHCARD f " +
                " LEFT JOIN FUPROGRESS p ON f.PK = p.FLASHCARD " +
                " LEFT JOIN FUUSERFLASHCARD fuf ON f.PK = fuf.PK "  +
                " WHERE fuf.IS_SUBSCRIBED = 1 "


        // The status text from ContentQueryUtils goes straight after WHERE and applies to both
        // sources; UNION removes identical rows before sorting by DATE_ADDED and paging.
        val query = "SELECT * FROM " +
                " ( " +
                video +
                " UNION " +
                flashcardQuery +
                " ) WHERE " + ContentQueryUtils.getStatusFilterQuery(status) +
                " " +
                " order by DATE_ADDED DESC " +
                " limit $limit offset $offset"


        return query
    }
}
