/*
 * Hands Paging a new PlaylistDataSource on each create call. Every instance shares the same
 * playlist uuid and interactors, and the newest one is recorded in the inherited dataSource field.
 */
package browse

import androidx.paging.DataSource
import app.browse.BrowseDataSourceFactory
import app.browse.BrowseInteractor
import display.ContentItem as BrowseItem
import rating.RatingInteractor
import rating.ResultCache as RatingInteractorImpl

class PlaylistDataSourceFactory(private val playlistUuid: String, private val browseInteractor: BrowseInteractor, ratingInteractor: RatingInteractorImpl) : BrowseDataSourceFactory(browseInteractor) {

    /**
     * Kept under the RatingInteractor type that PlaylistDataSource expects.
     */
    private val ratingInteractor: RatingInteractor = ratingInteractor

    override fun create(): DataSource<Int, BrowseItem> {
        dataSource = PlaylistDataSource(playlistUuid, browseInteractor, ratingInteractor)
        return dataSource
    }
}
