/*
 * Holds the inflated views of activity_search in fields so callers skip findViewById. The
 * constructor only stores the views and checks none of them.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import bindings.SearchBinding;

/**
 * Binding of activity_search: the result lists, the empty state, the search bar and the results
 * header.
 */
public final class ActivitySearchBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * The results and the search bar are both SearchBinding, so only the field name tells them
     * apart.
     */
    public final SearchBinding resultsBinding;
    public final LinearLayout emptyStateView;
    public final SearchBinding searchBarBinding;
    public final TextView resultsHeader;

    public ActivitySearchBinding(FrameLayout root, SearchBinding resultsBinding, LinearLayout emptyStateView,
                                 SearchBinding searchBarBinding, TextView resultsHeader) {
        this.root = root;
        this.resultsBinding = resultsBinding;
        this.emptyStateView = emptyStateView;
        this.searchBarBinding = searchBarBinding;
        this.resultsHeader = resultsHeader;
    }

    /**
     * Returns the FrameLayout passed first to the constructor.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
