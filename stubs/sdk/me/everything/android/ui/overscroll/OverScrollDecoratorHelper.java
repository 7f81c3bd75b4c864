// Stand-in for overscroll-decor (me.everything:overscroll-decor-android 1.x), which no registry here
// serves: attaches a pull-past-the-edge effect to a RecyclerView.
package me.everything.android.ui.overscroll;

import androidx.recyclerview.widget.RecyclerView;

public final class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    private OverScrollDecoratorHelper() {
    }

    public static IOverScrollDecor setUpOverScroll(RecyclerView recyclerView, int orientation) {
        // Any value but ORIENTATION_HORIZONTAL means vertical, while the library throws
        // IllegalArgumentException for unknown orientations.
        return new OverScrollBounceDecor(recyclerView, orientation == ORIENTATION_HORIZONTAL);
    }
}
