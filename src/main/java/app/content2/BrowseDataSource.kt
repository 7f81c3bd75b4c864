/*
 * Loads pages of browse items for the paging library, both for the first load and for later
 * ranges. Each load wraps a loader object, built from the paging params and this source, in
 * Observable.fromCallable. It passes the result to a subscriber object that holds the paging
 * callback. No scheduler is set here, so the loader runs on whichever thread the paging library
 * uses to call loadInitial or loadRange.
 */
package app.content2

import androidx.paging.PositionalDataSource
import io.reactivex.Observable
import timber.log.Timber
import app.mapping.SwitchedFunctionAdapter
import app.browse.BrowseDataSource
import app.browse.BrowseInteractor
import app.actions.MultiCaseHandler
import app.sync.ErrorConsumer
import display.ContentItem as BrowseItem
import rating.RatingInteractor

class DefaultBrowseDataSource(@JvmField val browseInteractor: BrowseInteractor, @JvmField val ratingInteractor: RatingInteractor)
    : BrowseDataSource(browseInteractor) {

    /**
     * Public mutable counter that starts at zero; the loaders get a reference to this source, so
     * they can reach it.
     */
    @JvmField var headerCount = 0
    /**
     * ContentListLoader runs when the Observable is subscribed. PagedResultCallback gets the same
     * params and the initial callback to deliver the page, and a failure goes to ErrorConsumer(1)
     * instead.
     */
    override fun loadInitial(params: PositionalDataSource.LoadInitialParams,
                   callback: PositionalDataSource.LoadInitialCallback<BrowseItem>)
    {
        Timber.d("loadInitial startPosition " + params.requestedStartPosition + " loadSize "
                + params.requestedLoadSize)
        Observable.fromCallable(
                ContentListLoader(
                        params, this))
                .subscribe(
                        PagedResultCallback(
                                params, this, callback), ErrorConsumer(1))
    }

    /**
     * Follows the same pattern for later ranges. The page comes from ContentPageLoader and goes to
     * MultiCaseHandler wrapping the range callback, and errors go to SwitchedFunctionAdapter.
     */
    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<BrowseItem>) {
        Timber.d("loadRange startPosition " + params.startPosition + " loadSize "
                + params.loadSize)
        Observable.fromCallable(
                ContentPageLoader(
                        params, this))
                .subscribe(
                        MultiCaseHandler(
                                callback, 5), SwitchedFunctionAdapter(7))
    }
}
