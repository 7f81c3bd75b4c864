/*
 * Flashcard variant of the browse presenter. It uses the flashcard repository as its browse
 * interactor, and builds its paged list with the same mode-to-factory choice and executors as the
 * general browse screen. setScreenMode must run before updateScreen or reloadContent, because both
 * dereference pagedListObservable with !!. Each of them replaces the one subscription held in
 * pagedListDisposables. Refresh does nothing here, and hasMoreContent returns false.
 */
package app.content2

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.browse.BrowsePresenter
import app.browse2.BrowseDataSourceFactory as RecentlyUsedDataSourceFactory
import app.sync.ErrorConsumer
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import com.galvenor.fluentu.utils.rxbus.RxBus
import app.listing.BrowseDataSourceFactory as DownloadedDataSourceFactory
import display.ContentItem as BrowseItem
import browse.BrowseSourceFactory
import browse.PlaylistDataSourceFactory
import data.api.ContentInteractor
import data.api.LessonStore
import data.api.SettingsInteractor
import data.api.UserStatus
import app.streak.ActionDispatcher
import app.sync.LanguageParamsUpdater
import app.sync.ProgressManager as ProgressInteractor
import app.sync.ResultDispatcher
import app.settings.LocalStore
import com.galvenor.fluentu.db.dao.DaoSession
import app.content.audio.FlashcardListRepository as BrowseFlashcardInteractor
import io.reactivex.internal.schedulers.ExecutorScheduler
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Provider

class FlashcardBrowseViewModel @Inject constructor(
        daoSession: Provider<DaoSession>, rxBus: RxBus?,
        browseInteractor: BrowseFlashcardInteractor,
        private val vocabRFRInteractor: LocalStore,
        progressInteractor: ProgressInteractor,
        audioRepository: ContentInteractor,
        playlistInteractor: LessonStore,
        accessIntercator: UserStatus,
        recomendIntercator: LanguageParamsUpdater,
        settingsInteractor : SettingsInteractor)
    : BrowsePresenter(daoSession, rxBus!!, progressInteractor, audioRepository, playlistInteractor,
        accessIntercator, recomendIntercator, settingsInteractor) {

    /**
     * Null until the first updateScreen call, and true from then on.
     */
    private var firstLoad: Boolean? = null

    init {
        // The repository becomes browseInteractor; onContentMenu later casts it back to this type.
        this.browseInteractor = browseInteractor
    }

    /**
     * Invalidating the current source makes the paging pipeline create a fresh one and emit a new
     * list.
     */
    override fun subscribeToUpdates() {
        dataSourceFactory!!.dataSource.invalidate()
    }

    override fun onRefresh() {
        //Do nothing
    }

    /**
     * Uses !! on the view, so calling with no view attached throws after the list has already been
     * invalidated.
     */
    override fun onContentRemoved(item: app.content2.ContentItem) {
        subscribeToUpdates()
        browseView!!.showContentModel(item)
    }

    /**
     * Casts browseInteractor back to the flashcard repository to check access. The result is
     * delivered on the main thread to BooleanActionConsumer with tag 1.
     */
    override fun onContentMenu(item: app.content2.ContentItem?) {
        disposables.add((browseInteractor as BrowseFlashcardInteractor).hasAccess(item!!.primaryKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BooleanActionConsumer(this, item, 1),
                        ErrorConsumer(1)))
    }

    /**
     * Returns false for every interactor state.
     */
    override fun hasMoreContent(): Boolean {
        return false
    }

    /**
     * Does not record the mode, because onRefresh here does not use it. Null or an unknown mode
     * gets the default factory, and recently-used mode passes vocabRFRInteractor and needs an
     * attached view.
     */
    override fun setScreenMode(mode: String?) {
        when (mode) {
            "user playlist" -> dataSourceFactory = PlaylistDataSourceFactory(lastQuery!!,
                    this.browseInteractor!!, resultCache)
            "downloaded" -> dataSourceFactory = DownloadedDataSourceFactory(this.browseInteractor!!)
            "favorites" -> dataSourceFactory = BrowseSourceFactory(this.browseInteractor!!, resultCache)
            "recently used" -> dataSourceFactory = RecentlyUsedDataSourceFactory(this.browseInteractor!!, vocabRFRInteractor,
                    resultCache, browseView!!.hostActivity,
                    accessCheckInteractor)
            else -> dataSourceFactory = DefaultBrowseDataSourceFactory(this.browseInteractor!!, resultCache)
        }

        // Each source that this factory creates is a DataSourceWrapper around the chosen factory's
        // PositionalDataSource.
        val pagedListFactory = MappedDataSourceFactory<BrowseItem>(dataSourceFactory!!)
        // A null inherited config throws after dataSourceFactory is replaced, but before
        // pagedListObservable changes.
        val localConfig = pagedListConfig?:throw IllegalArgumentException("PagedList.Config must be provided")

        // Runs when a load returns no items, so the view shows its completed state.
        val boundaryCallback = object : PagedList.BoundaryCallback<BrowseItem>() {
            override fun onZeroItemsLoaded() {
                browseView?.showCompleted()
            }
        }

        // Notifications run on the main-thread executor and fetches on the IO executor.
        val notifyExecutor: Executor = ArchTaskExecutor.getMainThreadExecutor()
        // reads the shared scheduler; the value itself is not used
        val defaultScheduler: Scheduler = Schedulers.single()
        val notifyScheduler = ExecutorScheduler(notifyExecutor, false)
        val fetchExecutor: Executor = ArchTaskExecutor.getIOThreadExecutor()
        val fetchScheduler = ExecutorScheduler(fetchExecutor, false)
        // The same executors feed both PagedListSource and the observeOn/subscribeOn schedulers,
        // so lists are built on IO and delivered on the main thread.
        this.pagedListObservable = Observable.create(RxPagedListBuilder.PagedListSource(pagedListFactory, localConfig, boundaryCallback,
                notifyExecutor,
                fetchExecutor))
                .observeOn(notifyScheduler)
                .subscribeOn(fetchScheduler)
    }

    /**
     * Has no null guard, so a call before setScreenMode throws. Lists go to ActionDispatcher with
     * tag 10, and errors go to ErrorConsumer(0).
     */
    override fun updateScreen() {
        pagedListDisposables.clear()
        pagedListDisposables.add(pagedListObservable!!
                .subscribe(ActionDispatcher(this,10),
                        ErrorConsumer(0)))

        // The first call only sets firstLoad to true; later calls skip invalidation while it stays
        // true.
        if (firstLoad == null) {
            firstLoad = true
        } else if (firstLoad != true) {
            subscribeToUpdates()
            firstLoad = true
        }
    }

    /**
     * Holds the single live paged-list subscription; each subscribing method clears it first.
     */
    private val pagedListDisposables = DisposableBag()
    /**
     * Matches updateScreen without the firstLoad step, but errors go to ErrorConsumer(1).
     */
    override fun reloadContent() {
        pagedListDisposables.clear()
        pagedListDisposables.add(pagedListObservable!!
                .subscribe(ActionDispatcher(this,10),
                        ErrorConsumer(1)))
    }

    /**
     * Disposes the private paged-list subscription after the base class cleans up.
     */
    override fun onDestroy() {
        super.onDestroy()
        pagedListDisposables.clear()
    }

}
