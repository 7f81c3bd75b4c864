/*
 * Runs a search screen that reads the query from an EditText in the host activity and shows the
 * presenter's answers in three collapsible blocks: words, titles and grammar. onViewCreated builds
 * the presenter by hand, creates the adapters and layout managers, and starts an Rx chain that
 * passes debounced text changes to dispatch objects bound to this fragment. The presenter calls
 * back through the SearchView methods to fill adapters, show or hide blocks, and read the query,
 * the visible row range and the selected tab. Setup order matters because later callbacks use the
 * adapters and presenter with non-null assertions. onStart clears the search, onPause saves the
 * text, and onDestroy disposes the text subscription.
 */
package search

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.course.ResultAdapter
import com.galvenor.fluentu.ui.main_flow.search.adapter.WordListAdapter
import app.audio.ClickHandler
import app.audio.ViewClickListener
import com.galvenor.fluentu.ui.main_flow.search.SearchFragmentInitSearchClosure2
import app.content2.ContentItem
import com.galvenor.fluentu.databinding.FragmentSearchBinding
import app.di.ComponentFactory
import com.galvenor.fluentu.ui.main_flow.search.model.TranslationModel
import app.mapping.RxDispatcher
import app.mapping.TaskDispatcher
import androidx.paging.PagedList
import com.galvenor.fluentu.utils.kotlin.RxTextView
import com.galvenor.fluentu.ui.main_flow.search.OnItemClickListener
import app.streak.ClickDispatcher
import app.sync.MappingFunction
import app.tooltip.ClickListener
import app.ui.dialogs.ViewClickDispatcher
import app.util.AppPreferences
import app.util.ImageUrlBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.FuProgress
import com.galvenor.fluentu.ui.custom.search.recycler.LimitedRecyclerViewWithTitle
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.LambdaObserver
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchFragment : Fragment(), SearchView,
    OnItemClickListener<TranslationModel> {

    /**
     * Holds the text-change subscription made at the end of onViewCreated; onDestroy asserts it is
     * non-null, so it throws if onViewCreated never ran.
     */
    private var searchDisposable: LambdaObserver<*>? = null

    private lateinit var binding: FragmentSearchBinding
    /**
     * Although marked for injection, onViewCreated assigns it straight from the built component,
     * so any call that reaches it before the view exists hits an uninitialized lateinit.
     */
    @Inject
    lateinit var presenter: ContentPresenter
    @Inject
    lateinit var imageUrlBuilder: ImageUrlBuilder
    /**
     * Both views are looked up in the host activity's layout, not this fragment's binding, so the
     * activity must contain R.id.clear_button and R.id.edit_text.
     */
    internal var clearButton: ImageView? = null
    internal lateinit var etSearch: EditText
    internal var searchAdapter: WordListAdapter? = null
    /**
     * firstResultAdapter backs the title block and secondResultAdapter the grammar block; type
     * codes 1 and 2 in getItems and getPageRange follow the same order.
     */
    internal var firstResultAdapter: ResultAdapter? = null
    internal var secondResultAdapter: ResultAdapter? = null

    /**
     * These are the exact instances set on the title and grammar blocks, which is why getPageRange
     * can read visible positions from them; the word block gets its own unnamed manager.
     */
    internal var firstLayoutManager: LinearLayoutManager? = null
    internal var secondLayoutManager: LinearLayoutManager? = null

    override fun showError() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater rather than the passed one, and does not
        // attach to container.
        binding = FragmentSearchBinding.inflate(layoutInflater)
        this.setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroy() {
        // The subscription is disposed before the presenter calls that follow.
        DisposableHelper.dispose(searchDisposable!!)
        presenter.hideLoading()
        presenter.showLoading()
        super.onDestroy()
    }

    /**
     * Every start clears the presenter's search state; on first creation this runs after
     * onViewCreated, so the presenter is already assigned.
     */
    override fun onStart() {
        super.onStart()
        presenter.clearSearch()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the search component and takes the presenter and image url builder from it
        val builder = ComponentFactory.builder()
        // The object returned by FluentUApplication.from is cast to app.di.AppComponent and
        // becomes the builder's parent component; the cast throws if it is not one.
        builder.component = FluentUApplication.from(context!!) as app.di.AppComponent
        val component = builder.build()
        val module = component.module
        // The presenter's dependencies come partly from the component and partly straight from the
        // application object (the rating interactor and the search manager).
        presenter = module.provideSyncStore(
            component.daoSessionProvider,
            component.component.progressManager(),
            FluentUApplication.from(context!!).ratingContentInteractor(),
            FluentUApplication.from(context!!).ftSearchManager,
            component.component.userStatus(),
            component.component.getBehaviors()
        )
        imageUrlBuilder = component.component.imageUrlBuilder()
        searchAdapter = WordListAdapter(context)
        firstResultAdapter = ResultAdapter(imageUrlBuilder)
        secondResultAdapter = ResultAdapter(imageUrlBuilder)

        // The fragment is handed to the presenter before any listener or the text pipeline exists.
        presenter.showItems(this)
        etSearch = activity!!.findViewById<View>(R.id.edit_text) as EditText
        clearButton = activity!!.findViewById<View>(R.id.clear_button) as ImageView
        // Each listener below receives this fragment plus an integer code; the same listener class
        // can thus be reused with different codes.
        clearButton!!.setOnClickListener(ViewClickListener(this, 6))

        binding.llSearch.setOnClickListener(ClickListener(this, 8))
        presenter.retry()

        firstLayoutManager = LinearLayoutManager(context)
        secondLayoutManager = LinearLayoutManager(context)

        // The word block gets a fresh manager not kept in a field, so getPageRange cannot report
        // its rows.
        binding.layoutSearchResults.layoutSearchByWordBlock.setLayoutManager(LinearLayoutManager(context))
        binding.layoutSearchResults.layoutSearchByWordBlock.setAdapter(searchAdapter)
        searchAdapter!!.setOnItemClickListener(this)
        binding.layoutSearchResults.layoutSearchByWordBlock.setOnLoadAllButtonClickListener(ClickHandler(this, 7))

        binding.layoutSearchResults.layoutSearchByTitleBlock.setLayoutManager(firstLayoutManager)
        val titleAdapter = firstResultAdapter!!
        val titleContext = context!!
        // Level names and the count format must be set before the adapter is attached so the first
        // bound rows can use them.
        titleAdapter.levelNames = titleContext.resources.getStringArray(R.array.all_types)
        titleAdapter.countFormat = titleContext.getString(R.string.no_items)
        firstResultAdapter!!.listFragmentListener = ContentClickHandler(this)
        firstResultAdapter!!.coursesUpdateListener = CourseClickHandler(this)
        binding.layoutSearchResults.layoutSearchByTitleBlock.setAdapter(firstResultAdapter)

        binding.layoutSearchResults.layoutSearchByTitleBlock.setOnLoadAllButtonClickListener(ViewClickDispatcher(this, 6))
        // The endless scroll listener reads firstLayoutManager, the same instance set on the title
        // block above, so its positions match that list.
        val firstScrollListener = ContentEndlessScrollListener(this, firstLayoutManager!!)
        binding.layoutSearchResults.layoutSearchByTitleBlock.recyclerView.addOnScrollListener(firstScrollListener)

        binding.layoutSearchResults.layoutSearchByGrammarBlock.setLayoutManager(secondLayoutManager)
        val grammarAdapter = secondResultAdapter!!
        val grammarContext = context!!
        // The grammar adapter is configured the same way as the title adapter but gets its own
        // click handlers.
        grammarAdapter.levelNames = grammarContext.resources.getStringArray(R.array.all_types)
        grammarAdapter.countFormat = grammarContext.getString(R.string.no_items)
        secondResultAdapter!!.listFragmentListener = ContentGrammarClickHandler(this)
        secondResultAdapter!!.coursesUpdateListener = CourseNoTransitionClickHandler(this)

        binding.layoutSearchResults.layoutSearchByGrammarBlock.setAdapter(secondResultAdapter)

        binding.layoutSearchResults.layoutSearchByGrammarBlock.setOnLoadAllButtonClickListener(ClickDispatcher(this, 6))
        // Paging for the grammar list reads secondLayoutManager, which is installed on the grammar
        // block.
        val secondScrollListener = CourseEndlessScrollListener(this, secondLayoutManager!!)
        binding.layoutSearchResults.layoutSearchByGrammarBlock.recyclerView.addOnScrollListener(secondScrollListener)

        // Reactive pipeline over the search field's text, paced at 500 ms
        searchDisposable?.dispose()
        // Each text event goes to the TaskDispatcher on the main thread first, is then filtered on
        // io, and is then debounced for 500 ms, so only the last text before a 500 ms pause
        // passes. For example, typing "c", "ca" and "cat" quickly yields only "cat". That value is
        // mapped and delivered on the main thread. The result is cast to fit the field's type.
        searchDisposable = RxTextView.textChanges(etSearch)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(TaskDispatcher(this, 14))
            .observeOn(Schedulers.io())
            .filter { SearchFragmentInitSearchClosure2(it) }
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map(MappingFunction(this, 8))
            .subscribe(RxDispatcher(this, 11)) as LambdaObserver<*>
        // Editor actions from the keyboard on the search field are handled separately from the
        // text pipeline.
        etSearch.setOnEditorActionListener(EditorActionListener(this))
    }

    override fun onResume() {
        super.onResume()
        // When the presenter reports more pages, all three adapters are redrawn; the focus and
        // keyboard steps run either way.
        if (presenter.hasMorePages()) {
            searchAdapter!!.notifyDataSetChanged()
            secondResultAdapter!!.notifyDataSetChanged()
            firstResultAdapter!!.notifyDataSetChanged()
        }
        etSearch.requestFocus()
        showKeyboard()
        presenter.release()
    }


    public override fun onPause() {
        hideKeyboard()
        // The text is read before super.onPause, while etSearch still holds what the user typed.
        presenter.setSearchText(etSearch.text.toString())
        super.onPause()
    }


    /**
     * Results are hidden when the text is empty or enabled is true. For example, "ab" with enabled
     * true shows tvEmpty with "ab" put into search_no_results, while "a" or "" shows the llEmpty
     * layout instead, because only text longer than one character gets the message. With enabled
     * false and non-empty text, the results show and both empty views hide.
     */
    override fun setSearchEnabled(enabled: Boolean) {
        val searchText = etSearch.text.toString()
        if (searchText == "" || enabled) {
            binding.layoutSearchResults.root.visibility = View.GONE
            if (searchText.length > 1) {
                binding.llEmpty.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
                binding.tvEmpty.text = String.format(getString(R.string.search_no_results), searchText)
            } else {
                binding.tvEmpty.visibility = View.GONE
                binding.llEmpty.visibility = View.VISIBLE
            }
        } else {
            binding.layoutSearchResults.root.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE
            binding.llEmpty.visibility = View.GONE
        }
    }

    override fun getQueryText(): String {
        // Reads the live field text on each call; nothing is cached.
        return etSearch.text.toString()
    }

    override fun getContentMode(): String {
        // Always returns an empty string.
        return ""
    }

    override fun loadContent(paginatedResult: PagedList<display.ContentItem>?) {}

    override fun showDefinitions(resultList: List<TranslationModel>?) {
        // The highlight query is set before the items so the rows bound by setItems mark the
        // current text.
        searchAdapter!!.setHighlightQuery(etSearch.text.toString())
        binding.layoutSearchResults.layoutSearchByWordBlock.setItems(resultList)
    }

    override fun setQueryText(text: String?) {
        // Null or empty text also puts focus on the field and opens the keyboard.
        if (TextUtils.isEmpty(text)) {
            etSearch.requestFocus()
            showKeyboard()
        }
        // Non-empty text is set with the cursor at its end; otherwise the field is cleared with
        // the cursor at 0.
        if (text != null && text.length > 0) {
            etSearch.setText(text)
            etSearch.setSelection(etSearch.text.length)
        } else {
            etSearch.setText("")
            etSearch.setSelection(0)
        }
    }

    override fun updateProgress(progress: Int) {}

    override fun showProgress(progresses: List<FuProgress>) {
        // An empty list is ignored, so both result adapters keep the progress they already had.
        if (!progresses.isEmpty()) {
            firstResultAdapter!!.updateProgress(progresses)
            secondResultAdapter!!.updateProgress(progresses)
        }
    }

    override fun showFuProgress(fuProgresses: List<FuProgress>) {
        // As with showProgress, an empty list leaves the learned state in both adapters unchanged.
        if (!fuProgresses.isEmpty()) {
            firstResultAdapter!!.updateLearned(fuProgresses)
            secondResultAdapter!!.updateLearned(fuProgresses)
        }
    }

    override fun hideEmptyState() {
    }

    override fun hideControls() {
    }

    override fun bindCard(
        item: ContentItem?,
        thumbnailImage: SimpleDraweeView?,
        typeText: TextView?,
        loadContentButton: ImageView?,
        messageButton: ImageView?,
        grammarBook: ImageView?
    ) {
    }

    override fun setLoading(type: Int, filled: Boolean) {
        Timber.d("ACTIVITY expand type %1s, %2s", type, filled)
        // Type 0 is words, 1 is titles, 2 is grammar; filled expands the block, otherwise it
        // collapses, and any other type does nothing.
        when (type) {
            0 -> if (filled) {
                binding.layoutSearchResults.layoutSearchByWordBlock.expand()
            } else {
                binding.layoutSearchResults.layoutSearchByWordBlock.collapse()
            }
            1 -> if (filled) {
                binding.layoutSearchResults.layoutSearchByTitleBlock.expand()
            } else {
                binding.layoutSearchResults.layoutSearchByTitleBlock.collapse()
            }
            2 -> if (filled) {
                binding.layoutSearchResults.layoutSearchByGrammarBlock.expand()
            } else {
                binding.layoutSearchResults.layoutSearchByGrammarBlock.collapse()
            }
        }
    }

    override fun setContentId(contentId: Long) {
    }

    override fun onDataCleared() {}

    override fun refreshContent() {
    }

    override fun getItems(type: Int): ArrayList<display.ContentItem> {
        // Returns a new list copied from the adapter, so callers cannot change the adapter's items
        // through it; type 0 or any unknown type yields an empty list.
        val res = ArrayList<display.ContentItem>()
        when (type) {
            1 -> res.addAll(firstResultAdapter!!.items)
            2 -> res.addAll(secondResultAdapter!!.items)
        }
        return res
    }

    override fun showCompleted() {}

    override fun showCourses(resultList: List<display.ContentItem>) {
        Timber.d("setTitleListResult: resultList %s", resultList.size)
        // The highlight is set before the items, as in showDefinitions.
        firstResultAdapter!!.highlightText = etSearch.text.toString()
        binding.layoutSearchResults.layoutSearchByTitleBlock.setItems(resultList)
    }

    override fun showContentModel(contentItem: ContentItem?) {
    }

    override fun setFavorite(favorite: Boolean) {
        // The flag is applied to both result adapters; the word adapter is not touched.
        firstResultAdapter!!.showPremium = favorite
        secondResultAdapter!!.showPremium = favorite
    }

    override fun showDialogue(roomId: Long, dialogTitle: String?) {}

    override fun showLoading() {}

    override fun showEntities(resultList: List<display.ContentItem>) {
        Timber.d("setGrammarListResult: resultList %s", resultList.size)
        // The grammar block gets the same highlight-then-items order as the title block.
        secondResultAdapter!!.highlightText = etSearch.text.toString()
        binding.layoutSearchResults.layoutSearchByGrammarBlock.setItems(resultList)
    }

    override fun showEmptyState() {}

    override fun getPageRange(type: Int): Pair<Int, Int> {
        // -1 is the fallback for types without a stored manager. For example, type 0 gives (-1,
        // -1), and type 1 with rows 3 to 7 visible gives (3, 7).
        var first = -1
        var last = -1
        var layoutManager: LinearLayoutManager? = null

        when (type) {
            1 -> layoutManager = firstLayoutManager
            2 -> layoutManager = secondLayoutManager
        }

        if (layoutManager != null) {
            // LinearLayoutManager returns RecyclerView.NO_POSITION (-1) here when no row is
            // visible.
            first = layoutManager.findFirstVisibleItemPosition()
            last = layoutManager.findLastVisibleItemPosition()
        }
        Timber.d("ACTIVITY First visible = %1s, last visible = %2s", first, last)
        return Pair(first, last)
    }

    override fun getSelectedTab(): Int {
        with(binding.layoutSearchResults) {
            // The checks run in a fixed order: if several blocks are showing all, the title block
            // (1) wins over words (0), then grammar (2); -1 means none.
            return when {
                layoutSearchByTitleBlock.showingAll -> 1
                layoutSearchByWordBlock.showingAll -> 0
                layoutSearchByGrammarBlock.showingAll -> 2
                else -> -1
            }
        }
    }

    override fun onFinished() {}

    override fun dismissDialog() {}

    override fun showError(type: Int, hasResults: Boolean) {
        // The results container is made visible first; then only the block for the given type is
        // shown or hidden, and the other blocks keep their state.
        if (binding.layoutSearchResults.root.visibility == View.GONE)
            binding.layoutSearchResults.root.visibility = View.VISIBLE
        when (type) {
            0 -> binding.layoutSearchResults.layoutSearchByWordBlock
                .visibility = if (hasResults) View.VISIBLE else View.GONE
            1 -> binding.layoutSearchResults.layoutSearchByTitleBlock
                .visibility = if (hasResults) View.VISIBLE else View.GONE
            2 -> binding.layoutSearchResults.layoutSearchByGrammarBlock
                .visibility = if (hasResults) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(obj: TranslationModel) {
        // A click opens the lookup screen only when presenter.isEmpty() is true, passing the item
        // id and the presenter's isLoading flag.
        if (presenter.isEmpty()) {
            startActivity(
                LearnModeWordLookupActivity.createLookupIntent(context, "", obj.id, presenter.isLoading(), 0L)
            )
            // When retryCount is 1, false is also stored under "w_l_available" plus the active
            // user id.
            if (FluentUApplication.retryCount == 1) {
                val prefs = AppPreferences.getInstance()
                val userId = prefs.activeUserId
                prefs.sharedPreferences.edit().putBoolean("w_l_available" + userId, false).apply()
            }
        }
    }

    override fun onItemSelected(contentItem: ContentItem?) {}

    override fun onItemDeleted(contentItem: ContentItem?) {}

    override fun getViewContext(): Context {
       // Throws if the fragment is not attached.
       return context!!
    }

    override fun getHostActivity(): Activity? {
        // Always returns null, whatever the host activity.
        return null
    }

    fun showKeyboard() {
        // The manager lookup is cast to a nullable type, so a missing service skips the call
        // instead of throwing.
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(etSearch, 0)
    }

    fun hideKeyboard() {
        // Focus is cleared before hiding so the field does not keep the cursor after the keyboard
        // closes.
        etSearch.clearFocus()
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(etSearch.windowToken, 0)
    }

    internal fun createTransitionPairs(
        thumbnailImage: SimpleDraweeView,
        typeText: TextView,
        loadButton: ImageView,
        messageButton: ImageView
    ): ActivityOptionsCompat {
        // The thumbnail and type text are always shared. Each button is added only when visible,
        // so a hidden message button gives three pairs.
        val transitionPairs = ArrayList<Pair<View, String>>()

        transitionPairs.add(Pair(thumbnailImage, getString(R.string.transition_name_item_image)))
        transitionPairs.add(Pair(typeText, getString(R.string.transition_name_type_text)))
        if (loadButton.visibility == View.VISIBLE)
            transitionPairs.add(Pair(loadButton, getString(R.string.transition_load_button)))
        if (messageButton.visibility == View.VISIBLE)
            transitionPairs.add(Pair(messageButton, getString(R.string.transition_message_button)))

        // The pairs are spread into the vararg and tied to the host activity, which must be
        // attached.
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, *transitionPairs.toTypedArray())
    }

    companion object {

        @JvmField
        val defaultType = 0
    }

}
