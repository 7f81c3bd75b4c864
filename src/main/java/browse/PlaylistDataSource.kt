/*
 * Positional Paging source for one playlist that loads rows by wrapping callables in RxJava
 * Observables. The first page comes from ReviewPopupListCallable and goes to ActionConsumer, which
 * holds the Paging callback. Later ranges come from ReviewListCallable and go to ResultDispatcher.
 */
package browse

import androidx.paging.PositionalDataSource
import app.browse.BrowseDataSource
import app.browse.BrowseInteractor
import display.ContentItem as BrowseItem
import logging.Logger2
import rating.RatingInteractor
import app.sync.ActionConsumer
import app.sync.ResultDispatcher
import io.reactivex.Observable

class PlaylistDataSource(@JvmField val playlistUuid: String, @JvmField val browseInteractor: BrowseInteractor, @JvmField val ratingInteractor: RatingInteractor) : BrowseDataSource(browseInteractor) {

    @JvmField var requestCount = 0

    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<BrowseItem>) {
        Logger2.log("loadInitial startPosition " + params.requestedStartPosition + " loadSize " + params.requestedLoadSize)
        // With no scheduler given, the callable runs on whichever thread Paging calls this method
        // from; an error only prints its stack trace.
        Observable.fromCallable(ReviewPopupListCallable(0, params, this))
                .subscribe(ActionConsumer(2, params, this, callback), { it.printStackTrace() })
    }

    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<BrowseItem>) {
        Logger2.log("loadRange startPosition " + params.startPosition + " loadSize " + params.loadSize)
        // Same threading and error handling as loadInitial.
        Observable.fromCallable(ReviewListCallable(params, this))
                .subscribe(ResultDispatcher(callback, 9), { it.printStackTrace() })
    }
}
