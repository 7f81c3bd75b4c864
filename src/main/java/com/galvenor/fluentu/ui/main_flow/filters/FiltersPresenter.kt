/*
 * Builds the rows of a filter screen (sort order, levels, progress status, formats and topics)
 * from resource arrays, saved preferences and database tables, and writes the user's choices back
 * to preferences. loadData reads the stored selections and the current tab into tabsState, then
 * loadFilters starts five independent Rx chains that build their row lists on the io scheduler and
 * deliver them on the main thread. Each delivered list replaces its field and triggers
 * updateFiltersData, which joins the fields in a fixed order chosen by the view's filter mode and
 * hands the result to the view. saveFilters and updateContentCount receive selections keyed by
 * localized section title, so localizedNameOfFilter must yield the same strings the builders use
 * as section titles. bindView must run before the loading methods, because the row builders and
 * the name lookups dereference view with !!.
 */
package com.galvenor.fluentu.ui.main_flow.filters

import android.text.TextUtils
import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FFormatDao
import com.galvenor.fluentu.db.dao.FTopicDao
import com.galvenor.fluentu.db.mapping.FilterModelMapping
import com.galvenor.fluentu.ui.main_flow.filters.MultiSelectFiltersAdapter.FilterRowType
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.rxbus.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

class FiltersPresenter(private val daoSession: DaoSession,
                       private val sharedHelper: SharedHelper,
                       private val rxBus: RxBus
) : IFiltersPresenter {
    /**
     * These keys are only ever passed to localizedNameOfFilter, which turns them into localized
     * section titles, so their own text never reaches the screen or the selection maps.
     */
    companion object {
        private const val FILTER_LEVEL : String = "Level"
        private const val FILTER_FORMAT : String = "Formats"
        private const val FILTER_TOPIC : String = "Topics"
        private const val SORT_BY : String = "Sort by"
        private const val FILTER_BY_PROGRESS : String = "SortFilter by progress"

    }
    internal var view: IFiltersView? = null

    /**
     * Written only by loadData from view.getTabState(). Tabs 0 and 1 get format and topic rows,
     * tabs 2 and 3 do not, and tab 3 also switches the sort array; until loadData runs it stays 0.
     */
    private var tabsState = 0
    /**
     * Collects the subscriptions of every loadFilters call. A new load does not cancel the chains
     * of an earlier one; they are released only by dispose in unbindView.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Each field holds the last list delivered by its chain. They start empty so updateFiltersData
     * can render before every chain has finished.
     */
    private var sortByList : List<FilterRowType> = listOf()
    private var levelsList : List<FilterRowType> = listOf()
    private var progressByList : List<FilterRowType> = listOf()
    private var topicsList : List<FilterRowType> = listOf()
    private var formatsList : List<FilterRowType> = listOf()

    private fun provideLevelTopicsModels() : List<FilterModel> {
        return FilterModelMapping.fromLevelList(view!!.context.getString(R.string.all_title)
                , view!!.context.resources.getStringArray(R.array.levels_array))
    }

    private fun provideSortByStatus(): List<FilterModel> {
        return FilterModelMapping.fromLevelList("",
                 view!!.context.resources.getStringArray(R.array.sort_by_learn_status))
    }

    private fun provideSortByTypes(): List<FilterModel> {
        // Tab 3 uses sort_by_types; every other tab, including 0 before loadData has run, uses
        // sort_by_types_rec.
        if (tabsState != 3) {
            return FilterModelMapping.fromSortList(view!!.context.resources.getStringArray(R.array.sort_by_types_rec))
        } else {
            return FilterModelMapping.fromSortList(view!!.context.resources.getStringArray(R.array.sort_by_types))
        }
    }

    override fun loadData() {
        val selectedLevelIds = sharedHelper.levelFilterIds.toMutableList()

        val selectedFormatIds : MutableList<Long>
        val selectedTopicIds : MutableList<Long>
        // Must be read before loadFilters, because the builders choose arrays, sections and
        // descriptions from tabsState.
        tabsState = view!!.getTabState()
        val selectedStatusId = mutableListOf(sharedHelper.getSelectedStatusType.toLong())
        // On tabs 0 and 1 an empty saved selection becomes [0], the id of the "all" model the
        // format and topic builders put first, so that row shows as checked.
        if (tabsState == 1
                || tabsState == 0) {
            selectedFormatIds = sharedHelper.formatFilterIds.toMutableList()
            if (selectedFormatIds.isEmpty()) {
                selectedFormatIds.add(0)
            }
            selectedTopicIds = sharedHelper.topicFilterIds.toMutableList()
            if (selectedTopicIds.isEmpty()) {
                selectedTopicIds.add(0)
            }
        } else {
            // Tabs 2 and 3 never build format or topic rows in loadFilters, so these empty lists
            // are not read.
            selectedFormatIds = mutableListOf()
            selectedTopicIds = mutableListOf()
        }
        // Same default for levels: with nothing saved, a row with id 0 is treated as selected.
        if (selectedLevelIds.isEmpty()) {
            selectedLevelIds.add(0)
        }
        loadFilters(selectedLevelIds, selectedFormatIds, selectedTopicIds, selectedStatusId)
    }

    private fun updateFiltersData() {

        val displayList = mutableListOf<FilterRowType>()
        // Example traces: ONLY_PROGRESS shows progress rows only; ALL shows sort, levels,
        // progress, topics, formats; EXCEPT_GENRES shows sort and levels; EXCEPT_PROGRESS shows
        // sort, levels, topics, formats.
        if (FilterMode.ONLY_PROGRESS == view!!.getFilterMode()) {
            displayList.addAll(progressByList)
        } else {
            displayList.addAll(sortByList)
            displayList.addAll(levelsList)
            if (FilterMode.ALL == view!!.getFilterMode()) {
                displayList.addAll(progressByList)
            }
            if (FilterMode.EXCEPT_GENRES != view!!.getFilterMode()) {
                displayList.addAll(topicsList)
                displayList.addAll(formatsList)
            }
        }
        // Runs once per delivered list, so one load can redraw the view up to five times, and any
        // list not yet delivered still shows the previous load's rows.
        view?.displayData(displayList)
    }


    private fun loadFilters(selectedLevelIds: List<Long>,
                            selectedFormatIds: List<Long>,
                            selectedTopicIds: List<Long>,
                            selectedStatusId: List<Long>
    ) {
        val formatsObservable: Observable<List<FilterRowType>>
        val topicsObservable: Observable<List<FilterRowType>>

        // Tabs 2 and 3 and the genre-less mode show no formats or topics
        if (tabsState == 2
                || tabsState == 3
                || FilterMode.EXCEPT_GENRES == view!!.getFilterMode()) {
            // Emitting an empty list, rather than skipping the chain, resets formatsList and
            // topicsList so rows from an earlier load on another tab are cleared.
            formatsObservable = Observable.just(ArrayList())
            topicsObservable = Observable.just(ArrayList())
        } else {
            formatsObservable = provideFilterFormatModelsObservable(selectedLevelIds, selectedFormatIds)
            topicsObservable = provideFilterTopicModelsObservable(selectedLevelIds, selectedTopicIds)
        }

        // The chains finish in no fixed order, but that does not matter for display because
        // updateFiltersData always rebuilds from all five fields.
        disposable.add(provideSortByListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{  list: List<FilterRowType>? ->
                    if (list != null) {
                        sortByList = list
                        updateFiltersData()
                    }
                })

        // provideLevelTopicsModels runs here on the calling thread, reading resources before the
        // chain is subscribed.
        disposable.add(provideLevelsObservable(selectedLevelIds, selectedFormatIds, selectedTopicIds, provideLevelTopicsModels())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list: List<FilterRowType>? ->
                    if (list != null) {
                        levelsList = list
                        updateFiltersData()
                    }
                })

        disposable.add(provideProgressStatusObservable(provideSortByStatus())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{ list: List<FilterRowType>? ->
                    if (list != null) {
                        progressByList = list
                        updateFiltersData()
                    }
                })

        disposable.add(formatsObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list: List<FilterRowType>? ->
                    if (list != null) {
                        formatsList = list
                        updateFiltersData()
                    }
                })

        disposable.add(topicsObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list: List<FilterRowType>? ->
                    if (list != null) {
                        topicsList = list
                        updateFiltersData()
                    }
                })
    }



    private fun provideSortByListObservable(): Observable<List<FilterRowType>> {
        // The map body runs on the io scheduler, so the preference reads and the view!!
        // dereferences below happen off the main thread.
        return Observable.just(true).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map {

            val sortByList = mutableListOf<FilterRowType>()
            var selectedSortType = sharedHelper.browseSortType
            // The audio sort type is used only in EXCEPT_PROGRESS mode on tab 2; on tab 3 a stored
            // view-count value is shown as the recommended option.
            if (FilterMode.EXCEPT_PROGRESS == view!!.getFilterMode()) {
                if (tabsState == 2) {
                    selectedSortType = sharedHelper.audioSortType
                }
                if (tabsState == 3 &&
                        (selectedSortType == SortByType.SORT_BY_VIEW_COUNT.value
                                || selectedSortType == SortByType.SORT_BY_RECOMENDED.value)) {
                    selectedSortType = SortByType.SORT_BY_RECOMENDED.value
                }
            }
            val sortingOptions = provideSortByTypes()
            if (!sortingOptions.isEmpty()) {
                // Section id 1 marks the sort rows; single choice means at most one of them is
                // selected.
                var sortBySection = FilterSection(1, view!!.context.getString(R.string.sort_by))
                sortBySection.isSingleChoice = true
                sortByList.add(sortBySection)
                for (sortModel in sortingOptions) {
                    var sortFilter = mapFrom(sortModel)
                    sortFilter.section = sortBySection.id
                    // Each option's label is turned back into a sort type to compare. A label
                    // matching none of the five known strings also resolves to recommended, so
                    // such an option is checked whenever recommended is stored.
                    if (selectedSortType == getSortTypeByName(sortFilter.name)) {
                        sortFilter.isSelected = true
                    }
                    sortByList.add(sortFilter)
                }
            }
            sortByList
        }
    }

    private fun provideProgressStatusObservable(providernames: List<FilterModel>): Observable<List<FilterRowType>> {
        return Observable.just(true).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map {
            val progressList = mutableListOf<FilterRowType>()
            // Example: a stored 2 checks the row labelled review_tab_name; a stored 1 checks every
            // row whose label is neither the review nor the learned string.
            var progressFilterId = sharedHelper.getSelectedStatusType
            if (!providernames.isEmpty()) {
                // Section id 3 holds the progress rows, also single choice.
                var sortBySection = FilterSection(3
                        , view!!.context.getString(R.string.filter_by_progress))
                sortBySection.isSingleChoice = true
                progressList.add(sortBySection)
                for (sortModel in providernames) {
                    var sortFilter = mapFrom(sortModel)
                    sortFilter.section = sortBySection.id
                    if (progressFilterId == getFilterByProgressValue(sortFilter.name)) {
                        sortFilter.isSelected = true
                    }
                    progressList.add(sortFilter)
                }
            }
            progressList
        }
    }

    private fun provideLevelsObservable(selectedLevelIds: List<Long>,
                                        selectedFormatIds: List<Long>,
                                        selectedTopicIds: List<Long>,
                                        levelModels: List<FilterModel>): Observable<List<FilterRowType>> {
        // The closure receives only the level models, this presenter and the selected level ids;
        // the format and topic ids passed in here do not reach it.
        val levelsMapper = FiltersPresenterProvideLevelsObservableClosure(levelModels, this, selectedLevelIds)
        return Observable.just(true).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map {
            levelsMapper.invoke(it)
        }
    }

    ////Formats

    private fun provideFilterFormatModelsObservable(selectedLevelIds: List<Long>,
                                                    selectedFormatIds: List<Long>): Observable<List<FilterRowType>> {
        // The seeded model with id 0 becomes the first row, so the [0] default from loadData
        // checks it. Because it is always present, formatModels is never empty and the section
        // header is always added.
        return Observable.just(FilterModel(0L, view!!.context.getString(R.string.all_title)))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map {
                    val formatModels = mutableListOf<FilterModel>()
                    formatModels.add(it)
                    // Formats are listed by name ascending; rows whose name is blank after
                    // trimming are dropped.
                    var formats = daoSession.fFormatDao.queryBuilder().orderAsc(FFormatDao.Properties.Name).list().filter { !TextUtils.isEmpty(it.name.trim()) }
                    formatModels.addAll(formats.map { FilterModelMapping.fromFFormat(it) })
                    var rowList = mutableListOf<FilterRowType>()
                    if (!formatModels.isEmpty()) {
                        var description = ""
                        // Only tab 0 attaches the video_only description; tab 1 gets an empty one.
                        if (tabsState == 0) {
                            description = view!!.context.getString(R.string.video_only)
                        }
                        val sectionFilter = FilterSection(5, view!!.context.getString(R.string.subscribed_formats))
                        sectionFilter.description = description
                        rowList.add(sectionFilter)
                    }
                    for (tempModel in formatModels) {
                        val tempFilterSelected = mapFrom(tempModel)
                        // Selection is decided by Long id membership, before mapFrom narrows the
                        // id to Int.
                        tempFilterSelected.isSelected = selectedFormatIds.contains(tempModel.id)
                        tempFilterSelected.section = 5
                        rowList.add(tempFilterSelected)
                    }
                   rowList
        }

    }

    private fun provideFilterTopicModelsObservable(selectedLevelIds: List<Long>,
                                                   selectedTopicIds: List<Long>): Observable<List<FilterRowType>> {
        // Same shape as the format builder, but uses section 4 and orders topics by popularity,
        // highest first.
        return Observable.just(FilterModel(0L, view!!.context.getString(R.string.all_title)))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map {
        val topicModels = mutableListOf<FilterModel>()
        topicModels.add(it)
        var topics = daoSession.fTopicDao.queryBuilder().orderDesc(FTopicDao.Properties.Popularity).list().filter { !TextUtils.isEmpty(it.name.trim()) }
        topicModels.addAll(topics.map { FilterModelMapping.fromFTopic(it) })
        var rowList = mutableListOf<FilterRowType>()
        if (!topicModels.isEmpty()) {
            var description = ""
            if (tabsState == 0) {
                description = view!!.context.getString(R.string.video_only)
            }
            val sectionFilter = FilterSection(4, view!!.context.getString(R.string.subscribed_topics))
            sectionFilter.description = description

            rowList.add(sectionFilter)
        }
        for (tempModel in topicModels) {
            val tempFilterSelected = mapFrom(tempModel)
            tempFilterSelected.isSelected = selectedTopicIds.contains(tempModel.id)
            tempFilterSelected.section = 4
            rowList.add(tempFilterSelected)
        }
        rowList
    }
    }

    /**
     * A missing key means nothing was chosen in that section, so an empty list is saved, which
     * loadData later turns back into [0].
     */
    override fun saveFilters(selectedFilters: HashMap<String, List<FilterItem>>) {
        val levelFilters = selectedFilters[localizedNameOfFilter(FILTER_LEVEL)]
        val tempLevelfilters: MutableList<FilterModel> = mutableListOf()
        if (levelFilters != null) {
            for (model in levelFilters) {
                tempLevelfilters.add(FilterModel(model.id.toLong(), model.name))
            }
        }
        sharedHelper.setLevelFilters(tempLevelfilters)

        // Tabs 2 and 3 leave the stored format and topic selections untouched. This relies on
        // tabsState from the last loadData call.
        if (tabsState != 2
                && tabsState != 3) {
            val formatsFilters = selectedFilters[localizedNameOfFilter(FILTER_FORMAT)]
            val tempFormatFilters: MutableList<FilterModel> = mutableListOf()
            if (formatsFilters != null) {
                for (model in formatsFilters) {
                    tempFormatFilters.add(FilterModel(model.id.toLong(), model.name))
                }
            }
            sharedHelper.setFormatFilters(tempFormatFilters)

            val topicFilters = selectedFilters[localizedNameOfFilter(FILTER_TOPIC)]
            val tempTopicFilters: MutableList<FilterModel> = mutableListOf()
            if (topicFilters != null) {
                for (model in topicFilters) {
                    tempTopicFilters.add(FilterModel(model.id.toLong(), model.name))
                }
            }
            sharedHelper.setTopicFilters(tempTopicFilters)
        }

        val sortByFilter = selectedFilters[localizedNameOfFilter(SORT_BY)]
        // With no sort row selected, recommended is stored; only the first item is read since the
        // section is single choice.
        var currentSortType = SortByType.SORT_BY_RECOMENDED.value
        if (sortByFilter != null && !sortByFilter.isEmpty()) {
            currentSortType = getSortTypeByName(sortByFilter[0].name)
        }
        // Example: choosing the upload-date option on tab 2 stores SORT_BY_UPLOAD_DATE.value as
        // both the browse and the audio sort type; other tabs write only the browse type.
        if (tabsState == 2) {
            sharedHelper.setBrowseSortType(currentSortType)
            sharedHelper.setAudioBrowseSortType(currentSortType)
        } else {
            sharedHelper.setBrowseSortType(currentSortType)
        }

        val progressFilter = selectedFilters[localizedNameOfFilter(FILTER_BY_PROGRESS)]
        // Default 1 matches the fallback of getFilterByProgressValue.
        var progressSortType = 1
        if (progressFilter != null && !progressFilter.isEmpty()) {
            progressSortType = getFilterByProgressValue(progressFilter[0].name)
        }
        sharedHelper.setGetSelectedStatusType(progressSortType)
    }

    /**
     * Rebuilds the rows from the selections currently in the dialog without writing preferences.
     * Unlike loadData, an empty section is not replaced by [0], so no row in it is checked, and
     * tabsState is left as loadData set it.
     */
    override fun updateContentCount(selectedItems: HashMap<String, List<FilterItem>>) {
        var selectedLevel = selectedItems[localizedNameOfFilter(FILTER_LEVEL)]
        var staticSelectedLevelIds = selectedLevel?.map { it.id.toLong() }?.toMutableList() ?: mutableListOf()

        var selectedFormats = selectedItems[localizedNameOfFilter(FILTER_FORMAT)]
        var staticSelectedFormatIds = selectedFormats?.map { it.id.toLong() }?.toMutableList() ?: mutableListOf()

        var selectedTopics = selectedItems[localizedNameOfFilter(FILTER_TOPIC)]
        var staticSelectedTopicIds = selectedTopics?.map { it.id.toLong() }?.toMutableList() ?: mutableListOf()

        var selectedProgress = selectedItems[localizedNameOfFilter(FILTER_BY_PROGRESS)]
        var staticSelectedStatusIds = selectedProgress?.map { it.id.toLong() }?.toMutableList() ?: mutableListOf()

        loadFilters(staticSelectedLevelIds, staticSelectedFormatIds, staticSelectedTopicIds, staticSelectedStatusIds)

    }


    /**
     * Maps a localized label to a status code: review_tab_name gives 2, learned_tab_name gives 3,
     * and anything else, including null or empty, gives 1.
     */
    private fun getFilterByProgressValue(name: String?): Int {
        if (!TextUtils.isEmpty(name)) {
            if (name == view!!.context.getString(R.string.review_tab_name)) {
                return 2
            }
            if (name == view!!.context.getString(R.string.learned_tab_name)) {
                return 3
            }
        }
        return 1
    }

    /**
     * Tries the five localized sort labels in turn and returns the first match; no match, null or
     * empty gives recommended.
     */
    private fun getSortTypeByName(name: String?): Int {

        var sortType = SortByType.SORT_BY_RECOMENDED
        if (!TextUtils.isEmpty(name)) {
            if (name == view!!.context.getString(R.string.upload_date)) {
                sortType = SortByType.SORT_BY_UPLOAD_DATE
                return sortType.value
            }
            if (name == view!!.context.getString(R.string.view_count)) {
                sortType = SortByType.SORT_BY_VIEW_COUNT
                return sortType.value
            }
            if (name == view!!.context.getString(R.string.length_longest)) {
                sortType = SortByType.SORT_BY_LENGTH
                return sortType.value
            }
            if (name == view!!.context.getString(R.string.sort_by_title)) {
                sortType = SortByType.SORT_BY_TITLE
                return sortType.value
            }
            if (name == view!!.context.getString(R.string.sort_by_rec)) {
                sortType = SortByType.SORT_BY_RECOMENDED
                return sortType.value
            }
        }
        return sortType.value
    }

    /**
     * toInt keeps only the low 32 bits of the Long id; saveFilters widens it back with toLong.
     */
    internal fun mapFrom(filterModel: FilterModel): FilterItem {
        var tempFilter = FilterItem()
        tempFilter.name = filterModel.name
        tempFilter.id = filterModel.id.toInt()
        return tempFilter
    }

    /**
     * Nothing to release here; subscriptions are released in unbindView.
     */
    override fun onDestroy() {
    }

    override fun bindView(view: IFiltersView) {
        this.view = view
    }

    /**
     * Once disposed, a CompositeDisposable immediately disposes anything added later, so
     * loadFilters calls on this same instance after unbinding never deliver.
     */
    override fun unbindView() {
        view = null
        disposable.dispose()
    }

    /**
     * FILTER_TOPIC and any unrecognized key fall through to subscribed_topics. The returned
     * strings must equal the section titles the builders use (sort_by, filter_by_progress,
     * subscribed_formats, subscribed_topics, level) for saveFilters' lookups to find the
     * selections.
     */
    fun localizedNameOfFilter(filter : String) : String {
        if (FILTER_FORMAT == filter) {
           return view!!.context.getString(R.string.subscribed_formats)
        } else if (FILTER_LEVEL == filter) {
           return view!!.context.getString(R.string.level)
        } else if (SORT_BY == filter) {
            return view!!.context.getString(R.string.sort_by)
        } else if (FILTER_BY_PROGRESS == filter) {
            return view!!.context.getString(R.string.filter_by_progress)
        }
        return view!!.context.getString(R.string.subscribed_topics)
    }

}
