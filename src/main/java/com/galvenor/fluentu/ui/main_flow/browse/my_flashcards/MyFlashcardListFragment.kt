/*
 * Shows the user's flashcards in a swipe-to-refresh list. The presenter feeds items through the
 * MyFlashcardsListView callbacks, and the adapter sends taps back through the two click listener
 * interfaces. Dagger injects the presenter and adapter in onViewCreated. The presenter is bound in
 * onResume and unbound in onPause, and each resume clears the adapter and reloads it. Taps open
 * detail or set screens with shared-element transitions built from the tapped views.
 */
package com.galvenor.fluentu.ui.main_flow.browse.my_flashcards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.DaggerBrowseComponent
import com.galvenor.fluentu.dagger.module.BrowseModule
import com.galvenor.fluentu.databinding.FragmentMyFlashcardListBinding
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity
import com.galvenor.fluentu.ui.custom.listeners.OnItemClickListener
import com.galvenor.fluentu.ui.custom.listeners.OnRfrMyVocabItemClickListener
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel
import com.galvenor.fluentu.ui.main_flow.browse.recently_used.RecentlyUsedListAdapter
import com.galvenor.fluentu.ui.main_flow.drawer.DrawerBridge
import com.galvenor.fluentu.ui.main_flow.models.ListItem
import com.galvenor.fluentu.utils.comparators.RecentlyUsedComparator
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import javax.inject.Inject

class MyFlashcardListFragment : Fragment(), MyFlashcardsListView, OnItemClickListener,
    OnRfrMyVocabItemClickListener {

    private var drawerBridge: DrawerBridge? = null
    private lateinit var binding: FragmentMyFlashcardListBinding

    @Inject
    internal lateinit var presenter: MyFlashcardListPresenter

    @Inject
    internal lateinit var recentlyUsedListAdapter: RecentlyUsedListAdapter
    private var inflatedEmptyView: View? = null
    /**
     * True while the list is pulled past its top edge. The overscroll listener uses it to fire one
     * refresh per pull, because it also reports offsets of zero or less when no pull happened.
     */
    private var isOverScrolled = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is reassigned each time the view is recreated, so it always points at the
        // current view hierarchy.
        binding = FragmentMyFlashcardListBinding.inflate(layoutInflater)

        // With the bottom menu enabled, the host is cast to MenuActivity so its action bar can
        // show an up arrow.
        if(FluentUApplication.enabledBottomMenu()){
            (activity as MenuActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as MenuActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, so presenter and recentlyUsedListAdapter can only be used from
        // this point on. The onResume calls depend on this having run first.
        DaggerBrowseComponent.builder()
            .applicationComponent(FluentUApplication.getAppComponent(requireContext()))
            .browseModule(BrowseModule()).build().inject(this)
        binding.rvBrowse.adapter = recentlyUsedListAdapter
        recentlyUsedListAdapter.init(context)
        recentlyUsedListAdapter.setOnItemClickListener(this)
        recentlyUsedListAdapter.setMyVocabItemClickListener(this)
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout.
        binding.rvBrowse.setHasFixedSize(true)
        setHasOptionsMenu(true)
        binding.rLSwipe.setColorSchemeColors(
            ResourcesCompat.getColor(
                resources,
                R.color.colorPrimary,
                null
            )
        )
        // A swipe asks the presenter to refresh. The spinner keeps turning until the presenter
        // calls completeRefresh.
        binding.rLSwipe.setOnRefreshListener { presenter.refreshProgress() }

        // Pulling past the top shows the refresh indicator; releasing it triggers a refresh
        OverScrollDecoratorHelper.setUpOverScroll(binding.rvBrowse, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
            .setOverScrollUpdateListener { decor, state, offset ->
                if (offset > 0) {
                    isOverScrolled = true
                    binding.rLSwipe.isRefreshing = true
                } else {
                    // An offset of zero or less after a pull means the user let go. Refresh once,
                    // then clear the flag so later idle updates do not refresh again.
                    if (isOverScrolled) {
                        presenter.refreshProgress()
                    }
                    isOverScrolled = false
                }
            }
    }


    override fun onResume() {
        super.onResume()
        // Binding comes before loadData so the results can reach this view through setItems and
        // setUserFreePlan.
        presenter.bindView(this)
        loadBrowseList()
        presenter.loadUserFromDB()
    }

    override fun onPause() {
        presenter.unbindView()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun loadBrowseList() {
        // setItems only adds and sorts, so the adapter is emptied first. Without this, each resume
        // would add the same items again.
        recentlyUsedListAdapter.deleteAll()
        presenter.loadData()
    }

    /**
     * Called by the presenter when a refresh finishes. It stops the spinner whether the refresh
     * came from a swipe or an overscroll.
     */
    override fun completeRefresh() {
        binding.rLSwipe.isRefreshing = false
    }

    override fun provideContext(): Context {
        return requireContext()
    }

    override fun onDestroyView() {
        recentlyUsedListAdapter.removeOnItemClickListener()
        drawerBridge = null
        inflatedEmptyView = null
        super.onDestroyView()
    }

    override fun setItems(items: List<ListItem>) {
        // Visibility is decided before the new items are added. The list is hidden only when the
        // batch and the adapter are both empty. For example, an empty batch with 5 items already
        // shown keeps the list visible.
        binding.rvBrowse.visibility =
            if (items.isEmpty() && recentlyUsedListAdapter.itemCount == 0) View.GONE else View.VISIBLE
        recentlyUsedListAdapter.addItemsAndSort(items, RecentlyUsedComparator())
    }

    override fun setUserFreePlan(freePlan: Boolean) {
        recentlyUsedListAdapter.setUserFreePlan(freePlan)
    }

    override fun onItemRemoved(contentModel: BrowseContentModel) {
        // removeItem returns -1 when the model is not in the adapter. The toast only shows for a
        // real removal, so removing the same item twice gives one toast.
        if (recentlyUsedListAdapter.removeItem(contentModel) != -1) {
            Toast.makeText(
                context,
                String.format(getString(R.string.flashcard_removed), contentModel.title),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Left empty; refresh feedback comes from rLSwipe through completeRefresh.
     */
    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun onItemClick(
        position: Int,
        contentModel: BrowseContentModel,
        sharedImage: View?,
        sharedText: View?,
        premiumIcon: View,
        contentStatusIcon: View,
        lockIcon: View
    ) {
        // The transition names let the detail activity match these views. sharedImage and
        // sharedText may be null.
        val imgPair = Pair.create(sharedImage, getString(R.string.content_image_transition))
        val titlePair = Pair.create(sharedText, getString(R.string.content_title_transition))
        val activityOptions: ActivityOptionsCompat
        // The premium icon wins over the lock icon. If both are visible, only the premium pair is
        // used.
        if (premiumIcon.visibility == View.VISIBLE) {
            val premiumPair = Pair.create<View, String>(
                premiumIcon,
                getString(R.string.content_image_premium_transition)
            )
            activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), imgPair, premiumPair, titlePair
            )
        } else if (lockIcon.visibility == View.VISIBLE) {
            val lockPair = Pair.create<View, String>(
                premiumIcon, getString(
                    R.string.content_image_locked_transition
                )
            )
            activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), imgPair, lockPair, titlePair
            )
        } else {
            activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), imgPair, titlePair
            )
        }
        // Opens the content by its id with the source label "Flashcard", passing null, false or 0
        // for the other arguments.
        val contentDetailActivityBuilder = ContentDetailActivity.Builder(
            contentModel.id,
            "Flashcard", null, false,
            null, null, false, false, 0
        )
        val intent = contentDetailActivityBuilder.build(requireContext())
        // SINGLE_TOP reuses the detail activity if it is already on top, instead of stacking a
        // second copy.
        intent?.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        contentStatusIcon.visibility = View.GONE
        startActivity(intent, activityOptions.toBundle())
    }

    override fun onItemDownload(contentModel: BrowseContentModel) {

    }

    override fun onRemoveClicked(contentModel: BrowseContentModel) {
        // Removal goes through the presenter, and the list changes when the presenter calls
        // onItemRemoved.
        presenter.removeUserFlashcard(contentModel)
    }

    /**
     * Builds a transition from the title and, if visible, the premium icon, then picks the screen
     * by type. A type other than 0, 1 or 3 opens nothing.
     */
    override fun onRfrMyVocabItemClick(type: Int, sharedText: View?, premiumIcon: View) {
        val titlePair = Pair.create(sharedText, getString(R.string.content_title_transition))
        val activityOptions: ActivityOptionsCompat
        if (premiumIcon.visibility == View.VISIBLE) {
            val premiumPair = Pair.create<View, String>(
                premiumIcon,
                getString(R.string.content_image_premium_transition)
            )
            activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), titlePair, premiumPair
            )
        } else {
            activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), titlePair
            )
        }
        // 0 = my vocab, 1 = RFR sets, 3 = already known
        if (type == 0) {
            val intent = InbetweenMyVocabActivity.buildIntent(activity)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent, activityOptions.toBundle())
        } else if (type == 1) {
            val intent = InbetweenRfrSetActivity.newIntent(activity)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent, activityOptions.toBundle())
        } else if (type == 3) {
            val intent = AlreadyKnownActivity.buildIntent(activity)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent, activityOptions.toBundle())
        }
    }

    override fun onPlaylist() {

    }

    companion object {
        fun newInstance(): MyFlashcardListFragment {
            return MyFlashcardListFragment()
        }
    }
}
