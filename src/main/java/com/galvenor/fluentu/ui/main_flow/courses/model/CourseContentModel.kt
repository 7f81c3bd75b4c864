/*
 * Holds one content entry of a course as a list row. The constructor fixes its key, owning course
 * and content type, which supply the ListItem id and contentType, while display fields and loading
 * progress are set afterward. Equality covers only difficulty, id, premium, progress and title, so
 * instances differing only in fields such as imageUrl, duration or date still compare equal.
 */
package com.galvenor.fluentu.ui.main_flow.courses.model

import com.galvenor.fluentu.db.dao.FuProgress
import com.galvenor.fluentu.ui.main_flow.models.ListItem

class CourseContentModel(val pk: Long, val coursePk: Int, val type: String) : ListItem {

    override val id: Long
        get() = pk
    override val contentType: String
        get() = type
    override val listItemType: Int
        get() = ListItem.CONTENT
    var title: String? = null
    var difficulty: Int = 0
    var weight: Int = 0
    var premium: Boolean = false

    var duration: String? = null
    var imageUrl: String? = null
    var progress : FuProgress? = null
    var isLoadingProgress : Boolean = false
    var hasBestContent: Boolean = false

    var date: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as CourseContentModel

        if (difficulty != other.difficulty) return false
        if (id != other.id) return false
        if (premium != other.premium) return false
        if (progress != other.progress) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Combines the same five fields that equals compares, so equal instances always produce equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = progress?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + difficulty
        result = 31 * result + id.hashCode()
        result = 31 * result + (if (premium) 1 else 0)
        return result
    }

}
