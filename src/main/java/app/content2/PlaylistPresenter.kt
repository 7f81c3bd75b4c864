/*
 * Chooses a paging data source factory from a screen mode string, builds an Rx observable of paged
 * lists from it, and starts playback of the loaded content on refresh. setScreenMode must run
 * before updateScreen or reloadContent, because both subscribe to the pagedListObservable it
 * assigns, and it needs pagedListConfig to be set already. The unwrapped factory kept in
 * dataSourceFactory lets subscribeToUpdates invalidate the current source and force a reload.
 * Every subscription goes into disposables, which onDestroy disposes.
 */
package app.content2

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import app.addto.ContentKey
import app.browse.BrowseDataSourceFactory
import app.browse.BrowsePresenter
import com.galvenor.fluentu.utils.rxbus.RxBus
import app.listing.BrowseDataSourceFactory as DownloadedDataSourceFactory
import app.util.AppPreferences
import app.browse2.BrowseDataSourceFactory as BrowseFactoryV2
import app.content.audio.VideoListQuery
import display.ContentItem
import browse.BrowseSourceFactory
import browse.PlaylistDataSourceFactory
import data.api.ContentInteractor
import data.api.LessonStore
import data.api.SettingsInteractor
import data.api.UserStatus
import com.galvenor.fluentu.db.dao.DaoSession
import app.sync.ProgressManager as ProgressInteractor
import app.sync.LanguageParamsUpdater
import javax.inject.Inject
import javax.inject.Provider

/**
 * The nullable dependencies passed to the superclass are asserted with !!, so a null injection
 * throws NullPointerException during construction.
 */
class PlaylistPresenter @Inject constructor(
    daoSession: Provider<DaoSession>,
    rxBus: RxBus?,
    interactor: VideoListQuery?,
    progressInteractor: ProgressInteractor?,
    contentInteractor: ContentInteractor?,
    lessonStore: LessonStore?,
    accessInteractor: UserStatus,
    recomendIntercator: LanguageParamsUpdater,
    settingsInteractor: SettingsInteractor
) : BrowsePresenter(
    daoSession,
    rxBus!!,
    progressInteractor!!,
    contentInteractor!!,
    lessonStore!!,
    accessInteractor,
    recomendIntercator,
    settingsInteractor
) {

    init {
        browseInteractor = interactor
    }

    /**
     * Null until the first updateScreen call; the reload branch there runs only when it holds
     * false.
     */
    private var isVisible: Boolean? = null
    /**
     * Last value given to setScreenMode; onRefresh compares it with "user playlist" to decide how
     * to build the playlist.
     */
    private var mode: String? = null

    override fun subscribeToUpdates() {
        // Only invalidates the source held by the current factory; the paging library responds to
        // invalidation by loading from a new source.
        dataSourceFactory!!.dataSource.invalidate()
    }

    override fun hasMoreContent(): Boolean {
        return browseInteractor!!.isEmpty()
    }

    override fun setScreenMode(mode: String?) {
        this.mode = mode

        // Modes are matched as exact strings, and any other value, including null, gets the
        // default factory. "user playlist" needs lastQuery set, and "recently used" needs
        // browseView set.
        val factory: BrowseDataSourceFactory = when (mode) {
            "user playlist" -> {
                PlaylistDataSourceFactory(
                    lastQuery!!, browseInteractor!!,
                    reviewState
                )
            }
            "favorites" ->
                BrowseSourceFactory(
                    browseInteractor!!,
                    reviewState
                )
            "recently used" ->
                BrowseFactoryV2(
                    browseInteractor!!,
                    null,
                    reviewState,
                    browseView!!.hostActivity, accessCheckInteractor
                )
            "downloaded" ->
                DownloadedDataSourceFactory(browseInteractor!!)
            else ->
                DefaultBrowseDataSourceFactory(
                    browseInteractor!!,
                    reviewState
                )
        }

        dataSourceFactory = factory

        // The builder gets the wrapped factory, while dataSourceFactory keeps the unwrapped one
        // for subscribeToUpdates.
        val dataSource = MappedDataSourceFactory<ContentItem>(factory)
        // Calling this before pagedListConfig is assigned throws IllegalArgumentException.
        val pagedListConfig = pagedListConfig
            ?: throw IllegalArgumentException("PagedList.Config must be provided")
        val callback = object : PagedList.BoundaryCallback<ContentItem>() {
            // Fires when the initial load returns no items, so an empty mode shows the completed
            // state.
            override fun onZeroItemsLoaded() {
                browseView?.showCompleted()
            }
        }

        // Pages are delivered on the main thread and fetched on the IO thread
        pagedListObservable = RxPagedListBuilder(dataSource, pagedListConfig)
            .setBoundaryCallback(callback)
            .buildObservable()
    }

    override fun updateScreen() {
        // Each call adds a further subscription; all of them stay active until onDestroy disposes
        // the container.
        disposables.add(
            pagedListObservable!!
                .subscribe(this::setPagedList) { e -> e.printStackTrace() }
        )

        // The first visit only marks the screen as shown; later visits reload the data
        if (isVisible == null) {
            isVisible = true
        } else if (isVisible != true) {
            subscribeToUpdates()
            isVisible = true
        }
    }

    /**
     * Subscribes again without touching isVisible, so the visibility bookkeeping in updateScreen
     * is unaffected.
     */
    override fun reloadContent() {
        disposables.add(
            pagedListObservable!!
                .subscribe({ pagedList -> this.setPagedList(pagedList) }) { e ->
                    if (e != null) {
                        e.printStackTrace()
                    }
                }
        )
    }

    override fun onRefresh() {
        if ("user playlist" == mode) {
            val items = browseInteractor!!.loadByTopic(lastQuery!!)
            val playlist = ArrayList<ContentKey>()
            // Each loaded item becomes a ContentKey carrying its type, id and title.
            for (item in items) {
                val model = item as app.content2.ContentItem?
                playlist.add(ContentKey(item.contentType, item.id, model!!.title))
            }
            // A non-empty playlist is stored with its position reset to 0 and its first item
            // opened; an empty one clears the stored selection.
            if (!playlist.isEmpty()) {
                AppPreferences.getInstance().setSelectedPlaylist(playlist)
                AppPreferences.getInstance().setPlaylistItemPos(0)
                val key = playlist[0]
                browseView!!.showDialogue(key.id, key.contentType)
            } else {
                AppPreferences.getInstance().setSelectedPlaylist(null)
            }
        } else {
            val playlist = browseInteractor!!.loadAll() as ArrayList<ContentKey>
            if (!playlist.isEmpty()) {
                AppPreferences.getInstance().setSelectedPlaylist(playlist)
                AppPreferences.getInstance().setPlaylistItemPos(0)
                val key = playlist[0]
                browseView!!.showDialogue(key.id, key.contentType)
            } else {
                AppPreferences.getInstance().setSelectedPlaylist(null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass cleanup; a disposed CompositeDisposable also disposes anything
        // added to it later.
        disposables.dispose()
    }
}
