/*
 * Data holder for a content item's key, type, position and in-course flag.
 */
package com.galvenor.fluentu.repository

data class NextContent(val pk: Long, val type: String, val position: Int, val inCourse: Boolean)
