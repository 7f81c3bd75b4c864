/*
 * Click handler that dismisses its popup first and then reports the stored item id to the holder's
 * listener, so the popup is closed before the selection is handled.
 */
package app.content;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissClickListener implements View.OnClickListener { public final ActionItemViewHolder presenter; public final PopupWindow popup; public final long itemId; @Override public final void onClick(View v) { ActionItemViewHolder presenter = this.presenter; PopupWindow popup = this.popup; long idea = this.itemId; popup.dismiss(); presenter.listener.onItemSelected(idea); } public DismissClickListener(ActionItemViewHolder presenter, PopupWindow popup, long itemId) { this.presenter = presenter; this.popup = popup; this.itemId = itemId; } }
