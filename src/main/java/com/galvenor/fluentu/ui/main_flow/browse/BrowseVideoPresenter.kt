/*
 * Picks a paged data source factory from a content mode string, wraps it in an Rx paged list
 * observable and sends each emitted PagedList to the browse view. initPaging must run before
 * loadBrowseList, loadList or reloadBrowseList, because they dereference contentList and
 * browseDataSourceFactory with non-null assertions. Later loads can invalidate the current data
 * source when the user's free-plan flag has changed. Subscriptions are gathered in an
 * AndroidDisposable that unbindView disposes. playCurrentPlaylist builds a play queue in
 * SharedHelper from user playlist items or favorites and starts playback at its first entry.
 */
package com.galvenor.fluentu.ui.main_flow.browse

import android.content.Context

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder

import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.GetRecomendationInteractor
import com.galvenor.fluentu.interactors.ProgressInteractor
import com.galvenor.fluentu.interactors.browse.BrowseVideoInteractor
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseDataSourceFactory
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter
import com.galvenor.fluentu.ui.main_flow.browse.downloaded.BrowseDownloadedSourceFactory
import com.galvenor.fluentu.ui.main_flow.browse.my_playlists.BrowseFavoritesDataSourceFactory
import com.galvenor.fluentu.ui.main_flow.browse.my_playlists.UserPlaylistDataSourceFactory
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.BrowseRecentlyUsedDataSourceFactory
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.ui.playlist.PlayItem
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.rxbus.AndroidDisposable
import com.galvenor.fluentu.utils.rxbus.RxBus

import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Provider

import timber.log.Timber

/**
 * The nullable parameters passed to the base class are asserted non-null, so injecting null for
 * any of them throws at construction; browseInteractor is not asserted here and is stored in the
 * inherited field by init.
 */
class BrowseVideoPresenter @Inject constructor(
        daoSession: Provider<DaoSession>,
        rxBus: RxBus?,
        browseInteractor: BrowseVideoInteractor?,
        progressInteractor: ProgressInteractor?,
        audioRepository: IContentDataInteractor?,
        playlistInteractor: IPlaylistInteractor?,
        accessInteractor: IAccessCheckInteractor,
        recomendIntercator: GetRecomendationInteractor,
        settingsInteractor: SettingsInteractor,
        sharedHelper: SharedHelper
) : BaseContentPresenter(daoSession, rxBus!!,
        progressInteractor!!,
        audioRepository!!,
        playlistInteractor!!,
        accessInteractor,
        recomendIntercator,
        settingsInteractor,
        sharedHelper) {

    private val androidDisposable = AndroidDisposable()

    /**
     * Set by initPaging and read by playCurrentPlaylist to choose between user playlist items and
     * favorites.
     */
    private var contentMode: String? = null

    /**
     * Stays null until the first loadBrowseList call records isFreeUserPlan, which later calls
     * compare against.
     */
    private var userPrPlan: Boolean? = null

    private var browseListDisposable: Disposable? = null

    init {
        this.browseInteractor = browseInteractor
    }

    override fun initPaging(contentMode: String?) {
        this.contentMode = contentMode
        val factory: BaseBrowseDataSourceFactory
        // Only these exact strings select a special factory; any other value, including null,
        // falls through to BrowseDataSourceFactory. The "recently used" branch also needs a bound
        // view, because it casts the view's activity to a Context.
        when (contentMode) {
            "recently used" -> {
                factory = BrowseRecentlyUsedDataSourceFactory(browseInteractor!!, null,
                        ratingInteractor, browseView!!.provideActivity() as Context, accessCheckInteractor
                )
            }

            "favorites" -> {
                factory = BrowseFavoritesDataSourceFactory(browseInteractor!!, ratingInteractor)
            }
            "user playlist" -> {
                // playlistUuid must already be set before this mode is initialised, or the
                // assertion throws.
                factory = UserPlaylistDataSourceFactory(playlistUuid!!, browseInteractor!!, ratingInteractor)
            }
            "downloaded" -> {
                factory = BrowseDownloadedSourceFactory(browseInteractor!!)
            }
            else -> {
                factory = BrowseDataSourceFactory(browseInteractor!!, ratingInteractor)
            }
        }


        browseDataSourceFactory = factory

        contentList = RxPagedListBuilder(BrowseFactoryWrapper(browseDataSourceFactory!!), config)
                .setBoundaryCallback(object : PagedList.BoundaryCallback<ListItem>() {
                    // Fires when the initial load returns no items; the null check covers a view
                    // that was unbound before the load finished.
                    override fun onZeroItemsLoaded() {
                        super.onZeroItemsLoaded()
                        if (browseView != null) {
                            browseView!!.onZeroItemsLoaded()
                        }
                    }

                }).buildObservable()
    }

    override fun loadBrowseList() {
        // Every call replaces the previous browse subscription with a new one, which stays
        // active until the next call or until unbindView disposes it.
        loadList()
        // Reload the list when the user's plan changed since the previous load
        if (userPrPlan == null) {
            // On the first call the flag is only recorded, so no reload happens.
            userPrPlan = isFreeUserPlan
        } else if (userPrPlan != isFreeUserPlan) {
            // For example, the first load records true; the user upgrades, so isFreeUserPlan
            // becomes false; the next call invalidates the source and then stores false.
            reloadBrowseList()
            userPrPlan = isFreeUserPlan
        }
    }

    override fun reloadBrowseList() {
        // Invalidating makes the paged list builder ask the factory for a fresh data source and
        // emit a new PagedList through the existing subscription.
        browseDataSourceFactory!!.browseDataSource.invalidate()
    }

    override fun loadList() {
        // The earlier subscription is disposed first, so only one subscription delivers lists to
        // the view.
        browseListDisposable?.dispose()
        browseListDisposable = contentList!!.subscribe(
                { items ->
                    browseView!!.submitList(items)
                },
                {
                    // Errors are only logged, and the view receives no notice of the failure.
                    it.printStackTrace()
                    Timber.e(it)
                })
        androidDisposable.add(browseListDisposable!!)
    }


    override fun playCurrentPlaylist() {
        if ("user playlist" == contentMode) {
            val userPlaylistContent = browseInteractor!!.loadUserPlaylistItems(playlistUuid!!)
            val playItems = mutableListOf<PlayItem>()
            if (userPlaylistContent.isNotEmpty())
                userPlaylistContent.forEach {
                    // Each item is cast to BrowseContentModel to read its id, content type and
                    // title.
                    playItems.add(PlayItem((it as BrowseContentModel).id, it.contentType, it.title))
                }

            if (playItems.isNotEmpty()) {

                sharedHelper.setPlaylistToPlay(playItems)
                sharedHelper.setPlaylistPlayPosition(0)
                browseView!!.startPlayPlaylist(playItems.first().contentId, playItems.first().contentType)
            } else {
                // An empty playlist clears the stored queue and starts no playback.
                sharedHelper.setPlaylistToPlay(null)
            }
        } else {
            // Every mode other than "user playlist" plays the favorites list.
            val favContentModels = browseInteractor!!.loadFavoritesAudioVideo()
            if (favContentModels.isNotEmpty()) {
                sharedHelper.setPlaylistToPlay(favContentModels)
                sharedHelper.setPlaylistPlayPosition(0)
                browseView!!.startPlayPlaylist(favContentModels.first().contentId, favContentModels.first().contentType)
            } else {
                sharedHelper.setPlaylistToPlay(null)
            }
        }
    }

    override fun unbindView() {
        super.unbindView()
        androidDisposable.dispose()
    }

    override fun containBestContent(): Boolean {
        // Delegates to the interactor; an unset browseInteractor makes the assertion throw.
        return browseInteractor!!.hasBestContent()

    }
}
