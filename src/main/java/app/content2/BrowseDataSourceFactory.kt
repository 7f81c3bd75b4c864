package app.content2

import androidx.paging.DataSource
import app.browse.BrowseDataSourceFactory
import app.browse.BrowseInteractor
import app.model.BrowseItem
import app.rating.ResultCache

/**
 * Each create call replaces the stored dataSource, so subscribeToUpdates reaches the newest one.
 */
class DefaultBrowseDataSourceFactory(val browseInteractor: BrowseInteractor,val ratingInteractor: ResultCache) : BrowseDataSourceFactory(browseInteractor){
    override fun a(): DataSource<Int, BrowseItem> {
        dataSource = DefaultBrowseDataSource(browseInteractor, ratingInteractor)
        return dataSource
    }
}
