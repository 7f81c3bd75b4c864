/*
 * Shows a list of content items and section entries, and opens the matching screen when one is
 * tapped. The fragment builds its view binding by hand in onCreateView, creates its adapter and
 * presenter from the app component in onViewCreated, and then acts as the presenter's view. On
 * each resume it attaches itself to the presenter, empties the adapter and requests items and user
 * status. On pause the presenter drops its subscriptions and the view reference. Loaded batches
 * are merged into the adapter's list and re-sorted, and removals update the list and show a toast.
 */
package app.recent

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Pair
import androidx.viewbinding.ViewBindings
import dagger.internal.Preconditions
import timber.log.Timber
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.RecentBinding
import app.browse2.RecentContentAdapter
import app.callbacks.SwitchListener
import app.content2.ContentItem
import app.di.RecentComponent
import app.di2.RepositoryModule
import app.list.ListItem
import app.listeners.CoursesActionListener
import app.listeners.ListFragmentListener
import app.recycler.RecyclerTouchSpyListener
import app.settings.LocalStore
import app.sort.ContentComparator
import com.facebook.drawee.view.SimpleDraweeView
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetActivity
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity
import javax.inject.Inject
import java.util.Collections

class RecentFragment : Fragment(), RecentView, ListFragmentListener, CoursesActionListener {
    /**
     * Set in onCreateView once every required child view is found; because it is lateinit, reading
     * it earlier throws.
     */
    lateinit var binding: RecentBinding
    @Inject
    lateinit var presenter: RecentPresenter
    @Inject
    lateinit var recentlyUsedListAdapter: RecentContentAdapter
    var isPremium = false
    /**
     * Inflates the layout without a parent and checks the three required children in order. Before
     * each lookup, id is set to the view being looked up, so the error names the first missing
     * view; for example, a missing recyclerView leaves id at R.id.recyclerView and the exception
     * carries that resource name.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_recent, null, false)
        val layout = view as LinearLayout
        var id = R.id.swipeRefresh
        val swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipeRefresh) as SwipeRefreshLayout?
        if (swipeRefresh != null) {
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerViewWithEmptyView?
            if (recyclerView != null) {
                id = R.id.viewStub
                val viewStub = ViewBindings.findChildViewById(view, R.id.viewStub) as ViewStub?
                if (viewStub != null) {
                    binding = RecentBinding(layout, layout, swipeRefresh, recyclerView, viewStub, 2)
                    // The action bar calls run only when there is an action bar; the cast throws
                    // if the host activity is not a MenuActivity.
                    if ((activity as MenuActivity).supportActionBar != null) {
                        (activity as MenuActivity).supportActionBar!!.n(true)
                        (activity as MenuActivity).supportActionBar!!.o(true)
                    }
                    // Both branches return the same root layout.
                    return when (binding.variant) {
                        1 -> binding.root as LinearLayout
                        else -> binding.root as LinearLayout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        // The presenter's showLoading has an empty body in RecentPresenterImpl.
        presenter.showLoading()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops the adapter's reference to this fragment so content events stop reaching it once
        // the view is gone; courseListener stays set.
        recentlyUsedListAdapter.contentListener = null
        super.onDestroyView()
    }

    override fun onPause() {
        // hideLoading disposes every presenter subscription, the bus one included, and detaches
        // this view, so no results are delivered while paused.
        presenter.hideLoading()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Must come before loadItems: it attaches this fragment as the presenter's view, which
        // loadItems reads with a non-null assertion, and it re-subscribes to the bus if
        // hideLoading disposed it.
        presenter.showItems(this)
        // Starts from an empty list, so the merge in showItems holds only items loaded after this
        // resume.
        recentlyUsedListAdapter.items.clear()
        recentlyUsedListAdapter.notifyDataSetChanged()
        presenter.loadItems()
        presenter.loadUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the screen's component and injects the adapter and the presenter
        val builder = RecentComponent.builder()
        // Throws if the fragment is not attached, since context is asserted non-null.
        builder.component = FluentUApplication.getAppComponent(context!!)
        builder.module = RepositoryModule()
        val recentComponent = builder.build()
        val adapterModule = recentComponent.module
        val imageUrlBuilder = recentComponent.component.imageUrlBuilder()
        Preconditions.checkNotNullFromComponent(imageUrlBuilder)
        // The value returned here becomes the list adapter.
        val adapter = adapterModule.provideLocalStore(imageUrlBuilder)
        Preconditions.checkNotNullFromProvides(adapter)
        recentlyUsedListAdapter = adapter
        val presenterModule = recentComponent.module
        val daoSessionProvider = recentComponent.daoSessionProvider
        val rxBus = recentComponent.component.rxBus()
        Preconditions.checkNotNullFromComponent(rxBus)
        val flashcardListRepository = recentComponent.component.flashcardListRepository()
        Preconditions.checkNotNullFromComponent(flashcardListRepository)
        // A new LocalStore is built from the component's DAO session provider instead of being
        // taken from the component.
        val localStore = LocalStore(recentComponent.daoSessionProvider)
        val progressManager = recentComponent.component.progressManager()
        Preconditions.checkNotNullFromComponent(progressManager)
        val userStatus = recentComponent.component.userStatus()
        Preconditions.checkNotNullFromComponent(userStatus)
        // Builds the presenter from the six dependencies above; its init block subscribes to the
        // bus straight away.
        val recentPresenter = presenterModule.provideCacheRepository(
                daoSessionProvider,
                rxBus,
                flashcardListRepository,
                localStore,
                progressManager,
                userStatus)
        Preconditions.checkNotNullFromProvides(recentPresenter)
        presenter = recentPresenter
        (binding.recyclerView as RecyclerViewWithEmptyView).adapter = recentlyUsedListAdapter
        val listAdapter = recentlyUsedListAdapter
        val listContext = context!!
        // Gives the adapter its section captions and the text shown when the list is empty.
        listAdapter.captions = listContext.resources.getStringArray(R.array.dashboard_sections)
        listAdapter.emptyMessage = listContext.getString(R.string.content_empty)
        // Registers this fragment for the adapter's content and course callbacks; onDestroyView
        // clears only the content one.
        recentlyUsedListAdapter.contentListener = this
        recentlyUsedListAdapter.courseListener = this
        (binding.recyclerView as RecyclerViewWithEmptyView).setHasFixedSize(true)
        setHasOptionsMenu(true)
        (binding.swipeRefresh as SwipeRefreshLayout).setColorSchemeColors(ResourcesCompat.getColor(resources, R.color.main_brand_blue, null))
        (binding.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener { presenter.refresh() }
        // Attaches a touch listener to the list and forwards its item events through a
        // SwitchListener bound to this fragment.
        val listener = RecyclerTouchSpyListener.attach(binding.recyclerView as RecyclerViewWithEmptyView)
        listener.itemListener = SwitchListener(this, 2)
    }

    override fun onListEmpty() {}

    /**
     * Builds the scene transition from the title view, adding the premium icon only when it is
     * visible, then opens the screen for sectionIndex. Only 0, 1 and 3 start an activity, so any
     * other index, such as 2, does nothing.
     */
    override fun openSection(view: TextView?, premiumIcon: ImageView, sectionIndex: Int) {
        val textPair = Pair<View?, String>(view, getString(R.string.title_transition_name))
        val pairs = if (premiumIcon.visibility == View.VISIBLE) {
            val crownPair = Pair<View?, String>(premiumIcon, getString(R.string.premium_transition_name))
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, textPair, crownPair)
        } else {
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, textPair)
        }
        when (sectionIndex) {
            0 -> {
                val intent = InbetweenMyVocabActivity.newIntent(activity)
                // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity if it is already on top of
                // the task instead of stacking a second copy.
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent, pairs.b())
            }
            1 -> {
                val intent = InbetweenRfrSetActivity.newIntent(activity)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent, pairs.b())
            }
            3 -> {
                val intent = Intent(activity, AlreadyKnownActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent, pairs.b())
            }
        }
    }

    override fun onContentClicked(contentModel: ContentItem) {
        // The presenter checks access for this item, and its TaskRunner subscriber handles the
        // outcome.
        presenter.updateContent(contentModel)
    }

    override fun onItemLongClick(item: ContentItem) {}

    /**
     * The thumbnail and title are always shared elements. A visible premium icon is added; if it
     * is hidden, a visible lock icon is added instead; if both are hidden, the transition uses
     * only the two views.
     */
    override fun openContent(contentModel: ContentItem, thumbnail: SimpleDraweeView?,
                             title: TextView?, premiumIcon: ImageView,
                             contentStatusIcon: ImageView, lockIcon: ImageView) {
        val thumbnailPair = Pair<View?, String>(thumbnail, getString(R.string.thumbnail_transition_name))
        val titlePair = Pair<View?, String>(title, getString(R.string.title_transition_name))
        val crownPair = if (premiumIcon.visibility == View.VISIBLE) {
            Pair<View?, String>(premiumIcon, getString(R.string.premium_transition_name))
        } else if (lockIcon.visibility == View.VISIBLE) {
            Pair<View?, String>(lockIcon, getString(R.string.lock_transition_name))
        } else null
        val options = crownPair?.let { ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, thumbnailPair, it, titlePair) } ?: ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, thumbnailPair, titlePair)
        val intent2 = InbetweenFlashcardActivity.createIntent(context, contentModel.primaryKey, false, false)
        intent2.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        // The status icon is hidden before the transition starts.
        contentStatusIcon.visibility = View.GONE
        startActivity(intent2, options.b())
    }

    override fun setPremium(premium: Boolean) {
        recentlyUsedListAdapter.premium = premium
    }

    /**
     * Removes only the first item equal to contentModel; when none matches, the list is unchanged
     * and no toast is shown.
     */
    override fun onContentRemoved(contentModel: ContentItem) {
        val adapter = recentlyUsedListAdapter
        val index = adapter.items.indexOf(contentModel)
        if (index != -1) {
            val item = adapter.items.removeAt(index)
            adapter.notifyItemRemoved(index)
            Timber.d("removeItem %s", item.id)
        }
        if (index != -1) {
            val view = context
            val format = getString(R.string.flashcard_removed)
            // The message is the flashcard_removed format string with the item title filled in.
            val message = String.format(format, contentModel.title)
            Toast.makeText(view, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun hideRefreshing() {
        (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
    }

    /**
     * Merges the batch into the adapter instead of replacing it. Existing items equal to new ones
     * are removed and then re-added, so the new instances win, and the set collapses duplicates.
     * The result is sorted with ContentComparator and redrawn; for example, existing {A, B} plus a
     * batch {B', C}, with B' equal to B, gives A, B' and C in comparator order.
     */
    override fun showItems(items: List<ListItem>) {
        val result: Collection<ListItem> = items
        // The list is hidden only when the new batch and the current adapter are both empty, and
        // this is checked before the merge.
        val b = items.isEmpty() && recentlyUsedListAdapter.itemCount == 0
        (binding.recyclerView as RecyclerViewWithEmptyView).visibility = if (b) View.GONE else View.VISIBLE
        val comparator = ContentComparator()
        Timber.d("addItemsAndSort %s", result.size)
        val content = HashSet(recentlyUsedListAdapter.items)
        content.removeAll(items)
        content.addAll(items)
        recentlyUsedListAdapter.items.clear()
        recentlyUsedListAdapter.items.addAll(content)
        Collections.sort(recentlyUsedListAdapter.items, comparator)
        recentlyUsedListAdapter.notifyDataSetChanged()
    }

    override fun getViewContext(): Context {
        // Throws if the fragment is detached.
        return context!!
    }

    companion object
}
