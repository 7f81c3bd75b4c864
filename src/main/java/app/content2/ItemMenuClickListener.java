/*
 * Handles a click inside a row's popup menu. The popup always closes, and the item captured at
 * creation goes to the adapter's content host only while the holder still has an adapter position,
 * so clicks on a removed row are dropped.
 */
package app.content2;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.content2.ContentAdapter.ContentViewHolder;

public final class ItemMenuClickListener implements View.OnClickListener {
    public final ContentViewHolder contentViewHolder;
    public final PopupWindow popupWindow;
    public final ContentItem item;

    public ItemMenuClickListener(ContentViewHolder holder, PopupWindow window, ContentItem item) {
        contentViewHolder = holder;
        popupWindow = window;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        popupWindow.dismiss();
        if (contentViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION)
            contentViewHolder.adapter.contentHost.onContentMenu(item);

    }
}
