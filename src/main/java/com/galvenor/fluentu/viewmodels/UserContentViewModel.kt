/*
 * Exposes a list of content items as a flow fed by the interactor's data stream, which is
 * collected on the IO dispatcher from construction. onResume subscribes to the event bus,
 * refreshing after each successful SyncContentModel, and refreshes and recollects when the
 * progress filter has changed since it was last seen; onPause disposes that subscription. The
 * other methods forward category, paging and refresh requests to the interactor in viewModelScope
 * coroutines.
 */
package com.galvenor.fluentu.viewmodels

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.galvenor.fluentu.datasource.FiltersLocalDataSource
import com.galvenor.fluentu.interactors.EventsInteractor
import com.galvenor.fluentu.interactors.mycontent.IUserContentInteractor
import com.galvenor.fluentu.model.base.ContentListItem
import com.galvenor.fluentu.model.category.CategoryType
import com.galvenor.fluentu.model.explore.ContentsCategory
import com.galvenor.fluentu.ui.BaseViewModel
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UserContentViewModel @Inject constructor(
    val filterDataSource: FiltersLocalDataSource,
    val interactor: IUserContentInteractor,
    val rxBus: RxBus,
    val eventsInteractor: EventsInteractor
) : BaseViewModel() {
    /**
     * Set on every onResume and disposed in onPause; never reset to null.
     */
    private var subscription: Disposable? = null

    internal val _data: MutableStateFlow<List<ContentListItem>> = MutableStateFlow<List<ContentListItem>>(emptyList())

    val data: Flow<List<ContentListItem>> = _data

    // Scroll state
    val scrollStates: MutableMap<Int, Parcelable?> = mutableMapOf()

    /**
     * Filter value seen at construction or at the last onResume that noticed a change; compared in
     * onResume.
     */
    private var lastProgressSelected = filterDataSource.progresFilterBy

    fun onCreate() {}

    init {
        viewModelScope.launch(Dispatchers.IO) {
            interactor.data().collect {
                _data.value = it
            }
        }
    }

    fun onResume() {
        // Runs on the main thread; any event other than a successful SyncContentModel is ignored.
        subscription = rxBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (event is SyncContentModel) {
                    if (event.isSuccess()) {
                        refresh(null)
                    }
                }
            }

        //FIXME refactor it
        if (lastProgressSelected != filterDataSource.progresFilterBy) {
            refresh(null)

            // Collect the data again after the progress filter changed
            viewModelScope.launch(Dispatchers.IO) {
                // This collector runs alongside the one started in init; both write to _data until
                // the scope ends.
                interactor.data().collect {
                    _data.value = it
                }
            }

            lastProgressSelected = filterDataSource.progresFilterBy
        }
    }

    fun onPause() {
        // Guards against a pause before any resume and against a subscription that is already
        // disposed.
        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose()
        }
    }

    fun initCategory(item: ContentsCategory) {
        viewModelScope.launch(Dispatchers.IO) {
            interactor.initCategory(item.categoryType)
        }
    }

    fun readyToLoadMore(category: CategoryType, index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            interactor.tryToLoadMore(category, index)
        }
    }

    fun refresh(category: CategoryType?) {
        viewModelScope.launch(Dispatchers.IO) {
            interactor.refresh(category)
        }
    }

    /**
     * Unlike the other forwards, this calls the interactor directly on the caller's thread.
     */
    fun prepareNextContentQuery(category: CategoryType, pos: Int) {
        interactor.prepareNextContentQuery(category, pos)
    }
}
