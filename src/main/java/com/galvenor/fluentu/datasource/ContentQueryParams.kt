/*
 * Holds a content query's category and mutable paging settings, defaulting to page 0, size 4 and
 * filter id 0.
 */
package com.galvenor.fluentu.datasource

import com.galvenor.fluentu.model.category.Category

data class ContentQueryParams(val type: Category,
                              var uniqueQuery: Boolean = false,
                              var page: Int = 0,
                              var pageSize: Int = 4,
                              var filterId: Long = 0
)
