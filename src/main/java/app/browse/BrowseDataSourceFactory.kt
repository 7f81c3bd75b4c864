/*
 * An abstract Int-keyed paging factory holding a late-initialized browse data source.
 */
package app.browse

import androidx.paging.DataSource
import display.ContentItem

abstract class BrowseDataSourceFactory internal constructor(browseInteractor: BrowseInteractor) : DataSource.Factory<Int, ContentItem>() {

    lateinit var dataSource: BrowseDataSource

}
