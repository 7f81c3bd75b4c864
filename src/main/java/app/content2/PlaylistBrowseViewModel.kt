/*
 * Presenter for browsing audio content, using AudioContentRepository as its browse interactor.
 * setScreenMode records the mode, picks a data-source factory and builds pagedListObservable.
 * updateScreen and reloadContent then subscribe to it, replacing the single subscription in
 * pagedListDisposables. onRefresh turns either the user playlist for lastQuery or every loaded key
 * into the saved playlist and opens its first entry. Both subscribing methods dereference the
 * observable with !!, so setScreenMode must run first.
 */
package app.content2

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import app.browse.BrowsePresenter
import app.browse2.BrowseDataSourceFactory as RecentlyUsedDataSourceFactory
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import com.galvenor.fluentu.utils.rxbus.RxBus
import app.sync.ErrorConsumer
import app.listing.BrowseDataSourceFactory as DownloadedDataSourceFactory
import display.ContentItem as BrowseItem
import browse.BrowseSourceFactory
import browse.PlaylistDataSourceFactory
import app.sync.CallbackDispatcher
import data.api.ContentInteractor
import data.api.LessonStore
import data.api.SettingsInteractor
import data.api.UserStatus
import app.sync.LanguageParamsUpdater
import app.sync.ProgressManager as ProgressInteractor
import app.util.AppPreferences
import com.galvenor.fluentu.db.dao.DaoSession
import app.content.audio.AudioContentRepository
import io.reactivex.internal.schedulers.ExecutorScheduler
import java.util.ArrayList
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Provider

class PlaylistBrowseViewModel @Inject constructor(daoSession: Provider<DaoSession>, rxBus: RxBus?,
                                                  contentListLoader: AudioContentRepository?,
                                                  progressInteractor: ProgressInteractor?,
                                                  contentInteractor: ContentInteractor?,
                                                  playlistInteractor: LessonStore?,
                                                  accessInteractor: UserStatus,
                                                  recomendIntercator: LanguageParamsUpdater,
                                                  settingsInteractor: SettingsInteractor)
    : BrowsePresenter(daoSession,rxBus!!,
        progressInteractor!!,contentInteractor!!,playlistInteractor!!,
        accessInteractor,recomendIntercator,settingsInteractor ) {

    /**
     * Holds the last mode from setScreenMode. onRefresh uses it to choose between the lastQuery
     * playlist and loadAll.
     */
    private var sourceType: String? = null
    /**
     * Null until the first updateScreen call, and true from then on.
     */
    private var firstLoad: Boolean? = null

    init {
        // Every factory and onRefresh read this field with !!, so a null repository fails at first
        // use.
        browseInteractor = contentListLoader
    }

    /**
     * Invalidating the current source makes the paging pipeline create a fresh one and emit a new
     * list.
     */
    override fun subscribeToUpdates() {
        dataSourceFactory!!.dataSource.invalidate()
    }

    /**
     * Returns the interactor's isEmpty result unchanged, and throws if the interactor is null.
     */
    override fun hasMoreContent(): Boolean {
        return this.browseInteractor!!.isEmpty()
    }

    override fun setScreenMode(mode: String?) {
        sourceType = mode
        // Matches modes by exact string, and null or unknown values get the default factory.
        // Unlike the other screens, recently-used mode passes null as the second factory argument.
        when (mode) {
            "user playlist" -> dataSourceFactory = PlaylistDataSourceFactory(lastQuery!!,
                    this.browseInteractor!!,
                    resultCache)
            "downloaded" -> dataSourceFactory = DownloadedDataSourceFactory(
                    this.browseInteractor!!)
            "favorites" -> dataSourceFactory = BrowseSourceFactory(this.browseInteractor!!,
                    resultCache)
            "recently used" -> dataSourceFactory = RecentlyUsedDataSourceFactory(this.browseInteractor!!, null,
                    resultCache, browseView!!.hostActivity,
                    accessCheckInteractor)
            else -> dataSourceFactory = DefaultBrowseDataSourceFactory(this.browseInteractor!!,
                    resultCache)
        }

        // Each source that this factory creates is a DataSourceWrapper around the chosen factory's
        // PositionalDataSource.
        val pagedListFactory = MappedDataSourceFactory<BrowseItem>(dataSourceFactory!!)
        // A null inherited config throws after dataSourceFactory is replaced, but before
        // pagedListObservable changes.
        val localConfig = pagedListConfig ?: throw IllegalArgumentException("PagedList.Config must be provided")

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
        // Both executors go to PagedListSource and also back observeOn/subscribeOn, so lists are
        // built on IO and delivered on the main thread.
        this.pagedListObservable = Observable.create(RxPagedListBuilder.PagedListSource(pagedListFactory, localConfig, boundaryCallback,
                notifyExecutor,
                fetchExecutor))
                .observeOn(notifyScheduler)
                .subscribeOn(fetchScheduler)
    }

    /**
     * Lists go to CallbackDispatcher with tag 7 and errors go to ErrorConsumer(1). There is no
     * null guard, so a call before setScreenMode throws.
     */
    override fun updateScreen() {
        pagedListDisposables.clear()
        pagedListDisposables.add(pagedListObservable!!
                .subscribe(CallbackDispatcher(this,7),
                        ErrorConsumer(1)))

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
     * Matches updateScreen without the firstLoad step, except that errors go to ErrorConsumer(0).
     */
    override fun reloadContent() {
        pagedListDisposables.clear()
        pagedListDisposables.add(pagedListObservable!!
                .subscribe(CallbackDispatcher(this,7),
                        ErrorConsumer(0)))
    }

    /**
     * If the built list is not empty, it is saved to AppPreferences at position 0 and the view
     * opens its first entry's id and type; if it is empty, the saved playlist is cleared.
     */
    override fun onRefresh() {
        // Builds a fresh key list from the items loaded for lastQuery, taking the type, id and
        // title of each one.
        if(("user playlist" == sourceType)){
            val userPlaylists = this.browseInteractor!!.loadByTopic(
                    lastQuery!!)
            val playList = ArrayList<app.addto.ContentKey>()
            if (!userPlaylists.isEmpty()) {
                for (content in userPlaylists) {
                    // An entry that is not a ContentItem throws ClassCastException here.
                    val item = content as app.content2.ContentItem?
                    playList.add(app.addto.ContentKey(content.contentType, content.id,
                            item!!.title))
                }
            }

            if (!playList.isEmpty()) {
                AppPreferences.instance.selectedPlaylist = playList
                AppPreferences.instance.playlistItemPos = 0
                browseView!!.showDialogue(playList[0].id, playList[0].contentType)
            } else {
                AppPreferences.instance.selectedPlaylist = null
            }
        } else {
            // Outside user-playlist mode, the loadAll result is used directly as the list of keys,
            // without copying it.
            val userPlaylists = this.browseInteractor!!.loadAll() as ArrayList<app.addto.ContentKey>
            // Example: if loadAll returns three keys, all three are saved, the position is set to
            // 0, and the dialogue opens the first key.
            if (!userPlaylists.isEmpty()) {
                AppPreferences.instance.selectedPlaylist = userPlaylists
                AppPreferences.instance.playlistItemPos = 0
                browseView!!.showDialogue(userPlaylists[0].id, userPlaylists[0].contentType)
            } else {
                AppPreferences.instance.selectedPlaylist = null
            }
        }
    }

    /**
     * Disposes the private paged-list subscription after the base class cleans up.
     */
    override fun onDestroy() {
        super.onDestroy()
        pagedListDisposables.clear()
    }
}
