/*
 * Shows the paged list of recently used content for one content type and forwards user actions to
 * an injected BaseContentPresenter. In onViewCreated, Dagger fills the injected fields, the
 * adapter is built and attached, and the presenter is bound and starts paging; pages come back
 * through submitList. The presenter is bound again in onStart and unbound in onStop, so its
 * callbacks reach this view only while it is started. Swipe or over-scroll refreshes ask the
 * presenter for progress, and completeRefresh reloads the current page and clears the spinner.
 * Finished downloads, loaded progress and a hidden rating popup all reload the list.
 */
package com.galvenor.fluentu.ui.main_flow.browse.recently_used

import android.app.Activity
import android.os.Bundle
import android.view.View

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
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.ui.main_flow.rating.OnRatingClickListener
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.google.gson.Gson
import com.instabug.bug.BugReporting

import javax.inject.Inject

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class AllRecentlyUsedListFragment : BaseRecentlyUsedListFragment(), OnRatingClickListener {

    companion object {
        /**
         * Keeps the content type in the fragment arguments under "content_type", so the value
         * survives when the system recreates the fragment.
         */
        fun newInstance(contentType: String): AllRecentlyUsedListFragment {
            val fragment = AllRecentlyUsedListFragment()
            val bundle = Bundle().apply { putString("content_type", contentType) }
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var browsePresenter: BaseContentPresenter
    @Inject
    lateinit var imgBuilder: ImageUrlBuilder

    /**
     * Records whether the current over-scroll gesture went past the top, so that letting go fires
     * a single refresh.
     */
    private var isOverScrolled = false

    private var inflatedEmptyView: View? = null

    /**
     * Set in onViewCreated; onDestroyView and the presenter callbacks use it, so a call before the
     * view exists throws.
     */
    lateinit var adapter: RecentlyUsedPagedListAdapter

    override fun onDestroyView() {
        // The adapter holds this fragment as its item listener, so the link is cleared along with
        // the view.
        adapter.removeOnItemClickListener()
        drawerBridge = null
        inflatedEmptyView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs here and not in onCreate, so the injected fields can't be used before the
        // view exists; the module is built from this fragment's contentType.
        DaggerBrowseComponent.builder()
            .applicationComponent(FluentUApplication.getAppComponent(requireContext()))
            .browseModule(BrowseModule(this.contentType))
            .build().inject(this)

        adapter = RecentlyUsedPagedListAdapter()
        // Needs imgBuilder and the presenter, so it must come after the inject call above.
        adapter.init(requireContext(), imgBuilder, browsePresenter.sharedHelper)
        adapter.setOnItemClickListener(this)
        binding.rvBrowse.adapter = adapter
        adapter.setMyVocabItemClickListener(this)
        adapter.setOnRatingClickListener(this)
        binding.rvBrowse.setHasFixedSize(true)

        changeContentType()

        binding.rLSwipe.setColorSchemeColors(
            ResourcesCompat.getColor(
                resources,
                R.color.colorPrimary,
                null
            )
        )

        // The spinner stays visible until the presenter calls completeRefresh.
        binding.rLSwipe.setOnRefreshListener {
            browsePresenter.refreshProgress()
        }

        // Vertical over-scroll: pulling past the top shows the refresh indicator, releasing triggers a refresh
        OverScrollDecoratorHelper.setUpOverScroll(binding.rvBrowse, 0)
            .setOverScrollUpdateListener { _, _, offset ->
                if (offset > 0) {
                    // Any positive offset marks the gesture and shows the spinner at once.
                    isOverScrolled = true
                    binding.rLSwipe.isRefreshing = true
                } else {
                    // A refresh fires only on the first update that is not positive after a
                    // positive one. For offsets 12, 5, 0, the refresh fires once, at 0.
                    if (isOverScrolled) {
                        browsePresenter.refreshProgress()
                    }
                    isOverScrolled = false
                }
            }
    }

    override fun contentDownloaded(id: Long) {
        browsePresenter.reloadBrowseList()
    }

    override fun openFeedbackScreen() {
        BugReporting.show(1)
    }

    override fun hideRatingPopupState() {
        browsePresenter.reloadBrowseList()
    }

    override fun startPlayPlaylist(contentId: Long, type: String) {
        
    }

    override fun onPlaylist() {
        
    }

    override fun showRateDialog() {
        // Not cancelable, so back or an outside tap can't close the dialog; only the two listener
        // paths below end it.
        val ratingFragment = RateAppFragment.newInstance().apply { isCancelable = false }
        ratingFragment.setListener(object : IRateAppListener {
            override fun closePopup() {
                browsePresenter.processSkipRating(2)
            }

            override fun openGoogleRatingPopup() {
                browsePresenter.processAddRating(2)
            }
        })
        ratingFragment.show(requireActivity().supportFragmentManager, "rate_app_fragment")
    }

    override fun progressLoaded() {
        browsePresenter.reloadBrowseList()
    }

    override fun onRemoveClicked(contentModel: BrowseContentModel) {
        browsePresenter.removeUserFlashcard(contentModel)
    }

    override fun onItemDownload(contentModel: BrowseContentModel?) {
        // Marks the row as in progress before the download starts, so the row changes at once. A
        // null model throws here.
        adapter.updateDownloadedStatus(contentModel!!.id, ContentMapper.STATUS_PROGRESS)
        browsePresenter.startDownloadContent(contentModel)
    }

    override fun onItemRemoved(contentModel: BrowseContentModel) {
        
    }

    override fun provideActivity(): Activity {
        return requireActivity()
    }

    /**
     * The order matters: the status is cached and the filters updated before the page query, so
     * the query runs with the new filters.
     */
    override fun updateContentByStatus(type: Int) {
        browsePresenter.cacheStatus(type)
        browsePresenter.updateLastFilters()
        browsePresenter.loadBrowseListFromDBByPage()
    }

    private fun changeContentType() {
        browsePresenter.bindView(this)
        browsePresenter.initPaging(contentMode)
    }

    override fun getAudiosIds(contentType: String): String {
        // For "Audio", returns the presenter's audio ids as JSON. Any other type uses the base
        // value, which must not be null.
        return if (contentType == "Audio")
            Gson().toJson(browsePresenter.getAudiosIds())
        else {
            super.getAudiosIds(contentType)!!
        }
    }

    override fun completeRefresh() {
        browsePresenter.loadBrowseListFromDBByPage()
        binding.rLSwipe.isRefreshing = false
    }

    override fun getUserLocale(): String {
        return browsePresenter.userLocale
    }

    override fun submitList(listItems: PagedList<ListItem>) {
        // Hides the loading bar as soon as a page arrives, including an empty page.
        binding.pbBrowse.hide()
        adapter.submitList(listItems)
    }

    override fun showProgressLoader() {
        
    }

    override fun scrollListToStart() {
        
    }

    override fun onStart() {
        super.onStart()
        // Binds again here because onStop unbinds. The user is loaded before the list, so the plan
        // flag can reach the adapter.
        browsePresenter.bindView(this)
        browsePresenter.loadUserFromDB()
        browsePresenter.loadBrowseListFromDBByPage()
    }

    override fun setFreeUserPlan(free: Boolean) {
        adapter.setUserInfo(free)
    }

    override fun onStop() {
        browsePresenter.unbindView()
        super.onStop()
    }

    override fun onDestroy() {
        // Called after onStop has already unbound the view.
        browsePresenter.onDestroy()
        super.onDestroy()
    }

    override fun onAddRatingClick(state: Int) {
        browsePresenter.processAddRating(state)
    }

    override fun onDoNotRatingClick(state: Int) {
        browsePresenter.processSkipRating(state)
    }

    override fun onItemClick(
        position: Int,
        contentModel: BrowseContentModel,
        sharedImage: View,
        sharedText: View,
        premiumIcon: View,
        contentStatusIcon: View,
        lockIcon: View
    ) {
        // Builds the queue from the clicked id, type and position before handing the click to the
        // base handler.
        browsePresenter.prepareNextContentQueue(
            contentModel.id,
            contentModel.contentType,
            position
        )

        super.onItemClick(position, contentModel, sharedImage, sharedText, premiumIcon, contentStatusIcon, lockIcon)
    }


}
