/*
 * Shows a paged list through DeckPagingAdapter in a swipe-to-refresh RecyclerView, driven by a
 * BrowsePresenter built from a DI component created for each view in onViewCreated. The presenter
 * is attached on start and detached on stop. Each start loads the user and reapplies filters, and
 * loadContent then hands the resulting page list to the adapter. The fragment is registered with
 * the adapter as both item presenter and action listener, and it routes opens and menu requests to
 * the presenter. showContentModel reports a removed flashcard with a toast.
 */
package app.browse2

import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagedList
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import android.widget.Toast
import app.browse.BrowsePresenter
import app.content2.ContentItem
import app.di.ComponentFactory
import app.di2.RepositoryModule
import logging.Logger2
import display.ContentItem as BrowseListItem
import app.recycler.RecyclerViewHelper
import app.util.AppPreferences
import app.util.ImageUrlBuilder
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import javax.inject.Inject

/**
 * Browse screen variant whose list uses a DeckPagingAdapter adapter. Many view callbacks are
 * intentionally left as no-ops here.
 */
class FlashcardsFragment : BaseBrowseFragment(), app.rating.BrowseView, app.contentlist.ListFragmentListener {

    @Inject
    lateinit var browsePresenter: BrowsePresenter
    @Inject
    lateinit var imgBuilder: ImageUrlBuilder

    @JvmField
    var isLoaded: Boolean = false

    lateinit var adapter: DeckPagingAdapter

    companion object {}

    /**
     * The status type is saved to AppPreferences before filters are captured and reapplied, so
     * both steps run after the new value is stored.
     */
    override fun setProgress(progress: Int) {
        AppPreferences.getInstance().browseStatusType = progress
        browsePresenter.captureFilters()
        browsePresenter.applyFilterChanges()
    }

    override fun showError() {
        // Hides the loader and stops the refresh spinner so a failed load does not
        // leave it spinning.
        binding.progressBar.hide()
        binding.swipeRefreshLayout.setRefreshing(false)
    }

    override fun showLoading() {
    }

    /**
     * Controls whether the adapter shows lock icons on its rows.
     */
    override fun setFavorite(condition: Boolean) {
        adapter.showLockIcon = condition
    }

    override fun setContentId(contentId: Long) {

    }

    override fun showDialogue(contentId: Long, msg: String?) {
    }

    override fun dismissDialog() {

    }

    fun onEmptyStateShown() {
    }

    override fun showEmptyState() {
    }

    override fun hideEmptyState() {
    }

    /**
     * Stops both loading indicators and submits the page list unchanged; this screen manages no
     * separate empty-state view.
     */
    override fun loadContent(listItems: PagedList<BrowseListItem>) {
        binding.progressBar.hide()
        binding.swipeRefreshLayout.setRefreshing(false)
        adapter.submitList(listItems)
    }

    override fun showContentModel(contentModel: ContentItem) {
        // flashcard_removed is used as a format pattern that receives the item's title.
        Toast.makeText(context, String.format(getString(R.string.flashcard_removed), contentModel.title), Toast.LENGTH_SHORT).show()
    }

    override fun getHostActivity(): Activity {
        return activity!!
    }

    override fun onContentUpdated(contentItem: ContentItem?) {
    }


    override fun hideControls() {
    }

    override fun onContentMenu(contentModel: ContentItem) {
        browsePresenter.onContentMenu(contentModel)
    }

    override fun onStop() {
        browsePresenter.detachView()
        super.onStop()
    }

    override fun onDestroy() {
        browsePresenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Clears the adapter's listener and the binding so that the adapter no longer holds a
     * reference to this fragment once the view is gone.
     */
    override fun onDestroyView() {
        adapter.actionListener = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val builder = ComponentFactory.builder()
        builder.component = FluentUApplication.getAppComponent(context!!) as app.di.AppComponent
        builder.module = RepositoryModule(contentType)
        val component = builder.build()
        browsePresenter = component.create()
        imgBuilder = component.component.imageUrlBuilder()
        adapter = DeckPagingAdapter()
        val ctx = context!!
        // Before the adapter is attached to the RecyclerView, it receives the image builder, the
        // status labels from content_status_list and the flashcard_review format string.
        adapter.uriProvider = imgBuilder
        adapter.typeLabels = ctx.resources.getStringArray(R.array.content_status_list)
        adapter.countFormat = ctx.getString(R.string.flashcard_review)
        // Both adapter hooks point at this fragment, so adapter events are delivered to this
        // fragment's callbacks.
        adapter.itemPresenter = this
        adapter.actionListener = this
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setHasFixedSize(true)
        browsePresenter.attachView(this)
        browsePresenter.setScreenMode("recently used")
        binding.swipeRefreshLayout.setColorSchemeColors(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
        binding.swipeRefreshLayout.setOnRefreshListener {
            browsePresenter.reloadContent()
        }
        // Any item click reloads the content, whatever its position.
        RecyclerViewHelper.addTo(binding.recyclerView).setOnItemClickListener { recyclerView, position, v -> browsePresenter.reloadContent()}
        Logger2.log("onAfterView: ")
    }

    override fun onBrowseRefresh() {}
    override fun onRatingChanged(rating: Int) {}
    override fun onItemViewed(item: Int) {}
    override fun openContent(contentModel: ContentItem) = browsePresenter.handleContentClick(contentModel)
    override fun openContentWithTransition(contentModel: ContentItem, sharedImage: SimpleDraweeView, sharedText: TextView,
                                           premiumIcon: ImageView, contentStatusIcon: ImageView, lock: ImageView) =
        openContent(contentModel, sharedImage, sharedText, premiumIcon, contentStatusIcon, lock)
    /**
     * Clicks and download requests both go to onContentUpdated, which has no effect on this
     * screen.
     */
    override fun onContentClicked(item: ContentItem) = onContentUpdated(item)
    override fun onDownloadRequested(item: ContentItem) = onContentUpdated(item)
    override fun onActionClicked() = onBrowseRefresh()

    override fun onStart() {
        super.onStart()
        // This pairs with detachView in onStop. Each start also reloads the user and reapplies
        // filters to refresh the list.
        browsePresenter.attachView(this)
        browsePresenter.loadUserFromDb()
        browsePresenter.applyFilterChanges()
    }
}
