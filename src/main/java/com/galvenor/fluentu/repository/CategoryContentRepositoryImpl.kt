/*
 * Keeps the paged content of one category as a single state flow of models that carry the category
 * title, the category type and a PagingState. Construction starts the first load in the
 * background. A Content state then moves to Paging and back to Content with the new items
 * appended. A forced refresh resets the state to Initial and loads again from the start.
 */
package com.galvenor.fluentu.repository

import com.galvenor.fluentu.datasource.IContentsDataSource
import com.galvenor.fluentu.datasource.PagingState
import com.galvenor.fluentu.datasource.PagingState.Content
import com.galvenor.fluentu.datasource.PagingState.Initial
import com.galvenor.fluentu.datasource.PagingState.Paging
import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryContentModel
import com.galvenor.fluentu.model.category.CategoryType
import com.galvenor.fluentu.model.category.CategoryType.FormatContent
import com.galvenor.fluentu.model.category.CategoryType.TopicContent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class CategoryContentRepositoryImpl @Inject constructor(
    val dataSource: IContentsDataSource<out ContentListItem>,
    private val categoryTitle: String,
    private val category: CategoryType,
    private val excludeCategories: List<CategoryType>
) : CategoryContentRepository {

    /**
     * Every emit replaces the whole model, keeping the same title and category, so collectors only
     * ever see complete snapshots.
     */
    private val dataState = MutableStateFlow(mapToModel(Initial))

    init {
        // The launch is not tied to any lifecycle, and a failure leaves the state at Initial.
        GlobalScope.launch {
            try {
                init()
            } catch (e: Exception) {
                // The state stays Initial, so a forced refresh can run the load again.
            }
        }
    }

    /**
     * Excluded topics and formats are split into separate id lists, and any other category type is
     * dropped; for example, excluding TopicContent(5) and FormatContent(2) gives topicIds [5] and
     * formatIds [2].
     */
    override fun contentLoadQuery(): String? {
        var formatIds = mutableListOf<Long>()
        var topicIds = mutableListOf<Long>()
        if (excludeCategories.isNotEmpty())
            excludeCategories.forEach {
                when (it) {
                    is TopicContent -> {
                        topicIds.add(it.topicId)
                    }
                    is FormatContent -> {
                        formatIds.add(it.formatId)
                    }
                    else -> {}
                }
            }
        return dataSource.prepareLastQuery(category.filters, formatIds, topicIds)
    }

    override fun data(): Flow<CategoryContentModel> {
        return dataState
    }

    /**
     * Each call builds a new flow that holds just the one preloaded list of start ids.
     */
    override suspend fun dataContentId(): Flow<List<String>> {
        val dataContentIds = MutableStateFlow<List<String>>(listOf())
        val startIds = dataSource.preloadStartContentId(category.filters)
        dataContentIds.emit(startIds)
        return dataContentIds
    }

    override fun currentCategory(): CategoryType {
        return category
    }

    override suspend fun init() {
        withContext(Dispatchers.IO) {
            val currentState = dataState.value.dataState
            // This guard makes the load run only once, unless refresh(force = true) first sets the
            // state back to Initial.
            if (currentState !is Initial) return@withContext

            val initialContent =
                dataSource.initialLoading(category.filters, excludeCategories)
            dataState.emit(mapToModel(Content(initialContent as List<ContentListItem>)))
        }
    }

    override suspend fun tryToLoadMore(index: Int) {
        withContext(Dispatchers.IO) {
            val currentState = dataState.value.dataState
            // A load starts only when the last item is reached; with 20 items, only index 19
            // triggers it, and nothing happens while the state is Paging.
            if (currentState is Content && index == currentState.data.size - 1) loadMore()
        }
    }

    override suspend fun refresh(force: Boolean) {
        withContext(Dispatchers.IO) {
            if (force) {
                // Setting Initial first is what lets init() get past its guard.
                dataState.emit(mapToModel(Initial))
                init()
            } else {
                // The data source is told the params and excluded categories with a count of zero
                // before the next page is appended.
                dataSource.updateParams(
                    params = category.filters,
                    alreadyLoadedCount = 0,
                    excludeCategories
                )
                loadMore()
            }
        }
    }

    private suspend fun loadMore() {
        val possibleStates = dataState.value.dataState
        if (possibleStates is Content<*>) {
            // Without data there is nothing to append to, so paging is skipped.
            val currentContent = possibleStates.data ?: return
            // notify about paging
            dataState.emit(mapToModel(Paging(currentContent as List<ContentListItem>)))
            val newContent = try {
                dataSource.loadMore()
            } catch (e: Exception) {
                // The previous Content is restored before rethrowing, so a later tryToLoadMore can
                // trigger the load again.
                dataState.emit(mapToModel(Content(currentContent as List<ContentListItem>)))
                throw e
            }
            // notify about data
            dataState.emit(
                mapToModel(Content((currentContent + newContent) as List<ContentListItem>))
            )
        } else return
    }

    private fun mapToModel(state: PagingState<List<ContentListItem>>): CategoryContentModel {
        return CategoryContentModel(
            title = categoryTitle,
            categoryType = category,
            dataState = state
        )
    }

}
