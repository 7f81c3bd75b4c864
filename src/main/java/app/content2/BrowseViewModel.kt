/*
 * Presenter for the browse screen. It picks a paged data-source factory from the screen mode and
 * exposes the resulting paged lists as an Observable. setScreenMode must run first, because it
 * builds pagedListObservable; updateScreen skips when that is null, and reloadContent dereferences
 * it with !!. Both subscribing methods clear pagedListDisposables first, so only one paged-list
 * subscription is live. subscribeToUpdates invalidates the current source, which makes the paging
 * pipeline create a fresh one through the factory.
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
import app.util.AppPreferences
import app.settings.LocalStore
import com.galvenor.fluentu.db.dao.DaoSession
import app.content.audio.FlashcardListRepository as BrowseFlashcardInteractor
import app.browse.BrowseInteractor as ContentListLoader
import io.reactivex.internal.schedulers.ExecutorScheduler
import java.util.ArrayList
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Provider

class BrowseViewModel @Inject constructor(
        daoSession: Provider<DaoSession>,
        rxBus: RxBus?, contentListLoader: ContentListLoader?,
        private val flashcardInteractor: BrowseFlashcardInteractor,
        private val vocabRFRInteractor: LocalStore,
        progressInteractor: ProgressInteractor?,
        contentInteractor: ContentInteractor?,
        playlistInteractor: LessonStore?,
        accessInteractor: UserStatus,
        recomendIntercator: LanguageParamsUpdater,
        settingsInteractor: SettingsInteractor) :
        BrowsePresenter(
                daoSession, rxBus!!, progressInteractor!!, contentInteractor!!, playlistInteractor!!,
                accessInteractor, recomendIntercator, settingsInteractor
        ) {

    /**
     * Holds the last mode passed to setScreenMode. onRefresh compares it with "user playlist" to
     * decide how to build the playlist.
     */
    private var sourceType: String? = null
    /**
     * Null until the first updateScreen call, and true from then on.
     */
    private var firstLoad: Boolean? = null

    init {
        // Stores the injected loader in the inherited browseInteractor field. Every factory built
        // in setScreenMode reads it with !!, so a null injection fails there.
        browseInteractor = contentListLoader
    }

    /**
     * Invalidating the current source makes the paging pipeline ask MappedDataSourceFactory for a
     * new one and emit a fresh PagedList.
     */
    override fun subscribeToUpdates() {
        dataSourceFactory!!.dataSource.invalidate()
    }

    /**
     * Reloads the list before telling the view which item was removed. The view call is skipped
     * when no view is attached.
     */
    override fun onContentRemoved(item: app.content2.ContentItem) {
        subscribeToUpdates()
        browseView?.showContentModel(item)
    }

    /**
     * Returns browseInteractor.isEmpty() unchanged and throws if the interactor is null.
     */
    override fun hasMoreContent(): Boolean {
        return this.browseInteractor!!.isEmpty()
    }

    /**
     * Builds a list of content keys. If it is not empty, it saves the list in AppPreferences at
     * position 0 and asks the view to open the first entry; if it is empty, it clears the saved
     * playlist.
     */
    override fun onRefresh() {
        val playList = ArrayList<app.addto.ContentKey>()
        // In user-playlist mode, each item loaded for lastQuery becomes a key with its type, id
        // and title. Any other mode, including null, takes loadAll directly.
        if ("user playlist" == sourceType) {
            val userPlaylists = this.browseInteractor!!.loadByTopic(
                    lastQuery!!)
            if (!userPlaylists.isEmpty()) {
                for (content in userPlaylists) {
                    // Each entry is cast to ContentItem to read its title. An entry of another
                    // type throws ClassCastException.
                    val item = content as app.content2.ContentItem?
                    playList.add(app.addto.ContentKey(content.contentType, content.id,
                            item!!.title))
                }
            }

        } else {
            // Example: if loadAll yields two keys, playList has size 2, and the dialogue opens
            // with playList[0]'s id and type.
            playList.addAll(this.browseInteractor!!.loadAll() as ArrayList<app.addto.ContentKey>)
        }
        if (!playList.isEmpty()) {
            AppPreferences.instance.selectedPlaylist = playList
            AppPreferences.instance.playlistItemPos = 0
            browseView!!.showDialogue(playList[0].id, playList[0].contentType)
        } else {
            AppPreferences.instance.selectedPlaylist = null
        }
    }

    /**
     * Asks the flashcard repository whether the item's primary key has access. The answer goes, on
     * the main thread, to BooleanActionConsumer with tag 0. The subscription is kept in the
     * inherited disposables.
     */
    override fun onContentMenu(item: app.content2.ContentItem?) {
        disposables.add(flashcardInteractor.hasAccess(item!!.primaryKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BooleanActionConsumer(this, item, 0), ErrorConsumer(1)))
    }

    /**
     * Replaces dataSourceFactory and pagedListObservable but leaves the current subscription
     * alone. updateScreen or reloadContent must run afterwards before lists from the new factory
     * arrive.
     */
    override fun setScreenMode(mode: String?) {
        sourceType = mode
        // The four recognised modes are matched by exact string. Null or any other value falls
        // back to the default browse factory. User-playlist mode needs lastQuery, and
        // recently-used mode needs an attached view.
        when (mode) {
            "user playlist" -> dataSourceFactory = PlaylistDataSourceFactory(lastQuery!!,
                    this.browseInteractor!!,
                    resultCache)
            "downloaded" -> dataSourceFactory = DownloadedDataSourceFactory(this.browseInteractor!!)
            "favorites" -> dataSourceFactory = BrowseSourceFactory(this.browseInteractor!!, resultCache)
            "recently used" -> dataSourceFactory = RecentlyUsedDataSourceFactory(this.browseInteractor!!, this.vocabRFRInteractor,
                    resultCache, browseView!!.hostActivity,
                    accessCheckInteractor)
            else -> dataSourceFactory = DefaultBrowseDataSourceFactory(this.browseInteractor!!, resultCache)
        }

        // Each source that this factory creates is a DataSourceWrapper around the chosen factory's
        // PositionalDataSource.
        val pagedListFactory = MappedDataSourceFactory<BrowseItem>(dataSourceFactory!!)
        // A null inherited pagedListConfig throws here after dataSourceFactory is already
        // replaced, but before pagedListObservable changes.
        val localConfig = pagedListConfig?:throw IllegalArgumentException("PagedList.Config must be provided")

        // Runs when a load returns no items at all, so the view shows its completed state instead
        // of an empty list.
        val boundaryCallback = object : PagedList.BoundaryCallback<BrowseItem>() {
            override fun onZeroItemsLoaded() {
                browseView?.showCompleted()
            }
        }

        // Paging work is split between two executors: the main-thread executor for notifications
        // and the IO executor for fetching.
        val notifyExecutor: Executor = ArchTaskExecutor.getMainThreadExecutor()
        // reads the shared scheduler; the value itself is not used
        val defaultScheduler: Scheduler = Schedulers.single()
        val notifyScheduler = ExecutorScheduler(notifyExecutor, false)
        val fetchExecutor: Executor = ArchTaskExecutor.getIOThreadExecutor()
        val fetchScheduler = ExecutorScheduler(fetchExecutor, false)
        // PagedListSource receives both executors directly. The same executors also back observeOn
        // and subscribeOn, so lists are built on the IO side and delivered on the main thread.
        this.pagedListObservable = Observable.create(RxPagedListBuilder.PagedListSource(pagedListFactory, localConfig, boundaryCallback,
                notifyExecutor,
                fetchExecutor))
                .observeOn(notifyScheduler)
                .subscribeOn(fetchScheduler)
    }

    /**
     * Does nothing before setScreenMode has built the observable.
     */
    override fun updateScreen() {
        if (pagedListObservable == null) {
            return
        }

        // Clearing first disposes the previous subscription, so repeated calls do not stack
        // subscribers.
        pagedListDisposables.clear()
        pagedListDisposables.add(pagedListObservable!!
                .subscribe(ActionDispatcher(this,9),
                        ErrorConsumer(1)))

        // The first call only marks firstLoad as true. Later calls find it true and skip the
        // invalidation branch.
        if (firstLoad == null) {
            firstLoad = true
        } else if (firstLoad != true) {
            subscribeToUpdates()
            firstLoad = true
        }
    }

    /**
     * Holds the single live paged-list subscription; each subscribing method clears it before
     * adding one.
     */
    private val pagedListDisposables = DisposableBag()
    /**
     * Resubscribes like updateScreen, but without the null guard or the firstLoad bookkeeping.
     * Errors go to ErrorConsumer(0) here instead of 1.
     */
    override fun reloadContent() {
        pagedListDisposables.clear()
        pagedListDisposables.add(pagedListObservable!!
                .subscribe(ActionDispatcher(this,9),
                        ErrorConsumer(0)))
    }

    /**
     * Lets the base class clean up, then disposes the paged-list subscription, which is private to
     * this class.
     */
    override fun onDestroy() {
        super.onDestroy()
        pagedListDisposables.clear()
    }
}
