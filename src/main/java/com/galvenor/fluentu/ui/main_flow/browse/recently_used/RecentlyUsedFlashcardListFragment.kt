/*
 * Shows a paged list of recently used flashcards, connecting a paging adapter to a presenter
 * injected through a Dagger component built in onViewCreated. The presenter is bound in
 * onViewCreated and again in onStart, unbound in onStop and torn down in onDestroy. While bound,
 * it delivers pages through submitList and ends refreshes through completeRefresh. A refresh can
 * start from the swipe layout or from an overscroll pull on the list.
 */
package com.galvenor.fluentu.ui.main_flow.browse.recently_used

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagedList
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.DaggerBrowseComponent
import com.galvenor.fluentu.dagger.module.BrowseModule
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.utils.ImageUrlBuilder
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import timber.log.Timber
import javax.inject.Inject

class RecentlyUsedFlashcardListFragment : BaseRecentlyUsedListFragment() {

    /**
     * Set while the list is pulled past its top, so one refresh fires on release rather than on
     * every later update.
     */
    private var isOverScrolled: Boolean = false

    private var inflatedEmptyView: View? = null

    lateinit var adapter: RecentlyUsedPagedListAdapter

    @Inject
    lateinit var imgBuilder: ImageUrlBuilder
    @Inject
    lateinit var browsePresenter: BaseContentPresenter

    companion object {
        /**
         * The content type goes into the arguments Bundle under "content_type", which Android
         * keeps when it recreates the fragment.
         */
        fun newInstance(contentType: String): RecentlyUsedFlashcardListFragment {
            val fragment = RecentlyUsedFlashcardListFragment()
            val args = Bundle()
            args.putString("content_type", contentType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getUserLocale(): String = browsePresenter.userLocale

    /**
     * The click listener and view references are cleared so nothing holds the destroyed view;
     * onViewCreated builds a new adapter.
     */
    override fun onDestroyView() {
        adapter.removeOnItemClickListener()
        drawerBridge = null
        inflatedEmptyView = null
        super.onDestroyView()
    }

    override fun submitList(listItems: PagedList<ListItem>) {
        // The progress bar is hidden as soon as a page arrives.
        binding.pbBrowse.hide()
        adapter.submitList(listItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DaggerBrowseComponent.builder().applicationComponent(FluentUApplication.getAppComponent(context!!))
            .browseModule(BrowseModule(contentType)).build().inject(this)

        adapter = RecentlyUsedPagedListAdapter()
        adapter.init(context!!, imgBuilder, browsePresenter.sharedHelper)
        adapter.setMyVocabItemClickListener(this)
        adapter.setOnItemClickListener(this)
        binding.rvBrowse.adapter = adapter
        binding.rvBrowse.setHasFixedSize(true)

        changeContentType()

        binding.rLSwipe.setColorSchemeColors(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
        binding.rLSwipe.setOnRefreshListener {
            browsePresenter.refreshProgress()
        }

        // Pulling past the top shows the refresh indicator; releasing triggers the refresh
        val decor = OverScrollDecoratorHelper.setUpOverScroll(binding.rvBrowse, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        // Example: offsets 12 then 30 set the flag and show the spinner, and the next offset of 0
        // calls refreshProgress once and clears the flag, so a further 0 does nothing. Any offset
        // of zero or below takes the else branch.
        decor.setOverScrollUpdateListener { decor, state, offset ->
            if (offset > 0) {
                isOverScrolled = true
                binding.rLSwipe.isRefreshing = true
            } else {
                if (isOverScrolled) {
                    browsePresenter.refreshProgress()
                }
                isOverScrolled = false
            }
        }
        Timber.d("onAfterView: ")
    }

    override fun setFreeUserPlan(free: Boolean) {
        adapter.setUserInfo(free)
    }

    override fun onItemRemoved(contentModel: BrowseContentModel) {
        // The title is substituted into the flashcard_removed format string.
        Toast.makeText(context,
            String.format(getString(R.string.flashcard_removed), contentModel.title),
            Toast.LENGTH_SHORT).show()
    }

    override fun onRemoveClicked(contentModel: BrowseContentModel) {
        browsePresenter.removeUserFlashcard(contentModel)
    }

    override fun provideActivity(): Activity {
        return activity!!
    }

    /**
     * changing content type
     */
    private fun changeContentType() {
        browsePresenter.bindView(this)
        browsePresenter.initPaging(contentMode)
    }

    /**
     * reloads content filtered by status
     * @param type - content status
     */
    override fun updateContentByStatus(type: Int) {
        // The status is cached and the filters are updated before the database reload is
        // requested.
        browsePresenter.cacheStatus(type)
        browsePresenter.updateLastFilters()
        browsePresenter.loadBrowseListFromDBByPage()
    }

    /**
     * Reloads the list from the database, then stops the spinner started by a swipe or an
     * overscroll pull.
     */
    override fun completeRefresh() {
        browsePresenter.loadBrowseListFromDBByPage()
        binding.rLSwipe.isRefreshing = false
    }

    override fun onStart() {
        super.onStart()
        // Binding here pairs with unbindView in onStop, so the presenter calls back only while the
        // fragment is started.
        browsePresenter.bindView(this)
        browsePresenter.loadUserFromDB()
        browsePresenter.loadBrowseListFromDBByPage()
    }

    /**
     * The body is empty, so this callback has no effect in this list, like the other empty
     * overrides below.
     */
    override fun scrollListToStart() {

    }

    override fun onStop() {
        browsePresenter.unbindView()
        super.onStop()
    }

    override fun onDestroy() {
        browsePresenter.onDestroy()
        super.onDestroy()
    }

    override fun onItemDownload(contentModel: BrowseContentModel?) {

    }

    override fun hideRatingPopupState() {

    }

    override fun onItemClick(position: Int, contentModel: BrowseContentModel, sharedImage: View, sharedText: View, premiumIcon: View, contentStatusIcon: View, lockIcon: View) {
        // The next-content queue is prepared from the clicked id, type and position before the
        // base class handles the click.
        browsePresenter.prepareNextContentQueue(contentModel.id, contentModel.contentType, position)
        super.onItemClick(position, contentModel, sharedImage, sharedText, premiumIcon, contentStatusIcon, lockIcon)
    }

    override fun contentDownloaded(id: Long) {

    }

    override fun showProgressLoader() {

    }

    override fun onPlaylist() {

    }

    override fun startPlayPlaylist(contentId: Long, type: String?) {

    }

    override fun showRateDialog() {

    }

    override fun openFeedbackScreen() {

    }

}
