/*
 * Presents the user's flashcard list. loadData merges two interactor streams and gives each
 * emitted list to the bound view. Removal and progress sync are single operations whose results
 * reach the view on the main thread. A bus subscription started at construction reloads the user's
 * plan after a successful sync and forwards removals. All subscriptions share one
 * CompositeDisposable, and bindView must come before loadData.
 */
package com.galvenor.fluentu.ui.main_flow.browse.my_flashcards

import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.ProgressInteractor
import com.galvenor.fluentu.interactors.browse.BrowseFlashcardInteractor
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.OnItemRemovedModel
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import timber.log.Timber

class MyFlashcardListPresenterImpl(
    var daoSession: Provider<DaoSession>,
    var rxBus: RxBus,
    private var browseFlashcardInteractor: BrowseFlashcardInteractor,
    private var vocabRFRInteractor: UserVocabRFRInteractor,
    private var progressInteractor: ProgressInteractor,
    var accessInteractor: IAccessCheckInteractor,
    val sharedHelper: SharedHelper
) : MyFlashcardListPresenter {
    /**
     * Null while unbound; callbacks use safe calls, so results arriving after unbindView are
     * dropped.
     */
    private var view: MyFlashcardsListView? = null

    /**
     * Holds the bus subscription and every load, remove and sync subscription. unbindView clears
     * it, which also ends the bus subscription added in init, and bindView does not add it back.
     */
    private var subscription: CompositeDisposable = CompositeDisposable()

    init {
        initBus()
    }

    /**
     * Only a SyncContentModel with isSuccess set and an OnItemRemovedModel are acted on; other bus
     * events are ignored.
     */
    private fun initBus() {
        this.subscription.add(this.rxBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { o ->
                if (o is SyncContentModel) {
                    Timber.d("SyncContentModel: ")
                    if (o.isSuccess) {
                        loadUserFromDB()
                    }
                } else if (o is OnItemRemovedModel) {
                    view?.onItemRemoved(o.contentModel)
                }
            })
    }

    override fun loadData() {
        // Each source emits its own list; the view's setItems adds each one to what it shows, so
        // the union of both appears.
        val flowable = Observable.merge(
            vocabRFRInteractor.loadUserVocabAndRfrObservable(view!!.provideContext(), accessInteractor.isFreePlan),
            browseFlashcardInteractor.myFlashcardObservable()
        ).defaultIfEmpty(mutableListOf())
            .observeOn(AndroidSchedulers.mainThread())


        subscription.add(flowable.subscribe({
            // Each emission builds a fresh list: that source's items with the already-known entry
            // appended. An empty default list yields just that entry.
            val items = mutableListOf<ListItem>()
                items.addAll(it)
                items.add(vocabRFRInteractor.loadAlreadyKnownSet())
            view?.setItems(items)
        }, {
            it.printStackTrace()
            Timber.e(it)
        }))
    }

    override fun updateData() {
        TODO("Not yet implemented")
    }

    override fun loadUserFromDB() {
        // If no row matches the active id, load gives null and the view is not told anything.
        val user = daoSession.get().fUserDao.load(sharedHelper.userActiveId.toLong())
        user?.let {
            view?.setUserFreePlan(accessInteractor.isFreePlan(user))
        }
    }

    override fun removeUserFlashcard(contentModel: BrowseContentModel) {
        val single = browseFlashcardInteractor.removeUserFlashcard(contentModel.id)
            .observeOn(AndroidSchedulers.mainThread())

        subscription.add(single.subscribe({
            // The view changes only when the interactor reports true; false or an error leaves the
            // list as it is.
            if (it) {
                view?.onItemRemoved(contentModel)
            }
        }, {
            Timber.e(it)
        }))
    }

    override fun refreshProgress() {
        subscription.add(progressInteractor.syncProgress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // completeRefresh also runs on failure, so the view's refresh state ends either
                // way.
                view?.completeRefresh()
            }) {
                it.printStackTrace()
                view?.completeRefresh()
            })
    }

    override fun bindView(view: MyFlashcardsListView) {
        this.view = view
    }

    override fun unbindView() {
        subscription.clear()
        view = null
    }

    override fun onDestroy() {

    }
}
