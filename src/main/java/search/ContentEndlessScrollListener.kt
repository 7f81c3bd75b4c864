/*
 * Ties list scrolling to loading: whenever the content list stops scrolling, it asks the
 * fragment's presenter to loadPage with 1, while the base class's onLoadMore hook only logs.
 */
package search

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvenor.fluentu.ui.custom.listeners.EndlessRecyclerViewScrollListener
import logging.Logger2

/**
 * Endless scroll listener that passes page 1 to the presenter once scrolling stops.
 */
class ContentEndlessScrollListener(
    private val fragment: SearchFragment,
    layoutManager: LinearLayoutManager
) : EndlessRecyclerViewScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        Logger2.debug("onLoadMore() called with: page = [$page], totalItemsCount = [$totalItemsCount]")
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        Logger2.debug("onScrollStateChanged %s", newState)

        // Fires on every change to idle, however short the scroll, so loadPage(1) may be called
        // repeatedly.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.presenter.loadPage(1)
        }
    }
}
