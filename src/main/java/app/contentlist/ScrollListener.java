/*
 * Reports the visible range to the fragment each time scrolling comes to rest; the load-more
 * callback is empty, so no paging takes place.
 */
package app.contentlist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.EndlessScrollListener;

public final class ScrollListener extends EndlessScrollListener {
    public final ContentListFragment fragment;

    public ScrollListener(ContentListFragment fragment, LinearLayoutManager manager) {
        super(manager);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(int page, int totalItemsCount) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Dragging and settling states are ignored, so a fling requests progress once, when it
        // stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstVisibleItemPosition = fragment.layoutManager.S0();
            int lastVisibleItemPosition = fragment.layoutManager.W0();
            fragment.updateVisibleRange(firstVisibleItemPosition, lastVisibleItemPosition);
        }
    }
}
