/*
 * Supplies paged browse rows to the paging library and injects a subscription offer and a rating
 * prompt among the interactor's items. Each load builds its page inside Observable.fromCallable
 * and subscribes with no scheduler, so the work runs on the calling thread before the page reaches
 * the callback. Errors are only logged, and then the callback is never called. loadInitial sets
 * extraItemsCount, and loadRange subtracts it from its start position before asking the
 * interactor.
 */
package com.galvenor.fluentu.ui.main_flow.browse

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseDataSource
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseInteractor
import com.galvenor.fluentu.ui.main_flow.models.BuySubscriptionModel
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor
import io.reactivex.Observable
import timber.log.Timber

class BrowseDataSource(private val browseInteractor: BaseBrowseInteractor,
                        private val ratingInteractor: IRatingInteractor) : BaseBrowseDataSource(browseInteractor) {

    /**
     * Number of injected rows (the subscription offer and the rating popup) ahead of real browse
     * items; stays 0 unless the initial load adds one of them.
     */
    private var extraItemsCount: Int = 0

    /**
     * Rows are injected only when startPosition is 0. For any other start, the interactor is
     * queried at startPosition minus extraItemsCount. For example, with a count of 2, a request at
     * 20 loads from interactor position 18.
     */
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ListItem>) {
        Timber.d("loadRange startPosition ${params.startPosition } loadSize ${params.loadSize}")

        val sourceObservable = Observable.fromCallable {

            val list = ArrayList<ListItem>()

            // user state 1 gets a subscription offer as the first item
            if (params.startPosition == 0 && FluentUApplication.userState == 1) {
                list.add(BuySubscriptionModel())
                extraItemsCount = list.size
            }

            list.addAll(browseInteractor.loadBrowseList(params.startPosition - extraItemsCount, params.loadSize))

            // This check is made after the browse items are added, so ratingPosition counts them
            // and any offer already in the list.
            if (ratingInteractor.needDisplayRatingPopup() && params.startPosition == 0) {
                if(list.size > browseInteractor.ratingPosition) {
                    // Inserting at ratingPosition - 1 makes the prompt the ratingPosition-th row.
                    // For example, 5 puts it at index 4. A shorter list gets the prompt at its
                    // end.
                    list.add(browseInteractor.ratingPosition - 1, ratingInteractor.reviewPopupItem)
                } else {
                    list.add(ratingInteractor.reviewPopupItem)
                }
            }

            list
        }

        sourceObservable.subscribe({
            callback.onResult(it)
        }, {
            it.printStackTrace()
            Timber.e(it)
        })
    }

    /**
     * The interactor is queried at the unshifted requested start, but the position reported to the
     * callback is shifted by extraItemsCount.
     */
    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ListItem>) {
        Timber.d("loadInitial startPosition ${params.requestedStartPosition} loadSize ${params.requestedLoadSize}")

        val sourceObservable = Observable.fromCallable {

            val list = ArrayList<ListItem>()

            // user state 1 gets a subscription offer as the first item
            if (params.requestedStartPosition <= extraItemsCount && FluentUApplication.userState == 1) {
                list.add(BuySubscriptionModel())
                extraItemsCount = list.size
            }

            list.addAll(browseInteractor.loadBrowseList(params.requestedStartPosition, params.requestedLoadSize))

            if (ratingInteractor.needDisplayRatingPopup()) {
                if(list.size > browseInteractor.ratingPosition) {
                    list.add(browseInteractor.ratingPosition - 1, ratingInteractor.reviewPopupItem)
                } else {
                    list.add(ratingInteractor.reviewPopupItem)
                }
                // The count grows for the rating prompt only here. loadRange adds a prompt without
                // counting it.
                extraItemsCount++
            }

            list
        }

        sourceObservable.subscribe({
            // With a count of 2, a request at 10 reports 8. A request at 1 is below the count and
            // reports 1 unchanged.
            val startPosition = if (params.requestedStartPosition >= extraItemsCount) {
                params.requestedStartPosition - extraItemsCount
            } else {
                params.requestedStartPosition
            }

            // An empty page is always reported at position 0.
            callback.onResult(it, if(it.size == 0) 0 else startPosition)
        }, {
            it.printStackTrace()
            Timber.e(it)
        })

    }

}
