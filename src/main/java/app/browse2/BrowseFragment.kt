/*
 * Browse screen that shows a paged list of content in a RecyclerView and forwards user actions to
 * a BrowsePresenter. onViewCreated builds the dependency component by hand, creates the presenter
 * and adapter, and wires the adapter, swipe-refresh and load-more listeners to this fragment. The
 * presenter is attached in onViewCreated and again in onStart, detached in onStop and destroyed in
 * onDestroy, and it sends pages back through loadContent. Content updates are applied to the
 * matching rows of the adapter's current list. The empty state shows a rating dialog that can lead
 * into the Play in-app review flow.
 */
package app.browse2

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagedList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ActionCallback
import app.base.StarRatingFragment
import app.browse.BrowsePresenter
import app.content2.ContentItem
import app.di.ComponentFactory
import app.di2.RepositoryModule
import com.instabug.bug.BugReporting
import display.ContentItem as ListItem
import logging.Logger2
import app.mapping.DownloadedFactory
import app.mapping.RxDispatcher
import app.rating.BrowseView
import app.sync.CallbackDispatcher
import app.util.AppPreferences
import app.util.ImageUrlBuilder
import app.recycler.RecyclerViewHelper
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BrowseFragment : BaseBrowseFragment(), BrowseView, app.contentlist.ListFragmentListener {

    companion object {
    }

    inner class RefreshListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // Pull-to-refresh reloads only while initialized is false; otherwise the gesture does
            // nothing here.
            if (!initialized)
                refreshContent()
        }
    }

    var initialized = false

    @Inject
    lateinit var browsePresenter: BrowsePresenter

    lateinit var adapter: DeckPagingAdapter

    @Inject
    lateinit var imgBuilder: ImageUrlBuilder

    override fun onContentUpdated(contentModel: ContentItem?) {

        val adapter = this.adapter

        // A null model throws here; the id then picks the matching rows from the adapter's current
        // list.
        val itemId = contentModel!!.primaryKey

        val dispatcher = DownloadedFactory.STATUS_DOWNLOADING
        Logger2.log("updateDownloaded content = $itemId")

        val pagedList = adapter.currentList


        // The list is scanned on an io thread, and matches then switch to the main thread. There
        // ContentMapper with the downloading status runs on each one before RxDispatcher hands it
        // to the adapter.
        Observable.fromIterable(pagedList)
                .filter(IdMatchPredicate(itemId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(app.content2.ContentMapper(dispatcher))
                .subscribe(RxDispatcher(adapter, 10))

        browsePresenter.subscribeContentState(contentModel)

    }


    override fun onContentMenu(contentModel: ContentItem) {
        browsePresenter.onContentMenu(contentModel)
    }

    override fun openContent(contentModel: ContentItem) = browsePresenter.handleContentClick(contentModel)
    override fun openContentWithTransition(contentModel: ContentItem, sharedImage: SimpleDraweeView, sharedText: TextView,
                                           premiumIcon: ImageView, contentStatusIcon: ImageView, lock: ImageView) =
        openContent(contentModel, sharedImage, sharedText, premiumIcon, contentStatusIcon, lock)
    /**
     * Row clicks and download requests both take the same path as a content update.
     */
    override fun onContentClicked(item: ContentItem) = onContentUpdated(item)
    override fun onDownloadRequested(item: ContentItem) = onContentUpdated(item)
    override fun onActionClicked() = onBrowseRefresh()

    override fun showEmptyState() {

        // Shown as the empty-state action: a non-cancelable rating dialog, so it closes only
        // through its accept or dismiss callbacks.
        val ratingFragment = StarRatingFragment()
        ratingFragment.isCancelable = false
        ratingFragment.itemListener = object : ActionCallback {

            override fun onAccept() {
                browsePresenter.handleRatingAction(2)

            }

            // Dismissing records a review value of 2 and then requests the Play in-app review
            // flow. The review launches only if the request succeeds and the fragment still has an
            // activity when it completes.
            override fun onDismiss() {
                browsePresenter.submitReview(2)

                val manager = ReviewManagerFactory.create(this@BrowseFragment.activity!!)
                val flow = manager.requestReviewFlow()
                flow.addOnCompleteListener { task ->
                    val host = this@BrowseFragment.activity
                    if (task.isSuccessful && host != null) manager.launchReviewFlow(host, task.result)
                }

                }
        }

        // getFragmentManager()!! throws if the fragment is not attached.
        ratingFragment.show(getFragmentManager()!!, "rate_app_fragment")
    }



    override fun hideEmptyState() {
        this.browsePresenter.subscribeToUpdates()
    }

    /**
     * Each start reattaches the presenter, reloads the user and reapplies filters, pairing with
     * detachView in onStop.
     */
    override fun onStart() {
        super.onStart()
        browsePresenter.attachView(this)
        browsePresenter.loadUserFromDb()
        browsePresenter.applyFilterChanges()
    }

    override fun setContentId(id: Long) {
        browsePresenter.subscribeToUpdates()

    }

    override fun refreshContent() {
        browsePresenter.subscribeToUpdates()
    }

    override fun onBrowseRefresh() {
    }

    override fun showError() {

        browsePresenter.applyFilterChanges()

        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showLoading() {

    }


    override fun onStop() {
        browsePresenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The component is built here rather than injected. The app component comes from the
        // application, RepositoryModule is keyed by this fragment's contentType, and the @Inject
        // fields are then filled from the component.
        val componentBuilder = ComponentFactory.builder()
        componentBuilder.component = FluentUApplication.from(context!!) as app.di.AppComponent
        componentBuilder.module = RepositoryModule(this.contentType)

        val component  = componentBuilder.build()

        browsePresenter = component.create()

        imgBuilder = component.component.imageUrlBuilder()

        adapter = DeckPagingAdapter()

        val ctx = context!!

        adapter.uriProvider = imgBuilder

        adapter.typeLabels = ctx.resources.getStringArray(R.array.content_types)
        adapter.countFormat = ctx.getString(R.string.search_for)
        adapter.actionListener = this

        binding.recyclerView.adapter = adapter
        adapter.menuListener = this
        adapter.itemPresenter = this

        binding.recyclerView.setHasFixedSize(true)

        browsePresenter.attachView(this)

        // Same mode string that getContentMode returns.
        browsePresenter.setScreenMode("recently used")

        binding.swipeRefreshLayout.setColorSchemeColors(ResourcesCompat.getColor(resources, R.color.bright_orange, null))

        binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener())

        val helper = RecyclerViewHelper.attach(binding.recyclerView)
        // The helper's load-more events go to a CallbackDispatcher that holds this fragment.
        helper.loadMoreListener = CallbackDispatcher(this, 4)
    }

    override fun showContentModel(contentModel: ContentItem) {

    }

    override fun onRatingChanged(rating: Int) {
        browsePresenter.submitReview(rating)
    }

    override fun setFavorite(status: Boolean) {
        adapter.showLockIcon = status
    }


    override fun showDialogue(contentId: Long, message: String) {
    }

    override fun dismissDialog() {

    }

    override fun hideControls() {
        BugReporting.show(1)
    }

    override fun setProgress(status: Int) {

        val appPreferences = AppPreferences.getInstance()
        // The order is: save the status to preferences, capture the filters, then apply them.
        appPreferences.browseStatusType = status

        browsePresenter.captureFilters()
        browsePresenter.applyFilterChanges()
    }

    override fun getHostActivity(): Activity {
        return this.activity!!
    }

    /**
     * Each new PagedList from the presenter replaces the adapter's list and ends both loading
     * indicators.
     */
    override fun loadContent(listItems: PagedList<ListItem>) {

        binding.progressBar.hide()
        binding.swipeRefreshLayout.isRefreshing = false

        adapter.submitList(listItems)

    }

    override fun onItemViewed(adapterStatus: Int) {
        browsePresenter.handleRatingAction(adapterStatus)

    }

    override fun getContentTypeJson(type: String): String {

        var contentIdsJson = ""

        // Only Audio content gets JSON, which is the ids from loadAudioContentIds serialized with
        // Gson; every other type gets an empty string.
        if (type == "Audio") {

            val params = browsePresenter.loadAudioContentIds()
            contentIdsJson = Gson().toJson(params)
        }

        return contentIdsJson
    }

    override fun onDestroyView() {
        // When the view is destroyed, this drops the adapter's listener reference to this fragment
        // and the host reference set in onAttach.
        adapter.actionListener = null
        contentPresenter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        browsePresenter.onDestroy()
        super.onDestroy()

    }
}
