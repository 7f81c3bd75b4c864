/*
 * Holds a progress bar and a recycler view. Unlike FragmentListBinding, which keeps its root, this
 * class does not store the RelativeLayout root passed in.
 */
package app.databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

public final class ProgressRecyclerBinding {
    public final ProgressBar progressBar;
    public final RecyclerViewWithEmptyView recyclerView;

    public ProgressRecyclerBinding(RelativeLayout rootView, ProgressBar progressBar,
                                   RecyclerViewWithEmptyView recyclerView) {
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
