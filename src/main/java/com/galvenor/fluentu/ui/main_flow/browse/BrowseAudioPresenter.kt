/*
 * Drives the paged audio browse list. initPaging picks a data-source factory by content mode and
 * wraps it in an RxPagedListBuilder observable, loadList subscribes to that observable and hands
 * each PagedList to the view, and reloadBrowseList invalidates the live data source so the pager
 * emits a fresh list. initPaging must run before loadList or reloadBrowseList, because both
 * dereference contentList or browseDataSourceFactory with !!. playCurrentPlaylist builds a play
 * queue in sharedHelper and starts its first item through the view.
 */
package com.galvenor.fluentu.ui.main_flow.browse

import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder

import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.GetRecomendationInteractor
import com.galvenor.fluentu.interactors.ProgressInteractor
import com.galvenor.fluentu.interactors.browse.BrowseAudioInteractor
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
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

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Provider

import timber.log.Timber

/**
 * Most dependencies go to BaseContentPresenter, while browseInteractor is assigned in init to the
 * base's property.
 */
class BrowseAudioPresenter @Inject constructor(daoSession: Provider<DaoSession>,
                                               rxBus: RxBus,
                                               browseInteractor: BrowseAudioInteractor,
                                               progressInteractor: ProgressInteractor,
                                               audioRepository: IContentDataInteractor,
                                               playlistInteractor: IPlaylistInteractor,
                                               accessInteractor: IAccessCheckInteractor,
                                               recomendIntercator: GetRecomendationInteractor,
                                               settingsInteractor: SettingsInteractor,
                                               sharedHelper: SharedHelper)
    : BaseContentPresenter(daoSession = daoSession,
                           rxBus = rxBus,
                           progressInteractor = progressInteractor,
                           iContentDataInteractor = audioRepository,
                           playlistInteractor = playlistInteractor,
                           accessCheckInteractor = accessInteractor,
                           recomendIntercator = recomendIntercator,
                           settingsInteractor = settingsInteractor,
                           sharedHelper = sharedHelper) {

  /**
   * Collects the list subscriptions so unbindView can release them together.
   */
  private val androidDisposable = AndroidDisposable()
  /**
   * The isFreeUserPlan value seen at the first load, or null before any load, used to detect a
   * plan change on later loads.
   */
  private var userPrPlan: Boolean? = null
  /**
   * Stored by initPaging so that playCurrentPlaylist can choose between the user playlist and
   * favorites.
   */
  private var contentMode: String? = null
  private var browseListDisposable: Disposable? = null

  init {
    this.browseInteractor = browseInteractor
  }

  override fun initPaging(contentMode: String?) {
    this.contentMode = contentMode
    // Modes match exact strings, and null or unknown modes fall to BrowseDataSourceFactory. "user
    // playlist" needs playlistUuid set first, and "recently used" needs a bound view.
    browseDataSourceFactory = when (contentMode) {
      "favorites" -> {
        BrowseFavoritesDataSourceFactory(browseInteractor!!, ratingInteractor)
      }
      "user playlist" -> {
        UserPlaylistDataSourceFactory(playlistUuid!!, browseInteractor!!, ratingInteractor)
      }
      "recently used" -> {
        BrowseRecentlyUsedDataSourceFactory(browseInteractor!!,
            null,
            ratingInteractor,
            browseView!!.provideActivity(),
            accessCheckInteractor)
      }
      "downloaded" -> {
        BrowseDownloadedSourceFactory(browseInteractor!!)
      }
      else -> {
        BrowseDataSourceFactory(browseInteractor!!, ratingInteractor)
      }
    }
    // The cast assumes every chosen factory produces DataSource<Int, ListItem>, and the paging
    // config comes from the base class.
    contentList = RxPagedListBuilder<Int, ListItem>(BrowseFactoryWrapper(browseDataSourceFactory!! as DataSource.Factory<Int, ListItem>), config)
        .setBoundaryCallback(object : PagedList.BoundaryCallback<ListItem>() {
          // Runs when the first load returns nothing; the null check covers a callback arriving
          // after the view is gone.
          override fun onZeroItemsLoaded() {
            super.onZeroItemsLoaded()
            if (browseView != null)
              browseView!!.onZeroItemsLoaded()
          }
        })
        .buildObservable()
  }

  override fun loadBrowseList() {
    // Each call replaces the previous subscription to the same observable; the current one is
    // also released in unbindView.
    loadList()
    // Reload the list when the user's plan changed since the last load
    if (userPrPlan == null)
      // For example, a first load with isFreeUserPlan false stores false, and a later load with
      // true reloads and then stores true.
      userPrPlan = isFreeUserPlan
    else if (userPrPlan != isFreeUserPlan) {
      // Invalidation makes the already subscribed observable emit a new PagedList, so no
      // resubscribe is needed.
      reloadBrowseList()
      userPrPlan = isFreeUserPlan
    }
  }

  override fun reloadBrowseList() {
    // Paging then asks the factory for a new source, so browseDataSource must refer to the source
    // currently in use.
    browseDataSourceFactory!!.browseDataSource.invalidate()
  }

  override fun loadList() {
    // Disposing first keeps two subscriptions from both submitting lists to the view.
    browseListDisposable?.dispose()
    browseListDisposable = contentList!!.subscribe(
        { list -> browseView!!.submitList(list) },
        { throwable ->
          throwable.printStackTrace()
          Timber.e(throwable)
        }
    )
    androidDisposable.add(browseListDisposable!!)
  }

  override fun playCurrentPlaylist() {
    if ("user playlist" == contentMode) {
      val audioVideoModels = ArrayList<BrowseContentModel>()
      // Assumes loadUserPlaylistItems returns BrowseContentModel elements.
      audioVideoModels.addAll(browseInteractor!!.loadUserPlaylistItems(playlistUuid!!) as List<BrowseContentModel>)
      val playlistItems = ArrayList<PlayItem>()
      if (!audioVideoModels.isEmpty()) {
        for (audioVideoModel in audioVideoModels) {
          // Each model becomes a PlayItem of id, content type and title, keeping playlist order.
          playlistItems.add(PlayItem(audioVideoModel.id, audioVideoModel.contentType, audioVideoModel.title))
        }
      }
      if (playlistItems.isNotEmpty()) {
        sharedHelper.setPlaylistToPlay(playlistItems)
        // With items A, B and C, the queue is stored, the position is set to 0, and A's id and
        // type go to the view.
        sharedHelper.setPlaylistPlayPosition(0)
        browseView!!.startPlayPlaylist(playlistItems[0].contentId, playlistItems[0].contentType)
      } else {
        // An empty result clears the stored queue so that no stale playlist remains.
        sharedHelper.setPlaylistToPlay(null)
      }
    } else {
      // Every mode other than "user playlist", including a null mode, plays the favorites queue.
      val playlistItems = browseInteractor!!.loadFavoritesAudioVideo()
      if (playlistItems.isNotEmpty()) {
        sharedHelper.setPlaylistToPlay(playlistItems)
        sharedHelper.setPlaylistPlayPosition(0)
        browseView!!.startPlayPlaylist(playlistItems[0].contentId, playlistItems[0].contentType)
      } else {
        sharedHelper.setPlaylistToPlay(null)
      }
    }
  }

  override fun unbindView() {
    super.unbindView()
    // Releases all list subscriptions after the base class has unbound.
    androidDisposable.dispose()
  }

  override fun containBestContent(): Boolean {
    return browseInteractor!!.hasBestContent()
  }
}
