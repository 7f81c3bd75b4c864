/*
 * Shows a paged list of content items with pull-to-refresh, status filtering and an empty state,
 * and passes loading and user actions to a presenter that answers through the BrowseView methods.
 * onViewCreated builds a screen component from the application component and a repository module
 * for the content type, replaces any earlier presenter, wires the adapter and attaches the view.
 * onStart attaches the view again and reapplies filters, onStop detaches it and onDestroy releases
 * the presenter, so every presenter call here assumes onViewCreated has run. Paged results arrive
 * in loadContent; an empty result inflates a stub once, holding text with a locale-dependent
 * clickable highlight. Opening an item picks an activity by content type, partly by setting static
 * fields on the detail activity before its intent is built.
 */
package browse

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedList
import app.base.ActionCallback
import app.base.StarRatingFragment
import app.browse.BaseContentFragment
import app.browse.BrowsePresenter
import app.browsecontract.BrowseView
import display.ContentItem as BrowseItem
import androidx.core.content.res.ResourcesCompat as ResourceColors
import app.content2.ContentAdapter
import app.content2.ContentItem
import app.di.AppComponent
import app.di.ComponentFactory
import app.di2.RepositoryModule
import app.dialogs.DialogHelper
import app.mapping.DownloadedFactory
import app.recycler.RecyclerViewHelper
import app.ui.callbacks.ViewUtils.hide
import app.ui.callbacks.ViewUtils.show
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

class BrowseFragment : BaseContentFragment(), BrowseView, app.contentlist.ListFragmentListener {
    lateinit var adapter: ContentAdapter

    @Inject
    lateinit var imageUrlBuilder: ImageUrlBuilder
    var showEmptyView = false
    /**
     * Inflated from the stub on the first showCompleted and cleared in onDestroyView, so each new
     * view hierarchy inflates its own copy.
     */
    private var emptyView: View? = null

    @Inject
    lateinit var browsePresenter: BrowsePresenter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The component is built per view creation, so the presenter always matches the current
        // contentType.
        val builder: ComponentFactory.Builder = ComponentFactory.builder()
        builder.component = FluentUApplication.from(context) as AppComponent
        builder.module = RepositoryModule(contentType)
        val browseScreenComponent: ComponentFactory = builder.build()
        // When the view is recreated while the fragment lives on, the old presenter is released
        // before it is replaced, so only one stays active.
        if (this::browsePresenter.isInitialized) browsePresenter.onDestroy()
        browsePresenter = browseScreenComponent.create()
        // Dagger's Preconditions throws here if the component returns null, rather than failing
        // later in the adapter.
        imageUrlBuilder = Preconditions.checkNotNullFromComponent(browseScreenComponent.component.imageUrlBuilder())
        // Seeds the presenter's query with the playlist id before the view is attached and the
        // screen mode is set.
        browsePresenter!!.lastQuery = playlistId
        adapter = ContentAdapter()
        // The adapter needs the image URL builder, so it must be created after the assignment
        // above; context!! throws if the fragment is detached.
        adapter!!.init(context!!, imageUrlBuilder!!)
        adapter!!.contentHost = this
        adapter!!.actionHandler = this
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setHasFixedSize(true)
        binding.swipeRefreshLayout.setColorSchemeColors(ResourceColors.getColor(resources, R.color.text_hyperlink, null))
        binding.swipeRefreshLayout.setOnRefreshListener(this::onBrowseRefresh)
        // A selection in the recycler helper arrives at setProgress, which stores it as the browse
        // status and refilters.
        RecyclerViewHelper.attach(binding.recyclerView).listener = this::setProgress
        browsePresenter!!.attachView(this)
        browsePresenter!!.setScreenMode(contentMode)
    }

    override fun onBrowseRefresh() {
        browsePresenter!!.onRefresh()
    }

    /**
     * Saves the chosen browse status and reapplies the filters.
     */
    override fun setProgress(position: Int) {
        // The preference is written before captureFilters and applyFilterChanges run.
        val preferences: AppPreferences = AppPreferences.getInstance()
        preferences.setBrowseStatusType(position)
        browsePresenter!!.captureFilters()
        browsePresenter!!.applyFilterChanges()
    }

    override fun onContentPlayRequested(contentModel: ContentItem) {
        browsePresenter!!.handleContentClick(contentModel)
    }

    override fun provideContentMode(): String? {
        return contentMode
    }

    /**
     * Reapplies the filters and stops the refresh spinner, so a failed refresh does not leave the
     * indicator turning.
     */
    override fun showError() {
        browsePresenter!!.applyFilterChanges()
        binding.swipeRefreshLayout.setRefreshing(false)
    }

    override fun showCompleted() {
        binding.progressBar.hide()
        // A ViewStub can be inflated only once, so later calls skip this block and just show the
        // view kept in emptyView.
        if (emptyView == null) {
            binding.emptyStub.setLayoutResource(R.layout.layout_browse_empty)
            emptyView = binding.emptyStub.inflate()
            // If the inflated layout has no view with this id, textView is null and the styling
            // calls below are skipped.
            val textView: TextView? = if (emptyView == null) null else emptyView!!.findViewById(R.id.tv_hight_light)
            val description: String = getString(R.string.empty_view_recently_used)
            val highlightedText: SpannableString = SpannableString(description)
            val highlightSpan: ClickableSpan = HighlightSpan(this)
            val appPreferences: AppPreferences = AppPreferences.getInstance()
            // The highlighted part of the text depends on the user's locale
            if (appPreferences.getUserLocale().equals("es", ignoreCase = true)) {
                // Example ranges: for "es" characters 0 to 17 of the description become clickable,
                // for "zh" only the character at index 1, and for any other locale characters 0 to
                // 11.
                highlightedText.setSpan(highlightSpan, 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (appPreferences.getUserLocale().equals("zh", ignoreCase = true)) {
                highlightedText.setSpan(highlightSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                highlightedText.setSpan(highlightSpan, 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView?.text = highlightedText
            // LinkMovementMethod is what delivers taps to the ClickableSpan; the transparent
            // highlight color removes the tint shown while pressing.
            textView?.movementMethod = LinkMovementMethod.getInstance()
            textView?.highlightColor = Color.TRANSPARENT
        }
        // The empty view replaces the list rather than sitting over it.
        emptyView?.let { show(it) }
        hide(binding.recyclerView)
    }

    override fun showLoading() {
    }

    override fun onDestroy() {
        browsePresenter!!.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops the adapter's link back to this fragment and the empty view reference, since both
        // belong to the view being destroyed.
        adapter!!.contentHost = null
        emptyView = null
        super.onDestroyView()
    }

    override fun dismissDialog() {
        DialogHelper.dismiss()
    }

    override fun hideControls() {
    }

    override fun onStart() {
        super.onStart()
        // onStop detaches the view, so each start attaches it again; on the first start this
        // follows the attach in onViewCreated.
        browsePresenter!!.attachView(this)
        browsePresenter!!.applyFilterChanges()
        browsePresenter!!.loadUserFromDb()
    }

    override fun onStop() {
        browsePresenter!!.detachView()
        super.onStop()
    }

    override fun loadContent(listItems: PagedList<BrowseItem>) {
        binding.progressBar.hide()
        binding.swipeRefreshLayout.setRefreshing(false)
        // The list is submitted even when empty, but the empty view is only hidden and the list
        // shown when there are items; if the stub was never inflated, the stub itself is hidden
        // instead.
        if (listItems.isNotEmpty()) {
            emptyView?.let { it.visibility = View.GONE } ?: hide(binding.emptyStub)
            show(binding.recyclerView)
        }
        adapter!!.submitList(listItems)
    }

    override fun showEmptyState() {
        // Shows a star rating dialog that cannot be cancelled: accepting submits a review value of
        // 2, dismissing reports rating action 2 and then starts the Play in-app review request.
        val fragment = StarRatingFragment()
        fragment.isCancelable = false
        fragment.itemListener = object : ActionCallback {
            override fun onAccept() {
                browsePresenter!!.submitReview(2)
            }

            override fun onDismiss() {
                browsePresenter!!.handleRatingAction(2)
                val host: Fragment = this@BrowseFragment
                // activity!! throws if the fragment is detached when the dialog is dismissed.
                val activity = host.activity!!
                val manager = ReviewManagerFactory.create(activity)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The completion listener runs later, so the activity is looked up again
                        // and the flow is launched only if it still exists and the request
                        // succeeded.
                        host.activity?.let { manager.launchReviewFlow(it, task.result) }
                    }
                }
            }
        }
        val fm: FragmentManager = getFragmentManager()!!
        fragment.show(fm, "rate_app_fragment")
    }

    override fun hideEmptyState() {
        browsePresenter!!.subscribeToUpdates()
    }

    override fun onContentMarked(item: ContentItem?) {
        // The row is marked as downloading at once, before the presenter reports state; item!!
        // throws on a null item.
        adapter!!.updateDownloadProgress(DownloadedFactory.STATUS_DOWNLOADING, item!!.primaryKey)
        browsePresenter!!.subscribeContentState(item)
    }

    override fun setContentId(contentId: Long) {
        // Marks the row with this content id as complete.
        adapter!!.updateDownloadProgress(DownloadedFactory.STATUS_COMPLETE, contentId)
    }

    override fun showDialogue(id: Long, contentType: String?) {
        // Only the exact string "Audio" opens the audio player; any other type, null included,
        // opens the video player.
        if ("Audio" == contentType) {
            startActivity(AudioPlayerActivity.newIntent(activity, id, null, false))
        } else startActivity(
            PlayerBaseActivity.createIntent(
                id,
                activity
            )
        )
    }

    override fun getHostActivity(): Activity {
        // Throws if the fragment is not attached to an activity.
        return activity!!
    }

    override fun openContent(
        contentModel: ContentItem,
        sharedImage: SimpleDraweeView,
        sharedText: TextView,
        premiumIcon: ImageView,
        contentStatusIcon: ImageView,
        lockIcon: ImageView
    ) {
        // Flashcard and My Vocab items go to their own activities; "Audio", null and every other
        // type reach the content detail activity, after static fields on it are set ahead of
        // createIntent.
        val intent: Intent
        val contentType = contentModel.contentType
        if (contentType != null) {
            when (contentType) {
                "Audio" -> {
                    ContentDetailActivity.contentTypeExtra = "Audio"
                    ContentDetailActivity.setContentId(contentModel.primaryKey)
                    ContentDetailActivity.contentIdsExtra =
                        Gson().toJson(browsePresenter!!.loadAudioContentIds())
                    // For example, when contentMode is "user playlist" this flag is true, and
                    // false for every other mode including null.
                    ContentDetailActivity.openFromPlaylistExtra = "user playlist" == contentMode
                    intent = ContentDetailActivity.createIntent(context!!)!!
                    // SINGLE_TOP reuses the target activity if it is already on top of the task
                    // instead of stacking a second instance.
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    hide(contentStatusIcon)
                    startActivity(intent)
                    return
                }

                "Flashcard" -> {
                    intent = InbetweenFlashcardActivity.createIntent(
                        context, contentModel.primaryKey, false,
                        "user playlist" == contentMode
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    hide(contentStatusIcon)
                    startActivity(intent)
                    return
                }

                "My Vocab" -> {
                    intent = InbetweenMyVocabActivity.createIntent(context)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    hide(contentStatusIcon)
                    startActivity(intent)
                    return
                }

                else -> {}
            }
        }
        // Fallback for null or unknown types; contentType is passed through as is, so it may be
        // null here.
        ContentDetailActivity.contentTypeExtra = contentType
        ContentDetailActivity.setContentId(contentModel.primaryKey)
        ContentDetailActivity.contentIdsExtra = Gson().toJson(browsePresenter!!.loadAudioContentIds())
        ContentDetailActivity.openFromPlaylistExtra = "user playlist" == contentMode
        intent = ContentDetailActivity.createIntent(context!!)!!
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        hide(contentStatusIcon)
        startActivity(intent)
    }

    override fun refreshContent() {
    }

    override fun onPositionClicked(position: Int) {
        // The clicked position is passed through as the review value.
        browsePresenter!!.submitReview(position)
    }

    override fun setFavorite(aBoolean: Boolean) {
        // The flag is passed to the adapter's editable setting.
        adapter!!.editable = aBoolean
    }

    override fun onRatingChanged(rating: Int) {
        browsePresenter!!.handleRatingAction(rating)
    }

    // ContentAdapter row callbacks, answered by the matching screen actions above.
    override fun onContentClicked(item: ContentItem) = onContentMarked(item)
    /**
     * The row menu action plays the item through the presenter's handleContentClick, while clicks
     * and download requests both mark the item.
     */
    override fun onContentMenu(item: ContentItem) = onContentPlayRequested(item)
    override fun onDownloadRequested(item: ContentItem) = onContentMarked(item)
    override fun onActionClicked() = onBrowseRefresh()

    companion object {
        // The content type argument is always "All"; only the mode varies, and it may be null.
        fun newInstance(contentMode: String?): BrowseFragment {
            val fragment: BrowseFragment = BrowseFragment()
            val bundle: Bundle = Bundle()
            bundle.putString("content_type", "All")
            bundle.putString("content_mode", contentMode)
            fragment.arguments = bundle
            return fragment
        }
    }
}
