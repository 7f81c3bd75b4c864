/*
 * Loads one page of non-official flashcard decks from the local database and turns each row into a
 * ContentItem. Only decks whose user-flashcard row is not marked subscribed are kept, further
 * filtered by the progress status stored in SharedHelper. loadContents reads the paging values and
 * that status, asks getMyFlashcardQuery for the SQL text, and runs it raw on the IO dispatcher. It
 * then maps each cursor row, deriving a displayed percentage and a progress bucket from the joined
 * LEARNED and STRENGTH columns.
 */
package com.galvenor.fluentu.datasource.impl

import com.galvenor.fluentu.datasource.ContentQueryParams
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.model.base.ContentListItem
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

class UserFlashcardDataSource @Inject constructor(
    val daoSession: Provider<DaoSession>,
    val imageUrlBuilder: ImageUrlBuilder,
    private val accessCheckInteractor: IAccessCheckInteractor,
    val sharedHelper: SharedHelper
) : BaseCategoryDataSource() {
    override suspend fun loadContents(
        params: ContentQueryParams,
        excludeCategories: List<CategoryType>
    ): List<ContentListItem> {
        // Query and cursor work run on the IO dispatcher so the suspending caller's thread does
        // not block on SQLite.
        return withContext(Dispatchers.IO) {
            val list = mutableListOf<ContentItem>()
            val limit = params.pageSize
            // Page index times page size: page 2 with size 20 gives offset 40, so rows 41 to 60
            // come back when pages count from zero.
            val offset = params.page * params.pageSize
            // The status chosen elsewhere in the app decides which progress bucket the SQL keeps;
            // it is passed on as a number to the filter builder.
            val statusType = sharedHelper.getSelectedStatusType
            val myFlashcardQuery:String = getMyFlashcardQuery(limit, offset, statusType)
            Timber.d(
                "UserFlashcardDataSource loadContents: page=" + params.page + " size=" + params.pageSize
            )
            Timber.d("UserFlashcardDataSource query= $myFlashcardQuery")

            // use closes the cursor when the loop ends or throws, and a null cursor leaves the
            // list empty. Columns are looked up by the names in the SELECT, so PK, TITLE,
            // DIFFICULTY, LEARNED and STRENGTH must stay in that statement.
            daoSession.get().database.rawQuery(myFlashcardQuery,null)?.use {
                while (it.moveToNext()) {
                    val deckId = it.getLong(it.getColumnIndex("PK"))
                    val learned = it.getFloat(it.getColumnIndex("LEARNED"))
                    val strength = it.getFloat(it.getColumnIndex("STRENGTH"))
                    val status: Float
                    // 1: not fully learned, 2: learned below full strength, 3: learned at full strength
                    val progressStatus: Int
                    // Below 100, the bar shows the learned percentage, so learned 40 gives status
                    // 40 and bucket 1. At exactly 100 it switches to strength: strength 80 gives
                    // bucket 2 with status 80, and strength 100 gives bucket 3. Learned above 100
                    // also gets bucket 1 but shows strength.
                    if (learned < 100) {
                        progressStatus = 1
                        status = learned
                    } else {
                        progressStatus = if (learned == 100f) (if (strength == 100f) 3 else 2) else 1
                        status = strength
                    }
                    val title = it.getString(it.getColumnIndex("TITLE"))
                    // The image URL is built from the deck id and the deck kind rather than read
                    // from the row.
                    val imgUrl = imageUrlBuilder.getAndroidImageUrl(deckId, "deck")
                    val difficulty = it.getInt(it.getColumnIndex("DIFFICULTY"))
                    list.add(ContentItem(deckId,title,imgUrl,"Flashcard","",difficulty,status,progressStatus))
                }
            }
            return@withContext list
        }
    }

    /**
     * No follow-up query text is built for this source, so this returns null.
     */
    override fun prepareLastQuery(params: ContentQueryParams,excludeFormat: List<Long>,excludeTopics: List<Long>): String? = null

    /**
     * Joins each flashcard to its user-flashcard and progress rows and keeps only non-official
     * decks, newest DATE_PUBLISH first. DISTINCT drops repeated rows, and LIMIT and OFFSET page
     * the result. The status clause from ContentQueryUtils is concatenated directly after the
     * trailing 'and'.
     */
    fun getMyFlashcardQuery(limit: Int, offset: Int, status: Int): String {
        val query = ("SELECT DISTINCT " + "T.PK," + "T.IS_PREMIUM," + "T.NAME as TITLE," + "T.WORDS_COUNT, " + "T.DIFFICULTY, " + " p.LEARNED," + " p.STRENGTH" + " FROM FUFLASHCARD T " + " LEFT JOIN FUUSERFLASHCARD fuf ON T.PK = fuf.PK " + " LEFT JOIN FUPROGRESS p ON T.PK = p.FLASHCARD " + "WHERE T.IS_OFFICIAL = 0 and fuf.IS_SUBSCRIBED != 1 and" + ContentQueryUtils.getStatusFilterQuery(
            status
        )) + " order by  T.DATE_PUBLISH DESC LIMIT " + limit + " offset " + offset
        return query
    }

    /**
     * Maps a status number to a SQL condition using the same buckets as loadContents. Status 1
     * means not fully learned, including missing or empty progress; status 2 means learned with
     * strength below 100; status 3 means both are at 100. Any other value gives a blank clause.
     */
    fun getStatusFilterQuery(status: Int):String {
        when (status) {
            1 -> {
                return "(LEARNED < 100 OR LEARNED IS NULL OR LEARNED = '')"
            }
            2 -> {
                return "(LEARNED = 100 AND STRENGTH < 100)"
            }
            3 -> {
                return "(LEARNED = 100 AND STRENGTH = 100)"
            }
            else -> return " "
        }
    }

}
