/*
 * Creates browse data sources for the paging library and delegates the next content query to the
 * interactor. Each new source is stored in the inherited browseDataSource field before it is
 * returned, so the base factory keeps the latest source.
 */
package com.galvenor.fluentu.ui.main_flow.browse

import androidx.paging.DataSource
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseDataSourceFactory
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseInteractor
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor

class BrowseDataSourceFactory(private val browseInteractor: BaseBrowseInteractor,
                              private val ratingInteractor: IRatingInteractor) : BaseBrowseDataSourceFactory(browseInteractor) {

    override fun prepareNextContentQuery() = browseInteractor.getBrowseQuery()

    override fun create(): DataSource<Int, ListItem> {
        // Every new source starts with extraItemsCount at 0.
        browseDataSource = BrowseDataSource(browseInteractor, ratingInteractor)
        return browseDataSource as DataSource<Int, ListItem>
    }

}
