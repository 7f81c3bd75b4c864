/*
 * Plain holder, not a ViewBinding: there is no getRoot, so callers read root directly. All five
 * fields are set once by the constructor, so the argument order alone ties each view to its field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

/**
 * The course list's views as CoursesFragment binds them: the root, the header image, the swipe
 * refresh container, the course list and the shortcuts row.
 */
public final class CoursesBinding {
    public final LinearLayout root;
    public final ImageView headerImage;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Kept as a RecyclerViewWithEmptyView rather than a plain RecyclerView, so that class's own
     * members are usable without a cast.
     */
    public final RecyclerViewWithEmptyView recyclerView;
    public final View shortcutsView;

    public CoursesBinding(LinearLayout root, ImageView headerImage, SwipeRefreshLayout refreshLayout,
                          RecyclerViewWithEmptyView recyclerView, View shortcutsView) {
        this.root = root;
        this.headerImage = headerImage;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.shortcutsView = shortcutsView;
    }
}
