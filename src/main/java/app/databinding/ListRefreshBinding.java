/*
 * Groups a linear layout, a swipe-to-refresh container and a recycler view of the custom
 * empty-view type, so callers can reach the list and its refresh control together. The constructor
 * stores all three as given.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

public final class ListRefreshBinding {
    public final LinearLayout linearLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerViewWithEmptyView recyclerView;

    public ListRefreshBinding(LinearLayout linearLayout, SwipeRefreshLayout swipeRefreshLayout,
                              RecyclerViewWithEmptyView recyclerView) {
        this.linearLayout = linearLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
