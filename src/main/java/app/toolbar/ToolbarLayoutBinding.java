/*
 * Groups a toolbar layout's root, its toolbar and its title view in one object built from views
 * already found; getRoot hands back the root, as ViewBinding requires of every binding.
 */
package app.toolbar;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the player's toolbar layout: the layout itself, its toolbar and its title.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TextView titleView;

    public ToolbarLayoutBinding(LinearLayout root, Toolbar toolbar, TextView titleView) {
        this.root = root;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
