/*
 * Forwards a tap on a popup menu entry to RecentContentAdapter.ContentViewHolder.onPopupItemClick,
 * which dismisses the popup and, if the card still has an adapter position, reports the item
 * through onItemSelected.
 */
package app.browse2;

import android.view.View;
import android.widget.PopupWindow;

import app.content2.ContentItem;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final RecentContentAdapter.ContentViewHolder holder;
    public final PopupWindow popup;
    public final ContentItem item;

    public PopupDismissClickListener(RecentContentAdapter.ContentViewHolder contentViewHolder, PopupWindow popupWindow, ContentItem contentItem) {
        this.holder = contentViewHolder;
        this.popup = popupWindow;
        this.item = contentItem;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onPopupItemClick(this.popup, this.item);
    }
}
