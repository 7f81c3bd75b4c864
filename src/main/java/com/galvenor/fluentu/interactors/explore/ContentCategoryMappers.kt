/*
 * Turns a category model's paging state into a ContentsCategory for display, building a new object
 * for each list item. mapToCategory picks its output by the PagingState subtype: Initial gives
 * loading placeholders, Content maps every item, and Paging maps the items loaded so far and then
 * appends one loading marker. copyItem does the per-item rebuilding for all three branches that
 * carry data.
 */
package com.galvenor.fluentu.interactors.explore

import com.galvenor.fluentu.datasource.PagingState
import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryContentModel
import com.galvenor.fluentu.model.explore.ContentItem
import com.galvenor.fluentu.model.explore.ContentsCategory
import com.galvenor.fluentu.model.explore.LoadingContentItem
import com.galvenor.fluentu.model.explore.VocabItem
import com.galvenor.fluentu.ui.playlist.list.Playlist

object ContentCategoryMappers {

    fun mapToCategory(model: CategoryContentModel): ContentsCategory =
        when (val dataState: PagingState<List<ContentListItem>> = model.dataState) {
            is PagingState.Initial -> {
                // Before any data arrives the title is empty and the list holds one
                // LoadingContentItem per value in INITIAL_PROGRESS_RANGE, so 1..4 gives four
                // placeholders.
                ContentsCategory(
                    "",
                    model.categoryType,
                    INITIAL_PROGRESS_RANGE.map { LoadingContentItem }
                )
            }
            is PagingState.Content -> {
                ContentsCategory(
                    model.title,
                    model.categoryType,
                    dataState.data.map { copyItem(it) }
                )
            }
            is PagingState.Paging -> {
                // a trailing LoadingContentItem shows that more items are still to come
                val newData = dataState.availableData.map { copyItem(it) } +
                    LoadingContentItem
                ContentsCategory(
                    model.title,
                    model.categoryType,
                    newData
                )
            }
        }

    /**
     * Each result is a new instance built from the same field values, so the category never holds
     * the model's own item objects.
     */
    private fun copyItem(item: ContentListItem): ContentListItem = when (item) {
        is ContentItem -> ContentItem(
            item.id,
            item.name,
            item.imageUrl,
            item.type,
            item.preview,
            item.level,
            item.progress,
            item.learnStatus,
        )
        is VocabItem -> VocabItem(
            item.id,
            item.name,
            item.count,
            item.type,
        )
        else -> {
            // Any item that is neither ContentItem nor VocabItem is cast to Playlist; an item of
            // another type throws ClassCastException here.
            val playlist = item as Playlist
            Playlist(
                playlist.id,
                playlist.name,
                playlist.count,
                playlist.favourite,
                playlist.url,
                playlist.uuid,
            )
        }
    }

    /**
     * The range is inclusive, so its four values set the placeholder count for the Initial state.
     */
    val INITIAL_PROGRESS_RANGE = 1..4
}
