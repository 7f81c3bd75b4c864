/*
 * Positional paging source for content items. Each load method logs the requested position and
 * size, wraps a loader in RxJava's Observable.fromCallable and subscribes result and error
 * consumers. loadInitial pairs ItemsLoader with ResponseHandler, and loadRange pairs ListCallable
 * with ListCallbackConsumer. No scheduler is given, so each callable runs on the thread that calls
 * subscribe.
 */
package app.listing

import io.reactivex.Observable
import app.audio.ActionDispatcher
import app.browse.BrowseDataSource
import app.browse.BrowseInteractor
import app.sync.ListCallable
import app.sync.ResponseHandler
import logging.Logger2
import androidx.paging.PositionalDataSource
import display.ContentItem
class RecordsPresenter(
        @JvmField val browseInteractor: BrowseInteractor
) : BrowseDataSource(browseInteractor) {

    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<ContentItem>) {
        Logger2.debug("loadInitial startPosition ${params.requestedStartPosition} loadSize ${params.requestedLoadSize}")
        // The loader gets the params and this source, and failures reach the error consumer rather
        // than the paging callback.
        Observable.fromCallable(ItemsLoader(params, this, 0))
                .subscribe(
                        ResponseHandler(1, params, this, callback),
                        ActionDispatcher(8)
                )
    }

    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<ContentItem>) {
        Logger2.debug("loadRange startPosition ${params.startPosition} loadSize ${params.loadSize}")
        Observable.fromCallable(ListCallable(2, params, this))
                .subscribe(
                        ListCallbackConsumer(callback, 0),
                        app.sync.ErrorConsumer(6)
                )
    }

    /**
     * Plain public field for Java callers; starts at zero.
     */
    @JvmField var headerCount = 0
}
