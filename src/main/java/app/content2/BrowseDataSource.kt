package app.content2

import androidx.paging.PositionalDataSource
import io.reactivex.Observable
import timber.log.Timber
import app.mapping.SwitchedFunctionAdapter
import app.browse.BrowseDataSource
import app.browse.BrowseInteractor
import app.actions.MultiCaseHandler
import com.google.cloud.speech.v1p1beta1.stub.CaptionSyncFunctions
import app.model.BrowseItem
import app.rating.RatingInteractor

/**
 * Paged source whose loads run through observables and hand their results to the paging callbacks.
 */
class DefaultBrowseDataSource(val browseInteractor: BrowseInteractor, val ratingInteractor: RatingInteractor)
    : BrowseDataSource(browseInteractor) {

    var loadCount = 0
    /**
     * Initial load; params.a is the start position and params.b the load size, as the log line
     * shows.
     */
    override fun g(params: PositionalDataSource.LoadInitialParams,
                   callback: PositionalDataSource.LoadInitialCallback<BrowseItem>)
    {
        Timber.d("loadInitial startPosition " + params.a + " loadSize "
                + params.b)
        Observable.fromCallable(
                BrowseDataSourceLoadInitialFunction(
                        params, this))
                .subscribe(
                        BrowseDataSourceInitialConsumer(
                                params, this, callback), CaptionSyncFunctions(6))
    }

    /**
     * Range load for later pages, using the same start position and size fields.
     */
    override fun h(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<BrowseItem>) {
        Timber.d("loadRange startPosition " + params.a + " loadSize "
                + params.b)
        Observable.fromCallable(
                BrowseDataSourceLoadRangeFunction(
                        params, this))
                .subscribe(
                        MultiCaseHandler(
                                callback, 5), SwitchedFunctionAdapter(7))
    }
}
