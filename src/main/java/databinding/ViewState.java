/*
 * A ViewBinding whose getRoot returns root. recyclerView is typed as View, so callers cast it to
 * the list type they expect.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of an inflated list screen: the root and its list. kind tells which layout was bound
 * (0 = filter_content).
 */
public final class ViewState implements ViewBinding {
    public final int kind;
    public final View root;
    public final View recyclerView;

    public ViewState(int kind, View root, View recyclerView) {
        this.kind = kind;
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
