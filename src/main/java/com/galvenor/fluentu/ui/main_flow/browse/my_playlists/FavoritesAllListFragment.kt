/*
 * Shows a paged, refreshable list of content for one content type and mode, and optionally one
 * playlist, driven by a Dagger-injected BaseContentPresenter. onViewCreated injects dependencies,
 * builds the adapter and refresh gestures, then binds the presenter and starts paging; onStart
 * rebinds and reloads, and onStop unbinds, so presenter callbacks only arrive between those two.
 * The presenter answers through callbacks such as submitList, onZeroItemsLoaded and
 * completeRefresh, which switch between the list, the empty view and the progress bar. Item clicks
 * are routed by content type to a detail, vocab or player screen.
 */
package com.galvenor.fluentu.ui.main_flow.browse.my_playlists

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagedList

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.DaggerBrowseComponent
import com.galvenor.fluentu.dagger.module.BrowseModule
import com.galvenor.fluentu.db.mapping.ContentMapper
import com.galvenor.fluentu.ui.IRateAppListener
import com.galvenor.fluentu.ui.RateAppFragment
import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.browse.BrowsePagedListAdapter
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentListFragment
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseContentPresenter
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.ui.main_flow.rating.OnRatingClickListener
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.LanguageUtils
import com.galvenor.fluentu.utils.kotlin.gone
import com.galvenor.fluentu.utils.kotlin.visible
import com.google.gson.Gson
import com.instabug.bug.BugReporting

import javax.inject.Inject

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class FavoritesAllListFragment : BaseContentListFragment(),
    OnRatingClickListener {

    /**
     * Kept after the ViewStub is inflated because a stub can be inflated only once; later empty
     * states reuse this view, and it is cleared in onDestroyView.
     */
    private var inflatedEmptyView: View? = null
    @Inject lateinit var browsePresenter: BaseContentPresenter
    @Inject lateinit var imageUrlBuilder: ImageUrlBuilder

    /**
     * Created in onViewCreated, so callbacks that touch it before then would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BrowsePagedListAdapter

    /**
     * True while a downward over-scroll is in progress, so releasing it starts exactly one
     * refresh.
     */
    private var isOverScrolled: Boolean = false

    override fun onDestroyView() {
        // Detaches the fragment from the adapter's item clicks before the view is torn down.
        adapter.removeOnItemClickListener()
        inflatedEmptyView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new component is built on each view creation, with the module receiving this
        // fragment's contentType.
        val injector = DaggerBrowseComponent.builder()
            .applicationComponent(FluentUApplication.getAppComponent(context))
            .browseModule(BrowseModule(contentType))
            .build()
        injector.inject(this)

        // Assigned before changeContentType at the end of this method starts paging.
        browsePresenter.playlistUuid = playlistUUId


        adapter = BrowsePagedListAdapter()
        adapter.init(requireContext(), imageUrlBuilder, browsePresenter.sharedHelper)
        adapter.setOnItemClickListener(this)
        adapter.setOnRatingClickListener(this)
        binding.rvBrowse.adapter = adapter
        // The RecyclerView's size does not depend on adapter contents, so item changes need no
        // full relayout.
        binding.rvBrowse.setHasFixedSize(true)


        binding.rLSwipe.setColorSchemeColors(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
        binding.rLSwipe.setOnRefreshListener {
            browsePresenter.refreshProgress()
        }

        // Pulling past the top shows the refresh indicator; releasing it triggers the refresh
        val overScrollDecor = OverScrollDecoratorHelper.setUpOverScroll(binding.rvBrowse, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        // Example: offsets 10, 25, then 0 show the spinner at 10 and call refreshProgress once at
        // 0; a later non-positive offset does nothing because the flag is already false.
        // completeRefresh hides the spinner.
        overScrollDecor.setOverScrollUpdateListener { _, _, offset ->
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

        changeContentType()
    }

    override fun onRemoveClicked(contentModel: BrowseContentModel) {
        browsePresenter.removeItem(contentModel)
    }

    /**
     * An empty list leaves the visible views unchanged; onZeroItemsLoaded handles the empty state.
     * The adapter receives the list in every case.
     */
    override fun submitList(listItems: PagedList<ListItem>) {
        binding.pbBrowse.hide()
        if (!listItems.isEmpty()) {
            if (this.inflatedEmptyView != null) {
                this.inflatedEmptyView!!.visibility = View.GONE
            } else {
                // Before the empty view is inflated, the stub itself is hidden.
                binding.vsEmptyView?.let {
                    it.gone()
                }
            }
            binding.rvBrowse.visible()
        }
        adapter.submitList(listItems)
    }

    /**
     * Binds the view and starts paging for the current contentMode.
     */
    private fun changeContentType() {
        browsePresenter.apply {
            bindView(this@FavoritesAllListFragment)
            initPaging(contentMode)
        }

    }

    override fun onStart() {
        super.onStart()
        // Rebinds here because onStop unbinds, then reloads the list and the user.
        browsePresenter.apply {
            bindView(this@FavoritesAllListFragment)
            loadBrowseListFromDBByPage()
            loadUserFromDB()
        }
    }

    override fun onZeroItemsLoaded() {
        binding.pbBrowse.hide()
        // The layout resource must be set before inflate(), and the span is set up once, on first
        // inflation.
        if (this.inflatedEmptyView == null) {
            binding.vsEmptyView.layoutResource = R.layout.view_recently_empty_view
            this.inflatedEmptyView = binding.vsEmptyView.inflate()

            val tvGoToBrowse = this.inflatedEmptyView?.findViewById<TextView>(R.id.tvGoToBrowse)
            spanGoToBrowse(tvGoToBrowse)
        }

        // Runs on every empty result, including when the view was inflated earlier and then hidden
        // by submitList.
        this.inflatedEmptyView?.visible()
        binding.rvBrowse.gone()

    }

    /**
     * Styles a fixed prefix of the empty-state text as a grey, non-underlined clickable span.
     */
    private fun spanGoToBrowse(tvGoToBrowse: TextView?) {
        val emptyText = getString(R.string.empty_view_recently_used)
        val ss = SpannableString(emptyText)
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // The !! throws if this runs while the fragment is detached from its context.
                ds.color = ContextCompat.getColor(context!!, R.color.color_grey_a3a3a3)
            }

            override fun onClick(widget: View) {

            }
        }
        // The styled range depends on the user's locale
        if (LanguageUtils.isSpanishLocale(browsePresenter.userLocale)) {
            // The end offsets must not exceed the translated string's length, or setSpan throws
            // IndexOutOfBoundsException. In Chinese only the single character at index 1 is
            // styled.
            ss.setSpan(clickableSpan, 0, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (LanguageUtils.isChineseLocale(browsePresenter.userLocale)) {
            ss.setSpan(clickableSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            ss.setSpan(clickableSpan, 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tvGoToBrowse?.text = ss
        // ClickableSpan receives touches only with LinkMovementMethod; the transparent highlight
        // hides the pressed-state background.
        tvGoToBrowse?.movementMethod = LinkMovementMethod.getInstance()
        tvGoToBrowse?.highlightColor = Color.TRANSPARENT
    }


    override fun setFreeUserPlan(free: Boolean) {
        adapter.setUserInfo(free)
    }

    /**
     * Caches the chosen status, updates the stored filters, then reloads from the first page.
     */
    override fun updateContentByStatus(type: Int) {
        browsePresenter.apply {
            cacheStatus(type)
            updateLastFilters()
            loadBrowseListFromDBByPage()
        }
    }

    /**
     * Reloads the list and hides the spinner turned on by either the swipe layout or the
     * over-scroll listener.
     */
    override fun completeRefresh() {
        browsePresenter.loadBrowseListFromDBByPage()
        binding.rLSwipe.isRefreshing = false
    }

    override fun contentDownloaded(id: Long) {
        adapter.updateDownloadedStatus(id, ContentMapper.STATUS_DOWNLOADED)
    }

    override fun openFeedbackScreen() {
        BugReporting.show(1)
    }

    override fun hideRatingPopupState() {
        browsePresenter.reloadBrowseList()
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so one of its two callbacks always
     * runs. Both callbacks pass state 2 to the same presenter methods that the adapter's rating
     * callbacks use.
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

    /**
     * Only the exact type "Audio" opens the audio player; any other value, including null, opens
     * the video player.
     */
    override fun startPlayPlaylist(contentId: Long, type: String?) {
        if ("Audio" == type) {
            startActivity(AudioPlayerActivity.newIntent(activity, contentId, null, false))
        } else {
            startActivity(PlayerBaseActivity.createIntent(contentId, activity))
        }
    }

    override fun getContentMode(): String {
        return contentMode
    }


    override fun onAddRatingClick(state: Int) {
        browsePresenter.processAddRating(state)
    }

    override fun onDoNotRatingClick(state: Int) {
        browsePresenter.processSkipRating(state)
    }

    /**
     * The presenter prepares the next-content queue before any screen opens. Each branch hides the
     * item's status icon and opens its screen with FLAG_ACTIVITY_SINGLE_TOP.
     */
    override fun onItemClick(position: Int, contentModel: BrowseContentModel, sharedImage: View, sharedText: View, premiumIcon: View, contentStatusIcon: View, lockIcon: View) {
        val id = contentModel.id
        val type = contentModel.contentType
        browsePresenter.prepareNextContentQueue(contentModel.id, contentModel.contentType, position)
        when (type) {
            "Flashcard" -> {

            // Flashcards pass null where other types pass the audio id list. The last argument is
            // true only when contentMode is exactly "user playlist".
            val builder = ContentDetailActivity.Builder(
                contentModel.id,
                "Flashcard",
                null,
                "user playlist" == contentMode)

            val intent = builder.build(requireActivity())!!
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            contentStatusIcon.gone()
            startActivity(intent)
        }
            "Audio" -> {
                // The presenter's audio ids are serialized to JSON with Gson so they can be passed
                // to the detail screen.
                val builder = ContentDetailActivity.Builder(
                    id,
                    "Audio",
                    Gson().toJson(browsePresenter.getAudiosIds()),
                    "user playlist" == contentMode)

                val intent = builder.build(requireContext())!!
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                contentStatusIcon.gone()
                startActivity(intent)
            }
            "My Vocab" -> {
                // My Vocab opens its own screen and skips ContentDetailActivity.
                val intent = InbetweenMyVocabActivity.buildIntent(context)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                contentStatusIcon.gone()
                startActivity(intent)
            }
            else -> {

                // Any other type string is passed to the builder unchanged.
                val builder = ContentDetailActivity.Builder(
                    contentModel.id,
                    type,
                    Gson().toJson(browsePresenter.getAudiosIds()),
                    "user playlist" == contentMode)

                val intent = builder.build(requireContext())!!
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                contentStatusIcon.gone()
                startActivity(intent)
            }

        }
    }

    override fun onStop() {
        // Pairs with bindView in onStart, so callbacks that arrive while the fragment is stopped
        // are not delivered here.
        browsePresenter.unbindView()
        super.onStop()
    }

    override fun onDestroy() {
        // Releases the presenter when the fragment itself is destroyed, not only its view.
        browsePresenter.onDestroy()
        super.onDestroy()
    }

    override fun onItemDownload(contentModel: BrowseContentModel?) {
        // Marks the item as in progress before the download starts; contentDownloaded later
        // switches it to downloaded. A null model throws at the !!.
        adapter.updateDownloadedStatus(contentModel!!.id, ContentMapper.STATUS_PROGRESS)
        browsePresenter.startDownloadContent(contentModel)
    }

    override fun onPlaylist() {
        browsePresenter.playCurrentPlaylist()
    }

    override fun provideActivity(): Activity {
        return requireActivity()
    }

    override fun progressLoaded() {
    }

    override fun scrollListToStart() {
    }

    override fun setItems(items: List<BrowseContentModel>, page: Int) {
    }

    override fun showProgressLoader() {
    }

    companion object {
        /**
         * Stores the type and mode in the arguments under fixed keys, with no playlist uuid.
         */
        fun newInstance(contentType: String, contentMode: String): FavoritesAllListFragment {
            val fragment = FavoritesAllListFragment()
            val bundle = Bundle()
            bundle.putString("content_type", contentType)
            bundle.putString("content_mode", contentMode)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Same as above, with the playlist uuid also stored under "playlist_uuid".
         */
        fun newInstance(playlistUuid: String, contentType: String, contentMode: String): FavoritesAllListFragment {
            val fragment = FavoritesAllListFragment()
            val bundle = Bundle()
            bundle.putString("content_type", contentType)
            bundle.putString("content_mode", contentMode)
            bundle.putString("playlist_uuid", playlistUuid)
            fragment.arguments = bundle
            return fragment
        }
    }

}
