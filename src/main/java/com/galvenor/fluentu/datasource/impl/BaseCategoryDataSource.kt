/*
 * Pages through category content twenty items at a time on top of the loadContents that a subclass
 * supplies. initialLoading fetches page 0 and stores the params and exclusions. updateParams can
 * instead rebuild that state from a count of items already shown. loadMore then reuses the stored
 * params, writing the next page number into them before each load.
 */
package com.galvenor.fluentu.datasource.impl

import com.galvenor.fluentu.datasource.ContentQueryParams
import com.galvenor.fluentu.datasource.IContentsDataSource
import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryType

abstract class BaseCategoryDataSource : IContentsDataSource<ContentListItem>{

    private var params: ContentQueryParams? = null
    private var excludeCategories: List<CategoryType> = listOf()


    /** Page for category query */
    internal var page = 0
        private set

    override fun updateParams(
        params: ContentQueryParams,
        alreadyLoadedCount: Int,
        excludeCategories: List<CategoryType>
    ) {
        this.params = params
        this.excludeCategories = excludeCategories

        // Integer division floors the count, so 0 loaded gives page -1 and the next loadMore asks
        // for page 0, while 45 loaded gives 45/20-1 = 1 and loadMore asks for page 2.
        if (alreadyLoadedCount < 0) {
            throw IllegalArgumentException("Already loaded count must be >= 0")
        } else {
            // page is the last loaded page, so 20 loaded gives page 0 and loadMore goes on with page 1.
            page = (alreadyLoadedCount / 20)-1
        }
    }

    /**
     * Writes into the passed object itself, so the stored params always carry the page requested
     * last.
     */
    private fun applyPagingParams(contentParams: ContentQueryParams, pageNum: Int) {
        contentParams.page = pageNum
        contentParams.pageSize = 20
    }

    /**
     * Not @Synchronized: the compiler rejects it on suspend functions, and a monitor could not be
     * held across the suspension in loadContents anyway.
     */
    override suspend fun initialLoading(
        params: ContentQueryParams,
        excludeCategories: List<CategoryType>
    ): List<ContentListItem> {
        applyPagingParams(params, 0)

        val items = loadContents(params, excludeCategories)

        // State is stored only after loadContents returns, so if the load throws, the previous
        // params, exclusions and page stay in effect.
        this.excludeCategories = excludeCategories
        this.params = params
        page = 0

        return items
    }

    override suspend fun loadMore(): List<ContentListItem> {
        val currentParams = params ?: throw IllegalStateException("There is no initial data")
        applyPagingParams(currentParams, page + 1)
        val loadContents = loadContents(currentParams, excludeCategories)
        // An empty result leaves page unchanged, so the next call asks for the same page again.
        if (loadContents.isNotEmpty()) page += 1
        return loadContents
    }

    abstract suspend fun loadContents(
        params: ContentQueryParams,
        excludeCategories: List<CategoryType>
    ): List<ContentListItem>

    override suspend fun preloadStartContentId(params: ContentQueryParams): List<String> = emptyList()
}
