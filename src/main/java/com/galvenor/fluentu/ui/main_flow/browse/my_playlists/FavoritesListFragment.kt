/*
 * Shows a paged list of saved content for one content type and mode, optionally limited to a
 * playlist UUID, and turns user actions into presenter calls. Dagger injection in onViewCreated
 * supplies the presenter and image URL builder. After that the adapter is built and paging starts,
 * and onStart then binds the view again and loads user data and a page from the database. The
 * presenter calls back through submitList or onZeroItemsLoaded, which switch between the
 * RecyclerView and a lazily inflated empty view. Both the swipe layout and the over-scroll bounce
 * end in refreshProgress, and completeRefresh reloads the list and stops the spinner.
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

class FavoritesListFragment : BaseContentListFragment(), OnRatingClickListener {

    @Inject
    lateinit var imageUrlBuilder: ImageUrlBuilder
    @Inject
    lateinit var browsePresenter: BaseContentPresenter

    /**
     * Holds the view inflated from the ViewStub. It stays null until the first empty result and is
     * reset in onDestroyView, so a recreated view inflates its own stub.
     */
    private var inflatedEmptyView: View? = null

    /**
     * Assigned in onViewCreated; reading it before then throws because it is lateinit.
     */
    lateinit var adapter: BrowsePagedListAdapter
    /**
     * True while a pull-down over-scroll is in progress, so that releasing the drag fires one
     * refresh instead of one per offset update.
     */
    private var isOverScrolled = false

    companion object {
        /**
         * Stores both values under plain string keys, so any reader of these arguments has to use
         * the same spelling.
         */
        fun newInstance(contentType: String, contentMode: String): FavoritesListFragment {
            val fragment = FavoritesListFragment()
            val args = Bundle()
            args.putString("content_type", contentType)
            args.putString("content_mode", contentMode)
            fragment.arguments = args
            return fragment
        }

        /**
         * Same as the two-argument form, but also stores playlist_uuid so the list can be narrowed
         * to a single playlist.
         */
        fun newInstance(
            uuid: String,
            contentType: String,
            contentMode: String
        ): FavoritesListFragment {
            val fragment = FavoritesListFragment()
            val args = Bundle()
            args.putString("content_type", contentType)
            args.putString("content_mode", contentMode)
            args.putString("playlist_uuid", uuid)
            fragment.arguments = args
            return fragment
        }
    }

    //region Lifecycle
    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated, so the injected presenter already exists here. Binding on
        // start and unbinding on stop keeps the presenter from calling into a stopped fragment.
        browsePresenter.bindView(this)
        browsePresenter.loadUserFromDB()
        browsePresenter.loadBrowseListFromDBByPage()
    }

    override fun onStop() {
        browsePresenter.unbindView()
        super.onStop()
    }

    override fun onDestroy() {
        browsePresenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches click callbacks and drops view-bound references so none of them outlive this
        // view, since the fragment can later get a new view.
        adapter.removeOnItemClickListener()
        drawerBridge = null
        inflatedEmptyView = null
        super.onDestroyView()
    }
    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before any use of browsePresenter or imageUrlBuilder below,
        // because both are lateinit and throw if read first.
        DaggerBrowseComponent
            .builder()
            .applicationComponent(FluentUApplication.getAppComponent(context))
            .browseModule(BrowseModule(contentType))
            .build().inject(this)
        // Hands the playlist scope to the presenter before paging starts in changeContentType.
        browsePresenter.playlistUuid = playlistUUId

        adapter = BrowsePagedListAdapter()
        adapter.init(
            requireContext(),
            imageUrlBuilder,
            browsePresenter.sharedHelper
        )
        adapter.setOnItemClickListener(this)
        adapter.setOnRatingClickListener(this)
        binding.rvBrowse.adapter = adapter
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
        // Treats a vertical bounce as a second pull-to-refresh. For example, offsets 12, 30 and 5
        // mark the drag and show the spinner. An offset of 0 on release then triggers one
        // refreshProgress and clears the flag.
        OverScrollDecoratorHelper.setUpOverScroll(binding.rvBrowse, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
            .setOverScrollUpdateListener { _, _, offset ->
            if (offset > 0) {
                // DRAGING occurring
                isOverScrolled = true
                binding.rLSwipe.isRefreshing = true
            } else {
                // DRAGGING STOPPED
                if (isOverScrolled) {
                    browsePresenter.refreshProgress()
                }
                isOverScrolled = false
            }
        }
        // Binds the view and starts paging only after the adapter exists, since results arrive
        // through submitList on that adapter.
        changeContentType()
    }

    override fun onRemoveClicked(contentModel: BrowseContentModel) {
        browsePresenter.removeItem(contentModel)
    }

    private fun changeContentType() {
        browsePresenter.bindView(this)
        browsePresenter.initPaging(contentMode)
    }

    override fun setItems(items: List<BrowseContentModel>, page: Int) {
    }

    override fun submitList(listItems: PagedList<ListItem>) {
        binding.pbBrowse.hide()
        // An empty list leaves visibility unchanged, because onZeroItemsLoaded handles the empty
        // case. Otherwise the inflated empty view is hidden if there is one, and the stub is
        // hidden if not.
        if (listItems.isNotEmpty()) {
            inflatedEmptyView?.let {
                it.visibility = View.GONE
            } ?: binding.vsEmptyView.gone()
            binding.rvBrowse.visible()
        }
        // The list is submitted even when it is empty, so the adapter does not keep stale rows.
        adapter.submitList(listItems)
    }

    override fun showProgressLoader() {
    }

    override fun progressLoaded() {
    }

    override fun onZeroItemsLoaded() {
        binding.pbBrowse.hide()
        // A ViewStub can be inflated only once, so this null check reduces later empty results to
        // a visibility change.
        if (inflatedEmptyView == null) {
            binding.vsEmptyView.layoutResource = R.layout.view_recently_empty_view
            inflatedEmptyView = binding.vsEmptyView.inflate()
            spanGoToBrowse(inflatedEmptyView?.findViewById(R.id.tvGoToBrowse))
        }
        inflatedEmptyView?.visible()
        binding.rvBrowse.gone()
    }

    private fun spanGoToBrowse(tvGoToBrowse: TextView?) {
        val goToMsg = getString(R.string.empty_view_recently_used)
        val ss = SpannableString(goToMsg)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (drawerBridge != null) {
                    // Maps the fragment's content type to a browse tab index. For example, Audio
                    // gives 2 and any unlisted value gives 0.
                    val tabPosition = when (contentType) {
                        "Video" -> 1
                        "Audio" -> 2
                        "Flashcard" -> 3
                        else  -> 0
                    }
                    drawerBridge!!.navigateToBrowse(tabPosition)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(context!!, R.color.color_grey_a3a3a3)
            }
        }
        // The clickable range is fixed per locale: characters 0 to 18 for Spanish, 1 to 2 for
        // Chinese and 0 to 12 otherwise. It therefore depends on the wording of the localized
        // string, and setSpan throws if that string is shorter than the end index.
        if (LanguageUtils.isSpanishLocale(browsePresenter.userLocale)) {
            ss.setSpan(clickableSpan, 0, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (LanguageUtils.isChineseLocale(browsePresenter.userLocale)) {
            ss.setSpan(clickableSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            ss.setSpan(clickableSpan, 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvGoToBrowse?.text = ss
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight hides the flash when the link is tapped.
        tvGoToBrowse?.movementMethod = LinkMovementMethod.getInstance()
        tvGoToBrowse?.highlightColor = Color.TRANSPARENT
    }

    override fun setFreeUserPlan(b: Boolean) {
        adapter.setUserInfo(b)
    }

    override fun updateContentByStatus(type: Int) {
        // The order matters: the status is cached first so that the updated filters include it
        // before the list is reloaded from the database.
        browsePresenter.cacheStatus(type)
        browsePresenter.updateLastFilters()
        browsePresenter.loadBrowseListFromDBByPage()
    }

    override fun completeRefresh() {
        // Stops the spinner started by either the swipe layout or the over-scroll listener.
        browsePresenter.loadBrowseListFromDBByPage()
        binding.rLSwipe.isRefreshing = false
    }

    override fun scrollListToStart() {}
    override fun contentDownloaded(contentId: Long) {
        adapter.updateDownloadedStatus(contentId, ContentMapper.STATUS_DOWNLOADED)
    }

    override fun openFeedbackScreen() {
        BugReporting.show(1)
    }

    override fun hideRatingPopupState() {
        browsePresenter.reloadBrowseList()
    }

    override fun showRateDialog() {
        val rateAppFragment = RateAppFragment.newInstance()
        rateAppFragment.isCancelable = false
        // The dialog's two buttons go to the same presenter methods that onAddRatingClick and
        // onDoNotRatingClick use, with a fixed state value.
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

    override fun startPlayPlaylist(contentIds: Long, contentType: String?) {
        // Only the exact type Audio opens the audio player; null and every other type go to
        // PlayerBaseActivity.
        if ("Audio" == contentType) {
            startActivity(
                AudioPlayerActivity.newIntent(
                    activity,
                    contentIds,
                    null,
                    false
                )
            )
        } else {
            startActivity(
                PlayerBaseActivity.createIntent(
                    contentIds,
                    activity
                )
            )
        }
    }

    override fun getContentMode(): String {
        return contentMode
    }

    override fun onItemClick(
        position: Int,
        contentModel: BrowseContentModel,
        sharedImage: View,
        sharedText: View,
        premiumIcon: View,
        contentStatusIcon: View,
        lock: View
    ) {

        val contentType = contentModel.contentType
        // Called for every content type before any intent is built, using the clicked id, type and
        // position.
        browsePresenter.prepareNextContentQueue(
            contentModel.id,
            contentModel.contentType,
            position
        )
        val intent: Intent
        when (contentType) {
            "Audio" -> {
                val id = contentModel.id
                // Only audio items send the presenter's audio id list to the detail screen,
                // serialized as JSON.
                val audiosIds = Gson().toJson(browsePresenter.getAudiosIds())
                // True only when contentMode is exactly "user playlist"; any other mode opens the
                // detail screen as not coming from a user playlist.
                val fromUserPlaylist = "user playlist" == contentMode
                val context = requireContext()
                intent = ContentDetailActivity.Builder(
                    id, "Audio",
                    audiosIds, fromUserPlaylist
                ).build(context)!!
                // Assigning flags replaces any flags the builder set rather than adding to them.
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                contentStatusIcon.visibility = View.GONE
            }
            "My Vocab" -> {
                intent = InbetweenMyVocabActivity.buildIntent(context)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                contentStatusIcon.visibility = View.GONE
            }
            "Flashcard" -> {
                val context = requireContext()
                intent = ContentDetailActivity.Builder(
                    contentModel.id, "Flashcard", null,
                    "user playlist" == contentMode
                ).build(context)!!
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                contentStatusIcon.visibility = View.GONE
            }
            else -> {
                // Unlisted types build the same kind of detail intent but start it inside this
                // branch. The early return is needed because intent is never assigned here.
                val context = requireContext()
                val detailIntent = ContentDetailActivity.Builder(
                    contentModel.id, contentType, null,
                    "user playlist" == contentMode
                ).build(context)!!
                detailIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                contentStatusIcon.visibility = View.GONE
                startActivity(detailIntent)
                return
            }
        }
        startActivity(intent)
    }

    override fun onItemDownload(contentModel: BrowseContentModel?) {
        // Marks the row as in progress before the download starts; contentDownloaded later
        // switches it to downloaded.
        adapter.updateDownloadedStatus(contentModel!!.id, ContentMapper.STATUS_PROGRESS)
        browsePresenter.startDownloadContent(contentModel)
    }

    override fun onPlaylist() {
        browsePresenter.playCurrentPlaylist()
    }

    override fun provideActivity(): Activity? {
        // requireActivity throws when the fragment is detached, so this never actually returns
        // null despite the nullable type.
        return requireActivity()
    }

    override fun onAddRatingClick(state: Int) {
        // Forwards the rating row's state unchanged to the presenter, unlike the dialog path,
        // which passes a fixed value.
        browsePresenter.processAddRating(state)
    }

    override fun onDoNotRatingClick(state: Int) {
        browsePresenter.processSkipRating(state)
    }
}
