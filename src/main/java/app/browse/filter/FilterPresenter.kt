/*
 * Drives the filter screen by reading saved level, format and topic selections from preferences,
 * querying options off the main thread, and writing choices back. showItems must attach a
 * FilterView first, since every other public method reaches view through !! (directly or via
 * titleFor). loadFilters copies the view's tabState into sortType, which then decides in
 * loadOptions and saveFilters whether format and topic sections take part. Each query subscription
 * goes into one disposable bag that hideLoading clears along with the view.
 */
package app.browse.filter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import android.text.TextUtils
import app.callbacks.ApiAdapter
import app.content.QueryCallable
import app.sync.ErrorHandler
import app.sync.ErrorLogger
import app.util.AppPreferences
import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.DaoSession
import java.util.ArrayList
import io.reactivex.disposables.CompositeDisposable as DisposableBag

class FilterPresenter(@JvmField val daoSession: DaoSession) : FilterContract {
    /**
     * Null until showItems runs and again after hideLoading; calls made while it is null fail on
     * !!.
     */
    @JvmField var view: FilterView? = null
    private val disposables = DisposableBag()
    private val prefs = AppPreferences.getInstance()
    /**
     * Copied from view.tabState by loadFilters; 2 and 3 skip format and topic loading and saving,
     * and 2 also writes the audio sort key.
     */
    @JvmField var sortType: Int = 0

    override fun showItems(view: FilterView) {
        this.view = view
    }

    override fun showLoading() {

    }

    /**
     * Clearing the bag disposes any in-flight zip, so no result reaches a detached presenter.
     */
    override fun hideLoading() {
        view = null
        disposables.clear()
    }

    // Maps the title of a sort option to the stored sort type.
    fun sortTypeFor(title: String): Int {

        if (TextUtils.isEmpty(title))
            return DEFAULT_SORT

        // Titles are compared with localized strings from the view's context; e.g. the view_count
        // string maps to 1, and an empty or unmatched title maps to DEFAULT_SORT.
        if (title == view!!.context.getString(R.string.upload_date))
            return 3

        if (title == view!!.context.getString(R.string.view_count))
            return 1

        if (title == view!!.context.getString(R.string.length_longest))
            return 2

        if (title == view!!.context.getString(R.string.sort_by_title))
            return 4

        return if (title == view!!.context.getString(R.string.sort_by_rec)) 5 else DEFAULT_SORT
    }

    override fun loadFilters() {
        val selectedLevels = ArrayList(prefs.levelFilter.map { it.toLong() })

        sortType = view!!.tabState


        val topics: ArrayList<Long>
        val formats: ArrayList<Long>
        // Only tabs 0 and 1 keep format and topic selections.
        if (sortType != 1 && sortType != 0) {
            topics = ArrayList()
            formats = ArrayList()
        } else {
            formats = ArrayList(prefs.formatFilter.map { it.toLong() })
            // An empty selection is sent as the single id 0, so the loaders never get an empty
            // list from here.
            if (formats.isEmpty())
                formats.add(0L)
            topics = ArrayList(prefs.topicFilter.map { it.toLong() })
            if (topics.isEmpty())
                topics.add(0L)
        }

        // Id 0 matches the leading level item, labelled with R.string.all, built in loadOptions.
        if (selectedLevels.isEmpty())
            selectedLevels.add(0L)

        loadOptions(selectedLevels, formats, topics)
    }

    private fun loadOptions(selectedLevels: ArrayList<Long>, selectedFormats: ArrayList<Long>,
                            selectedTopics: ArrayList<Long>) {

        // Tabs 2 and 3 emit an empty list instead of querying, so the zip still gets one item from
        // each source.
        val formatsLoader = if (sortType == 2 || sortType == 3)
            Observable.just(ArrayList<Any>())
        else
            Observable.fromCallable(FormatFilterLoader(this, selectedFormats, selectedLevels))

        val topicsLoader = if (sortType == 2 || sortType == 3)
            Observable.just(ArrayList<Any>())
        else
            Observable.fromCallable(TopicFilterLoader(this, selectedTopics, selectedLevels))

        Timber.d("loadData start")

        val sortTypeLoader = Observable.fromCallable(QueryCallable(this, 1))

        // Index 0 is the all item with id 0, then each array entry gets id index+1; a three-entry
        // array yields ids 0, 1, 2, 3.
        val titles = view!!.context.getString(R.string.all)
        val strings = view!!.context.resources.getStringArray(R.array.filter_level)
        val level = ArrayList<FilterItem>(strings.size)
        level.add(0, FilterItem(0, titles))
        for (i in strings.indices) {
            level.add(FilterItem(i + 1.toLong(), strings[i]))
        }

        val levelLoader = Observable.fromCallable(CountLoader(level, this, selectedLevels, selectedFormats, selectedTopics))

        // zip waits for one emission from each of the four loaders; work runs on the io scheduler
        // and the combined result arrives on the main thread.
        val disposable = Observable.zip(sortTypeLoader, levelLoader,formatsLoader,topicsLoader, ApiAdapter(4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ErrorHandler(this, 8), ErrorLogger(5))

        disposables.add(disposable)
    }

    /**
     * Maps an English section key to the localized header used as the rows map key; any
     * unrecognized key falls through to the topics string.
     */
    private fun titleFor(title: String): String {
        return if (title == "Sort by") {
            view!!.context.getString(R.string.sort_by)
        } else if (title == "Formats") {
            view!!.context.getString(R.string.formats)
        } else if (title == "Level") {
            view!!.context.getString(R.string.level)
        } else {
            view!!.context.getString(R.string.topics)
        }
    }

    override fun saveFilters(rows: HashMap<String, List<FilterOptionRow>>) {

        // Levels are saved on every tab; a missing section saves an empty list.
        val selectedLevels = rows[titleFor("Level")]
        val filterItemsLevel = ArrayList<FilterItem>()

        if (selectedLevels != null) {
            for (filterOptionRow in selectedLevels)
                filterItemsLevel.add(FilterItem((filterOptionRow.id).toLong(), filterOptionRow.name))
        }
        prefs.setLevelFilter(filterItemsLevel)

        // On tabs 2 and 3 the saved formats and topics are left untouched.
        if (sortType != 2 && sortType != 3) {

            val formats = rows[titleFor("Formats")]
            val filterItemsFormats = ArrayList<FilterItem>()
            if (formats != null) {
                for (filterOptionRow in formats)
                    filterItemsFormats.add(FilterItem((filterOptionRow.id).toLong(), filterOptionRow.name))
            }
            prefs.setFormatFilter(filterItemsFormats)

            val topics = rows[titleFor("Topics")]
            val filterItemsTopics = ArrayList<FilterItem>()
            if (topics != null) {
                for (filterOptionRow in topics)
                    filterItemsTopics.add(FilterItem((filterOptionRow.id).toLong(), filterOptionRow.name))
            }
            prefs.setTopicFilter(filterItemsTopics)

        }

        // Only the first sort row counts; a missing or empty section stores DEFAULT_SORT. The
        // local sortType shadows the field, read below as this.sortType.
        val sortBy = rows[titleFor("Sort by")]
        var sortType = DEFAULT_SORT
        if (sortBy != null && !sortBy.isEmpty()) {
            sortType = sortTypeFor(sortBy[0].name)
        }

        // Tab 2 writes the choice under both the general and audio keys; other tabs write only the
        // general key.
        if (this.sortType == 2) {
            prefs.prefs.edit().putInt("browse_sort_type", sortType).apply()
            prefs.prefs.edit().putInt("browse_sort_type_audio", sortType).apply()
        } else {
            prefs.prefs.edit().putInt("browse_sort_type", sortType).apply()
        }
    }

    /**
     * Re-queries with the on-screen selection without saving it; missing or empty sections become
     * empty lists rather than the 0 placeholder, and sortType keeps the tab from the last
     * loadFilters.
     */
    override fun applyFilters(rows: HashMap<String, List<FilterOptionRow>>) {
        val selectedLevels = rows[titleFor("Level")]
        var levels: ArrayList<Long>? = null
        var levels_ids: ArrayList<Long>
        if (selectedLevels != null) {
            levels_ids = ArrayList()
            for (filterOptionRow in selectedLevels)
                levels_ids.add((filterOptionRow.id).toLong())
            levels = ArrayList(levels_ids)
        }
        if (levels == null)
            levels = ArrayList()

        val formats = rows[titleFor("Formats")]
        var formats_ids: ArrayList<Long>? = null
        if (formats != null) {
            val formats_ids_temp: ArrayList<Long> = ArrayList()
            for (filterOptionRow in formats) {
                formats_ids_temp.add((filterOptionRow.id).toLong())
            }
            formats_ids = ArrayList(formats_ids_temp)
        }
        if (formats_ids == null)
            formats_ids = ArrayList()

        val topics = rows[titleFor("Topics")]
        var topics_ids: ArrayList<Long>? = null
        if (topics != null) {
            val topics_ids_temp: ArrayList<Long> = ArrayList()
            for (filterOptionRow in topics) {
                topics_ids_temp.add((filterOptionRow.id).toLong())
            }
            topics_ids = ArrayList(topics_ids_temp)
        }
        if (topics_ids == null)
            topics_ids = ArrayList()

        loadOptions(levels, formats_ids, topics_ids)
    }

    companion object {
        private val DEFAULT_SORT = 0

        // Turns a stored filter item into a selectable option row.
        @JvmStatic
        fun toFilterOptionRow(filterModel: FilterItem): FilterOptionRow {
            val optionRow = FilterOptionRow()
            optionRow.name = filterModel.name
            // toInt keeps only the low 32 bits of the Long id; selected, count and order keep
            // their defaults.
            optionRow.id = filterModel.id.toInt()
            return optionRow
        }
    }
}
