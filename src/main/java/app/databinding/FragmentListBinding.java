/*
 * Inflates the list fragment layout and binds its children by ID into an immutable holder.
 * inflate() looks up each required child in turn, and the first one that is absent stops the
 * search. The missing view's resource name is then reported in a NullPointerException. Views are
 * cast to their expected types, so a view with the right ID but the wrong class throws
 * ClassCastException instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

import androidx.viewbinding.ViewBindings;

public final class FragmentListBinding {
    public final ImageView imageView;
    public final ContentLoadingProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerViewWithEmptyView recyclerView;
    public final ViewStub emptyStub;
    public final RelativeLayout rootView;

    public FragmentListBinding(RelativeLayout rootView, ImageView imageView,
                               ContentLoadingProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout,
                               RecyclerViewWithEmptyView recyclerView, ViewStub emptyStub) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.emptyStub = emptyStub;
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the inflated view is not added to parent; parent only supplies
        // layout parameters, and the caller must attach the root itself.
        View root = inflater.inflate(R.layout.fragment_list, parent, false);

        // id is set before each lookup so that, after a break, it still names the view that was
        // missing.
        int id;
        // Breaking out of the labeled block skips the return and falls through to the error path;
        // only a full success returns from inside the block.
        missingId:
        {
            // The layout's root must be a RelativeLayout; any other root type throws
            // ClassCastException before any child lookup.
            RelativeLayout rootView = (RelativeLayout) root;

            id = R.id.image_picker_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imageView == null) break missingId;

            id = R.id.progress_bar;
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(root, id);
            if (progressBar == null) break missingId;

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
            if (swipeRefreshLayout == null) break missingId;

            id = R.id.recycler;
            RecyclerViewWithEmptyView recyclerView = (RecyclerViewWithEmptyView) ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) break missingId;

            // The stub is looked up under R.id.list_container and stored as emptyStub.
            id = R.id.list_container;
            ViewStub emptyStub = (ViewStub) ViewBindings.findChildViewById(root, id);
            if (emptyStub == null) break missingId;

            return new FragmentListBinding(rootView, imageView, progressBar, swipeRefreshLayout,
                    recyclerView, emptyStub);
        }
        // Example: if the recycler is absent, id still holds R.id.recycler, and the message ends
        // with the full resource name that getResourceName returns for it.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
