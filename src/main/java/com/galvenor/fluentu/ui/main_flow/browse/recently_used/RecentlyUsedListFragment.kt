/*
 * Shows a paged list of content items that an injected presenter loads from the local database.
 * The list refreshes by swipe or by overscroll, shows a lazily inflated empty view, tracks
 * download status per row and handles rating prompts. onViewCreated injects the presenter with
 * this fragment's content type, builds the adapter, binds the presenter and starts paging. onStart
 * rebinds and reloads the list, and onStop unbinds. The presenter answers through callbacks such
 * as submitList, onZeroItemsLoaded, completeRefresh and contentDownloaded. Injection must run
 * before the adapter is initialised, because the adapter takes the injected imageUrlBuilder and
 * the presenter's sharedHelper.
 */
package com.galvenor.fluentu.ui.main_flow.browse.recently_used

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagedList

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.DaggerBrowseComponent
import com.galvenor.fluentu.dagger.module.BrowseModule
import com.galvenor.fluentu.db.mapping.ContentMapper
import com.galvenor.fluentu.ui.IRateAppListener
import com.galvenor.fluentu.ui.RateAppFragment
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.browse.BrowsePagedListAdapter
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.ui.main_flow.rating.OnRatingClickListener
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.kotlin.visible
import com.google.gson.Gson
import com.instabug.bug.BugReporting

import javax.inject.Inject

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class RecentlyUsedListFragment : BaseRecentlyUsedListFragment(), OnRatingClickListener {

    companion object {

        /**
         * Puts the type in the arguments Bundle under "content_type", so it survives the fragment
         * being recreated by the system.
         */
        fun newInstance(contentType: String): RecentlyUsedListFragment {
            val fragment = RecentlyUsedListFragment()
            val args = Bundle()
            args.putString("content_type", contentType)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Assigned only in onViewCreated, so any method that touches it before the view exists throws
     * for an uninitialised lateinit.
     */
    lateinit var adapter: BrowsePagedListAdapter

    /**
     * True while the list is pulled past its top edge, so that exactly one refresh fires when the
     * pull settles back.
     */
    private var isOverScrolled = false

    @Inject
    lateinit var browsePresenter: BaseContentPresenter

    @Inject
    lateinit var imageUrlBuilder: ImageUrlBuilder

    /**
     * Holds the view inflated from the ViewStub; a ViewStub can be inflated only once, so this
     * reference guards against inflating it again.
     */
    private var inflatedEmptyView: View? = null
    /**
     * Snapshot of FluentUApplication.userState, compared in onResume to decide whether rows must
     * be redrawn.
     */
    private var lastState: Int = 0

    /**
     * Drops the listener and view references, because the fragment can outlive its view hierarchy.
     */
    override fun onDestroyView() {
        adapter.removeOnItemClickListener()
        drawerBridge = null
        inflatedEmptyView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new component is built on every view creation, and BrowseModule receives this
        // fragment's contentType.
        DaggerBrowseComponent.builder()
            .applicationComponent(FluentUApplication.getAppComponent(requireContext()))
            .browseModule(BrowseModule(contentType))
            .build().inject(this)

        lastState = FluentUApplication.userState
        adapter = BrowsePagedListAdapter()
        adapter.init(requireContext(), imageUrlBuilder, browsePresenter.sharedHelper)
        adapter.setOnItemClickListener(this)
        adapter.setOnRatingClickListener(this)
        binding.rvBrowse.adapter = adapter
        // Tells the RecyclerView that its size does not depend on the adapter contents, so item
        // changes do not trigger a full relayout.
        binding.rvBrowse.setHasFixedSize(true)

        binding.rLSwipe.setColorSchemeColors(
            ResourcesCompat.getColor(
                resources,
                R.color.colorPrimary,
                null
            )
        )
        binding.rLSwipe.setOnRefreshListener {
            browsePresenter.refreshProgress()
        }

        // Overscrolling past the top acts as pull-to-refresh; the refresh starts once the overscroll is released
        OverScrollDecoratorHelper.setUpOverScroll(binding.rvBrowse, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
            .setOverScrollUpdateListener { _, _, offset ->
                if (offset > 0) {
                    isOverScrolled = true
                    binding.rLSwipe.isRefreshing = true
                } else {
                    // For example, offsets of 30, then 12, then 0 turn the spinner on at 30 and
                    // refresh once at 0; later updates at 0 do nothing because the flag is already
                    // cleared.
                    if (isOverScrolled) {
                        browsePresenter.refreshProgress()
                    }
                    isOverScrolled = false
                }
            }
        changeContentType()
    }

    /**
     * Binds before paging starts so the presenter has a view to deliver results to; contentMode
     * selects what is paged.
     */
    private fun changeContentType() {
        browsePresenter.bindView(this)
        browsePresenter.initPaging(contentMode)
    }

    /**
     * Rebinds because onStop unbinds, and reloads the user and the list on every start so the data
     * is fresh when the user returns.
     */
    override fun onStart() {
        super.onStart()
        browsePresenter.bindView(this)
        browsePresenter.loadUserFromDB()
        browsePresenter.loadBrowseListFromDBByPage()
    }

    override fun onStop() {
        browsePresenter.unbindView()
        super.onStop()
    }

    /**
     * Caches the status and updates the filters before the reload, so the new query sees the
     * chosen status.
     */
    override fun updateContentByStatus(type: Int) {
        browsePresenter.cacheStatus(type)
        browsePresenter.updateLastFilters()
        browsePresenter.loadBrowseListFromDBByPage()
    }

    /**
     * Clears the spinner that a swipe or an overscroll turned on.
     */
    override fun completeRefresh() {
        browsePresenter.loadBrowseListFromDBByPage()
        binding.rLSwipe.isRefreshing = false
    }

    /**
     * An empty result inflates the empty layout the first time only; the `!!` calls throw if that
     * layout lacks either id.
     */
    override fun onZeroItemsLoaded() {
        binding.pbBrowse.hide()
        if (inflatedEmptyView == null) {
            binding.vsEmptyView.layoutResource = R.layout.view_recently_empty_view
            inflatedEmptyView = binding.vsEmptyView.inflate()
            inflatedEmptyView?.apply {
                val tvGoToBrowse = findViewById<TextView>(R.id.tvGoToBrowse)
                val browseLine = findViewById<View>(R.id.ViewGoToBrowseLine)
                spanGoToBrowse(tvGoToBrowse!!, browseLine!!)
            }
        }
        inflatedEmptyView?.visible()
        binding.rvBrowse.visibility = View.GONE
    }

    override fun getUserLocale(): String {
        return browsePresenter.userLocale
    }

    override fun setItems(items: List<BrowseContentModel>, page: Int) {

    }

    /**
     * When the ViewStub was never inflated, the stub itself is hidden. An empty list leaves the
     * visibility unchanged, but the adapter always receives the list.
     */
    override fun submitList(listItems: PagedList<ListItem>) {
        binding.pbBrowse.hide()
        if (!listItems.isEmpty()) {
            if (inflatedEmptyView != null) {
                inflatedEmptyView?.visibility = View.GONE
            } else {
                binding.vsEmptyView.visibility = View.GONE
            }
            binding.rvBrowse.visible()
        }
        adapter.submitList(listItems)
    }

    override fun setFreeUserPlan(free: Boolean) {
        adapter.setUserInfo(free)
    }

    /**
     * Marks the row as in progress before the download starts; contentDownloaded later switches it
     * to downloaded. A null model throws.
     */
    override fun onItemDownload(contentModel: BrowseContentModel?) {
        adapter.updateDownloadedStatus(contentModel!!.id, ContentMapper.STATUS_PROGRESS)
        browsePresenter.startDownloadContent(contentModel)
    }

    override fun contentDownloaded(id: Long) {
        adapter.updateDownloadedStatus(id, ContentMapper.STATUS_DOWNLOADED)
    }

    override fun openFeedbackScreen() {
        BugReporting.show(1)
    }

    override fun provideActivity(): Activity {
        return requireActivity()
    }

    /**
     * Not cancelable, so the user must pick an option; both choices report the fixed state 2 to
     * the presenter.
     */
    override fun showRateDialog() {
        val rateAppFragment = RateAppFragment.newInstance()
        rateAppFragment.isCancelable = false
        rateAppFragment.setListener(object : IRateAppListener {
            override fun openGoogleRatingPopup() {
                browsePresenter.processAddRating(2)
            }

            override fun closePopup() {
                browsePresenter.processSkipRating(2)
            }
        })
        rateAppFragment.show(requireActivity().supportFragmentManager, "rate_app_fragment")
    }

    override fun onAddRatingClick(state: Int) {
        browsePresenter.processAddRating(state)
    }

    override fun onDoNotRatingClick(state: Int) {
        browsePresenter.processSkipRating(state)
    }

    override fun hideRatingPopupState() {
        browsePresenter.reloadBrowseList()
    }

    /**
     * For "Audio", returns the presenter's audio ids as a JSON string; other types defer to the
     * base class.
     */
    override fun getAudiosIds(contentType: String): String? {
        return if (contentType == "Audio") {
            Gson().toJson(browsePresenter.getAudiosIds())
        } else {
            super.getAudiosIds(contentType)
        }
    }

    override fun scrollListToStart() {
    }

    override fun startPlayPlaylist(contentId: Long, type: String) {
        //not prepared;
    }

    override fun showProgressLoader() {
        //not prepared
    }

    /**
     * Redraws all rows only if userState changed while the fragment was in the background.
     */
    override fun onResume() {
        super.onResume()
        if (lastState != FluentUApplication.userState) {
            lastState = FluentUApplication.userState
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The presenter is released with the fragment, not with its view, because the fragment can get
     * a new view later.
     */
    override fun onDestroy() {
        browsePresenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Queues the content that follows the clicked position before the base class handles the
     * click.
     */
    override fun onItemClick(
        position: Int,
        contentModel: BrowseContentModel,
        sharedImage: View,
        sharedText: View,
        premiumIcon: View,
        contentStatusIcon: View,
        lockIcon: View
    ) {
        val id = contentModel.id
        val contentType = contentModel.contentType
        browsePresenter.prepareNextContentQueue(id, contentType, position)
        super.onItemClick(position, contentModel, sharedImage, sharedText, premiumIcon, contentStatusIcon, lockIcon)
    }

    override fun onPlaylist() {
        // not prepared
    }
}
