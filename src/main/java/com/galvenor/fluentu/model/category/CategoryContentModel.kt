/*
 * Bundles a heading, the category it belongs to and that category's paged list of items.
 */
package com.galvenor.fluentu.model.category

import com.galvenor.fluentu.datasource.PagingState
import com.galvenor.fluentu.model.base.ContentListItem

data class CategoryContentModel(
    val title: String,
    val categoryType: CategoryType,
    val dataState: PagingState<List<ContentListItem>>,

    )
