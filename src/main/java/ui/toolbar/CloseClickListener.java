/*
 * Close-button click handler for a ToolbarFragment; it calls onCloseClicked even when the fragment
 * has no activity.
 */
package ui.toolbar;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.support.KeyboardUtils;

public final class CloseClickListener implements View.OnClickListener {
    public final ToolbarFragment owner;

    public CloseClickListener(ToolbarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = owner.getActivity();
        // getActivity is null once the fragment is detached, and then only the keyboard step is
        // skipped.
        if (activity != null)
            // hide any opened keyboard.
            KeyboardUtils.hideKeyboard(activity);

        // forward close click event
        owner.onCloseClicked();
    }
}
