/*
 * Creates a new BrowseDowloadedDataSource on each create() call, keeps it in the inherited
 * browseDataSource field, and takes the content query from the interactor's downloaded query.
 */
package com.galvenor.fluentu.ui.main_flow.browse.downloaded

import androidx.paging.DataSource

import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseDataSourceFactory
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseInteractor
import com.galvenor.fluentu.ui.main_flow.models.ListItem

class BrowseDownloadedSourceFactory(private val browseInteractor: BaseBrowseInteractor) : BaseBrowseDataSourceFactory(
    browseInteractor
) {
    override fun prepareNextContentQuery(): String? {

        return browseInteractor.getDowloadedQuery()
    }

    override fun create(): DataSource<Int, ListItem> {
        // Each call replaces the stored source, so browseDataSource refers only to the latest one.
        browseDataSource = BrowseDowloadedDataSource(browseInteractor)
        return browseDataSource as DataSource<Int, ListItem>
    }
}
