/*
 * Lists downloaded videos, audio items and flashcards from the local database as pages of
 * ContentItem. loadContents runs on the IO dispatcher and gets its SQL from prepareLastQuery,
 * which pages by limit and offset and filters by the learn status read from SharedHelper. Each
 * cursor row is then mapped to an item with a type label, a progress value and a status code.
 * getStatusFilterQuery builds the WHERE condition from the same three status codes that
 * loadContents assigns to items.
 */
package com.galvenor.fluentu.datasource.impl

import com.galvenor.fluentu.datasource.ContentQueryParams
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.model.category.CategoryType
import com.galvenor.fluentu.model.explore.ContentItem
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.SharedHelper

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class DowloadedDataSource  @Inject constructor(
    private val daoSession: Provider<DaoSession>,
    private val imageUrlBuilder: ImageUrlBuilder,
    private val accessCheckInteractor: IAccessCheckInteractor,
    private val sharedHelper: SharedHelper
) : BaseCategoryDataSource() {


    private var params: ContentQueryParams? = null
    override suspend fun loadContents(params: ContentQueryParams, excludeCategories: List<CategoryType>): List<ContentItem> {
        return withContext(Dispatchers.IO) {
            val resultList = arrayListOf<ContentItem>()
            val excludeFormats = arrayListOf<Long>()
            val excludeTopics = arrayListOf<Long>()
            // Topic and format ids are collected from the excluded categories; other category
            // kinds are ignored.
            if (excludeCategories.isNotEmpty()) {
                excludeCategories.forEach {
                    when (it) {
                        is CategoryType.TopicContent -> excludeTopics.add(it.topicId)
                        is CategoryType.FormatContent -> excludeFormats.add(it.formatId)
                        else -> {}
                    }
                }
            }
            val query = prepareLastQuery(params, excludeFormats, excludeTopics)
            Timber.d("DownloadedDataSource loadContents: page=${params.page} size=${params.pageSize}")
            Timber.d("DownloadedDataSource query= $query")
            // The query has no bind arguments; the only values spliced into it are the integer
            // limit and offset and the fixed status condition. use closes the cursor after the
            // loop, and a null cursor leaves the result list empty.
            daoSession.get().database.rawQuery(query, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Columns are read by the aliases that getAllDowloadedQuery gives them.
                    val id = cursor.getLong(cursor.getColumnIndex("PK"))
                    val type = cursor.getInt(cursor.getColumnIndex("TYPE_NUM"))
                    // The query sets TYPE_NUM to 0 for video and 1 for audio; flashcard rows carry
                    // 3 and fall to the else branch.
                    val typeString = when (type) {
                        0 -> "Video"
                        1 -> "Audio"
                        else -> "Flashcard"
                    }
                    val learned = cursor.getFloat(cursor.getColumnIndex("LEARNED"))
                    val strength = cursor.getFloat(cursor.getColumnIndex("STRENGTH"))

                    // Progress follows LEARNED until it reaches 100 and STRENGTH after that, so
                    // learned 100 with strength 60 gives progress 60.
                    var progress = if (learned < 100f) learned else strength

                    // 1 - in progress, 2 - completed, 3 - mastered
                    val status = if (learned == 100f) {
                        if (strength == 100f) {
                            3
                        } else {
                            2
                        }
                    } else {
                        1
                    }
                    val title = cursor.getString(cursor.getColumnIndex("TITLE"))

                    val duration = cursor.getString(cursor.getColumnIndex("DURATION"))
                    val difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"))
                    // The image URL is built from the row id with "content" for every type,
                    // flashcards included.
                    val image = imageUrlBuilder.getAndroidImageUrl(id, "content")

                    resultList.add(
                        ContentItem(
                            id = id,
                            name = title,
                            imageUrl = image,
                            type = typeString,
                            preview = duration,
                            level = difficulty,
                            progress = progress,
                            learnStatus = status,
                        )
                    )
                }
            }
            resultList
        }
    }

    override fun prepareLastQuery(params: ContentQueryParams, excludeFormat: List<Long>, excludeTopics: List<Long>): String {
        val limit = params.pageSize
        // Offset counts whole pages: page 2 with size 20 skips 40 rows.
        val offset = params.page * params.pageSize
        val args = arrayListOf<Any>()
        return getAllDowloadedQuery(
            limit = limit,
            offset = offset,
            status = sharedHelper.getSelectedStatusType
        )
    }

    fun getAllDowloadedQuery(limit: Int, offset: Int, status: Int): String {
        // The inner query unions three selects, each joined to FUDOWNLOADED so only items with a
        // download record appear. Two of them take video and audio rows from FUCONTENT, and the
        // third takes flashcards from FUFLASHCARD. FUPROGRESS is left-joined, so items without
        // progress keep NULL LEARNED and STRENGTH. UNION drops identical rows, and the status
        // filter and paging apply to the combined result.
        return "SELECT * FROM  ( SELECT c.PK as PK,c.DIFFICULTY as DIFFICULTY,c.PREMIUM_PLAN as IS_PREMIUM,0 as TYPE_NUM,c.DURATIONSEC as LENGTH,c.VIEWS_COUNT as VIEWS_COUNT,c.DURATIONHMS as DURATION, c.TITLE_ENG as TITLE,c.FEATURED_WORDS as WORDS,c.PUBLIC, p.LEARNED, p.STRENGTH,1 as IS_OFFICIAL, d.DOWNLOADEDSTATUS FROM FUCONTENT c  JOIN FUDOWNLOADED d ON c.PK = d.OBJ_ID  LEFT JOIN FUPROGRESS p ON c.PK = p.CONTENT WHERE c.CONTENT_TYPE = 'video'  UNION SELECT c.PK as PK,c.DIFFICULTY as DIFFICULTY,c.PREMIUM_PLAN as IS_PREMIUM,1 as TYPE_NUM,c.DURATIONSEC as LENGTH,c.VIEWS_COUNT as VIEWS_COUNT,c.DURATIONHMS as DURATION,c.TITLE_ENG as TITLE,c.FEATURED_WORDS as WORDS,c.PUBLIC,p.LEARNED,p.STRENGTH,1 as IS_OFFICIAL,  d.DOWNLOADEDSTATUS FROM FUCONTENT c JOIN FUDOWNLOADED d ON c.PK = d.OBJ_ID  LEFT JOIN FUPROGRESS p ON c.PK = p.CONTENT  WHERE c.CONTENT_TYPE = 'audio'  UNION SELECT f.PK as PK,f.DIFFICULTY as DIFFICULTY,f.IS_PREMIUM, 3 as TYPE_NUM,0 as LENGTH,0 as VIEWS_COUNT, '' as DURATION,f.NAME as TITLE,f.WORDS_COUNT as WORDS,f.DATE_PUBLISH as PUBLIC, p.LEARNED,p.STRENGTH,f.IS_OFFICIAL, d.DOWNLOADEDSTATUS FROM FUFLASHCARD f  LEFT JOIN FUPROGRESS p ON f.PK = p.FLASHCARD  JOIN FUDOWNLOADED d ON f.PK = d.OBJ_ID ) WHERE " +
                getStatusFilterQuery(status) + "  limit " + limit + " offset " + offset
    }

    fun getStatusFilterQuery(status: Int): String {
        return when (status) {
            // Status 1 also matches items with no progress row or an empty LEARNED; any code other
            // than 1 to 3 turns the filter off with an always-true condition.
            1 -> "(LEARNED < 100 OR LEARNED IS NULL OR LEARNED = '')"
            2 -> "(LEARNED = 100 AND STRENGTH < 100)"
            3 -> "(LEARNED = 100 AND STRENGTH = 100)"
            else -> "1 = 1"
        }
    }


}
