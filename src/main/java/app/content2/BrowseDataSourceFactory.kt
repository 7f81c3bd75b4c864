/*
 * Each create call builds a new DefaultBrowseDataSource from the two stored dependencies and
 * stores it in the inherited dataSource field before returning it.
 */
package app.content2

import androidx.paging.DataSource
import app.browse.BrowseDataSourceFactory
import app.browse.BrowseInteractor
import display.ContentItem as BrowseItem
import rating.ResultCache

class DefaultBrowseDataSourceFactory(val browseInteractor: BrowseInteractor,val ratingInteractor: ResultCache) : BrowseDataSourceFactory(browseInteractor){
    override fun create(): DataSource<Int, BrowseItem> {
        dataSource = DefaultBrowseDataSource(browseInteractor, ratingInteractor)
        return dataSource
    }
}
