/*
 * A positional paging source of display content items, built from a browse interactor, that
 * overrides the initial and range load hooks the paging library calls.
 */
package app.browse

import androidx.paging.PositionalDataSource
import display.ContentItem

open class BrowseDataSource internal constructor(browseInteractor: BrowseInteractor) : PositionalDataSource<ContentItem>() {
    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<ContentItem>) {
    }

    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<ContentItem>) {
    }

}
