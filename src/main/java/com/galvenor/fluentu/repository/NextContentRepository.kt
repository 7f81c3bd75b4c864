/*
 * Finds the next audio or video item to play after the one last watched. It first reads a saved
 * SQL query and list position from SharedHelper. When either is missing, it falls back to the
 * saved course id and content id, walks that course's non-course entities in weight and date order
 * and returns the entity after the saved one. Otherwise it removes any limit clause from the saved
 * query, reads up to ten rows after the saved position and returns the first audio or video among
 * them.
 */
package com.galvenor.fluentu.repository

import android.text.TextUtils
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FuCourseEntityDao
import com.galvenor.fluentu.utils.SharedHelper
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class NextContentRepository @Inject constructor(val sharedHelper: SharedHelper, val daoSession: DaoSession) : INextContentRepository {

    override fun findNextContentToWatch(): NextContent? {
        var lastContentQuery = sharedHelper.getLastContentQuery()
        var lastContentPosition = sharedHelper.getLastContentPosition()
        Timber.d("sharedHelper .getLastContentQuery() $lastContentQuery")
        Timber.d("sharedHelper .getLastContentPosition() $lastContentPosition")


        // The fallback runs when the saved query is null or empty or the position is negative, and
        // it always returns from inside this branch, so the query is non-null past this block.
        if (TextUtils.isEmpty(lastContentQuery) || lastContentPosition < 0) {
            //try to find query and postion by entities
            val lastLastCourseId = sharedHelper.lastLastCourseId
            val lastContentInCourse = sharedHelper.lastContentInCourse
            var foundLastContent = false
            // Both saved ids must be positive, or the method returns null.
            if (lastLastCourseId > 0 && lastContentInCourse > 0) {
                val fuCourseEntityList = daoSession.fuCourseEntityDao.queryBuilder().where(FuCourseEntityDao.Properties.Course.eq(lastLastCourseId), FuCourseEntityDao.Properties.EntityType.notEq("course")).list()
                if (fuCourseEntityList != null) {
                    // Sorts ascending by weight, with ties broken by date, and this order decides
                    // which entity counts as the next one.
                    fuCourseEntityList.sortWith(Comparator { rec1, rec2 ->
                        // compare two weight values
                        var res = rec1.weight.compareTo(rec2.weight)
                        if (res == 0) {
                            // use the date in case of same weight
                            res = rec1.date.compareTo(rec2.date)
                        }
                        res
                    })
                    for (entity in fuCourseEntityList) {
                        if (foundLastContent) {
                            // Returns the entity right after the match, whatever its type, with
                            // position -1 and the flag true. If the match is last in the list, the
                            // loop ends and null is returned.
                            return NextContent(entity.entityId.toLong(), entity.entityType, -1, true)
                        }


                        if (entity.entityId != null && lastContentInCourse.toInt() == entity.entityId) {
                            foundLastContent = true
                        }
                    }
                }

            }
            return null
        }
        // strip an existing limit clause before paging
        if (lastContentQuery!!.lowercase(Locale.ROOT).contains("limit")) {
            val position = lastContentQuery.lowercase(Locale.ROOT).indexOf("limit")
            if (position > 0) {
                lastContentQuery = lastContentQuery.substring(0, position)
            }
            Timber.d("findNextContentToWatch position =$position queryWithoutLimit = $lastContentQuery")
        }
        if (TextUtils.isEmpty(lastContentQuery)) {
            return null
        }
        // With a saved position of 4 this appends "limit 10 offset 5", so reading starts at the
        // row after the saved one.
        val pageQuery = "$lastContentQuery limit 10  offset ${lastContentPosition + 1}"
        val nextContentList = mutableListOf<NextContent>()
        daoSession.database.rawQuery(pageQuery, null)?.use {
            while (it.moveToNext()) {
                val pkIndex = it.getColumnIndex("PK")
                val contentPk = it.getLong(pkIndex)
                val typeIndex = it.getColumnIndex("CONTENT_TYPE")
                // A CONTENT_TYPE string takes priority. Otherwise TYPE_NUM values 0, 1 and 3 map
                // to video, audio and flashcard. Rows with neither column are skipped without
                // moving the position.
                if (typeIndex != -1) {
                    val type = it.getString(typeIndex)
                    // Pre-increment gives the first row the saved position plus one, which matches
                    // the offset used in the query.
                    nextContentList.add(NextContent(contentPk, type, ++lastContentPosition, false))
                } else {
                    val typeNumIndex = it.getColumnIndex("TYPE_NUM")
                    if (typeNumIndex != -1) {
                        // Every TYPE_NUM row moves the position forward, including rows with
                        // unmapped values that add no item.
                        lastContentPosition++
                        when (it.getInt(typeNumIndex)) {
                            0 ->
                                nextContentList.add(NextContent(contentPk, "video", lastContentPosition, false))
                            1 ->
                                nextContentList.add(NextContent(contentPk, "audio", lastContentPosition, false))
                            3 -> {
                                nextContentList.add(NextContent(contentPk, "flashcard", lastContentPosition, false))
                            }
                        }
                    }
                }
            }
        }
        if (nextContentList.isNotEmpty()) {
            // Compares types without regard to case and skips flashcards and other types, so the
            // first audio or video in query order wins. If none of the ten rows is audio or video,
            // the method returns null.
            for (nextContent in nextContentList) {
                if ("audio" == nextContent.type.lowercase(Locale.ROOT)) {
                    return nextContent
                }
                if ("video" == nextContent.type.lowercase(Locale.ROOT)) {
                    return nextContent
                }
            }
        }
        return null
    }

}
