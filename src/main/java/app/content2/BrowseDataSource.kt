package app.content2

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
    override fun g(params: a1.l_2.d_2,
                   callback: a1.l_2.c_2<BrowseItem>)
    {
        z10.a_2.a("loadInitial startPosition " + params.a + " loadSize "
                + params.b)
        fw.o_2.x(
                BrowseDataSourceLoadInitialFunction(
                        params, this))
                .K(
                        BrowseDataSourceInitialConsumer(
                                params, this, callback), CaptionSyncFunctions(6))
    }

    /**
     * Range load for later pages, using the same start position and size fields.
     */
    override fun h(params: a1.l_2.g_2, callback: a1.l_2.f_2<BrowseItem>) {
        z10.a_2.a("loadRange startPosition " + params.a + " loadSize "
                + params.b)
        fw.o_2.x(
                BrowseDataSourceLoadRangeFunction(
                        params, this))
                .K(
                        MultiCaseHandler(
                                callback, 5), SwitchedFunctionAdapter(7))
    }
}
