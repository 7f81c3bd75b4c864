/*
 * Keeps the Explore screen's list state. It mirrors the interactor's data flow into a state flow
 * that the UI collects. It snapshots the filter choices from FiltersLocalDataSource at creation
 * and compares them again in onResume to decide between a full reload and a refresh. The bus
 * subscription is set up in onCreate and disposed in onDestroyModel. It refreshes directly after a
 * successful sync and defers the refresh after a progress change. Per-category loading, paging and
 * refreshes are handed to the interactor.
 */
package com.galvenor.fluentu.ui.main_flow.explore

import android.os.Parcelable

import androidx.lifecycle.viewModelScope

import com.galvenor.fluentu.datasource.FiltersLocalDataSource
import com.galvenor.fluentu.interactors.EventsInteractor
import com.galvenor.fluentu.interactors.explore.IExploreInteractor
import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryType
import com.galvenor.fluentu.model.explore.ContentItem
import com.galvenor.fluentu.model.explore.ContentsCategory
import com.galvenor.fluentu.ui.BaseViewModel
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.ProgressChangedEvent
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ExploreViewModel @Inject constructor(
    val filterDataSource: FiltersLocalDataSource,
    val interactor: IExploreInteractor,
    val rxBus: RxBus,
    val eventsInteractor: EventsInteractor
) : BaseViewModel() {


    /**
     * Starts as an empty list, so collectors see no items until the interactor first emits; the UI
     * only gets the read-only data view.
     */
    private val _data = MutableStateFlow<List<ContentListItem>>(emptyList())
    val data: Flow<List<ContentListItem>> = _data

    private var subscription: Disposable? = null

    val scrollStates = mutableMapOf<Int, Parcelable>()

    /**
     * Set by a ProgressChangedEvent and cleared by onResume, which then refreshes once.
     */
    private var refresh = false

    // Filter values last applied, compared in onResume to detect changes
    private var lastSortBy: Int

    private var lastProgressSelected: Int

    private var levelsFilters: Set<Long>

    private var topicsFilters: Set<Long>

    private var formatFilters: Set<Long>

    /**
     * The snapshot must be taken before any onResume runs, because onResume treats any difference
     * from these values as a filter change.
     */
    init {
        lastSortBy = filterDataSource.sortedBy
        lastProgressSelected = filterDataSource.progresFilterBy
        levelsFilters = filterDataSource.selectedLevel
        topicsFilters = filterDataSource.getselectedTopics()
        formatFilters = filterDataSource.getselectedFormats()

        interactor.preloadAllCategories()
        // This collection runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            interactor
                .data()
                .collect {
                    _data.value = it
                }
        }
    }

    fun onCreate() {
        // The Disposable is stored so that onDestroyModel can dispose it; events are handled on
        // the main thread.
        subscription = rxBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A successful sync refreshes with a null category; a failed sync leaves the data
                // as it is.
                if (it is SyncContentModel) {
                    if (it.isSuccess) {
                        refresh(null)
                    }
                } else if (it is ProgressChangedEvent) {
                    // Only the flag is set here, so the refresh waits until the screen resumes.
                    refresh = true
                }
            }
    }

    fun onPause() {}


    fun onDestroyModel() {
        if (subscription != null) {
            if (!subscription!!.isDisposed) subscription!!.dispose()
        }

    }


    fun onResume() {
        // The flag is cleared here, so a progress change triggers a single refresh on the next
        // onResume.
        if (refresh) {
            refresh = false
            refresh(null)
        } else if (topicsFilters != filterDataSource.getselectedTopics()
            || formatFilters != filterDataSource.getselectedFormats()
            || lastProgressSelected != filterDataSource.progresFilterBy
            || levelsFilters != filterDataSource.selectedLevel
            || lastSortBy != filterDataSource.sortedBy
        ) {
            // Topic or format changes repeat the init sequence of preload and collect. Changes
            // only to progress, level or sort call refresh(null). For example, if only sortedBy
            // differs, this check is false and the else branch refreshes.
            if (topicsFilters != filterDataSource.getselectedTopics()
                || formatFilters != filterDataSource.getselectedFormats()
            ) {
                topicsFilters = filterDataSource.getselectedTopics()
                formatFilters = filterDataSource.getselectedFormats()

                interactor.preloadAllCategories()
                // Each time this branch runs, it starts another collector in viewModelScope that
                // writes into _data.
                viewModelScope.launch(Dispatchers.IO) {
                    interactor
                        .data()
                        .collect {
                            _data.value = it
                        }
                }
            } else {
                refresh(null)
            }

            // These are updated after either branch, so the next onResume compares against the
            // values just applied.
            lastProgressSelected = filterDataSource.progresFilterBy
            levelsFilters = filterDataSource.selectedLevel
            lastSortBy = filterDataSource.sortedBy
        }
    }

    fun initCategory(item: ContentsCategory) {
        // This uses a new CoroutineScope rather than viewModelScope, so clearing the view model
        // does not cancel the call.
        CoroutineScope(Dispatchers.IO).launch {
            interactor.initCategory(item.categoryType)
        }

    }

    fun readyToLoadMore(category: CategoryType, index: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            interactor.tryToLoadMore(category, index)
        }

    }

    /**
     * The null category comes from the sync handler and onResume; the interactor decides what null
     * covers.
     */
    fun refresh(category: CategoryType?) {
        CoroutineScope(Dispatchers.IO).launch {
            interactor.refresh(category)
        }

    }

    /**
     * Unlike the other forwarding methods, this runs on the caller's thread and passes only type
     * and position.
     */
    fun preloadNextContentQueue(item: ContentItem, type: CategoryType, position: Int) {
        interactor.nextContentLoadQuery(
            type,
            position
        )
    }


}
