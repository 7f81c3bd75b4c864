/*
 * Shows playlists in a swipe-to-refresh list and leaves loading to an injected presenter, which
 * calls back through the PlaylistListView methods. onCreateView inflates and checks the layout.
 * onViewCreated injects dependencies, builds the adapter, wires the list and attaches the view to
 * the presenter. onResume requests playlists, and showPlaylists puts them in the adapter. binding,
 * adapter and presenter are lateinit, so they can be used only after those two setup steps.
 */
package app.playlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ListRefreshBinding
import app.di.DaggerComponentFactory
import app.recycler.RecyclerViewHelper
import app.sync.MultiActionHandler
import app.sync.MultiRoleAdapter
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity
import javax.inject.Inject

class ItemListFragment : Fragment(), PlaylistListView {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Throws a NullPointerException when the fragment is not attached to a context.
     */
    override fun provideContext(): Context = super.getContext()!!

    lateinit var binding: ListRefreshBinding
    lateinit var adapter: PlaylistAdapter

    @Inject
    lateinit var presenter: PlaylistListPresenter

    private var attached = false

    override fun showLoading() {
        binding.swipeRefreshLayout.setRefreshing(false)
    }

    override fun hideLoading() {
        presenter.loadPlaylists()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.list_refresh, null, false)
        val layout = view as LinearLayout
        // Every required child must be present before the binding is built
        var id = R.id.swipeRefreshLayout
        val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
        if (swipeRefreshLayout != null) {
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerViewWithEmptyView>(view, id)
            if (recyclerView != null) {
                id = R.id.emptyViewStub
                if (ViewBindings.findChildViewById<ViewStub>(view, id) != null) {
                    binding = ListRefreshBinding(layout, swipeRefreshLayout, recyclerView)
                    // Casts the host to MenuActivity, so any other host activity makes this throw
                    // a ClassCastException.
                    if((activity as MenuActivity).supportActionBar != null) {
                        (activity as MenuActivity).supportActionBar!!.n(true)
                        (activity as MenuActivity).supportActionBar!!.o(true)

                    }
                    return binding.linearLayout
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Drops the row listener, which was built from this fragment, so the adapter no longer
        // refers to the fragment after its view is gone.
        adapter.listener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes; presenter is already injected because
        // onViewCreated runs before onResume.
        presenter.loadPlaylists()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Injection has to come before presenter.attachView below, because presenter is a lateinit
        // field that is filled here.
        DaggerComponentFactory.builder()
                .component((activity!!.application as FluentUApplication).applicationComponent)
                .build()
                .inject(this)
        adapter = PlaylistAdapter()
        adapter.listener = PlaylistRowListenerImpl(this)
        val layoutManager = LinearLayoutManager(context)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorAccent))
        binding.swipeRefreshLayout.setOnRefreshListener(MultiRoleAdapter(5))
        RecyclerViewHelper.attach(binding.recyclerView).multiActionHandler = MultiActionHandler(this, 2)
        // Runs last so that the adapter already exists if the presenter calls showPlaylists.
        presenter.attachView(this)

    }

    override fun showPlaylists(playlists: ArrayList<PlaylistRow>) {
        // Replaces the whole list and redraws every row, with no per-item change animation.
        adapter.items = playlists
        adapter.notifyDataSetChanged()
    }


}
