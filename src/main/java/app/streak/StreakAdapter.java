/*
 * Base adapter whose holders keep a back-reference to their adapter, so a row can reach the
 * adapter's untyped listener. Subclasses supply creation, binding and the item count.
 */
package app.streak;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Streak list adapter base: rows are removed with notifyItemRemoved and each holder reaches the
 * adapter's listener. Written from its callers (DelayedAction2, AnimationEndListener,
 * app.browse.view.BrowseView) with only the members they use.
 */
public abstract class StreakAdapter extends RecyclerView.Adapter<StreakAdapter.ViewHolder> {
    public Object listener;

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until the code creating the holder assigns it.
         */
        public StreakAdapter adapter;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
