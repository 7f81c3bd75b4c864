/*
 * Feeds the paging library with the user's favourites. The factory builds a fresh
 * BrowseFavoritesDataSource on each create and keeps it in the base class's browseDataSource
 * field. The source answers both the initial load and later range loads by asking the interactor
 * for a slice of favourites by offset and size.
 */
package com.galvenor.fluentu.ui.main_flow.browse.my_playlists

import androidx.paging.DataSource
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseDataSource
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseDataSourceFactory
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseInteractor
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor
import io.reactivex.Observable
import timber.log.Timber

/**
 * Pages of the user's favourite contents.
 */
class BrowseFavoritesDataSourceFactory(private val browseInteractor: BaseBrowseInteractor,
                                       private val ratingInteractor: IRatingInteractor?) : BaseBrowseDataSourceFactory(browseInteractor) {

    override fun prepareNextContentQuery() = browseInteractor.getFavouritesQuery()

    /**
     * The field is reassigned on every call, so after an invalidation browseDataSource refers to
     * the newest source.
     */
    override fun create(): DataSource<Int, ListItem> {
        browseDataSource = BrowseFavoritesDataSource(browseInteractor)
        return browseDataSource as DataSource<Int, ListItem>
    }
}

class BrowseFavoritesDataSource(private val browseInteractor: BaseBrowseInteractor) : BaseBrowseDataSource(browseInteractor) {

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ListItem>) {
        Observable.fromCallable { browseInteractor.loadFavoritesList(params.startPosition, params.loadSize) }
            .subscribe({ callback.onResult(it) }, { Timber.e(it) })
    }

    /**
     * fromCallable is given no scheduler, so the query runs on the calling thread. An empty slice
     * reports position 0 because the paging library rejects an empty initial page at any other
     * position; a request at 40 that finds nothing reports 0.
     */
    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ListItem>) {
        Observable.fromCallable { browseInteractor.loadFavoritesList(params.requestedStartPosition, params.requestedLoadSize) }
            .subscribe({ callback.onResult(it, if (it.isEmpty()) 0 else params.requestedStartPosition) }, { Timber.e(it) })
    }
}
