/*
 * Builds a paged, observable list of browse content for one mode and pushes each list to the
 * attached view. It also removes user flashcards and starts playlist playback. initPaging picks a
 * data source factory from the mode string and builds a cold Rx observable, so it must run before
 * loadBrowseList; until then loadBrowseList does nothing. reloadBrowseList invalidates the
 * factory's current data source, and both loadBrowseList and updateListAfterFlashcardDelete use it
 * to refresh. Successful flashcard removal is only broadcast on rxBus. playCurrentPlaylist stores
 * a play queue in sharedHelper and asks the view to start the first item.
 */
package com.galvenor.fluentu.ui.main_flow.browse

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.GetRecomendationInteractor
import com.galvenor.fluentu.interactors.ProgressInteractor
import com.galvenor.fluentu.interactors.browse.BrowseAllInteractor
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
import com.galvenor.fluentu.ui.playlist.PlayItem
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.rxbus.AndroidDisposable
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.OnItemRemovedModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class BrowseAllPresenter @Inject constructor(
        daoSession: Provider<DaoSession>, rxBus: RxBus?,
        browseAllInteractor: BrowseAllInteractor?,
        private val flashcardInteractor: BrowseFlashcardInteractor,
        private val vocabRFRInteractor: UserVocabRFRInteractor,
        progressInteractor: ProgressInteractor?,
        audioRepository: IContentDataInteractor?,
        playlistInteractor: IPlaylistInteractor?, accessInteractor: IAccessCheckInteractor,
        recomendIntercator: GetRecomendationInteractor, settingsInteractor: SettingsInteractor,
        sharedHelper: SharedHelper
) : BaseContentPresenter(daoSession,rxBus!!,progressInteractor!!,audioRepository!!,playlistInteractor!!,accessInteractor,recomendIntercator,settingsInteractor,sharedHelper) {


    /**
     * Set by initPaging; playCurrentPlaylist reads it to choose between the user playlist and
     * favorites.
     */
    private var contentMode: String? = null

    private val androidDisposable = AndroidDisposable()

    /**
     * Latest list subscription, kept so loadList can dispose it before subscribing again.
     */
    private var browseListDisposable: Disposable? = null

    /**
     * Free-plan flag seen at the last loadBrowseList; it stays null until the first call, which
     * only records it.
     */
    private var userPrPlan: Boolean? = null

    init {
        // Sets the inherited interactor that every factory and loader below dereferences with !!.
        browseInteractor = browseAllInteractor
    }
    /**
     * Unknown modes, null included, use the general BrowseDataSourceFactory. "user playlist" needs
     * playlistUuid set and "recently used" needs an attached view, or the !! throws.
     */
    override fun initPaging(contentMode : String?){
        this.contentMode = contentMode
        val factory: BaseBrowseDataSourceFactory = when (contentMode) {
            "favorites" -> {
                BrowseFavoritesDataSourceFactory(browseInteractor!!,ratingInteractor)
            }
            "user playlist" -> {
                UserPlaylistDataSourceFactory(playlistUuid!!,browseInteractor!!,ratingInteractor)
            }
            "recently used" -> {
                BrowseRecentlyUsedDataSourceFactory(browseInteractor!!, vocabRFRInteractor,
                        ratingInteractor,browseView!!.provideActivity(),accessCheckInteractor)
            }
            "downloaded" -> {
                BrowseDownloadedSourceFactory(browseInteractor!!)
            }
            else -> {
                BrowseDataSourceFactory(browseInteractor!!,ratingInteractor)
            }
        }
        browseDataSourceFactory = factory
        // The observable is cold: nothing loads until loadList subscribes.
        contentList = RxPagedListBuilder<Int, ListItem>(BrowseFactoryWrapper(browseDataSourceFactory!!), config)
                .setBoundaryCallback(object : PagedList.BoundaryCallback<ListItem>() {
                    // Runs when the first load returns no items, so the view can show an empty
                    // state; skipped while no view is attached.
                    override fun onZeroItemsLoaded() {
                        super.onZeroItemsLoaded()
                        if (browseView != null) {
                            browseView!!.onZeroItemsLoaded()
                        }
                    }
                })
                .buildObservable()
    }
    /**
     * Does nothing until initPaging has built contentList. Each call replaces the previous
     * subscription, which is disposed first.
     */
    override fun loadBrowseList() {
        if (contentList == null) return

        loadList()

        // Example: if the first call sees isFreeUserPlan true, it stores true. If a later call
        // sees false, the data source is invalidated so items reload under the new plan, and false
        // is stored.
        if (userPrPlan==null){
            userPrPlan = isFreeUserPlan
        }else if (userPrPlan != isFreeUserPlan) {
            reloadBrowseList()
            userPrPlan = isFreeUserPlan
        }
    }
    /**
     * Throws if initPaging has not set the factory.
     */
    override fun reloadBrowseList() {
        browseDataSourceFactory!!.browseDataSource.invalidate()
    }

    /**
     * Reload Browse list after flashcard was deleted
     */
    override fun updateListAfterFlashcardDelete(browseContentModel: BrowseContentModel?) {
        // The list is refreshed before the view is told of the removal.
        reloadBrowseList()
        if (browseView != null){
            browseView!!.onItemRemoved(browseContentModel)
        }
    }
    override fun containBestContent(): Boolean {
        return browseInteractor!!.hasBestContent()
    }

    override fun loadList() {
        // Without this, a repeated call would leave two subscribers submitting lists to the view.
        browseListDisposable?.dispose()
        val disposable = contentList!!
                .subscribe({ listItems ->
                    if (browseView != null){
                        browseView!!.submitList(listItems)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    Timber.e(throwable)
                })
        browseListDisposable = disposable
        // The subscription is also held by androidDisposable.
        androidDisposable.add(disposable)
    }
    override fun removeUserFlashcard(browseContentModel: BrowseContentModel?) {
        // A null model throws before any work. The result is observed on the main thread; a false
        // result sends nothing, and errors are only logged.
        compositeDisposable.add(flashcardInteractor.removeUserFlashcard(browseContentModel!!.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isRemoved ->
                    if (isRemoved) {
                        // Only sends the removed model to rxBus subscribers; no list reload
                        // happens here.
                        rxBus.send(OnItemRemovedModel(browseContentModel))
                    }
                }, { throwable ->
                    Timber.e(throwable)
                    throwable.printStackTrace()
                }))
    }

    override fun playCurrentPlaylist() {
        val list = ArrayList<PlayItem>()
        // In "user playlist" mode each item becomes a PlayItem built from its id, content type and
        // title. Any other mode adds the favorites audio and video items as returned.
        if ("user playlist" == contentMode){
            val playlistItems = browseInteractor!!.loadUserPlaylistItems(playlistUuid!!)
            if (playlistItems.isNotEmpty()){
                for (model in playlistItems){
                    // A null item, or one that is not a BrowseContentModel, throws here.
                    val contentModel = model as BrowseContentModel?
                    list.add(PlayItem(model.id, model.contentType, contentModel!!.title))
                }
            }
        }else{
            list.addAll(browseInteractor!!.loadFavoritesAudioVideo())
        }
        // With a non-empty list, the queue is stored at position 0 and its first item starts; for
        // three items, list[0] plays. With an empty list, the stored queue is set to null and
        // nothing plays.
        if (list.isNotEmpty()){
            sharedHelper.setPlaylistToPlay(list)
            sharedHelper.setPlaylistPlayPosition(0)
            // Unlike the null-checked view calls above, this throws if no view is attached.
            browseView!!.startPlayPlaylist(list[0].contentId,list[0].contentType)
        }else{
            sharedHelper.setPlaylistToPlay(null)
        }
    }
}
