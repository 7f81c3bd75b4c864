/*
 * Declares a repository contract that exposes category content and content ids as flows, plus
 * suspend methods for setup, refreshing and loading more by index.
 */
package com.galvenor.fluentu.repository

import com.galvenor.fluentu.model.category.CategoryContentModel
import com.galvenor.fluentu.model.category.CategoryType
import kotlinx.coroutines.flow.Flow

interface CategoryContentRepository {

    suspend fun init()
    fun data(): Flow<CategoryContentModel>

    suspend fun dataContentId(): Flow<List<String>>
    suspend fun refresh(force: Boolean)
    fun currentCategory(): CategoryType

    suspend fun tryToLoadMore(index: Int)
    /**
     * The query string is nullable, so callers must handle a null result.
     */
    fun contentLoadQuery(): String?
}
