/*
 * Shows a paged list of content items in a swipe-to-refresh RecyclerView and forwards user actions
 * to a BrowsePresenter, which pushes results back through the BrowseView callbacks. onViewCreated
 * builds a fresh DI component, presenter and ContentAdapter for each view. onStart attaches the
 * presenter and requests data, and onStop detaches it, so presenter calls arrive only while the
 * fragment is started. Download state moves both ways: a click marks the row as downloading and
 * subscribes to that item, and setContentId marks a row complete. The inflated empty-state view is
 * cached in emptyView until the view is destroyed.
 */
package app.browse2

import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagedList
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.instabug.bug.BugReporting
import androidx.fragment.app.Fragment
import app.base.ActionCallback
import app.base.StarRatingFragment
import app.browse.BrowsePresenter
import app.rating.BrowseView
import app.content2.ContentAdapter
import app.content2.ContentItem
import app.di.ComponentFactory
import app.di2.RepositoryModule
import app.mapping.DownloadedFactory
import display.ContentItem as BrowseListItem
import app.recycler.RecyclerViewHelper
import app.ui.callbacks.ViewUtils
import app.util.AppPreferences
import app.util.ImageUrlBuilder
import app.util.TextUtils2
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import javax.inject.Inject

class BrowseFragment2 : BaseBrowseFragment(), BrowseView, app.contentlist.ListFragmentListener {

    @Inject
    lateinit var browsePresenter: BrowsePresenter
    @Inject
    lateinit var imageUrlBuilder: ImageUrlBuilder

    private var isLoaded: Boolean = false

    lateinit var adapter: ContentAdapter

    /**
     * Inflated from binding.emptyStub by showCompleted the first time it is needed and reused
     * after that; reset in onDestroyView so a new view hierarchy inflates its own copy.
     */
    private var emptyView: View? = null

    companion object

    /**
     * Snapshot of FluentUApplication.retryCount taken when the view is created; onResume compares
     * the current value against it to decide whether every row must be rebound.
     */
    private var lastPreferenceVersion: Int = 0

    override fun showEmptyState() {
        // Rating dialog that cannot be cancelled: accepting submits review type 2, while
        // dismissing records action type 2 and then asks Google Play for an in-app review flow.
        val fr = StarRatingFragment().apply {
            isCancelable = false
            itemListener = object : ActionCallback {
                override fun onAccept() {
                    browsePresenter.submitReview(2)
                }

                override fun onDismiss() {
                    browsePresenter.handleRatingAction(2)
                    val fragment: Fragment = this@BrowseFragment2
                    val activity = fragment.activity
                    val manager = ReviewManagerFactory.create(activity!!)
                    val request = manager.requestReviewFlow()
                    // The review request completes asynchronously, so the flow is launched only if
                    // the request succeeded and the fragment still has an activity when the result
                    // arrives.
                    request.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            fragment.activity?.let { manager.launchReviewFlow(it, task.result) }
                        }
                    }
                }
            }
        }
        fr.show(fragmentManager!!, "rate_app_fragment")
    }

    override fun hideEmptyState() {
        browsePresenter.subscribeToUpdates()
    }

    override fun onRatingChanged(type: Int) {
        browsePresenter.submitReview(type)
    }

    override fun onItemViewed(type: Int) {
        browsePresenter.handleRatingAction(type)
    }

    /**
     * The status type is saved to AppPreferences first, so that captureFilters and
     * applyFilterChanges run after the new value is stored.
     */
    override fun setProgress(progress: Int) {
        AppPreferences.getInstance().browseStatusType = progress
        browsePresenter.captureFilters()
        browsePresenter.applyFilterChanges()
    }

    override fun showError() {
        browsePresenter.applyFilterChanges()
        binding.swipeRefreshLayout.setRefreshing(false)
    }

    override fun showCompleted() {
        binding.progressBar.hide()
        // The empty-state layout is inflated and its link is wired only on the first call; later
        // calls just show the cached view and hide the list.
        if (emptyView == null) {
            binding.emptyStub.setLayoutResource(R.layout.layout_savings_set_all_deleted)
            emptyView = binding.emptyStub.inflate()
            emptyView?.let {
                val gotoBrowse = it.findViewById<TextView>(R.id.tvGoToBrowse)!!
                val line = it.findViewById<View>(R.id.ViewGoToBrowseLine)!!
                val sourceString = activity?.getString(R.string.all_saved_sets_deleted)

                val spanText = SpannableString(sourceString)
                val clickableSpan = ContentTypeSpan(this)

                // The underline width and the clickable range depend on the user's locale
                val appPreferences = AppPreferences.getInstance()
                // Worked ranges: for "zh" the clickable span covers only index 1 (end 2 is
                // exclusive), and otherwise it covers indices 0 through 11 (end 12 is exclusive);
                // the underline is 104 dp for "es" and 80 dp in the other cases.
                if (appPreferences.getUserLocale().equals("es", true)) {
                    line.layoutParams.width = TextUtils2.dpToPx(104f, activity?.resources?.displayMetrics)
                } else if (appPreferences.getUserLocale().equals("zh", true)) {
                    line.layoutParams.width = TextUtils2.dpToPx(80f, activity?.resources?.displayMetrics)
                    spanText.setSpan(clickableSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    line.layoutParams.width = TextUtils2.dpToPx(80f, activity?.resources?.displayMetrics)
                    spanText.setSpan(clickableSpan, 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                gotoBrowse.text = spanText
                // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent
                // highlight color hides the press highlight on the link text.
                gotoBrowse.movementMethod = LinkMovementMethod.getInstance()
                gotoBrowse.highlightColor = Color.TRANSPARENT
            }
        }
        emptyView?.let(ViewUtils::makeVisible)

        binding.recyclerView.setVisibility(View.GONE)
    }

    override fun hideControls() {
        BugReporting.show(1)
    }

    override fun setFavorite(condition: Boolean) {
        adapter.editable = condition
    }

    override fun setContentId(contentId: Long) {
        adapter.updateDownloadProgress(DownloadedFactory.STATUS_COMPLETE, contentId)
    }

    override fun showDialogue(contentId: Long, msg: String?) {}
    override fun dismissDialog() {}

    override fun showLoading() {}

    /**
     * Only "Audio" produces data, namely the audio content ids serialized to JSON by Gson; every
     * other content type returns an empty string.
     */
    override fun getContentTypeJson(contentType: String): String {
        return if (contentType == "Audio") Gson().toJson(browsePresenter.loadAudioContentIds())
        else
            ""
    }
    fun onEmptyStateShown() {
    }


    override fun loadContent(listItems: PagedList<BrowseListItem>) {
        binding.progressBar.hide()
        binding.swipeRefreshLayout.setRefreshing(false)
        // An empty list leaves visibility unchanged. Once the stub has been inflated it is no
        // longer in the hierarchy, so the inflated emptyView has to be hidden instead of the stub.
        if (!listItems.isEmpty()) {
            if (emptyView == null)
                binding.emptyStub.visibility = View.GONE
            else
                emptyView?.visibility = View.GONE
            ViewUtils.makeVisible(binding.recyclerView)
        }
        adapter.submitList(listItems)
    }

    override fun onContentUpdated(contentItem: ContentItem?) {
            // contentItem must be non-null. The row is marked downloading immediately, and the
            // presenter then subscribes to that item's state.
            val contentId = contentItem!!.primaryKey
            adapter.updateDownloadProgress(DownloadedFactory.STATUS_DOWNLOADING, contentId)
            browsePresenter.subscribeContentState(contentItem)
    }

    /**
     * Detaching here pairs with attachView in onStart, so the presenter does not call back into a
     * stopped fragment.
     */
    override fun onStop() {
        browsePresenter.detachView()
        super.onStop()
    }

    override fun onDestroy() {
        browsePresenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Clears the adapter's host link and the binding so that neither outlives the view. emptyView
     * is dropped because it belongs to the old hierarchy.
     */
    override fun onDestroyView() {
        adapter.contentHost = null
        binding = null
        emptyView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting up mvp presenters
        val builder = ComponentFactory.builder()
        builder.component = FluentUApplication.getAppComponent(context!!) as app.di.AppComponent
        builder.module = RepositoryModule(contentType)
        val component = builder.build()
        // A fragment can receive onViewCreated more than once; the earlier presenter is destroyed
        // before it is replaced so that it does not keep running.
        if (this::browsePresenter.isInitialized) browsePresenter.onDestroy()
        browsePresenter = component.create()
        imageUrlBuilder = component.component.imageUrlBuilder()

        lastPreferenceVersion = FluentUApplication.retryCount

        adapter = ContentAdapter()
        adapter.init(context!!, imageUrlBuilder)
        adapter.contentHost = this
        adapter.actionHandler = this
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setHasFixedSize(true)
        binding.swipeRefreshLayout.setColorSchemeColors(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
        binding.swipeRefreshLayout.setOnRefreshListener {
            browsePresenter.reloadContent()
        }
        // Any item click, whatever its position, reloads the content.
        RecyclerViewHelper.addTo(binding.recyclerView).setOnItemClickListener { recyclerView, position, v ->
            browsePresenter.reloadContent()
        }
        // The presenter is attached only after the adapter and refresh listener exist, because
        // callbacks such as loadContent use them.
        browsePresenter.attachView(this)
        browsePresenter.setScreenMode("recently used")
    }

    override fun getHostActivity(): Activity {
        return activity!!
    }

    override fun onResume() {
        super.onResume()
        val version = FluentUApplication.retryCount
        // Example: with 3 stored and 4 current, every row is rebound once and 4 is stored; a later
        // resume that still sees 4 does nothing.
        if(lastPreferenceVersion != version){
            lastPreferenceVersion = version
            adapter.notifyDataSetChanged()
        }
    }

    override fun onBrowseRefresh() {}
    override fun openContent(contentModel: ContentItem) = browsePresenter.handleContentClick(contentModel)
    override fun openContentWithTransition(contentModel: ContentItem, sharedImage: SimpleDraweeView, sharedText: TextView,
                                           premiumIcon: ImageView, contentStatusIcon: ImageView, lock: ImageView) =
        openContent(contentModel, sharedImage, sharedText, premiumIcon, contentStatusIcon, lock)
    /**
     * Row clicks and download requests both go through onContentUpdated, which starts the
     * download-progress path.
     */
    override fun onContentClicked(item: ContentItem) = onContentUpdated(item)
    override fun onContentMenu(item: ContentItem) = openContent(item)
    override fun onDownloadRequested(item: ContentItem) = onContentUpdated(item)
    override fun onActionClicked() = onBrowseRefresh()

    override fun onStart() {
        super.onStart()
        // attachView also runs in onViewCreated. On every start the user is reloaded and the
        // filters are reapplied, which refreshes the list.
        browsePresenter.attachView(this)
        browsePresenter.loadUserFromDb()
        browsePresenter.applyFilterChanges()
    }
}
