/*
 * Click listener that sends every click to its ToolbarFragment's onBackClicked and ignores the
 * clicked view.
 */
package ui.toolbar;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final ToolbarFragment owner;

    public BackClickListener(ToolbarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.onBackClicked();
    }
}
