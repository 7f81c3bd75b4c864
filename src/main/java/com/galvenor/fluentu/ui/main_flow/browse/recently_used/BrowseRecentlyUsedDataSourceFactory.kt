/*
 * Pages the recently used contents, with optional head rows on top. The factory makes a new
 * BrowseRecentlyUsedDataSource on each create. Its loadInitial builds the head rows, records how
 * many there were and appends the first recently used items. loadRange then shifts each requested
 * position back by that count, so list positions map onto offsets in the recently used query.
 */
package com.galvenor.fluentu.ui.main_flow.browse.recently_used

import android.content.Context
import androidx.paging.DataSource
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseDataSource
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseDataSourceFactory
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseInteractor
import com.galvenor.fluentu.ui.main_flow.models.BuySubscriptionModel
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor
import io.reactivex.Observable
import timber.log.Timber

/**
 * Pages of the recently used contents. When a vocab interactor is given, the first page starts
 * with the "My Vocab" / "Ready for review" rows and the "Already known" set; free users also get
 * the subscription offer at the top.
 */
class BrowseRecentlyUsedDataSourceFactory(private val browseInteractor: BaseBrowseInteractor,
                                          private val vocabRFRInteractor: UserVocabRFRInteractor?,
                                          private val ratingInteractor: IRatingInteractor?,
                                          private val context: Context,
                                          private val accessCheckInteractor: IAccessCheckInteractor) : BaseBrowseDataSourceFactory(browseInteractor) {

    override fun prepareNextContentQuery() = browseInteractor.getRecentlyUsedQuery()

    override fun create(): DataSource<Int, ListItem> {
        browseDataSource = BrowseRecentlyUsedDataSource(browseInteractor, vocabRFRInteractor, context, accessCheckInteractor)
        return browseDataSource as DataSource<Int, ListItem>
    }
}

class BrowseRecentlyUsedDataSource(private val browseInteractor: BaseBrowseInteractor,
                                   private val vocabRFRInteractor: UserVocabRFRInteractor?,
                                   private val context: Context,
                                   private val accessCheckInteractor: IAccessCheckInteractor) : BaseBrowseDataSource(browseInteractor) {

    /** Rows put ahead of the recently used contents on the first page. */
    private var extraItemsCount = 0

    private fun headRows(): List<ListItem> {
        val list = ArrayList<ListItem>()
        // The offer row is added only when FluentUApplication.userState is 1. The order of the
        // adds sets the order on screen: offer, vocab rows, then the already known set.
        if (FluentUApplication.userState == 1) {
            list.add(BuySubscriptionModel())
        }
        if (vocabRFRInteractor != null) {
            // The free-plan flag is read from the access check interactor at load time on each
            // initial load.
            list.addAll(vocabRFRInteractor.loadUserVocabAndRfr(context, accessCheckInteractor.isFreePlan))
            list.add(vocabRFRInteractor.loadAlreadyKnownSet())
        }
        return list
    }

    /**
     * extraItemsCount is written by loadInitial and read here, so positions are only mapped
     * correctly once this instance has run its initial load. With 3 head rows and 30 items in the
     * first load, positions 0 to 32 are filled, and a range from 33 asks the query for offset 30.
     */
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ListItem>) {
        Observable.fromCallable {
            browseInteractor.loadRecentlyUsedList(params.startPosition - extraItemsCount, params.loadSize)
        }.subscribe({ callback.onResult(it) }, { Timber.e(it) })
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ListItem>) {
        Observable.fromCallable {
            val list = ArrayList<ListItem>()
            // The requested start position is ignored: the first page always begins at offset 0 of
            // the query and is reported at list position 0.
            val from = 0
            list.addAll(headRows())
            // This is set after the head rows are built but before the query result is appended,
            // so only head rows are counted.
            extraItemsCount = list.size
            list.addAll(browseInteractor.loadRecentlyUsedList(from, params.requestedLoadSize))
            list
        }.subscribe({ callback.onResult(it, 0) }, { Timber.e(it) })
    }
}
