/*
 * Declares a content list filtered by category. data() exposes the list as a Flow, while suspend
 * calls initialise a category, load more from an index, or refresh it.
 */
package com.galvenor.fluentu.interactors.mycontent

import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryType
import kotlinx.coroutines.flow.Flow

interface IUserContentInteractor {

    fun data(): Flow<List<ContentListItem>>

    suspend fun initCategory(category: CategoryType?)

    suspend fun tryToLoadMore(category: CategoryType?, index: Int)

    suspend fun refresh(category: CategoryType?)

    /**
     * Unlike the suspend calls, this one needs a non-null category and does not suspend.
     */
    fun prepareNextContentQuery(category: CategoryType, pos: Int)
}
