/*
 * Connects a content view to the data layer for browsing. On construction it subscribes to an
 * event bus on the main thread. Removals, downloads and progress syncs run on the IO scheduler,
 * and their results come back on the main thread through callbacks selected by numbers. It also
 * decides whether changed filter preferences should reset the screen. The view is set by
 * attachView and cleared by detachView or onDestroy, and most methods dereference it with !!, so
 * they must run while a view is attached. Subclasses supply loading, refreshing and screen-mode
 * switching.
 */
package app.browse

import androidx.paging.PagedList
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import app.actions.MultiCaseHandler
import app.base.DataView
import app.callbacks.SwitchConsumer
import app.callbacks2.DispatchCallback
import app.content.ResponseMapper
import app.content2.ContentItem as ContentModel
import app.mapping.RxDispatcher
import app.mapping.SwitchedFunctionAdapter
import app.streak.RxCallbacks
import app.sync.ErrorConsumer
import app.sync.LanguageParamsUpdater
import app.sync.ProgressConsumer
import app.sync.ProgressManager
import app.sync.ResponseConsumer
import app.sync.ResultConsumer
import app.sync.SwitchingCallback
import app.sync.ThrowableConsumer
import app.util.AppPreferences
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.db.dao.DaoSession
import data.api.ContentInteractor
import data.api.LessonStore
import data.api.SettingsInteractor
import data.api.UserStatus
import display.ContentItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.LambdaObserver
import javax.inject.Provider
import rating.ResultCache

/**
 * Delegates actions by models
 *
 */
abstract class BrowsePresenter(protected var daoSession: Provider<DaoSession>,
                               @JvmField var rxBus: RxBus,
                               protected var progressInteractor: ProgressManager,
                               protected var iContentDataInteractor: ContentInteractor,
                               protected var playlistInteractor: LessonStore, protected var accessCheckInteractor: UserStatus, protected var recomendIntercator: LanguageParamsUpdater,
                               var settingsInteractor: SettingsInteractor) {


    /**
     * Null until attachView and again after detachView or onDestroy.
     */
    @JvmField var view: ContentView? = null
    var browseInteractor: BrowseInteractor? = null
    protected var pagedListObservable: Observable<PagedList<ContentItem>>? = null
    var dataSourceFactory: BrowseDataSourceFactory? = null

    /**
     * Filter snapshot taken by captureFilters: lastLevels stores the format filter and
     * lastDifficulties the level filter. A set left null turns off its comparison in
     * applyFilterChanges.
     */
    private var lastDifficulties: HashSet<String>? = null
    private var lastLevels: HashSet<String>? = null
    private var lastTopics: HashSet<String>? = null
    private var lastSortMode: Int = 0
    var lastQuery: String? = null

    /**
     * Cleared rather than disposed on detach, so the same container keeps accepting new
     * subscriptions afterwards.
     */
    protected var disposables = CompositeDisposable()
    /**
     * Starts at 1 and is compared with the browseStatusType preference in applyFilterChanges.
     */
    var lastSortOrder = 1

    /**
     * Placeholders are off, the first load asks for 20 items and later pages for 10.
     */
    protected var pagedListConfig: PagedList.Config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(20)
        .setPageSize(10)
        .build()


    protected var reviewState: ResultCache = ResultCache()
    protected val resultCache get() = reviewState
    val browseView: ContentView? get() = view

    private var busObserver: LambdaObserver<Any>? = null

    init {
        // The view is still null at this point, so the captureFilters call below records nothing;
        // the snapshot only fills once it is called again with a browse-mode view attached.
        busObserver = rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(DispatchCallback(this, 12)) as LambdaObserver<Any>
        captureFilters()
        // Every new presenter resets RATE_VIEW_STATE to 1.
        AppPreferences.instance.prefs.edit().putInt(
            "RATE_VIEW_STATE", 1
        ).apply()
    }

    /**
     * State 1 returns before anything is marked. Any other value marks the review, passes the
     * built data to closeContent under "review_data" and hides the empty state.
     */
    fun submitReview(ratingViewState: Int) {
        if (1 == ratingViewState) {
            return
        }

        reviewState.markReviewed()
        reviewState.buildReviewData()
        val data = HashMap<String, Any>()
        data["review_data"] = reviewState.buildReviewData()
        settingsInteractor.closeContent(data)
        view!!.hideEmptyState()
    }

    abstract fun subscribeToUpdates()

    abstract fun hasMoreContent(): Boolean

    /**
     * Acts only in the modes "downloaded", "user playlist" and "favorites"; in any other mode a
     * click does nothing.
     */
    fun handleContentClick(contentModel: ContentModel) {
        if (view!!.contentMode == "downloaded") {
            val observable = Observable.just(contentModel)
            disposables.add(observable
                .map(DefinitionMapper(0, this, contentModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MultiCaseHandler(this, 7), SwitchedFunctionAdapter(8)))
        } else if (view!!.contentMode == "user playlist") {
            // lastQuery must be non-null here, or !! throws before the removal starts.
            disposables.add(playlistInteractor
                .removeFromPlaylist(contentModel.primaryKey, lastQuery!!)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    SwitchingCallback(this, 8),
                    ThrowableConsumer(6)
                ))
        } else if ("favorites" == view!!.contentMode) {
            // Flashcards and other content use different favorite-removal calls, both keyed by
            // primaryKey.
            if ("Flashcard" == contentModel.contentType) {
                disposables.add(playlistInteractor
                    .removeFlashcardFromFavorites(contentModel.primaryKey)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        ResponseConsumer(this, 10),
                        RxCallbacks(5)
                    ))
            } else {
                disposables.add(playlistInteractor
                    .removeContentFromFavorites(contentModel.primaryKey)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        RxDispatcher(
                            this,
                            9
                        ), ResponseMapper(7)
                    ))
            }
        }
    }

    abstract fun reloadContent()

    fun setPagedList(pagedList: PagedList<ContentItem>) {
        view?.loadContent(pagedList)
    }

    open fun onContentRemoved(contentModel: ContentModel) {}

    open fun onContentMenu(contentModel: ContentModel?) {}

    /**
     * Downloads a flashcard by key alone, and other content by key and content type.
     * ProgressConsumer receives each emitted Boolean on the main thread, while subscribeOn still
     * starts the download on IO despite its later position.
     */
    fun subscribeContentState(contentModel: ContentModel) {

        val subscriptionState: Observable<Boolean> = if ("Flashcard" == contentModel.contentType) {
            iContentDataInteractor.downloadFlashcard(contentModel.primaryKey)
        } else {
            iContentDataInteractor.downloadContent(
                contentModel.primaryKey,
                contentModel.contentType
            )
        }

        disposables.add(subscriptionState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(ProgressConsumer(1, this, contentModel), ErrorConsumer(5)))
    }

    /**
     * Saves the current filter state while in browse mode.
     */
    fun captureFilters() {
        Timber.d("updateLastFilters")
        // Only browse mode is snapshotted, so the filters of the other modes never become the
        // baseline.
        if (view != null && "browse" == view!!.contentMode) {
            val pref = AppPreferences.instance
            lastLevels = pref.formatFilter
            lastDifficulties = pref.levelFilter
            lastTopics = pref.topicFilter
            lastSortMode = pref.browseSortType
        }
    }

    fun loadProgress() {
        disposables.add(progressInteractor.syncProgress()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                ResultConsumer(this, 8), SwitchConsumer(7)
            ))
    }


    /**
     * Re-subscribes to the bus only if the previous observer was disposed by detachView or
     * onDestroy; otherwise the existing subscription is kept.
     */
    fun attachView(view: ContentView) {
        this.view = view
        if (busObserver != null && busObserver!!.isDisposed) {
            busObserver = rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(DispatchCallback(this, 12)) as LambdaObserver<Any>
        }
    }

    open fun onDestroy() {
        // busObserver is set in init, so !! holds unless it is nulled elsewhere.
        DisposableHelper.dispose(busObserver!!)
        disposables.clear()
        view = null
    }

    /**
     * 0 hides and 1 shows the empty state; 2 records a positive rating and hides it; 3 records a
     * review and also hides the controls. Other values are ignored.
     */
    fun handleRatingAction(action: Int) {
        when (action) {
            0 -> view!!.hideEmptyState()
            1 -> view!!.showEmptyState()
            2 -> {
                reviewState.markPositive()
                view!!.hideEmptyState()
            }
            3 -> {
                reviewState.markReviewed()
                view!!.hideEmptyState()
                view!!.hideControls()
            }
        }
    }

    fun applyFilterChanges() {
        // These modes reload at once and skip the filter comparison entirely.
        when (view!!.contentMode) {
            "favorites", "user playlist", "recently used", "downloaded" -> {
                reloadContent()
                return
            }
        }
        val pref = AppPreferences.instance
        val activeTopics = pref.topicFilter
        val activeFormats = pref.formatFilter
        val activeLevels = pref.levelFilter
        val activeSort = pref.browseSortType
        val activeOrder = pref.browseStatusType

        var isDirty = false
        // Example: last sort mode 0 and stored browseSortType 2 give dirty. Null snapshot sets are
        // never compared.
        if (lastLevels != null && activeFormats != lastLevels) {
            isDirty = true
        }
        if (lastDifficulties != null && activeLevels != lastDifficulties) {
            isDirty = true
        }
        if (lastTopics != null && activeTopics != lastTopics) {
            isDirty = true
        }
        if (activeSort != lastSortMode) {
            isDirty = true
        }
        if (activeOrder != lastSortOrder) {
            isDirty = true
        }
        if (isDirty) {
            // Only the sort order is stored back here; the filter sets are refreshed only by
            // captureFilters, so a later call can report dirty again.
            lastSortOrder = AppPreferences.instance.browseStatusType
            view!!.showLoading()
            setScreenMode("browse")
            view!!.dismissDialog()
        }
        // Runs whether or not anything changed.
        updateScreen()
    }

    abstract fun updateScreen()

    abstract fun onRefresh()

    abstract fun setScreenMode(mode: String?)


    //group audio files in order based on current user level/sort criteria
    fun loadAudioContentIds(): List<Long> {
        val fContentDao = daoSession.get().fContentDao
        val p = AppPreferences.instance

        var levelSelection = ""
        // Builds an OR group from the level filter. Example: {"2","4"} gives "AND (T.DIFFICULTY=2
        // OR T.DIFFICULTY=4  )". The term order follows the set's iteration order.
        if (!p.levelFilter.isEmpty()) {
            val levels = ArrayList(p.levelFilter)
            levelSelection += "AND ("
            var i = 0
            while (i < levels.size) {
                levelSelection += "T.DIFFICULTY=" + levels[i] + " "
                if (i != levels.size - 1) {
                    levelSelection += " OR "
                }
                i++
            }
            levelSelection += " )"
        }

        // With no stored row for the active user the level is null, and the CASE below sorts by
        // difficulty alone.
        val d =
            daoSession.get().fUserDao.load(p.activeUserId.toLong())
        val level = d?.languageLevel
        // Subscribers get PREMIUM_PLAN as the leading sort key.
        val orderBy = if (accessCheckInteractor.hasSubscription())
            "PREMIUM_PLAN , "
        else
            ""


        // For level 3, difficulty 2 sorts as 98 and difficulty 5 as 5. Content at or above the
        // level comes first in ascending order, then easier content from the hardest down, with
        // ties broken by T.PUBLIC descending.
        val query = "WHERE " + "T.CONTENT_TYPE = 'audio' " +
            levelSelection + "order by " +
            orderBy +
            "case when T.DIFFICULTY< " + level +
            " then 100-T.DIFFICULTY else  T.DIFFICULTY end, T.PUBLIC DESC"


        // blockingSingle runs the query and mapping on the calling thread and returns the primary
        // keys in query order.
        return Observable.fromIterable(fContentDao.queryRawCreate(query).list())
            .map { it.pk }
            .toList()
            .toObservable()
            .blockingSingle() as List<Long>
    }


    fun loadUserFromDb() {
        val p = AppPreferences.instance
        Timber.d("loadUserFromDB: userActiveId%s", p.activeUserId)
        val user =
            daoSession.get().fUserDao.load(p.activeUserId.toLong())
        // With no stored user the favorite flag is left untouched.
        if (user != null) {
            view!!.setFavorite(accessCheckInteractor.isPremium(user))
        }
    }

    /**
     * Does the same teardown as onDestroy, but it is not open for overriding.
     */
    fun detachView() {
        DisposableHelper.dispose(busObserver!!)
        disposables.clear()
        view = null
    }
}
