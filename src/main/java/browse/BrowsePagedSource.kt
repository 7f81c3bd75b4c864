/*
 * Pages browse items by position: each load wraps the paging parameters and this source in a
 * callable, runs it through an RxJava Observable, and routes the result to a consumer that feeds
 * the paging callback and any error to a separate consumer. Initial and range loads use different
 * callable and consumer types. Since no scheduler is given, each load runs on the thread that
 * invoked it.
 */
package browse

import androidx.paging.PositionalDataSource
import app.audio.ActionDispatcher
import app.browse.BrowseDataSource
import app.browse.BrowseInteractor
import rating.RatingInteractor
import display.ContentItem as BrowseItem
import app.listing.ItemsLoader
import app.listing.ListCallbackConsumer
import logging.Logger2
import io.reactivex.Observable
import app.sync.ListCallable
import app.sync.ResponseHandler
import app.sync.ErrorConsumer

class BrowsePagedSource(@JvmField val browseInteractor: BrowseInteractor, @JvmField val ratingInteractor: RatingInteractor) :
    BrowseDataSource(browseInteractor) {
    @JvmField var requestCount = 0

    override fun loadInitial(
        params: PositionalDataSource.LoadInitialParams,
        callback: PositionalDataSource.LoadInitialCallback<BrowseItem>
    ) {
        Logger2.log("loadInitial startPosition " + params.requestedStartPosition + " loadSize " + params.requestedLoadSize)
        // The paging callback is handed to ResponseHandler, which must invoke it for the initial
        // load to finish.
        Observable.fromCallable(ItemsLoader(params, this, 1))
            .subscribe(
                ResponseHandler(
                    2,
                    params,
                    this,
                    callback
                ), ActionDispatcher(9)
            )
    }

    override fun loadRange(
        params: PositionalDataSource.LoadRangeParams,
        callback: PositionalDataSource.LoadRangeCallback<BrowseItem>
    ) {
        Logger2.log("loadRange startPosition " + params.startPosition + " loadSize " + params.loadSize)
        Observable.fromCallable(ListCallable(3, params, this))
            .subscribe(
                ListCallbackConsumer(callback, 1),
                ErrorConsumer(1)
            )
    }
}
