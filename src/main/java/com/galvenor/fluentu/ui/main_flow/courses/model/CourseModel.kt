/*
 * Holds one course as a list row, with mutable display fields, progress and a loading flag; its
 * contentType is always "Course" and its list type ListItem.COURSE.
 */
package com.galvenor.fluentu.ui.main_flow.courses.model

import com.galvenor.fluentu.db.dao.FuProgress
import com.galvenor.fluentu.ui.main_flow.models.ListItem

class CourseModel: ListItem {
    override var id: Long = 0L
    override val contentType: String
        get() = "Course"
    override val listItemType: Int
        get() = ListItem.COURSE
    var name: String? = null
    var title: String? = null
    var preview: String? = null
    var colorRes: Int? = null
    var difficulty: Int = 0
    var premium: Boolean = false
    var loadingProgress: Boolean = false
    var progress: FuProgress? = null
    var hasBestContent: Boolean = false

    /**
     * Compares only id, premium, progress, title and name, so two courses differing only in
     * difficulty, preview, colorRes or either flag count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as CourseModel

        if (id != other.id) return false
        if (premium != other.premium) return false
        if (progress != other.progress) return false
        if (title != other.title) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Uses the same five fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = progress?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + (if (premium) 1 else 0)
        return result
    }

}
