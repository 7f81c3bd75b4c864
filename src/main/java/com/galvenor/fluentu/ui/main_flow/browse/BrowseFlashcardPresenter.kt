/*
 * Drives a paged browse list of flashcard content for one content mode, building on the shared
 * content presenter. initPaging picks a data source factory from the mode string, wraps it and
 * builds an observable paged list. loadList then subscribes to that list and pushes each emitted
 * list to the view, tracking the subscription so that unbindView releases it. Removing a flashcard
 * goes through the interactor and is announced on the bus; updateListAfterFlashcardDelete then
 * reloads the list and tells the view. initPaging must run before loadList, because contentList is
 * dereferenced with !!.
 */
package com.galvenor.fluentu.ui.main_flow.browse

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder

import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.GetRecomendationInteractor
import com.galvenor.fluentu.interactors.ProgressInteractor
import com.galvenor.fluentu.interactors.browse.BrowseFlashcardInteractor
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseDataSourceFactory
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter
import com.galvenor.fluentu.ui.main_flow.browse.downloaded.BrowseDownloadedSourceFactory
import com.galvenor.fluentu.ui.main_flow.browse.my_playlists.BrowseFavoritesDataSourceFactory
import com.galvenor.fluentu.ui.main_flow.browse.my_playlists.UserPlaylistDataSourceFactory
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.BrowseRecentlyUsedDataSourceFactory
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.rxbus.AndroidDisposable
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.OnItemRemovedModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Provider

import timber.log.Timber

/**
 * rxBus is nullable here but asserted non-null when handed to the base class, so injecting null
 * throws at construction.
 */
class BrowseFlashcardPresenter @Inject constructor(
        daoSession: Provider<DaoSession>,
        rxBus: RxBus?,
        browseInteractor: BrowseFlashcardInteractor,
        vocabRFRInteractor: UserVocabRFRInteractor,
        progressInteractor: ProgressInteractor,
        audioRepository: IContentDataInteractor,
        playlistInteractor: IPlaylistInteractor,
        accessIntercator: IAccessCheckInteractor,
        recomendIntercator: GetRecomendationInteractor,
        settingsInteractor: SettingsInteractor,
        sharedHelper: SharedHelper
) : BaseContentPresenter(
        daoSession,
        rxBus!!,
        progressInteractor,
        audioRepository,
        playlistInteractor,
        accessIntercator,
        recomendIntercator,
        settingsInteractor,
        sharedHelper
) {


    private val androidDisposable = AndroidDisposable()

    /**
     * Free-plan flag seen at the first loadBrowseList call; null means no load has happened yet.
     */
    private var userPrPlan: Boolean? = null

    /**
     * Kept so that loadList can dispose the old subscription before subscribing again, which stops
     * two subscribers from pushing lists to the view.
     */
    private var browseListDisposable: Disposable? = null

    private val userVocabRFRInteractor: UserVocabRFRInteractor

    /**
     * browseInteractor is a base-class property; removeUserFlashcard later casts it back to
     * BrowseFlashcardInteractor.
     */
    init {
        this.browseInteractor = browseInteractor
        this.userVocabRFRInteractor = vocabRFRInteractor
    }


    /**
     * Any other mode string, including null, falls back to the generic BrowseDataSourceFactory.
     * User playlist mode needs playlistUuid set first, and recently used mode needs a bound view,
     * since both are dereferenced with !!.
     */
    override fun initPaging(contentMode: String?) {
        browseDataSourceFactory = when (contentMode) {
            "favorites" -> BrowseFavoritesDataSourceFactory(
                    browseInteractor!!, ratingInteractor)

            "user playlist" -> UserPlaylistDataSourceFactory(
                    playlistUuid!!, browseInteractor!!, ratingInteractor)


            "recently used" -> BrowseRecentlyUsedDataSourceFactory(
                    browseInteractor!!, userVocabRFRInteractor, ratingInteractor,
                    browseView!!.provideActivity(), accessCheckInteractor)

            "downloaded" -> {
                (BrowseDownloadedSourceFactory(browseInteractor!!))
            }
            else -> BrowseDataSourceFactory(browseInteractor!!,
                    ratingInteractor)

        }
        // The cast throws ClassCastException unless the chosen factory is a
        // BaseBrowseDataSourceFactory.
        val factory = BrowseFactoryWrapper<ListItem>(browseDataSourceFactory as BaseBrowseDataSourceFactory)
        contentList = RxPagedListBuilder<Int, ListItem>(
                factory, config)
                .setBoundaryCallback(object : PagedList.BoundaryCallback<ListItem>() {
                    // The paging library calls this when the initial load returns nothing, so the
                    // view can react to an empty result.
                    override fun onZeroItemsLoaded() {
                        super.onZeroItemsLoaded()
                        browseView?.onZeroItemsLoaded()
                    }
                }).buildObservable()
    }

    override fun loadList() {
        browseListDisposable?.dispose()
        // Errors are only logged, and an error ends the subscription, so the view gets no further
        // lists until loadList runs again.
        browseListDisposable = contentList!!.subscribe({ pagedList -> browseView!!.submitList(pagedList) }) { throwable ->
            throwable.printStackTrace()
            Timber.e(throwable)
        }
        androidDisposable.add(browseListDisposable!!)
    }

    override fun reloadBrowseList() {
        // Invalidating the current data source lets the paged list observable build a new one from
        // the factory and emit a refreshed list.
        browseDataSourceFactory!!.browseDataSource.invalidate()
    }

    override fun loadBrowseList() {
        // Each call replaces the previous browse subscription; the current one is also released
        // when the view is unbound.
        loadList()

        // Reload the list when the user's plan has changed since the last load
        if (userPrPlan == null)
            userPrPlan = isFreeUserPlan
        else {
            // For example, a first load on a free plan stores true; if isFreeUserPlan later
            // returns false, the list reloads once and false is stored.
            if (userPrPlan != isFreeUserPlan) {
                reloadBrowseList()
                userPrPlan = isFreeUserPlan
            }
        }
    }

    override fun removeUserFlashcard(browseContentModel: BrowseContentModel?) {
        // The model must be non-null; the view is not touched here, and only success sends
        // OnItemRemovedModel on the bus.
        compositeDisposable.add((browseInteractor as BrowseFlashcardInteractor).removeUserFlashcard(browseContentModel!!.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isSuccess ->
                    run {
                        if (isSuccess)
                            rxBus.send(OnItemRemovedModel(browseContentModel))
                    }
                }) { throwable ->
                    run {
                        Timber.e(throwable)
                        throwable.printStackTrace()
                    }
                })
    }

    /**
     * Needs a bound view, because browseView is dereferenced with !! after the reload starts.
     */
    override fun updateListAfterFlashcardDelete(browseContentModel: BrowseContentModel?) {
        reloadBrowseList()
        browseView!!.onItemRemoved(browseContentModel)
    }

    override fun playCurrentPlaylist() {

    }

    override fun unbindView() {
        super.unbindView()
        // Runs after the base cleanup and releases the browse-list subscription.
        androidDisposable.dispose()
    }

    override fun containBestContent(): Boolean {
        return false
    }
}
