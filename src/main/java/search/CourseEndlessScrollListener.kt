/*
 * Makes the course list trigger loading: each time it comes to rest, the presenter gets
 * loadPage(2), and the base class's onLoadMore hook only writes a debug log.
 */
package search

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvenor.fluentu.ui.custom.listeners.EndlessRecyclerViewScrollListener
import logging.Logger2

/**
 * Endless scroll listener that passes page 2 to the presenter once scrolling stops.
 */
class CourseEndlessScrollListener(
    private val fragment: SearchFragment,
    layoutManager: LinearLayoutManager
) : EndlessRecyclerViewScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        Logger2.debug("onLoadMore() called with: page = [$page], totalItemsCount = [$totalItemsCount]")
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Every state change is logged, but only idle triggers a load, once per stop, however
        // small the scroll.
        Logger2.debug("onScrollStateChanged %s", newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.presenter.loadPage(2)
        }
    }
}
