/*
 * Loads stored ratings for a list of browse items by splitting their ids by contentType and
 * querying FuRatingDao. Items whose contentType is exactly "Flashcard" go into the flashcard id
 * list, and every other item goes into the content list. Each query filters on a rating type
 * ("flashcard" or "content") together with the entity id. When both lists have entries, a single
 * raw condition ORs the two type and entity pairs, so one query returns both kinds.
 */
package com.galvenor.fluentu.interactors

import android.text.TextUtils
import com.galvenor.fluentu.db.dao.FuRating
import com.galvenor.fluentu.db.dao.FuRatingDao
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import org.greenrobot.greendao.query.WhereCondition

class RatingContentInteractorLoadRatingClosure(private val ratingDao: FuRatingDao)  : (List<BrowseContentModel>)->List<FuRating> {

    override fun invoke(p1: List<BrowseContentModel>): List<FuRating> {
        val contentIds = mutableListOf<Long>()
        val flashcardsIds = mutableListOf<Long>()
        p1.forEach {
            // The match is case-sensitive, so an item with contentType "flashcard" in lower case
            // is counted as content.
            if(it.contentType == "Flashcard"){
                flashcardsIds.add(it.id)            }
            else{
                contentIds.add(it.id)
            }
        }
        // An empty input also takes this branch and runs the content query with an empty id list.
        return if(flashcardsIds.isEmpty()){
            ratingDao.queryBuilder().where(
                    FuRatingDao.Properties.Type.eq("content"),
                    FuRatingDao.Properties.EntityF.`in`(contentIds)).list()
        }
        else if(contentIds.isEmpty()){
            ratingDao.queryBuilder().where(
                    FuRatingDao.Properties.Type.eq("flashcard"),
                    FuRatingDao.Properties.EntityF.`in`(flashcardsIds)).list()
        }
        else {
            // mixed list: one raw query covering both rating types
            ratingDao.queryBuilder().where(
                    WhereCondition.StringCondition(
                            " (T.TYPE = 'flashcard' AND T.ENTITY in (${TextUtils.join(",",flashcardsIds)})) OR (T.TYPE = 'content' AND T.ENTITY in (${TextUtils.join(",",contentIds)})) "
                    )).list()
        }
    }
}
