/*
 * Shows the user's playlists in a RecyclerView and passes taps, deletions and refresh gestures to
 * an injected presenter, which answers through the IPlaylistView callbacks at the bottom.
 * Injection runs in onViewCreated before the list is built and the presenter is bound, so the
 * presenter cannot be used earlier. Every onResume reloads the list. A vertical overscroll
 * decorator, not the swipe layout, starts the refresh spinner and the refresh request, and the
 * presenter stops the spinner through completeRefresh.
 */
package com.galvenor.fluentu.ui.playlist.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.DaggerBrowseComponent
import com.galvenor.fluentu.databinding.FragmentPlaylistsBinding
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import javax.inject.Inject

class PlaylistsFragment : Fragment(), IPlaylistView {

    @Inject
    lateinit var presenter: IPlaylistsPresenter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: PlaylistsAdapter
    private lateinit var binding: FragmentPlaylistsBinding
    private var isOverScrolled: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlaylistsBinding.inflate(layoutInflater)
        // With the bottom menu enabled the host must be a MenuActivity, otherwise the cast throws
        // ClassCastException.
        if (FluentUApplication.enabledBottomMenu()) {
            if ((activity as MenuActivity).supportActionBar != null) {
                (activity as MenuActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                (activity as MenuActivity).supportActionBar!!.setDisplayShowHomeEnabled(true)
            }
        }
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // A new component is built each time the view is created, so the presenter is injected
        // again after the view is recreated; activity!! throws if the fragment is detached.
        DaggerBrowseComponent.builder().applicationComponent((activity!!.application as FluentUApplication).applicationComponent).build().inject(this)

        initRecyclerView()
        presenter.bindView(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.loadPlaylists()
    }

    override fun onDestroyView() {
        // Detaches the click listener registered in initRecyclerView before the view is torn down.
        adapter.removeListener()
        super.onDestroyView()
    }

    private fun initRecyclerView() {
        adapter = PlaylistsAdapter()
        adapter.addListener(object : OnPlaylistClickListener {
            override fun onItemClick(item: Playlist) {
                // Favourite entries open the items screen with empty uuid and name, while other
                // entries pass their own.
                if (item.favourite) {
                    startActivity(PlaylistItemsActivity.buildIntent("", "", activity))
                } else {
                    startActivity(PlaylistItemsActivity.buildIntent(item.uuid, item.name, activity))
                }
            }

            override fun onRemoveClick(item: Playlist) {
                presenter.deletePlaylist(item)
            }
        })
        linearLayoutManager = LinearLayoutManager(context)
        binding.rvPlaylists.layoutManager = linearLayoutManager
        binding.rvPlaylists.adapter = adapter
        binding.rvPlaylists.setHasFixedSize(true)
        binding.rLSwipe.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        // The listener does nothing, and the spinner is driven only by the overscroll callback
        // below.
        binding.rLSwipe.setOnRefreshListener { }

        // Pulling past the top shows the refresh indicator; releasing it triggers the refresh.
        val decor = OverScrollDecoratorHelper.setUpOverScroll(binding.rvPlaylists, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        // Offsets 12, 30, 0, 0 set the flag and spinner on each positive value, then call
        // refreshProgress once at the first 0; the cleared flag stops the second 0 from calling it
        // again.
        decor.setOverScrollUpdateListener { decor, state, offset ->
            if (offset > 0) {
                isOverScrolled = true
                binding.rLSwipe.isRefreshing = true
            } else {
                if (isOverScrolled) {
                    presenter.refreshProgress()
                }
                isOverScrolled = false
            }
        }
    }

    override fun showPlaylists(list: List<Playlist>) {
        adapter.setData(list)
    }

    override fun completeRefresh() {
        // Hides the spinner that the overscroll callback turned on.
        binding.rLSwipe.isRefreshing = false
    }

    override fun reloadData() {
        presenter.loadPlaylists()
    }

    override fun provideContext(): Context {
        // Throws if the fragment is no longer attached.
        return context!!
    }
}
