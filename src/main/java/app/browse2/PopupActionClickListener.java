/*
 * Forwards a tap on a popup menu entry to PagedViewHolder.onPopupItemClick, which dismisses the
 * popup and, if the card still has an adapter position, passes the item to the content-menu
 * callback.
 */
package app.browse2;

import android.view.View;
import android.widget.PopupWindow;

import app.content2.ContentItem;

public final class PopupActionClickListener implements View.OnClickListener {
    public final DeckPagingAdapter.PagedViewHolder holder;
    public final PopupWindow popup;
    public final ContentItem item;

    public PopupActionClickListener(DeckPagingAdapter.PagedViewHolder pagedViewHolder, PopupWindow popupWindow, ContentItem contentItem) {
        this.holder = pagedViewHolder;
        this.popup = popupWindow;
        this.item = contentItem;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onPopupItemClick(this.popup, this.item);
    }
}
