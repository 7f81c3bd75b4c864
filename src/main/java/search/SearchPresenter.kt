/*
 * Drives a search screen with several result tabs, running the query against local content,
 * courses, flashcards and word definitions and pushing each result list and its loading or empty
 * state to a SearchView. A view must be attached through showItems, and retry must finish its
 * background init of FTSearchManager before applyFilter does anything, because the ready flag
 * gates every search. Search subscriptions live in searchDisposables and progress loads in
 * disposables, so refresh cancels only searches while hideLoading cancels both and detaches the
 * view. After results are shown, loadProgress and loadProgressRange fetch progress for the visible
 * rows of a tab.
 */
package search

import android.os.Build
import android.text.TextUtils
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FContentDao
import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.db.dao.FuProgress
import com.galvenor.fluentu.interactors.model.BestContent
import app.content2.ContentItem as BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import logging.Logger
import com.galvenor.fluentu.utils.rxbus.RxCursorIterable
import com.galvenor.fluentu.db.FTSearchManager
import app.sync.ProgressManager
import com.galvenor.fluentu.interactors.RatingContentInteractor as RatingInteractor
import app.util.AppPreferences
import app.util.LanguageUtils
import data.api.ContentRepository
import data.api.UserStatus

class SearchPresenter @Inject constructor(private val daoSessionProvider: Provider<DaoSession>,
                                          private val progressInteractor: ProgressManager,
                                          val ratingContentInteractor: RatingInteractor,
                                          private val ftSearchManager: FTSearchManager,
                                          private val accessCheckInteractor: UserStatus,
                                          private val bestContentInteractor: ContentRepository) : ContentPresenter {

    /**
     * Held while a screen is attached and set back to null by hideLoading; async callbacks reach
     * it through safe calls, so results that arrive after detaching are dropped.
     */
    @JvmField var view: SearchView? = null
    /**
     * Stays false until the FTSearchManager init started in retry completes on the main thread;
     * until then applyFilter returns at once.
     */
    private var ready: Boolean = false
    /**
     * Filled by retry when a user is found, and scanned by markBestContent; null means no item
     * gets the best-match flag.
     */
    private var bestContents: List<BestContent>? = null
    /**
     * Snapshot of FluentUApplication.retryCount taken in showItems and hasMorePages, used to
     * detect whether that counter changed between calls.
     */
    private var lastLanguageId: Int = 0
    /**
     * Owns progress loads and the FTSearchManager init, and is cleared only by hideLoading.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Owns running searches, so refresh can cancel them without touching progress loads.
     */
    private val searchDisposables: CompositeDisposable = CompositeDisposable()
    private var user: FUser? = null


    /**
     * True when LanguageUtils classifies the stored user language as Chinese or Japanese.
     */
    override fun isLoading(): Boolean
        = LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().userLang)

    init {

        val appPreferences = AppPreferences.getInstance()
        if (!appPreferences.userLocale.equals("ja", ignoreCase = true)) {
            appPreferences.userLocale.equals("ko", ignoreCase = true)
        }
        // Looks up the user by the active id from preferences; this can be null, and retry tries
        // the lookup again.
        this.user = daoSessionProvider.get().fUserDao.load(appPreferences.activeUserId.toLong())

    }

    override fun setSearchText(queryText: String) {
        // Saves the query per active user, and retry later reads it back to refill the search box.
        AppPreferences.getInstance().setLastSearch(AppPreferences.getInstance().activeUserId, queryText)
    }

    /**
     * Reloads progress for tabs 1 and 2 only; tab 0 is left as it is.
     */
    override fun clearSearch() {
        loadProgress(1)
        loadProgress(2)
    }

    /**
     * For sortOrder 0, 1 or 2 the chosen tab shows its spinner and the other two of those tabs
     * lose their empty state; other values change no view state and only reach loadProgress.
     */
    override fun setSortOrder(sortOrder: Int) {
        when (sortOrder) {
            0 -> {
                view!!.setLoading(0, true)
                view!!.showError(1, false)
                view!!.showError(2, false)
            }
            1 -> {
                view!!.setLoading(1, true)
                view!!.showError(0, false)
                view!!.showError(2, false)
            }
            2 -> {
                view!!.setLoading(2, true)
                view!!.showError(0, false)
                view!!.showError(1, false)
            }
        }

        loadProgress(sortOrder)
    }

    /**
     * Applies only while FluentUApplication.retryCount is exactly 1; otherwise the item keeps
     * whatever hasBestMatch value it had.
     */
    fun markBestContent(item: BrowseContentModel?) {
        if (item == null) return
        if (FluentUApplication.retryCount == 1) {
            var hasBestMatch = false
            if (bestContents != null) {
                // Linear scan that stops at the first BestContent whose contentId equals the
                // item's primary key.
                for (contentsTemp in bestContents!!) {
                    if (contentsTemp.contentId == item.primaryKey) {
                        hasBestMatch = true
                        break
                    }
                }
            }
            item.hasBestMatch = hasBestMatch
        }

    }


    /**
     * Sort 1 runs the word search, 2 the title search and 3 the grammar search, each reporting
     * through onSearchFinished only when isSearched is true; sort 0 runs all three and always
     * reports.
     */
    override fun applyFilter(sortOrder: Int, queryText: String?, isSearched: Boolean) {
        Logger.debug("---search %s", queryText)

        if (!ready) return

        // Doubles each single quote because the text is spliced into single-quoted SQL literals in
        // searchByGrammar, then strips hyphens, so "don't-stop" becomes "don''tstop"; a null
        // queryText throws here.
        var replace = queryText!!.replace("'", "''")
        replace = replace.replace("-", "")

        Logger.debug("---search  %s", replace)
        when (sortOrder) {
            1 //by words
            -> {
                Logger.debug("search BY_WORDS %s", replace)
                searchDisposables.add(
                        searchByWords(replace)
                                .subscribe({ found ->
                                    if (isSearched)
                                        onSearchFinished(1, found)
                                }, { error ->
                                    error.printStackTrace()
                                }))
            }
            0 //by everywhere
            -> {
                Logger.debug("search EVERYWHERE %s", replace)
                val titleSearch = searchByTitle(replace)
                val grammarSearch = searchByGrammar(replace)
                val wordSearch = searchByWords(replace)
                // Each inner search still updates its own tab (1, 2 or 3); tab 0 shows its empty
                // state only when all three found nothing, and an error from any one fails the
                // whole zip, which is only printed.
                searchDisposables.add(Single.zip<Boolean, Boolean, Boolean, Boolean>(titleSearch, grammarSearch, wordSearch,
                        Function3<Boolean, Boolean, Boolean, Boolean> { byTitle, byGrammar, byWords -> byTitle || byGrammar || byWords })
                        .subscribe({ found ->
                            onSearchFinished(0, found)
                        },
                                { error -> error.printStackTrace() }))
            }
            2 // by title
            -> {
                Logger.debug("search BY_TITLE %s", replace)
                searchDisposables.add(
                        searchByTitle(replace)
                                .subscribe({ found ->
                                    if (isSearched)
                                        onSearchFinished(2, found)
                                }, { error ->
                                    error.printStackTrace()
                                }))
            }
            3 -> {
                Logger.debug("search BY_GRAMMAR %s", replace)
                searchDisposables.add(
                        searchByGrammar(replace)
                                .subscribe({ found ->
                                    if (isSearched)
                                        onSearchFinished(3, found)
                                }, { error ->
                                    error.printStackTrace()
                                }))
            }
        }
    }

    override fun loadPage(level: Int) {
        // Uses the row range the view reports for that level as the inclusive bounds to load
        // progress for.
        val firstLastPair = view!!.getPageRange(level)
        loadProgressRange(level, firstLastPair.first, firstLastPair.second)
    }

    override fun getIdsForText(text: String): List<Long> {
        // Matches audio content whose English title or summary contains the text anywhere, using
        // SQL LIKE with surrounding wildcards.
        val queryContent = daoSessionProvider.get().fContentDao.queryBuilder()
                .where(FContentDao.Properties.ContentType.eq("audio"))
                .whereOr(FContentDao.Properties.TitleEng.like("%$text%"), FContentDao.Properties.Summary.like("%$text%"))
                .build().list()
        // blockingFirst makes this synchronous, so the query and the mapping to primary keys run
        // on the calling thread.
        return Observable.fromIterable(queryContent).map { it.pk }.toList().toObservable().blockingFirst()

    }

    override fun showItems(view: SearchView) {
        // Attaching the view also resets the retryCount snapshot, so the next hasMorePages call
        // reports no change unless the counter moves afterwards.
        this.view = view as SearchView
        lastLanguageId = FluentUApplication.retryCount
    }

    override fun hasMorePages(): Boolean {

        // Returns true once per change of FluentUApplication.retryCount, because the snapshot is
        // updated before returning.
        val isNeedReload = lastLanguageId != FluentUApplication.retryCount
        lastLanguageId = FluentUApplication.retryCount
        return isNeedReload
    }

    // Shows or hides the empty state of a tab depending on whether anything was found
    fun onSearchFinished(type: Int, found: Boolean) {
        if (view != null) {
            view!!.showError(type, !found)
        }
    }


    fun searchByGrammar(queryText: String): Single<Boolean> {
        val searchContentAndCaptionObservable: Observable<List<Any>>

        // Up to Android 7.1 the search runs as plain SQL; newer versions use the full-text search manager
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {

            // Each level name that contains the query, ignoring case, adds its 1-based position,
            // so a match on the first and third names gives levels 1 and 3 and levelsForIn "1,3".
            val strings = view!!.viewContext.resources.getStringArray(R.array.levels_array)
            val levels = ArrayList<Int>()
            for (i in strings.indices) {
                if (strings[i].lowercase().contains(queryText.lowercase()))
                    levels.add(i + 1)
            }
            val levelsForIn = TextUtils.join(",", levels)
            var query = "select distinct content.PK,content.DIFFICULTY,content.PREMIUM_PLAN,content.CONTENT_TYPE,content.DURATIONHMS,content.TITLE_ENG,content.FEATURED_WORDS"

            // The left join brings in content matched by caption text; content with no captions
            // can still match on summary or level.
            query += " from FuContent as content" +
                    " left join FuCaption as caption" +
                    " on content.PK = caption.CONTENT" +
                    " where caption.ENGTEXT like '%" + queryText + "%'" +
                    " or content.SUMMARY like '%" + queryText + "%'"
            if (!TextUtils.isEmpty(levelsForIn))
                query = query + " or content.DIFFICULTY IN (" + levelsForIn + ")"

            query = query + " limit " + 100
            Logger.info(query)

            // This cursor is opened as soon as the method runs, while the flashcard cursor below
            // is opened inside flatMap on the computation scheduler.
            val cursor = daoSessionProvider.get().database.rawQuery(query, null)
            val contentSingle = Observable.fromIterable(RxCursorIterable.from(cursor))
                    .filter { !it.isNull(0) }
                    .map { BrowseContentModel(it) }
                    .doOnNext { markBestContent(it) }
                    .toList()
            // Unlike the content query, the level filter here is ANDed with the summary match, so
            // when levels matched a flashcard must satisfy both; ratings of type flashcard are
            // left-joined in.
            val flashcardQuery = "SELECT DISTINCT T.PK,T.DIFFICULTY,T.IS_PREMIUM,T.NAME,T.WORDS_COUNT, T.DATE_PUBLISH, T.IS_OFFICIAL, FURATING.COUNT as RATING_COUNT, FURATING.AVG as RATING FROM FUFLASHCARD T left Join FURATING ON T.PK = FURATING.ENTITY and FURATING.TYPE = 'flashcard' WHERE T.SUMMARY LIKE '%" +
                    queryText + "%'  " +
                    (if (levelsForIn.isNotEmpty()) " and T.DIFFICULTY in (" + levelsForIn + ")" else "") +
                    " LIMIT " + 100
            val flashcardSingle = Observable.just(flashcardQuery)
                    .subscribeOn(Schedulers.computation())
                    .flatMap { sql -> Observable.fromIterable(RxCursorIterable.from(daoSessionProvider.get().database.rawQuery(sql, null))) }
                    .filter { !it.isNull(0) }
                    .map { BrowseContentModel.fromFlashcardCursor(it) }
                    .doOnNext { markBestContent(it) }
                    .toList()
            // Content rows come first and flashcards after them, each list capped at 100 by its
            // query.
            searchContentAndCaptionObservable = Single.zip(contentSingle, flashcardSingle,
                    BiFunction<List<BrowseContentModel>, List<BrowseContentModel>, List<Any>> { contents, flashcards ->
                        val results = ArrayList<Any>()
                        results.addAll(contents)
                        results.addAll(flashcards)
                        results
                    }).toObservable()
        } else {
            val strings = view!!.viewContext.resources.getStringArray(R.array.levels_array)
            val levels = ArrayList<Int>()
            for (i in strings.indices) {
                if (strings[i].lowercase().contains(queryText.lowercase()))
                    levels.add(i + 1)
            }
            // Joined with " OR " for FTSearchManager, so levels 1 and 3 become "1 OR 3" rather
            // than the comma form used by the SQL path.
            val levelsForIn = TextUtils.join(" OR ", levels)
            Logger.info("levelsForIn %s", levelsForIn)
            val contentSingle = ftSearchManager.getSearchContentAndCaptionQuery(0, queryText, levelsForIn)
                    .subscribeOn(Schedulers.computation())
                    .flatMap { Observable.fromIterable(RxCursorIterable.from(it)) }
                    .filter { it.getLong(0) > 0 }
                    .map { BrowseContentModel.fromTypedCursor(it) }
                    .doOnNext { markBestContent(it) }
                    .toList()
            val isPremium = accessCheckInteractor.isPremium(user)
            // A course lookup failure becomes an empty list, so the zip still emits the content
            // matches; the last argument is true for non-premium users.
            val courseSingle = Single.fromObservable(ftSearchManager.getSearchCourseByDescriptionQuery(0, queryText, levelsForIn, !isPremium)
                    .subscribeOn(Schedulers.computation())
                    .onErrorReturnItem(emptyList()))
            // Here courses are placed before content, the reverse of the SQL path's ordering.
            searchContentAndCaptionObservable = Single.zip(contentSingle, courseSingle,
                    BiFunction<List<BrowseContentModel>, List<CourseItemModel>, List<Any>> { contents, courses ->
                        val results = ArrayList<Any>()
                        results.addAll(courses)
                        results.addAll(contents)
                        results
                    }).toObservable()
        }

        // Clears the tab 3 spinner on success or error; if the source ends without an item,
        // single(true) reports true, so the empty state stays hidden.
        return searchContentAndCaptionObservable.observeOn(AndroidSchedulers.mainThread())
                .doOnError { view?.setLoading(3, false) }
                .doOnNext { view?.setLoading(3, false) }
                .doOnNext { view?.showEntities(it as List<display.ContentItem>) }
                .map { it.isNotEmpty() }
                .single(true)
    }

    /**
     * CompositeDisposable.clear disposes everything but keeps both containers usable, so the
     * presenter can be attached again later.
     */
    override fun hideLoading() {
        disposables.clear()
        searchDisposables.clear()
        view = null
    }

    override fun showLoading() {

    }

    override fun refresh() {
        // Cancels only in-flight searches; progress loads and the init keep running.
        searchDisposables.clear()
    }

    override fun isEmpty(): Boolean {
        // Reports the login status from UserStatus.
        return accessCheckInteractor.isLoggedIn()
    }


    fun searchByTitle(queryText: String): Single<Boolean> {
        Logger.info(queryText)
        // Title matches from FTSearchManager, keeping rows with a positive id and tagging best
        // matches.
        val contentSingle = ftSearchManager.getSearchContentByTitleQuery(0, queryText)
                .subscribeOn(Schedulers.computation())
                .flatMap { Observable.fromIterable(RxCursorIterable.from(it)) }
                .filter { it.getLong(0) > 0 }
                .map { BrowseContentModel.fromTypedCursor(it) }
                .doOnNext { markBestContent(it) }
                .toList()

        val isPremium = accessCheckInteractor.isPremium(user)
        // Course errors are printed and then replaced by an empty list, so they never fail the
        // title search.
        val courseSingle = Single.fromObservable(ftSearchManager.getSearchCourseByTitleQuery(0, queryText, !isPremium)
                .doOnError { it.printStackTrace() }
                .subscribeOn(Schedulers.computation())
                .onErrorReturnItem(ArrayList()))

        // Courses are listed before content, then the combined list goes to the tab 2 spinner and
        // showCourses on the main thread; the boolean is true when either list has items.
        return Single.zip(contentSingle, courseSingle,
                BiFunction<List<BrowseContentModel>, List<CourseItemModel>, List<Any>> { contents, courses ->
                    val results = ArrayList<Any>()
                    results.addAll(courses)
                    results.addAll(contents)
                    results
                }).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { view?.setLoading(2, false) }
                .doOnNext { view?.setLoading(2, false) }
                .doOnNext { view?.showCourses(it as List<display.ContentItem>) }
                .map { it.isNotEmpty() }
                .single(true)
    }

    /**
     * Needs an attached view, since the saved query is pushed into it; the user lookup is retried
     * here because it may have failed in init.
     */
    override fun retry() {
        if (user == null)
            this.user = daoSessionProvider.get().fUserDao.load(AppPreferences.getInstance().activeUserId.toLong())

        if (user != null) {
            bestContents = bestContentInteractor.searchContents(user!!.languageLevel.toInt(),
                    AppPreferences.getInstance().userLang, AppPreferences.getInstance().userLocale) as List<BestContent>
        }

        val appPreferences = AppPreferences.getInstance()
        // With no saved query the search box is simply enabled; otherwise the saved text is
        // restored into it.
        val userLastSearch: String = appPreferences.prefs.getString("last_search" + AppPreferences.getInstance().activeUserId, "")!!

        if (userLastSearch.length == 0)
            view!!.setSearchEnabled(true)
        else
            view!!.setQueryText(userLastSearch)

        // Initialises FTSearchManager on the io scheduler; only on success does ready become true,
        // and on failure searches stay disabled.
        disposables.add(Completable.fromAction { ftSearchManager.init(daoSessionProvider.get().database) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ready = true }, { throwable -> throwable.printStackTrace() }))
    }

    override fun release() {
        Logger.info("loadUserFromDB: userActiveId%s", AppPreferences.getInstance().activeUserId)
        // Reads the user again on every call instead of using the cached field, so the premium
        // state reflects the current active user.
        val user = daoSessionProvider.get().fUserDao.load(AppPreferences.getInstance().activeUserId.toLong())
        view!!.setFavorite(accessCheckInteractor.isPremium(user))
    }

    fun searchByWords(queryText: String): Single<Boolean> {
        // Definitions go to tab 1 on the main thread; the result is true when the emitted
        // collection is non-empty.
        return ftSearchManager.queryDefinitionWithConditions(0, queryText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { view?.setLoading(1, false) }
                .doOnNext { view?.setLoading(1, false) }
                .doOnNext { view?.showDefinitions(it) }
                .map { it.isNotEmpty() }
                .single(true)
    }

    /**
     * Bounds are inclusive and indexes past the item list are skipped, so start 0, end 7 over five
     * items visits indexes 0 to 4; view type 4 rows are content models and view type 5 rows are
     * courses.
     */
    fun loadProgressRange(level: Int, start: Int, end: Int) {
        val items = view!!.getItems(level)
        val selectedItems = ArrayList<BrowseContentModel>()
        val ids = ArrayList<Long>()
        if (start < 0 || end < 0) return
        for (i in start..end) {
            if (i < items!!.size) {
                if (items[i].viewType == 4) {
                    val model = items[i] as BrowseContentModel
                    selectedItems.add(model)
                } else if (items[i].viewType == 5) {
                    val model = items[i] as CourseItemModel
                    ids.add(model.id)
                }
            }
        }
        // Nothing is loaded when the range held neither kind of row; otherwise the course batch is
        // sent even if only content rows were picked.
        if (selectedItems.isEmpty() && ids.isEmpty()) return
        disposables.add((progressInteractor.sendProgressBatch(ids) as Observable<Any>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.showProgress(it as List<FuProgress>) }, { throwable -> throwable.printStackTrace() }))
        val fuProgressDao = progressInteractor.daoProvider.get().fuProgressDao
        Logger.info("loadProgress")
        // Local progress is read by primary key on the io scheduler; missing rows add null, so the
        // list stays aligned one to one with the selected content models.
        disposables.add(Single.just(selectedItems)
                .subscribeOn(Schedulers.io())
                .map { models ->
                    val progresses = ArrayList<FuProgress?>()
                    for (model in models) {
                        progresses.add(fuProgressDao.load(model.primaryKey))
                    }
                    progresses
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.showFuProgress(it) }, { throwable -> throwable.printStackTrace() }))
    }

    /**
     * A tab other than the selected one loads progress for its reported range when both bounds are
     * non-negative; the selected tab, or any tab with an unset range, loads rows 0 to 7.
     */
    fun loadProgress(level: Int) {
        if (view == null) return
        val firstLastPair = view!!.getPageRange(level)
        if (view!!.selectedTab != level && firstLastPair.first > -1 && firstLastPair.second > -1) {
            loadProgressRange(level, firstLastPair.first, firstLastPair.second)
        } else
            loadProgressRange(level, 0, 7)
    }

}
