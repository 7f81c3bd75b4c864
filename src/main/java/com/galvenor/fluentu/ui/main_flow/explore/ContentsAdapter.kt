/*
 * Shows explore content lists by routing each item to one of four delegates, with list diffs
 * computed in the background through BaseDiffExploreCallback.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryType
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ContentsAdapter(
    onContentItemClick: (ContentListItem, Int) -> Unit,
    onReadyToLoadMore: (Int) -> Unit,
    onRefreshClick: (CategoryType) -> Unit,
    getCategory: () -> CategoryType?
) : AsyncListDifferDelegationAdapter<ContentListItem>(BaseDiffExploreCallback()) {

    init {
        // Stable ids rely on getItemId returning the same itemId the diff callback matches on, so
        // each row keeps its id across updates.
        setHasStableIds(true)
        delegatesManager
            .addDelegate(ExploreListDelegates.contentDelegate(onContentItemClick, onReadyToLoadMore))
            .addDelegate(ExploreListDelegates.loadingContentDelegate())
            .addDelegate(ExploreListDelegates.vocabRfrDelegate(onContentItemClick))
            .addDelegate(ExploreListDelegates.playlistDelegate(onContentItemClick, onReadyToLoadMore))
    }

    /**
     * Reads from the differ's current list; the position must lie within it.
     */
    override fun getItemId(position: Int): Long {
        return items[position].itemId
    }
}
