/*
 * Pages the downloaded items list for the Paging library, putting a BuySubscriptionModel row at
 * position 0 when FluentUApplication.userState equals 1. Each load builds its page inside
 * Observable.fromCallable and subscribes without a scheduler, so the interactor query runs on the
 * calling thread. loadInitial records in extraItemsCount how many extra rows it added, and
 * loadRange uses that count to map list positions back to interactor positions.
 */
package com.galvenor.fluentu.ui.main_flow.browse.downloaded

import androidx.paging.PositionalDataSource

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseDataSource
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseInteractor
import com.galvenor.fluentu.ui.main_flow.models.BuySubscriptionModel
import com.galvenor.fluentu.ui.main_flow.models.ListItem

import io.reactivex.Observable

import timber.log.Timber

class BrowseDowloadedDataSource(private val browseInteractor: BaseBrowseInteractor) :
    BaseBrowseDataSource(browseInteractor) {
    /**
     * Starts at 0 in each new instance, so a freshly created source has no extra rows until a load
     * adds the model row.
     */
    private var extraItemsCount = 0; // limit offset and page -it cause of additional entry in 0 position

    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<ListItem>) {
        Timber.d("loadRange startPosition " + params.startPosition + " loadSize " + params.loadSize)

        Observable.fromCallable {
            val list = ArrayList<ListItem>()

            // Example of the shift below: at startPosition 0 with the row added, 0 - 1 + 1 = 0,
            // and a later startPosition 20 with extraItemsCount 1 asks the interactor for 19.
            if (params.startPosition == 0)
                if (FluentUApplication.userState == 1) {
                    list.add(BuySubscriptionModel())
                    extraItemsCount = list.size
                }

            // Positions go to the interactor shifted back by the leading non-content rows.
            list.addAll(browseInteractor.loadDownloadedList(params.startPosition - extraItemsCount + list.size, params.loadSize))
            list
        }.subscribe({ list ->
            callback.onResult(list)
        }, {
            it.printStackTrace()
            Timber.e(it)
        })
    }

    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<ListItem>) {
        Timber.d("loadInitial startPosition " + params.requestedStartPosition + " loadSize " + params.requestedLoadSize)
        Observable.fromCallable {
            val list = ArrayList<ListItem>()


            // While extraItemsCount is still 0, this holds only for a request starting at position
            // 0.
            if (params.requestedStartPosition <= extraItemsCount)
                if (FluentUApplication.userState == 1) {
                    list.add(BuySubscriptionModel())
                    extraItemsCount = list.size
                }

            list.addAll(
                browseInteractor.loadDownloadedList(
                    params.requestedStartPosition, params.requestedLoadSize
                )
            )
            list
        }.subscribe({ list ->
            // results are reported from the requested position; an empty result must be reported at 0
            val position = if (list.isEmpty()) 0 else params.requestedStartPosition
            callback.onResult(list, position)
        }, {
            it.printStackTrace()
            Timber.e(it)
        })
    }
}
