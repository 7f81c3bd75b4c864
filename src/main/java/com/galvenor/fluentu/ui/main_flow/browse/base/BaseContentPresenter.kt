/*
 * Presents browse lists of content for a bound BaseBrowseView and drives their loading, filtering,
 * removal, downloading and rating prompts. The init block subscribes to the RxBus, and bindView
 * and unbindView attach and detach the view; bus events are acted on only while a view is
 * attached. Subclasses supply loadList, loadBrowseList and paging setup. This class decides when
 * the browse list must be rebuilt by comparing the current filters in SharedHelper with the ones
 * it last recorded. Background work runs on the io scheduler with results observed on the main
 * thread, and most of these subscriptions go into compositeDisposable, which is cleared on unbind
 * or destroy.
 */
package com.galvenor.fluentu.ui.main_flow.browse.base

import android.os.Build
import androidx.paging.PagedList
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.interactors.GetRecomendationInteractor
import com.galvenor.fluentu.interactors.ProgressInteractor
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.browse.BrowsePresenter
import com.galvenor.fluentu.ui.main_flow.filters.SortByType
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor
import com.galvenor.fluentu.ui.main_flow.rating.RatingInteractor
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.LearnFilterChange
import com.galvenor.fluentu.utils.rxbus.events.OnItemRemovedModel
import com.galvenor.fluentu.utils.rxbus.events.ProgressEvent
import com.galvenor.fluentu.utils.rxbus.events.ProgressSyncedEvent
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel
import com.recombee.api_client.exceptions.ApiException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import timber.log.Timber

/**
 * The DAO session comes through a Provider, so each database access calls get() at that moment
 * instead of holding one session for the presenter's lifetime.
 */
abstract class BaseContentPresenter(
    private val daoSession: Provider<DaoSession>,
    var rxBus: RxBus,

    val progressInteractor: ProgressInteractor,
    val iContentDataInteractor: IContentDataInteractor,
    val playlistInteractor: IPlaylistInteractor,
    val accessCheckInteractor: IAccessCheckInteractor,
    val recomendIntercator: GetRecomendationInteractor,

    var settingsInteractor: SettingsInteractor,
    val sharedHelper: SharedHelper
) : BrowsePresenter {
    /**
     * Null while no view is attached; many methods dereference it with !!, so they must only run
     * between bindView and unbindView.
     */
    protected var browseView: BaseBrowseView? = null
    /**
     * The RxBus subscription is kept apart from compositeDisposable so that bindView can check
     * whether it was disposed and subscribe again.
     */
    private var subscription: Disposable? = null

    protected var compositeDisposable = CompositeDisposable()
    protected var contentList: Observable<PagedList<ListItem>>? = null
    /**
     * The lastFormats, lastLevels and lastTopics sets are filter snapshots compared in
     * checkFiltersUpdate; while one is null, its comparison is skipped.
     */
    var lastFormats: Set<Long>? = null
    private var lastLevels: Set<Long>? = null
    var lastTopics: Set<Long>? = null
    /**
     * Starts at the recommended sort with status 1, so the first check reports a change if the
     * stored sort or status differs from these.
     */
    private var lastSortBy = SortByType.SORT_BY_RECOMENDED.value
    private var lastStatusFilter = 1

    var playlistUuid: String? = null

    /**
     * These values come from setupSelectedGenres; a topic or format id above zero replaces the
     * stored filter set with a one-element set.
     */
    private var onlyNewContent: Boolean = false
    private var singleTopicId: Long? = null
    private var signleFormatId: Long? = null

    private var user: FUser? = null

    protected var browseInteractor: BaseBrowseInteractor? = null
    /**
     * Pages of 10 items after a first load of 20, with no placeholders, so the list grows only as
     * items arrive.
     */
    protected var config = PagedList.Config.Builder().setEnablePlaceholders(false)
        .setPageSize(10)
        .setInitialLoadSizeHint(20)
        .build()
    protected var ratingInteractor: IRatingInteractor = RatingInteractor(sharedHelper)
    protected var browseDataSourceFactory: BaseBrowseDataSourceFactory? = null


    /**
     * At this point browseView is still null, so updateLastFilters leaves the last sets untouched
     * and only the rating state is reset to 1.
     */
    init {
        initBus()
        updateLastFilters()
        this.sharedHelper.setRatingState(1)
    }

    private fun initBus() {
        // Every bus event is delivered on the main thread, but it is dropped when no view is
        // attached, so events sent between unbind and bind are lost.
        subscription = rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe { o ->
            if (browseView != null) {
                if (o is SyncContentModel) {
                    Timber.d("SyncContentModel: ")
                    // Only a successful content sync reloads the user, which in turn refreshes the
                    // free-plan flag on the view.
                    if (o.isSuccess) {
                        loadUserFromDB()
                    }
                }else if (o is OnItemRemovedModel) {
                    updateListAfterFlashcardDelete(o.contentModel)
                } else if (o is ProgressSyncedEvent) {
                    browseView!!.progressLoaded()
                } else if (o is ProgressEvent) {
                    Timber.d("ProgressEvent received$o")
                }
            }
        }
    }

    /**
     * Stores the single-topic and single-format selection and the new-content flag, and copies
     * them into the interactor if one already exists; bindView copies the two ids again later.
     */
    fun setupSelectedGenres(topicId: Long?, formatId: Long?, onlyNewContent: Boolean) {
        singleTopicId = topicId
        signleFormatId = formatId
        this.onlyNewContent = onlyNewContent
        browseInteractor?.apply {
            this.singleTopicId = topicId
            this.signleFormatId = formatId
            this.onlyNewContent = onlyNewContent
        }

    }

    fun redirectToLearnStatus() {
        rxBus.send(LearnFilterChange())
    }

    /**
     * The view's refresh indicator is completed on success and on error, so a failed sync still
     * ends the refresh.
     */
    fun refreshProgress() {
        compositeDisposable.add(
            progressInteractor.syncProgress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ fProgresses -> browseView!!.completeRefresh() }) { throwable ->
                    BaseContentPresenterRefreshProgressClosure2.invoke(throwable)
                    browseView?.completeRefresh()
                })
    }

    fun syncRecomenadations() {

        // Recommendations load only when the browse sort is the recommended one and the active
        // user's row exists in the database.
        if (sharedHelper.browseSortType == SortByType.SORT_BY_RECOMENDED.value && daoSession.get().fUserDao.load(
                sharedHelper.userActiveId.toLong()
            ) != null
        ) {
            recomendIntercator.getScenarioName()
                .subscribe({ scenarioName ->
                    if (Build.VERSION.SDK_INT > 24)
                        try {

                            recomendIntercator.loadUserRecomendations(scenarioName)
                        } catch (e: ApiException) {
                            e.printStackTrace()
                        }
                }) { throwable -> BaseContentPresenterSyncRecomenadationsClosure2.invoke(throwable) }
        }
    }

    fun startDownloadContent(contentModel: BrowseContentModel) {
        // Flashcards use their own preload; every other content type is preloaded by id and type
        // together.
        val downloadObs: Observable<Boolean> = if ("Flashcard" == contentModel.contentType) {
            iContentDataInteractor.preloadFlashcardData(contentModel.id)

        } else {
            iContentDataInteractor.preloadContentData(contentModel.id, contentModel.contentType)

        }
        compositeDisposable.add(
            downloadObs
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ _ ->
                Timber.d("browseView.contentDownloaded(contentModel.getId())")
                browseView!!.contentDownloaded(contentModel.id)}) { throwable -> BaseContentPresenterStartDownloadContentClosure2.invoke(throwable) })
    }



    /**
     * Disposes the bus subscription and clears pending work before dropping the view, so no
     * callback can reach a detached view.
     */
    override fun onDestroy() {
        subscription!!.dispose()
        compositeDisposable.clear()
        browseView = null
    }

    override fun bindView(view: BaseBrowseView) {
        browseView = view

        // After an earlier unbind or destroy the bus subscription is disposed, so binding again
        // resubscribes it; the first bind keeps the subscription made in init.
        if (subscription != null && subscription!!.isDisposed) {
            initBus()
        }
        browseInteractor?.apply {
            this.signleFormatId = this@BaseContentPresenter.signleFormatId
            this.singleTopicId = this@BaseContentPresenter.singleTopicId

        }
    }

    /**
     * Does nothing by default; loadBrowseListFromDBByPage calls it with "browse" when the filters
     * have changed.
     */
    open fun initPaging(contentMode: String?) {}
    override fun updateLastFilters() {
        Timber.d("updateLastFilters")
        browseView?.apply {
        // Snapshots are taken only in browse mode. For example, with signleFormatId 5 lastFormats
        // becomes {5}; with null or 0 it takes the stored format filter.
        if (contentMode == "browse") {
            lastFormats = if (signleFormatId != null && signleFormatId!! > 0)
                mutableSetOf(signleFormatId!!)
            else
                sharedHelper.formatFilterIds
            lastLevels = sharedHelper.levelFilterIds
            lastTopics = if (singleTopicId != null && singleTopicId!! > 0)
                mutableSetOf(singleTopicId!!)
            else
                sharedHelper.topicFilterIds
            lastSortBy = sharedHelper.browseSortType
        }
        }
    }

    override fun unbindView() {
        subscription!!.dispose()
        compositeDisposable.clear()
        browseView = null
    }

    protected abstract fun loadList()

    /**
     * The favorites, user playlist, recently used and downloaded modes go straight to loadList and
     * return. Any other mode falls through to the filter check and loadBrowseList.
     */
    fun loadBrowseListFromDBByPage(){
        when (browseView!!.getContentMode()){
            "favorites" -> {
                loadList()
                return
            }
            "user playlist" -> {
                loadList()
                return
            }
            "recently used" -> {
                loadList()
                return
            }
            "downloaded" -> {
                loadList()
                return
            }

        }


        // On a filter change the status is recorded, paging is rebuilt and the list scrolls to the
        // top before loading; loadBrowseList runs in both cases.
        if (checkFiltersUpdate()){
            lastStatusFilter = sharedHelper.browseSelectedStatusType
            browseView!!.showProgressLoader()
            initPaging("browse")
            browseView!!.scrollListToStart()
        }
        loadBrowseList()
    }

    /**
     * Builds the current filters the same way updateLastFilters does. For example, if lastFormats
     * is null and only the sort changed from recommended, the result is true because the sort
     * comparison is never skipped. Only the status is stored again by the caller.
     */
    private fun checkFiltersUpdate(): Boolean {

        val selectedGenres =
              if (singleTopicId != null && singleTopicId!! > 0)
                setOf(singleTopicId!!)
            else
                  sharedHelper.topicFilterIds
        val selectedFormats =
              if (signleFormatId != null && signleFormatId!! > 0)
                setOf(signleFormatId!!)
            else
               sharedHelper.formatFilterIds
        val selectedLevels =  sharedHelper.levelFilterIds
        val currentSortBy = sharedHelper.browseSortType
        val currentStatus =  sharedHelper.browseSelectedStatusType
        if ((lastFormats != null && selectedFormats != lastFormats) ||
            (lastLevels != null && selectedLevels != lastLevels) ||
            (lastTopics != null && selectedGenres != lastTopics) ||
            currentSortBy != lastSortBy ||
            currentStatus != lastStatusFilter
        )
            return true
        else
            return false

    }



    protected abstract fun loadBrowseList()
    abstract fun reloadBrowseList()
    fun removeItem(contentModel: BrowseContentModel) {
        // Removal depends on the view mode, and each branch invalidates the data source on success
        // so paging reloads without the item. In any other mode nothing happens.
        if ("downloaded" == browseView!!.getContentMode()) {
            compositeDisposable.add(
                Observable.just<BrowseContentModel>(contentModel)
                    .map { _ ->
                        if ("downloaded" == browseView!!.getContentMode()) {
                            iContentDataInteractor.deleteLoadedContent(contentModel.id)
                        }
                        true
                    }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        browseDataSourceFactory!!.browseDataSource.invalidate() }
                    ) { throwable -> BaseContentPresenterRemoveItemClosure3.invoke(throwable) })
        } else if ("user playlist" == browseView!!.getContentMode()) {
            // playlistUuid must already be set in this mode, or the !! throws before the request
            // is made.
            compositeDisposable.add(
                playlistInteractor.removeItemFromPlaylist(
                    contentModel.id, "content", playlistUuid!!
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ fPlaylist -> browseDataSourceFactory!!.browseDataSource.invalidate() }
                    ) { throwable -> BaseContentPresenterRemoveItemClosure5.invoke(throwable) })
        } else if ("favorites" == browseView!!.getContentMode()) {
            // Removing an item from favorites toggles its favourite status, with separate calls
            // for flashcards and other content.
            if ("Flashcard" == contentModel.contentType) {
                compositeDisposable.add(
                    playlistInteractor.changeFlashcardFavouriteStatus(contentModel.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response -> browseDataSourceFactory!!.browseDataSource.invalidate() }
                        ) { throwable -> BaseContentPresenterRemoveItemClosure7.invoke(throwable) })
            } else {
                compositeDisposable.add(
                    playlistInteractor.changeContentFavouriteStatus(contentModel.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response -> browseDataSourceFactory!!.browseDataSource.invalidate() }
                        ) { throwable -> BaseContentPresenterRemoveItemClosure9.invoke(throwable) })
            }
        }
    }

    open fun removeUserFlashcard(browseContentModel: BrowseContentModel?) {

    }

    /**
     * Reads the active user by the id stored in SharedHelper and, when the row exists, tells the
     * view whether the plan is free.
     */
    override fun loadUserFromDB() {
        Timber.d(
            "loadUserFromDB: userActiveId%s",
            sharedHelper.userActiveId
        )
        user = daoSession.get().fUserDao.load(sharedHelper.userActiveId.toLong())

        if (user != null) {
            browseView!!.setFreeUserPlan(accessCheckInteractor.isFreePlan(user!!))
        }

    }

    override val isFreeUserPlan: Boolean get() {
        // Treats the plan as free until a user has been loaded.
        return if (user != null) accessCheckInteractor.isFreePlan(user!!) else true
    }

    abstract fun containBestContent(): Boolean

    abstract fun playCurrentPlaylist()

    /**
     * Builds a raw query over audio content and returns the ids in order, blocking the calling
     * thread until the whole list is mapped.
     */
    override fun getAudiosIds(): List<Long> {
        val fContentDao = daoSession.get().fContentDao
        var levels = ""
        // With level filters {1, 3} this builds "AND (T.DIFFICULTY=1  OR T.DIFFICULTY=3  )", which
        // is placed directly before "order by".
        if (sharedHelper.levelFilterIds != null && !sharedHelper.levelFilterIds
                .isEmpty()
        ) {

            val levelList = ArrayList(sharedHelper.levelFilterIds)
            levels += "AND ("
            for (i in 0 until levelList.size) {
                levels += "T.DIFFICULTY=" + levelList[i] + " "
                if (i != levelList.size - 1)

                    levels += " OR "
            }
            @Suppress("SpellCheckingInspection")
                levels += " )"
        }

        // Null if the active user row is missing; the CASE below then sorts by difficulty alone.
        val userLevel: Int? = daoSession.get().fUserDao.load(sharedHelper.userActiveId.toLong())
            ?.languageLevel


        var orderBy = ""

            // For a free plan, rows are ordered by PREMIUM_PLAN first, ascending, before the
            // difficulty ordering.
            if (accessCheckInteractor.isFreePlan()) {
                @Suppress("SpellCheckingInspection")
                orderBy += "PREMIUM_PLAN , "

            }

                // With user level 3, difficulty 4 sorts as 4, difficulty 2 as 98 and difficulty 1
                // as 99, so levels at or above the user's come first in ascending order and lower
                // levels follow, nearest first; ties are broken by T.PUBLIC, descending.
                orderBy += "case when T.DIFFICULTY< " + userLevel + " then 100-T.DIFFICULTY else  T.DIFFICULTY end, T.PUBLIC DESC"


        val list = fContentDao
            .queryRawCreate("WHERE T.CONTENT_TYPE = 'audio' ${levels}order by $orderBy")

        return Observable.fromIterable(list.list())
            .map { BaseContentPresenterGetAudiosIdsClosure.invoke(it)!! }
            .toList()
            .toObservable()
            .blockingSingle()
    }

    override fun getUser(): FUser? {
        return daoSession.get().fUserDao.load(sharedHelper.userActiveId.toLong())
    }

    override fun prepareNextContentQueue(id: Long, type: String?, lastContentPosition: Int) {
        // The position and query are saved only when the factory exists and returns a query.
        val query = browseDataSourceFactory?.prepareNextContentQuery()
        query?.apply {
            sharedHelper.saveLastContentPosition(lastContentPosition)
            sharedHelper.saveLastContentQuery(this)
        }
    }

    /**
     * The state selects the action: 0 hides the popup, 1 shows the rate dialog, 2 opens the review
     * popup and completes the sessions, and 3 moves to the next session and opens feedback. States
     * 2 and 3 also save the review state; other values do nothing.
     */
    fun processAddRating(state: Int) {
        if (state == 0) {
            browseView!!.hideRatingPopupState()
        }  else if (state == 1) {
            browseView!!.showRateDialog()
        } else if (state == 2) {
            browseView!!.hideRatingPopupState()
            ratingInteractor.openReviewPopup(browseView!!.provideActivity())
            ratingInteractor.completeRatingSessions()
            saveReviewState()
        } else if (state == 3) {
            ratingInteractor.nextRatingSession()
            saveReviewState()
            browseView!!.hideRatingPopupState()
            browseView!!.openFeedbackScreen()
        }
    }

    /** The changed review state, when present, goes to the server with the settings. */
    private fun saveReviewState() {
        if (ratingInteractor.reviewStateStr != null) {
            val params = HashMap<String, String>()
            params["review_data"] = ratingInteractor.reviewStateStr!!
            settingsInteractor.saveSettings(params, null)
        }
    }

    /**
     * Skipping with state 1 does nothing; any other state moves to the next session, saves it and
     * hides the popup.
     */
    fun processSkipRating(state: Int) {
        if (state != 1) {
            ratingInteractor.nextRatingSession()
            saveReviewState()
            browseView!!.hideRatingPopupState()
        }
    }


    fun getProgressSynced(): Boolean {
        // Returns the inverse of the stored previous-sync flag for the current user language.
        return !sharedHelper.getProgressPreviosSynced(sharedHelper.userLanguage)
    }
    val userLocale : String get() {
        // Throws if no locale has been stored.
        return sharedHelper.userLocale!!
    }

    fun cacheStatus(currentLearnStatus: Int) {
        // Stored here, and compared with lastStatusFilter on the next browse load, so a change of
        // status forces paging to be rebuilt.
        sharedHelper.setBrowseSelectedStatusType(currentLearnStatus)

    }

    open fun updateListAfterFlashcardDelete(contentModel: BrowseContentModel?){

    }
}
