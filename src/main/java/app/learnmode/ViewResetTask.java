/*
 * Runnable posted by LearnModeFragment.onPlayerError; after its delay it calls resetView with the
 * stored id and view, which restores the icon, re-enables the view and drops its pending entry.
 */
package app.learnmode;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewResetTask implements Runnable {

    @NonNull
    public final LearnModeFragment fragment;
    public final int viewId;
    public final View view;

    public ViewResetTask(@NonNull LearnModeFragment fragment, int viewId, View view) {
        this.fragment = fragment;
        this.viewId = viewId;
        this.view = view;
    }

    @Override
    public void run() {
        LearnModeFragment fragment = this.fragment;
        int viewId = this.viewId;
        View view = this.view;
        fragment.resetView(viewId, view);
    }
}
