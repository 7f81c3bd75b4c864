/*
 * Shows a pageable list of content items for one content type and mode, or for one user playlist,
 * and opens detail, player, flashcard or vocab screens for chosen items. Each time its view is
 * created it builds a fresh dependency component and BrowsePresenter. It then wires a
 * ContentAdapter with this fragment as both host and action handler, and attaches itself as the
 * presenter's view. The presenter calls back into the view methods to deliver paged lists, the
 * empty state, errors and download progress. The view is attached again on every start and
 * detached on stop, and the presenter is released on destroy.
 */
package browse

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import app.base.ActionCallback
import app.base.StarRatingFragment
import app.browse.BaseContentFragment
import app.browse.BrowsePresenter
import app.content2.ContentAdapter
import app.content2.ContentItem
import com.instabug.bug.BugReporting
import app.di.AppComponent
import app.di.ComponentFactory
import app.di2.RepositoryModule
import display.ContentItem as BrowseItem
import app.mapping.DownloadedFactory
import app.rating.BrowseView
import app.recycler.RecyclerViewHelper
import androidx.core.content.res.ResourcesCompat as ColorCompat
import app.sync.CapturedCallback
import app.ui.callbacks.ViewUtils
import app.util.AppPreferences
import app.util.ImageUrlBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import dagger.internal.Preconditions
import javax.inject.Inject

class BrowseFragment2: BaseContentFragment(), BrowseView, app.contentlist.ListFragmentListener {

    companion object {
        /**
         * Both factories pass their values only through the arguments bundle, under content_type
         * and content_mode; a null argument is stored as null.
         */
        fun newInstance(contentType: String?, contentMode: String?): BrowseFragment2 {
            val args = Bundle()
            args.putString("content_type", contentType)
            args.putString("content_mode", contentMode)
            val fragment = BrowseFragment2()
            fragment.arguments = args
            return fragment
        }

        /**
         * Fixes the mode to user playlist, the value openContentWithTransition compares against to
         * flag launches as coming from a playlist, and adds the playlist uuid.
         */
        fun newPlaylistInstance(uuid: String, contentType: String?): BrowseFragment2 {
            val args = Bundle()
            args.putString("content_type", contentType)
            args.putString("content_mode", "user playlist")
            args.putString("playlist_uuid", uuid)
            val fragment = BrowseFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    var isReady = false
    /**
     * Set once the empty-state stub is inflated in showCompleted and cleared in onDestroyView;
     * while it is null, loadContent hides the stub itself instead.
     */
    private var emptyView: View? = null

    /**
     * Field injection is declared, but onViewCreated overwrites this with a presenter built from a
     * per-view component, destroying any earlier one first.
     */
    @Inject
    lateinit var browsePresenter: BrowsePresenter

    @Inject
    lateinit var imageUrlBuilder: ImageUrlBuilder

    /**
     * Created anew in every onViewCreated; because it is lateinit, any method that touches it
     * before the first view creation throws.
     */
    lateinit var adapter: ContentAdapter

    /**
     * Despite the name, this shows a non-cancelable star-rating dialog: accepting submits review
     * value 2, while dismissing reports rating action 2 and then starts the Play in-app review
     * flow.
     */
    override fun showEmptyState() {
        val rateAppFragment = StarRatingFragment()
        rateAppFragment.isCancelable = false
        rateAppFragment.itemListener = object: ActionCallback {
            override fun onAccept() {
                browsePresenter.submitReview(2)
            }

            override fun onDismiss() {
                browsePresenter.handleRatingAction(2)
                // Ask the Play in-app review flow once the user dismissed the rating dialog
                val fragment: Fragment = this@BrowseFragment2
                // Requires the fragment to be attached when the dialog is dismissed; the later
                // launch checks activity again because the review request completes asynchronously
                // and the fragment may detach meanwhile.
                val context = fragment.activity!!
                val manager = ReviewManagerFactory.create(context)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task -> if (task.isSuccessful) fragment.activity?.let { manager.launchReviewFlow(it, task.result) } }
            }
        }
        // fragmentManager!! throws if the fragment is not attached when this dialog is requested.
        rateAppFragment.show(fragmentManager!!, "rate_app_fragment")
    }

    override fun hideEmptyState() {
        // Only resubscribes the presenter to updates; no view is hidden here.
        browsePresenter.subscribeToUpdates()
    }

    override fun onBrowseRefresh() {
        browsePresenter.onRefresh()
    }

    override fun refreshContent() {
    }

    /**
     * The preference is written first, and the presenter then captures and applies its filters in
     * that order, so the reapplied filters run after the new status is stored.
     */
    override fun setProgress(browseStatusTypeProgress: Int) {
        val preferences = AppPreferences.getInstance()
        preferences.browseStatusType = browseStatusTypeProgress
        browsePresenter.captureFilters()
        browsePresenter.applyFilterChanges()
    }

    override fun openContent(contentModel: ContentItem) {
        browsePresenter.handleContentClick(contentModel)
    }

    override fun onRatingChanged(ratingValue: Int) {
        browsePresenter.submitReview(ratingValue)
    }

    /**
     * Marks the item with this id as fully downloaded in the adapter, whereas onContentUpdated
     * marks it as downloading.
     */
    override fun setContentId(contentId: Long) {
        adapter.updateDownloadProgress(DownloadedFactory.STATUS_COMPLETE, contentId)
    }

    /**
     * Only toggles whether adapter rows can be edited.
     */
    override fun setFavorite(isEditable: Boolean) {
        adapter.editable = isEditable
    }

    /**
     * Chooses the target screen by the item's contentType string; every branch sets SINGLE_TOP and
     * hides the row's status icon before starting the activity.
     */
    override fun openContentWithTransition(contentModel: ContentItem, sharedImage: SimpleDraweeView, sharedText: TextView, premiumIcon: ImageView, contentStatusIcon: ImageView, lock: ImageView) {
        val contentType = contentModel.contentType
        if (contentType == "My Vocab") {
            val intent = InbetweenMyVocabActivity.createIntent(context)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            contentStatusIcon.visibility = View.GONE
            startActivity(intent)
        } else if (contentType == "Flashcard") {
            // The last argument is true only when the mode is user playlist, as set by
            // newPlaylistInstance.
            val intent = InbetweenFlashcardActivity.createIntent(context, contentModel.primaryKey, false, "user playlist" == contentMode)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            contentStatusIcon.visibility = View.GONE
            startActivity(intent)
        } else if (contentType == "Audio") {
            // ContentDetailActivity takes its inputs from class-level members rather than intent
            // extras, so each must be assigned before createIntent and startActivity run. For
            // audio, the presenter's audio content ids are also passed as a Gson-built JSON
            // string.
            ContentDetailActivity.contentTypeExtra = "Audio"
            ContentDetailActivity.setContentId(contentModel.primaryKey)
            ContentDetailActivity.contentIdsExtra = Gson().toJson(browsePresenter.loadAudioContentIds())
            ContentDetailActivity.openFromPlaylistExtra = "user playlist".equals(contentMode)
            val context = this.context!!
            val intent = ContentDetailActivity.createIntent(context)!!
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            contentStatusIcon.visibility = View.GONE
            startActivity(intent)
        } else {
            // Any other type, Video included, goes to the detail screen with the type passed
            // through unchanged.
            ContentDetailActivity.contentTypeExtra = contentType
            ContentDetailActivity.setContentId(contentModel.primaryKey)
            ContentDetailActivity.openFromPlaylistExtra = "user playlist" == contentMode
            val context = this.context!!
            val intent = ContentDetailActivity.createIntent(context)!!
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            contentStatusIcon.visibility = View.GONE
            startActivity(intent)
        }
    }

    /**
     * Only the exact string Audio opens the audio player; every other type, null included, opens
     * PlayerBaseActivity.
     */
    override fun showDialogue(id: Long, type: String?) {
        if (("Audio" == type)) {
            startActivity(AudioPlayerActivity.newIntent(activity, id, null, false))
        } else {
            startActivity(PlayerBaseActivity.createIntent(id, activity))
        }
    }

    override fun onItemViewed(item: Int) {
        browsePresenter.handleRatingAction(item)
    }

    override fun getContentMode(): String {
        return this.contentMode
    }

    /**
     * Stops both loading indicators. For a non-empty list it then hides whichever empty-state view
     * exists and shows the recycler. An empty list leaves visibility unchanged, so an empty view
     * already shown by showCompleted stays up. The list is submitted either way.
     */
    override fun loadContent(listItems: PagedList<BrowseItem>) {
        binding.progressBar.hide()
        binding.swipeRefreshLayout.isRefreshing = false
        if ((!listItems.isEmpty())) {
            if (emptyView == null) {
                ViewUtils.hide(binding.emptyStub)
            } else {
                emptyView!!.visibility = View.GONE
            }
            ViewUtils.show(binding.recyclerView)
        }
        adapter.submitList(listItems)
    }

    override fun onContentUpdated(item: ContentItem?) {
        // item!! throws on null; otherwise the row is marked as downloading and the presenter
        // starts following that item's state.
        adapter.updateDownloadProgress(DownloadedFactory.STATUS_DOWNLOADING, item!!.primaryKey)
        browsePresenter.subscribeContentState(item)
    }

    override fun onDestroy() {
        // The presenter outlives the view and is released only here or when onViewCreated replaces
        // it.
        browsePresenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops references back to this fragment; emptyView is reset so the next showCompleted
        // inflates the stub of the new view hierarchy.
        adapter.contentHost = null
        contentPresenter = null
        emptyView = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Attaches again on every start because onStop detaches, then reloads the user and
        // reapplies filters.
        browsePresenter.attachView(this)
        browsePresenter.loadUserFromDb()
        browsePresenter.applyFilterChanges()
    }

    override fun onStop() {
        browsePresenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new component is built for every view creation and keyed by this fragment's content
        // type through RepositoryModule.
        val builder = ComponentFactory.builder()
        builder.component = FluentUApplication.from(context) as AppComponent
        builder.module = RepositoryModule(contentType)
        val component = builder.build()
        // Keeps an older presenter from outliving a recreated view by destroying it before it is
        // replaced.
        if (this::browsePresenter.isInitialized) browsePresenter.onDestroy()
        browsePresenter = component.create()
        val imageUrlBuilder = component.component.imageUrlBuilder()
        // Fails at once if the component supplies no image URL builder.
        Preconditions.checkNotNullFromComponent(imageUrlBuilder)
        this.imageUrlBuilder = imageUrlBuilder
        browsePresenter.lastQuery = playlistId

        adapter = ContentAdapter()
        adapter.init(context!!, this.imageUrlBuilder)
        adapter.contentHost = this
        adapter.actionHandler = this
        binding.recyclerView.adapter = adapter

        binding.recyclerView.setHasFixedSize(true)
        binding.swipeRefreshLayout.setColorSchemeColors(ColorCompat.getColor(resources, R.color.green_color, null))
        // Pull-to-refresh invalidates the data source behind the currently shown paged list
        // instead of calling the presenter; nothing happens if no list has been submitted yet.
        binding.swipeRefreshLayout.setOnRefreshListener { adapter.currentList?.dataSource?.invalidate() }

        val limit = RecyclerViewHelper.attach(binding.recyclerView)
        limit.listener = CapturedCallback(this, 5)
        // Attached here as well as in onStart, so on the first creation the presenter already has
        // its view when setScreenMode runs.
        browsePresenter.attachView(this)
        browsePresenter.setScreenMode(contentMode)
    }

    override fun dismissDialog() {
    }

    override fun showLoading() {

    }

    override fun hideControls() {
        // Despite the name, this only calls Instabug's BugReporting.show with 1.
        BugReporting.show(1)
    }

    /**
     * Inflates the empty-state layout only on first use per view; later calls just show it again
     * and hide the list.
     */
    override fun showCompleted() {
        binding.progressBar.hide()
        if (emptyView == null) {
            binding.emptyStub.layoutResource = R.layout.empty_view
            emptyView = binding.emptyStub.inflate()
            val textView = emptyView?.findViewById<TextView>(R.id.left_text_view)
            val description = getString(R.string.empty_view_recently_used)
            var highlightedText = SpannableString(description)
            val contentTypeSpan = ContentTypeSpan(this)
            val preferences = AppPreferences.getInstance()
            // The clickable part of the text sits at a different place in each translation
            if ((preferences.userLocale.equals("es", ignoreCase = true))) {
                // Start is inclusive and end exclusive: for es the span covers characters 0 to 17,
                // for zh (also matched case-insensitively) only character 1, otherwise 0 to 11.
                // Each localized string must be at least as long as its end index, or setSpan
                // throws.
                highlightedText.setSpan(contentTypeSpan, 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if ((preferences.userLocale.equals("zh", ignoreCase = true))) {
                highlightedText.setSpan(contentTypeSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                highlightedText.setSpan(contentTypeSpan, 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView?.text = highlightedText
            // LinkMovementMethod lets taps reach the ClickableSpan, and the transparent highlight
            // color avoids a colored block behind the span when it is pressed.
            textView?.movementMethod = LinkMovementMethod.getInstance()
            textView?.highlightColor = Color.TRANSPARENT
        }
        emptyView?.let { ViewUtils.show(it) }
        ViewUtils.hide(binding.recyclerView)
    }

    override fun showError() {
        // On error the filters are applied again and the refresh spinner is stopped; the progress
        // bar is left as it is.
        browsePresenter.applyFilterChanges()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun getHostActivity(): Activity {
        // Throws if called while the fragment is detached.
        return activity!!
    }

    // ContentAdapter row callbacks, answered by the matching screen actions above.
    override fun onContentClicked(item: ContentItem) = onContentUpdated(item)
    /**
     * A menu tap goes to the presenter's click handling, while a plain click and a download
     * request both mark the row as downloading and subscribe to its state.
     */
    override fun onContentMenu(item: ContentItem) = openContent(item)
    override fun onDownloadRequested(item: ContentItem) = onContentUpdated(item)
    override fun onActionClicked() = onBrowseRefresh()
}
