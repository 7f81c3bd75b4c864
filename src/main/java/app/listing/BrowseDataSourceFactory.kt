/*
 * Paging factory that hands out a new RecordsPresenter from each create call instead of the
 * parent's source.
 */
package app.listing

import app.browse.BrowseInteractor
import display.ContentItem
import androidx.paging.DataSource

class BrowseDataSourceFactory(private val browseInteractor: BrowseInteractor) :
        app.browse.BrowseDataSourceFactory(browseInteractor) {

    override fun create(): DataSource<Int, ContentItem> {
        // Stored in the inherited dataSource field before being returned.
        dataSource = RecordsPresenter(browseInteractor)
        return dataSource
    }

}
