/*
 * Declares per-category operations (initial load, loading more at an index, refresh and a
 * next-content query), a preload of all categories, and data(), which exposes the content list as
 * a flow.
 */
package com.galvenor.fluentu.interactors.explore

import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryType
import kotlinx.coroutines.flow.Flow

interface IExploreInteractor {
    fun preloadAllCategories()

    suspend fun tryToLoadMore(category: CategoryType, index: Int)
    suspend fun initCategory(category: CategoryType)

    suspend fun refresh(category: CategoryType?)

    fun data(): Flow<List<ContentListItem>>

    fun nextContentLoadQuery(category: CategoryType, selectedPosition: Int)
}
