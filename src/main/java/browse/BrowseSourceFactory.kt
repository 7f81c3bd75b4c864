/*
 * Builds a new BrowsePagedSource each time paging asks for a source and records it in the
 * inherited dataSource field.
 */
package browse

import androidx.paging.DataSource
import app.browse.BrowseDataSourceFactory
import app.browse.BrowseInteractor
import rating.RatingInteractor
import rating.ResultCache as RatingInteractorImpl
import display.ContentItem as BrowseItem

class BrowseSourceFactory(
    private val browseInteractor: BrowseInteractor,
    ratingInteractor: RatingInteractorImpl
) : BrowseDataSourceFactory(browseInteractor) {
    private val ratingInteractor: RatingInteractor = ratingInteractor

    override fun create(): DataSource<Int, BrowseItem> {
        // Paging needs a new source after invalidation, so one is never reused; the latest
        // replaces the previous one.
        dataSource = BrowsePagedSource(browseInteractor, ratingInteractor)
        return dataSource
    }
}
