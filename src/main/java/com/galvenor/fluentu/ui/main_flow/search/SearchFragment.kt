/*
 * Runs the search screen. It reads queries from a search field owned by the host activity, passes
 * them through an Rx pipeline to SearchPresenter, and shows the results in three blocks: words,
 * titles and grammar, numbered 0, 1 and 2 in the view methods. onViewCreated must inject
 * dependencies and create the adapters before it calls presenter.bindView and wires the lists and
 * the query stream, because all later steps dereference the presenter and adapters. The presenter
 * calls back through the SearchView methods to fill, show, expand or collapse blocks and to read
 * item counts, visible ranges and the current text. Taps in the title and grammar blocks build
 * intents for detail, vocab, review or course screens, most of them with shared-element
 * transitions.
 */
package com.galvenor.fluentu.ui.main_flow.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.DaggerBrowseComponent
import com.galvenor.fluentu.databinding.FragmentSearchBinding
import com.galvenor.fluentu.db.dao.FuProgress
import com.galvenor.fluentu.ui.custom.listeners.EndlessRecyclerViewScrollListener
import com.galvenor.fluentu.ui.custom.listeners.OnItemCourseClickListener
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.BaseViewHolder
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.ui.main_flow.search.adapter.ContentListAdapter
import com.galvenor.fluentu.ui.main_flow.search.adapter.WordListAdapter
import com.galvenor.fluentu.ui.main_flow.search.model.TranslationModel
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.kotlin.RxTextView
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Serves as the SearchView for the presenter and as the click listener for word rows. Many
 * SearchView members here have empty bodies or fixed return values.
 */
class SearchFragment : Fragment(), SearchView, OnItemClickListener<TranslationModel> {

    /**
     * Injected in onViewCreated through DaggerBrowseComponent, so any use before that throws an
     * uninitialized lateinit exception.
     */
    @Inject
    lateinit var presenter: SearchPresenter

    /**
     * The adapters are created in onViewCreated, and every later use dereferences them with !!, so
     * view callbacks that reach them must not arrive before the view exists.
     */
    var wordAdapter: WordListAdapter? = null
    var titleAdapter: ContentListAdapter? = null
    var grammarAdapter: ContentListAdapter? = null

    /**
     * These are kept as fields so getVisibleBorderedIndexes can query the title and grammar lists.
     * The word block gets an unnamed manager and has no such lookup.
     */
    private var titleLinearLayoutManager: LinearLayoutManager? = null
    private var grammarLinearLayoutManager: LinearLayoutManager? = null

    /**
     * Both views are found in the activity's view hierarchy rather than in this fragment's
     * binding, so the host layout must contain R.id.etSearch and R.id.ivClearSearch.
     */
    private lateinit var etSearch: EditText
    private lateinit var ivClearSearch: ImageView

    private lateinit var binding: FragmentSearchBinding

    /**
     * Holds the subscription to the query stream; initSearch replaces it and onDestroy disposes
     * it.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Passed to both ContentListAdapter instances when they are built, so injection must finish
     * before the adapters are constructed.
     */
    @Inject
    lateinit var imageUrlBuilder: ImageUrlBuilder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The one-argument inflate does not attach the layout to the container; the fragment
        // framework adds the returned root itself.
        binding = FragmentSearchBinding.inflate(layoutInflater)
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection happens here rather than earlier in the lifecycle, so presenter and
        // imageUrlBuilder exist only from this point on, and onCreateView must not touch them.
        DaggerBrowseComponent.builder()
            .applicationComponent(FluentUApplication.getAppComponent(requireContext()))
            .build()
            .inject(this)

        wordAdapter = WordListAdapter(context)
        titleAdapter = ContentListAdapter(imageUrlBuilder)
        grammarAdapter = ContentListAdapter(imageUrlBuilder)

        // bindView comes before loadStartData and before the query stream is subscribed, so
        // callbacks triggered by those steps find a bound view.
        presenter.bindView(this)

        // The !! makes a missing view fail right here instead of later inside a listener.
        etSearch = requireActivity().findViewById<EditText>(R.id.etSearch)!!
        ivClearSearch = requireActivity().findViewById<ImageView>(R.id.ivClearSearch)!!
        // Clearing the field, refocusing it and reopening the keyboard puts the user straight back
        // into typing.
        ivClearSearch.setOnClickListener {
            etSearch.setText("")
            etSearch.requestFocus()
            showKeyboard()
        }

        // A tap on the background hides the soft keyboard for whichever view holds focus; if
        // nothing has focus, nothing happens.
        binding.llSearch.setOnClickListener {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val focusedView = requireActivity().currentFocus
            if (focusedView != null) {
                imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        }

        presenter.loadStartData()


        initSearchResultBlockList()

        initSearch()
    }

    /**
     * Builds the shared-element pairs for the next screen. Image and title always take part, while
     * the premium and status icons join only when VISIBLE; for example, a visible premium icon
     * with a hidden status icon gives three pairs. Every caller here sets contentStatusIcon to
     * GONE first, so the status pair is not added from these callers.
     */
    private fun createActivityOptions(sharedImage: View, sharedText: View,
                                      premiumIcon: View, contentStatusIcon: View): ActivityOptionsCompat {
        val pairList: MutableList<Pair<View, String>> = ArrayList<Pair<View, String>>()

        val imagePair = Pair.create(sharedImage, getString(R.string.content_image_transition))
        pairList.add(imagePair)

        val titlePair = Pair.create(sharedText, getString(R.string.content_title_transition))
        pairList.add(titlePair)

        if (premiumIcon.visibility == View.VISIBLE) {
            val premiumPair = Pair.create(premiumIcon, getString(R.string.content_image_premium_transition))
            pairList.add(premiumPair)
        }

        if (contentStatusIcon.visibility == View.VISIBLE) {
            val statusPair = Pair.create(contentStatusIcon, getString(R.string.content_learned_transition))
            pairList.add(statusPair)
        }

        val pairs = pairList.toTypedArray()
        // activity!! throws if the fragment is no longer attached when an item is tapped.
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, *pairs)
    }

    /**
     * Wires the three result blocks: layout managers, adapters, item and course click listeners,
     * load-all buttons that report the block index, and, for titles and grammar, scroll listeners
     * that tell the presenter when scrolling stops.
     */
    private fun initSearchResultBlockList() {
        titleLinearLayoutManager = LinearLayoutManager(context)
        grammarLinearLayoutManager = LinearLayoutManager(context)

        // A fresh, unstored layout manager, so getVisibleBorderedIndexes returns (-1, -1) for
        // block 0.
        binding.layoutSearchResults.layoutSearchByWordBlock.setLayoutManager(LinearLayoutManager(context))
        binding.layoutSearchResults.layoutSearchByWordBlock.setAdapter(wordAdapter)
        // Word row taps come back to this fragment's onClick(TranslationModel).
        wordAdapter!!.setOnItemClickListener(this)
        binding.layoutSearchResults.layoutSearchByWordBlock.setOnLoadAllButtonClickListener { presenter.onLoadAllButtonClicked(0) }

        binding.layoutSearchResults.layoutSearchByTitleBlock.setLayoutManager(titleLinearLayoutManager)
        // Each ContentListAdapter is given a context through init before it is set on its block.
        titleAdapter!!.init(requireContext())

        titleAdapter!!.setOnItemClickListener(object : com.galvenor.fluentu.ui.custom.listeners.OnItemClickListener {
            override fun onRemoveClicked(contentModel: BrowseContentModel) {}
            override fun onItemDownload(contentModel: BrowseContentModel) {}
            override fun onPlaylist() {}

            override fun onItemClick(position: Int, content: BrowseContentModel, sharedImage: View,
                                     sharedText: View, premiumIcon: View, contentStatusIcon: View, locked: View) {
                // "Video", "Audio", "Flashcard" and any unlisted type open ContentDetailActivity
                // for content.id with the current query. "My Vocab" and "Ready For Review" open
                // their own screens and pass no content id.
                val contentType: String = content.contentType
                // The title block passes the search text as the builder's fifth argument
                val intent: Intent = when (contentType) {
                    "Video" -> {
                        ContentDetailActivity.Builder(content.id, "Video", null, null, etSearch.text.toString())
                            .build(context!!)!!
                    }
                    "Audio" -> {
                        // Only audio adds a third argument: Gson's JSON of presenter.getAudiosIds
                        // for the current query text.
                        ContentDetailActivity.Builder(content.id, "Audio",
                            Gson().toJson(presenter.getAudiosIds(etSearch.text.toString())), null, etSearch.text.toString())
                            .build(context!!)!!
                    }
                    "Flashcard" -> {
                        // Flashcard builds its intent with requireActivity(), while the other
                        // branches use context!!.
                        ContentDetailActivity.Builder(content.id, "Flashcard", null, null, etSearch.text.toString())
                            .build(requireActivity())!!
                    }
                    "My Vocab" -> {
                        InbetweenMyVocabActivity.buildIntent(context)
                    }
                    "Ready For Review" -> {
                        InbetweenRfrSetActivity.newIntent(context)
                    }
                    else -> {
                        ContentDetailActivity.Builder(content.id, contentType, null, null, etSearch.text.toString())
                            .build(context!!)!!
                    }
                }
                // Assigning flags replaces any flags the builder set. FLAG_ACTIVITY_SINGLE_TOP
                // reuses the target activity if it is already on top instead of stacking a second
                // copy.
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                // The icon is hidden before the transition options are built, so
                // createActivityOptions leaves it out of the shared elements.
                contentStatusIcon.visibility = View.GONE
                startActivity(intent, createActivityOptions(sharedImage, sharedText, premiumIcon, contentStatusIcon).toBundle())
            }
        })

        // Course rows in the title block open InbetweenCourseActivity by item id, with the same
        // shared-element options as content rows.
        titleAdapter!!.setCourseItemClickListener(object : OnItemCourseClickListener {
            override fun onItemAttached(contentId: Long, holder: BaseViewHolder) {}

            override fun onItemClick(courseItemModel: ListItem, sharedImage: View,
                                     sharedText: View, premiumIcon: View, contentStatusIcon: View) {
                val intent = InbetweenCourseActivity.createIntent(context, courseItemModel.id)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                contentStatusIcon.visibility = View.GONE
                startActivity(intent, createActivityOptions(sharedImage, sharedText, premiumIcon, contentStatusIcon).toBundle())
            }
        })

        binding.layoutSearchResults.layoutSearchByTitleBlock.setAdapter(titleAdapter)
        binding.layoutSearchResults.layoutSearchByTitleBlock.setOnLoadAllButtonClickListener { presenter.onLoadAllButtonClicked(1) }
        // Only the idle state is reported, once each time a scroll stops, as onBlockScroll(1).
        // onLoadMore only logs, so no paging is driven from this listener.
        binding.layoutSearchResults.layoutSearchByTitleBlock.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(titleLinearLayoutManager) {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Timber.d("onScrollStateChanged %s", newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    presenter.onBlockScroll(1)
                }
            }

            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                Timber.d("onLoadMore() called with: page = [$page], totalItemsCount = [$totalItemsCount]")
            }
        })


        binding.layoutSearchResults.layoutSearchByGrammarBlock.setLayoutManager(grammarLinearLayoutManager)
        grammarAdapter!!.init(requireContext())
        grammarAdapter!!.setOnItemClickListener(object : com.galvenor.fluentu.ui.custom.listeners.OnItemClickListener {
            override fun onRemoveClicked(contentModel: BrowseContentModel) {}
            override fun onItemDownload(contentModel: BrowseContentModel) {}
            override fun onPlaylist() {}
            override fun onItemClick(position: Int, content: BrowseContentModel,
                                     sharedImage: View, sharedText: View,
                                     premiumIcon: View, contentStatusIcon: View, locked: View) {
                val contentType: String = content.contentType
                // The grammar block passes the search text as the builder's sixth argument
                val intent: Intent = when (contentType) {
                    "Video" -> {
                        ContentDetailActivity.Builder(content.id, "Video", null, null, null, etSearch.text.toString())
                            .build(context!!)!!
                    }
                    "Audio" -> {
                        ContentDetailActivity.Builder(content.id, "Audio",
                            Gson().toJson(presenter.getAudiosIds(etSearch.text.toString())), null, null, etSearch.text.toString())
                            .build(context!!)!!
                    }
                    "Flashcard" -> {
                        ContentDetailActivity.Builder(content.id, "Flashcard", null, null, null, etSearch.text.toString())
                            .build(requireActivity())!!
                    }
                    "My Vocab" -> {
                        InbetweenMyVocabActivity.buildIntent(context)
                    }
                    "Ready For Review" -> {
                        InbetweenRfrSetActivity.newIntent(context)
                    }
                    else -> {
                        ContentDetailActivity.Builder(content.id, contentType, null, null, null, etSearch.text.toString())
                            .build(context!!)!!
                    }
                }
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                contentStatusIcon.visibility = View.GONE
                startActivity(intent, createActivityOptions(sharedImage, sharedText, premiumIcon, contentStatusIcon).toBundle())
            }
        })

        // Unlike the title block, grammar course rows start InbetweenCourseActivity without
        // shared-element options.
        grammarAdapter!!.setCourseItemClickListener(object : OnItemCourseClickListener {
            override fun onItemAttached(contentId: Long, holder: BaseViewHolder) {}

            override fun onItemClick(courseItemModel: ListItem, sharedImage: View,
                                     sharedText: View, premiumIcon: View, contentStatusIcon: View) {
                val intent = InbetweenCourseActivity.createIntent(context, courseItemModel.id)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                contentStatusIcon.visibility = View.GONE
                startActivity(intent)
            }
        })
        binding.layoutSearchResults.layoutSearchByGrammarBlock.setAdapter(grammarAdapter)
        binding.layoutSearchResults.layoutSearchByGrammarBlock.setOnLoadAllButtonClickListener { presenter.onLoadAllButtonClicked(2) }
        // Same scroll handling as the title block, reported as block 2.
        binding.layoutSearchResults.layoutSearchByGrammarBlock.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(grammarLinearLayoutManager) {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Timber.d("onScrollStateChanged %s", newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    presenter.onBlockScroll(2)
                }
            }

            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                Timber.d("onLoadMore() called with: page = [$page], totalItemsCount = [$totalItemsCount]")
            }
        })

    }

    /**
     * The InputMethodManager is cast as nullable, so a missing service just skips the call;
     * callers request focus on etSearch first so the keyboard has a target.
     */
    private fun showKeyboard() {
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(etSearch, 0)
        }
    }

    /**
     * Focus is cleared first, then the keyboard is hidden by etSearch's window token.
     */
    private fun hideKeyboard() {
        etSearch.clearFocus()
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(etSearch.windowToken, 0)
        }
    }

    /**
     * Maps 0, 1 and 2 to the word, title and grammar blocks; any other type gives 0.
     */
    override fun getBlockItemCount(type: Int): Int {

        var itemCount = 0
        if (type == 0) {
            itemCount = binding.layoutSearchResults.layoutSearchByWordBlock.itemCount
        } else if (type == 1) {
            itemCount = binding.layoutSearchResults.layoutSearchByTitleBlock.itemCount
        } else if (type == 2) {
            itemCount = binding.layoutSearchResults.layoutSearchByGrammarBlock.itemCount
        }
        Timber.i("getBlockItemCount %s", itemCount)

        return itemCount
    }

    /**
     * Only when the presenter reports stale data are all three adapters told to redraw. The field
     * then takes focus with the keyboard shown, and the user is reloaded on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (presenter.needRefreshData()) {
            wordAdapter!!.notifyDataSetChanged()
            grammarAdapter!!.notifyDataSetChanged()
            titleAdapter!!.notifyDataSetChanged()
        }

        etSearch.requestFocus()
        showKeyboard()
        presenter.loadUserFromDB()
    }

    /**
     * Progress updates are requested on every start, before onResume runs.
     */
    override fun onStart() {
        super.onStart()
        presenter.updateProgresses()
    }

    /**
     * The results container is made visible first, because showEmptyResult may have set it to
     * GONE. Then one block is toggled; a type outside 0 to 2 only reveals the container.
     */
    override fun showBlock(type: Int, show: Boolean) {
        if (binding.layoutSearchResults.root.visibility == View.GONE) {
            binding.layoutSearchResults.root.visibility = View.VISIBLE
        }

        when (type) {
            0 ->
                binding.layoutSearchResults.layoutSearchByWordBlock.visibility = if (show) View.VISIBLE else View.GONE
            1 ->
                binding.layoutSearchResults.layoutSearchByTitleBlock.visibility = if (show) View.VISIBLE else View.GONE
            2 ->
                binding.layoutSearchResults.layoutSearchByGrammarBlock.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Checks title, then word, then grammar, and returns -1 when none is showing all. If several
     * are expanded, title wins here, while the search-type choice in initSearch checks grammar
     * first.
     */
    override fun getExpandedBlock(): Int {
        return if (binding.layoutSearchResults.layoutSearchByTitleBlock.showingAll) {
            1
        } else if (binding.layoutSearchResults.layoutSearchByWordBlock.showingAll) {
            0
        } else if (binding.layoutSearchResults.layoutSearchByGrammarBlock.showingAll) {
            2
        } else {
            -1
        }
    }

    /**
     * An empty list is ignored, so both adapters keep their previous course progresses.
     */
    override fun setCourseProgress(fuProgresses: List<FuProgress>) {
        if (!fuProgresses.isEmpty()) {
            titleAdapter!!.setCourseProgresses(fuProgresses)
            grammarAdapter!!.setCourseProgresses(fuProgresses)
        }
    }

    /**
     * Only titles (1) and grammar (2) are answered; block 0 and any other type report false.
     */
    override fun isExpanded(type: Int): Boolean {
        var isExpanded = false
        when (type) {
            1 -> isExpanded = binding.layoutSearchResults.layoutSearchByTitleBlock.showingAll
            2 -> isExpanded = binding.layoutSearchResults.layoutSearchByGrammarBlock.showingAll
        }
        return isExpanded
    }

    /**
     * Types outside 0 to 2 do nothing.
     */
    override fun expand(type: Int, expand: Boolean) {
        Timber.d("ACTIVITY expand type %1s, %2s", type, expand)

        when (type) {
            0 -> if (expand) {
                binding.layoutSearchResults.layoutSearchByWordBlock.expand()
            } else {
                binding.layoutSearchResults.layoutSearchByWordBlock.collapse()
            }
            1 -> if (expand) {
                binding.layoutSearchResults.layoutSearchByTitleBlock.expand()
            } else {
                binding.layoutSearchResults.layoutSearchByTitleBlock.collapse()
            }
            2 -> if (expand) {
                binding.layoutSearchResults.layoutSearchByGrammarBlock.expand()
            } else {
                binding.layoutSearchResults.layoutSearchByGrammarBlock.collapse()
            }
        }
    }

    /**
     * Returns a new list filled from the adapter, so callers can change it without touching
     * adapter data. Type 0 and unknown types give an empty list.
     */
    override fun getContentList(type: Int): List<ListItem> {
        val listItems: MutableList<ListItem> = ArrayList()
        when (type) {
            1 -> listItems.addAll(titleAdapter!!.getContentModels())
            2 -> listItems.addAll(grammarAdapter!!.getContentModels())
        }
        return listItems
    }

    /**
     * Trace: with empty text, results hide and llEmpty shows. With "a" and show true, results hide
     * and llEmpty shows, since length 1 is not over 1. With "ab" and show true, tvEmpty shows the
     * formatted no-results message. With "ab" and show false, results show and both empty views
     * hide.
     */
    override fun showEmptyResult(show: Boolean) {
        val searchText = etSearch.text.toString()
        if (searchText.isEmpty() || show) {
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

    /**
     * The highlight query is read from the field when results arrive, not from the query that
     * produced them.
     */
    override fun setWordListResult(resultList: List<TranslationModel>?) {
        val searchText = etSearch.text.toString()
        wordAdapter!!.setHighlightQuery(searchText)
        binding.layoutSearchResults.layoutSearchByWordBlock.setItems(resultList)
    }

    override fun setGrammarListResult(resultList: List<ListItem>) {
        Timber.d("setGrammarListResult: resultList %s", resultList.size)
        grammarAdapter!!.setHiglightQuery(etSearch.text.toString())
        binding.layoutSearchResults.layoutSearchByGrammarBlock.setItems(resultList)
    }

    override fun setTitleListResult(resultList: List<ListItem>) {
        Timber.d("setTitleListResult: resultList %s", resultList.size)
        titleAdapter!!.setHiglightQuery(etSearch.text.toString())
        binding.layoutSearchResults.layoutSearchByTitleBlock.setItems(resultList)
    }

    /**
     * Uses only completely visible positions. For example, fully visible rows 3 to 7 give (3, 7).
     * The result stays (-1, -1) for types other than 1 and 2, and also when the manager finds no
     * such row.
     */
    override fun getVisibleBorderedIndexes(type: Int): Pair<Int, Int> {
        var firstVisibleItem = -1
        var lastVisibleItem = -1
        var linearLayoutManager: LinearLayoutManager? = null

        if (type == 1) {
            linearLayoutManager = titleLinearLayoutManager
        } else if (type == 2) {
            linearLayoutManager = grammarLinearLayoutManager
        }
        if (linearLayoutManager != null) {
            firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        }
        Timber.d("ACTIVITY First visible = %1s, last visible = %2s", firstVisibleItem, lastVisibleItem)
        return Pair(firstVisibleItem, lastVisibleItem)
    }

    /**
     * A null or empty value focuses the field, shows the keyboard, and clears it with the cursor
     * at 0. Otherwise the text is restored with the cursor placed after its last character.
     */
    override fun setSearch(userLastSearch: String?) {
        val isEmpty = TextUtils.isEmpty(userLastSearch)
        if (isEmpty) {
            etSearch.requestFocus()
            showKeyboard()
        }
        if (userLastSearch != null && userLastSearch.length > 0) {
            etSearch.setText(userLastSearch)
            etSearch.setSelection(etSearch.text.length)
        } else {
            etSearch.setText("")
            etSearch.setSelection(0)
        }
    }

    override fun setFreeUserPlan(freeUserPlan: Boolean) {
        titleAdapter!!.setUserInfo(freeUserPlan)
        grammarAdapter!!.setUserInfo(freeUserPlan)
    }

    /**
     * The keyboard is hidden and the current text handed to the presenter before super.onPause,
     * while the views are still usable.
     */
    override fun onPause() {
        hideKeyboard()
        presenter.saveSearch(etSearch.text.toString())
        super.onPause()
    }

    /**
     * The query subscription is disposed before the presenter is unbound and destroyed, so no
     * debounced query reaches it afterward.
     */
    override fun onDestroy() {
        searchDisposable!!.dispose()
        presenter.unbindView()
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * requireContext throws if the fragment is not attached when the presenter asks.
     */
    override fun provideContext(): Context {
        return requireContext()
    }

    override fun ftsInitFinished() {

    }

    override fun getSearchText(): String {
        return etSearch.text.toString()
    }

    /**
     * Content taps on this screen are handled by the listeners set on titleAdapter and
     * grammarAdapter, not by this override.
     */
    override fun onItemClick(position: Int, content: BrowseContentModel,
                             sharedImage: View, sharedText: View, premiumIcon: View, contentStatusIcon: View, locked: View) {

    }

    override fun onRemoveClicked(contentModel: BrowseContentModel) {

    }

    override fun onPlaylist() {

    }

    override fun onItemDownload(contentModel: BrowseContentModel) {

    }

    override fun setItems(items: List<BrowseContentModel>, page: Int) {

    }

    override fun setContentProgresses(progresses: List<FuProgress>) {
        if (!progresses.isEmpty()) {
            titleAdapter!!.setProgresses(progresses)
            grammarAdapter!!.setProgresses(progresses)
        }
    }

    override fun getContentMode(): String {
        return ""
    }

    override fun onZeroItemsLoaded() {

    }

    override fun progressLoaded() {

    }

    override fun showProgressLoader() {
    }

    override fun onItemRemoved(contentModel: BrowseContentModel) {}

    override fun completeRefresh() {}

    override fun goToStartScreen() {
    }

    override fun scrollListToStart() {
    }

    override fun contentDownloaded(id: Long) {}

    override fun hideRatingPopupState() {}

    override fun provideActivity(): Activity? {
        return null
    }

    override fun startPlayPlaylist(contentId: Long, type: String) {}

    override fun openFeedbackScreen() {}

    override fun updateContentByStatus(type: Int) {}

    override fun showRateDialog() {}

    override fun submitList(listItems: PagedList<ListItem>) {}

    /**
     * Builds the query stream. Each text change first updates the clear button and the empty state
     * on the main thread. It then goes to the io scheduler, through a filter and a 500 ms
     * debounce, and back to the main thread, where it is tagged with a search type and sent to the
     * presenter.
     */
    private fun initSearch() {
        val textWatcher = RxTextView.textChanges(etSearch)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { charSequence ->
                Timber.d("doOnNext thread %s", Thread.currentThread().name)

                // Text shorter than 2 characters cancels any running search, shows the empty state
                // and hides the clear icon; for example, "a" cancels, while "ab" shows the icon.
                // The value still continues down the stream, which is why the subscriber checks
                // length again.
                val isEmpty = TextUtils.isEmpty(charSequence)
                if (isEmpty || charSequence.length < 2) {
                    presenter.cancelSearch()
                    showEmptyResult(true)
                    ivClearSearch.visibility = View.GONE
                } else {
                    ivClearSearch.visibility = View.VISIBLE
                }
            }.observeOn(Schedulers.io())
            .filter { SearchFragmentInitSearchClosure2(it) }
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        // Any earlier subscription is disposed first, so calling initSearch again does not leave
        // two subscribers sending queries.
        searchDisposable?.dispose()
        searchDisposable = textWatcher
            .map { charSequence ->
                // Search type follows the expanded block; 0 searches everywhere
                val searchType: Int
                // Search types are numbered differently from block indexes: grammar 3, title 2,
                // words 1, none expanded 0. Grammar is checked first, so if grammar and title both
                // show all, the type is 3.
                if (binding.layoutSearchResults.layoutSearchByGrammarBlock.showingAll) {
                    searchType = 3
                    Timber.d("Search BY_GRAMMAR")
                } else if (binding.layoutSearchResults.layoutSearchByTitleBlock.showingAll) {
                    searchType = 2
                    Timber.d("Search BY_TITLE")
                } else if (binding.layoutSearchResults.layoutSearchByWordBlock.showingAll) {
                    Timber.d("Search BY_WORDS")
                    searchType = 1
                } else {
                    Timber.d("Search EVERYWHERE")
                    searchType = 0
                }
                Timber.d("Search ")
                Pair(searchType, charSequence.toString())
            }
            .subscribe { typeQueryPair ->
                val query = typeQueryPair.second
                // The length rule is applied again on the debounced value. A query is sent only if
                // the live field still holds text when that value arrives; otherwise the empty
                // state is shown.
                if (TextUtils.isEmpty(query) || query.length < 2) {
                    showEmptyResult(true)
                } else {
                    if (!TextUtils.isEmpty(etSearch.text)) {
                        presenter.search(typeQueryPair.first, query, false)
                    } else {
                        showEmptyResult(true)
                    }
                }
                Timber.d("subscribe thread %s", Thread.currentThread().name)
            }
        // The IME search action only closes the keyboard and consumes the event, because searching
        // already follows the text stream. Other actions return false and get default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * A word row opens the lookup screen only when the presenter allows it, passing obj.id and the
     * presenter's Chinese-or-Japanese flag. When FluentUApplication.userState equals 1,
     * availability is switched off right after the screen starts, so a later tap depends on what
     * the presenter reports then.
     */
    override fun onClick(obj: TranslationModel) {
        if (presenter.isWordLookUpAvailable()) {
            startActivity(LearnModeWordLookupActivity.buildIntent(context, "",
                obj.id, false, presenter.isChineseOrJapanese(), 0, "search screen", "", "", "", "", false))
            if (FluentUApplication.userState == 1) {
                presenter.setWLookupAvailability(false)
            }
        }
    }
}
