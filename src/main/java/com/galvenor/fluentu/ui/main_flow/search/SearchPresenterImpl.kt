/*
 * Runs full-text search for the search screen and keeps the progress of the results current.
 * loadStartData loads the user, restores the last query and builds the FTS tables on io; only
 * after that does the ready flag let search run. Each search clears the previous one, queries the
 * three blocks and pushes each list to the view on the main thread. Title and grammar blocks then
 * load progress for their visible rows, and again when scrolled or expanded. All subscriptions
 * live in two CompositeDisposables.
 */
package com.galvenor.fluentu.ui.main_flow.search

import android.database.Cursor
import android.text.TextUtils
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.FTSearchManager
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FContentDao
import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.interactors.ProgressInteractor
import com.galvenor.fluentu.interactors.RatingContentInteractor
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.utils.LanguageUtils
import com.galvenor.fluentu.utils.SharedHelper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider

/**
 * Search screen presenter over the FTS tables of FTSearchManager. Blocks are 0 words, 1 titles and
 * 2 grammar; search types are 0 everywhere, 1 words, 2 titles and 3 grammar. The rules follow the
 * older search.SearchPresenter: nothing is searched before the tables are ready, courses come
 * before content in a block, and only block items in the visible range get their progress loaded.
 */
class SearchPresenterImpl(
    private val daoSession: Provider<DaoSession>,
    private val progressInteractor: ProgressInteractor,
    private val ratingContentInteractor: RatingContentInteractor,
    private val ftSearchManager: FTSearchManager,
    private val accessCheckInteractor: IAccessCheckInteractor,
    private val bestContentInteractor: IBestContentInteractor,
    private val sharedHelper: SharedHelper
) : SearchPresenter {

    private var view: SearchView? = null
    /**
     * This is set once, on FTS init success, and never reset. Searches made before init finishes
     * are dropped, not queued.
     */
    private var ready = false
    private var user: FUser? = null
    /**
     * needRefreshData compares this with the current FluentUApplication.userState. bindView resets
     * it, so only changes made while the view is bound are reported.
     */
    private var lastUserState = FluentUApplication.userState
    private val disposables = CompositeDisposable()
    /**
     * This holds only search runs, so a new search or cancelSearch can drop them without stopping
     * the progress loads kept in disposables.
     */
    private val searchDisposables = CompositeDisposable()

    override fun bindView(view: SearchView) {
        this.view = view
        lastUserState = FluentUApplication.userState
    }

    /**
     * clear, rather than dispose, keeps both composites usable for a later bindView. Once
     * onDestroy disposes them, anything added afterwards is disposed at once.
     */
    override fun unbindView() {
        disposables.clear()
        searchDisposables.clear()
        view = null
    }

    override fun onDestroy() {
        disposables.dispose()
        searchDisposables.dispose()
    }

    override fun loadStartData() {
        // The user is loaded first because isFreeUserPlan reads it, both for the course queries
        // and for the view.
        loadUserFromDB()
        view?.setSearch(sharedHelper.getUserLastSearch(sharedHelper.userActiveId))
        // Searches are ignored until the FTS tables are built on io.
        disposables.add(Completable.fromAction { ftSearchManager.init(daoSession.get().database) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ready = true
                view?.ftsInitFinished()
            }, { it.printStackTrace() }))
    }

    /**
     * A bound view is required here, because searchGrammar is built for every search type and
     * reads resources through view!!.
     */
    override fun search(type: Int, query: String, isAfterExpandedBlockBackPressed: Boolean) {
        if (!ready) return
        searchDisposables.clear()
        val words = searchWords(query)
        val titles = searchTitles(query)
        val grammar = searchGrammar(query)
        // Only the chosen observable is subscribed. For type 2, the words and grammar observables
        // are built but never subscribed.
        val search: Observable<Boolean> = when (type) {
            1 -> words
            2 -> titles
            3 -> grammar
            // Everywhere: the empty state shows only when no block found anything.
            else -> Observable.zip(words, titles, grammar,
                io.reactivex.functions.Function3<Boolean, Boolean, Boolean, Boolean> { wordsFound, titlesFound, grammarFound -> wordsFound || titlesFound || grammarFound })
        }
        // If words and grammar find nothing while titles find three rows, zip yields true and the
        // empty state is hidden. If any subscribed source fails, the error is printed and the
        // empty state is left unchanged.
        searchDisposables.add(search.subscribe({ found -> view?.showEmptyResult(!found) }, { it.printStackTrace() }))
    }

    private fun searchWords(query: String): Observable<Boolean> {
        return ftSearchManager.queryDefinitionWithConditions(0, query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                view?.setWordListResult(it)
                view?.showBlock(0, it.isNotEmpty())
            }
            .map { it.isNotEmpty() }
    }

    private fun searchTitles(query: String): Observable<Boolean> {
        val contents = ftSearchManager.getSearchContentByTitleQuery(0, query).map { readContents(it) }
        // A failing course query becomes an empty list, so the title block can still show content
        // matches. The content cursor is read and closed by readContents.
        val courses = ftSearchManager.getSearchCourseByTitleQuery(0, query, isFreeUserPlan())
            .onErrorReturnItem(emptyList())
        // Courses go ahead of contents: courses [A] and contents [X, Y] give [A, X, Y]. The
        // subscribeOn below subscribes both queries on the computation scheduler.
        return Observable.zip(contents, courses, BiFunction<List<ListItem>, List<CourseItemModel>, List<ListItem>> { c, k -> k + c })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                view?.setTitleListResult(it)
                view?.showBlock(1, it.isNotEmpty())
                // This runs after the list is handed to the view, because updateBlockProgress
                // reads the block's items back from the view.
                updateBlockProgress(1)
            }
            .map { it.isNotEmpty() }
    }

    private fun searchGrammar(query: String): Observable<Boolean> {
        // A level matches when its name contains the query, ignoring case; its number is the
        // index plus one, joined with " OR " for the FTS match.
        val levels = ArrayList<Int>()
        val names = view!!.provideContext().resources.getStringArray(R.array.levels_array)
        for (i in names.indices) {
            // If the query matches the names at indices 0 and 2, levels is [1, 3] and levelsMatch
            // becomes "1 OR 3". With no match, levels stays empty.
            if (names[i].lowercase().contains(query.lowercase())) levels.add(i + 1)
        }
        val levelsMatch = TextUtils.join(" OR ", levels)
        val contents = ftSearchManager.getSearchContentAndCaptionQuery(0, query, levelsMatch).map { readContents(it) }
        val courses = ftSearchManager.getSearchCourseByDescriptionQuery(0, query, levelsMatch, isFreeUserPlan())
            .onErrorReturnItem(emptyList())
        return Observable.zip(contents, courses, BiFunction<List<ListItem>, List<CourseItemModel>, List<ListItem>> { c, k -> k + c })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                view?.setGrammarListResult(it)
                view?.showBlock(2, it.isNotEmpty())
                updateBlockProgress(2)
            }
            .map { it.isNotEmpty() }
    }

    private fun readContents(cursor: Cursor): List<ListItem> {
        val result = ArrayList<ListItem>()
        // use closes the cursor even when a row fails to convert. Rows are added in cursor order.
        cursor.use {
            while (cursor.moveToNext()) result.add(BrowseContentModel.fromContentSearchQueryFTS(cursor))
        }
        return result
    }

    /**
     * The chosen block is expanded and the other two are hidden, then its progress is reloaded.
     */
    override fun onLoadAllButtonClicked(type: Int) {
        // For type 0, the words block expands and blocks 1 and 2 are hidden. The progress update
        // that follows then does nothing, since only blocks 1 and 2 load progress.
        view?.expand(type, true)
        for (other in 0..2) {
            if (other != type) view?.showBlock(other, false)
        }
        updateBlockProgress(type)
    }

    /**
     * Collapsing the expanded block shows all three again, so the last query is run everywhere.
     */
    override fun onExpandedBlockBackPressed(lastQuery: String) {
        // A missing view or a missing expanded block gives -1, so nothing is collapsed. The rerun
        // is still ignored until the tables are ready.
        val expanded = view?.expandedBlock ?: -1
        if (expanded >= 0) view?.expand(expanded, false)
        search(0, lastQuery, true)
    }

    override fun onBlockScroll(type: Int) {
        updateBlockProgress(type)
    }

    override fun updateProgresses() {
        // Only blocks 1 and 2 are refreshed, because updateBlockProgress ignores any other type.
        updateBlockProgress(1)
        updateBlockProgress(2)
    }

    /**
     * Loads progress for the visible items of a block (items 0 to 7 when nothing is visible yet):
     * content rows from the local progress table, course rows by their ids.
     */
    private fun updateBlockProgress(type: Int) {
        val view = view ?: return
        if (type != 1 && type != 2) return
        val items = view.getContentList(type)
        val range = view.getVisibleBorderedIndexes(type)
        // Both borders must be non-null, and a negative border falls back to 0 or 7. A range of
        // (-1, -1) over 5 items visits 0 to 4. A range of (3, 10) over 8 items visits 3 to 7,
        // since an index past the list end stops the loop.
        val first = if (range.first!! < 0) 0 else range.first!!
        val last = if (range.second!! < 0) 7 else range.second!!
        val contents = ArrayList<BrowseContentModel>()
        val courseIds = ArrayList<Long>()
        for (i in first..last) {
            if (i >= items.size) break
            // Only content and course rows are collected, and other row types are skipped. Content
            // rows must be BrowseContentModel for the cast to succeed.
            when (items[i].listItemType) {
                ListItem.CONTENT -> contents.add(items[i] as BrowseContentModel)
                ListItem.COURSE -> courseIds.add(items[i].id)
            }
        }
        if (contents.isNotEmpty()) loadProgress(contents)
        if (courseIds.isNotEmpty()) loadCourseProgress(courseIds)
    }

    override fun loadCourseProgress(contentIdsList: List<Long>) {
        // Course progress loads on io and reaches the view on the main thread. The subscription
        // sits in disposables, so a new search does not cancel it.
        disposables.add(progressInteractor.loadCourseProgressObservable(contentIdsList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.setCourseProgress(it) }, { it.printStackTrace() }))
    }

    override fun loadProgress(contentIdsList: List<BrowseContentModel>) {
        // There is no subscribeOn here, so the work runs on whatever scheduler the interactor's
        // observable uses.
        disposables.add(progressInteractor.loadProgress(contentIdsList, "All")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.setContentProgresses(it) }, { it.printStackTrace() }))
    }

    override fun loadProgress(contentId: Long) {
        disposables.add(progressInteractor.loadContentProgressObservable(contentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.setContentProgresses(it) }, { it.printStackTrace() }))
    }

    override fun loadBrowseListFromDB() {}

    override fun loadBrowseListFromDBByPage(page: Int) {}

    override fun loadUserFromDB() {
        // load returns null when no user row has the active id, and isFreeUserPlan treats a null
        // user as a free plan.
        user = daoSession.get().fUserDao.load(sharedHelper.userActiveId.toLong())
        view?.setFreeUserPlan(isFreeUserPlan())
    }

    private fun isFreeUserPlan(): Boolean = if (user != null) accessCheckInteractor.isFreePlan(user) else true

    override fun saveSearch(query: String) {
        sharedHelper.setUserLastSearch(sharedHelper.userActiveId, query)
    }

    override fun cancelSearch() {
        // Only search subscriptions are cleared; progress loads held in disposables keep running.
        searchDisposables.clear()
    }

    /**
     * Audio ids whose title or summary contains the query, passed to the detail screen.
     */
    override fun getAudiosIds(currentQuery: String): List<Long> {
        // The query goes into LIKE patterns with wildcards on both sides, so a % or _ typed by the
        // user also acts as a wildcard. A row matches on either the title or the summary.
        return daoSession.get().fContentDao.queryBuilder()
            .where(FContentDao.Properties.ContentType.eq("audio"))
            .whereOr(FContentDao.Properties.TitleEng.like("%$currentQuery%"), FContentDao.Properties.Summary.like("%$currentQuery%"))
            .build().list().map { it.pk }
    }

    override fun getAudiosIds(): List<Long> = getAudiosIds(view?.searchText ?: "")

    /**
     * Reports a change of user state once; the stored state is updated on every call.
     */
    override fun needRefreshData(): Boolean {
        // If the state was 1 at bind and is 2 now, this returns true; the next call, with no
        // further change, returns false.
        val changed = lastUserState != FluentUApplication.userState
        lastUserState = FluentUApplication.userState
        return changed
    }

    override fun setWLookupAvailability(isAvailable: Boolean) {
        sharedHelper.setWLookupAvailable(isAvailable, sharedHelper.userActiveId)
    }

    override fun isWordLookUpAvailable(): Boolean = sharedHelper.isWLookupAvailable(sharedHelper.userActiveId)

    override fun isChineseOrJapanese(): Boolean = LanguageUtils.isChineseOrJapanese(sharedHelper.userLanguage)
}
