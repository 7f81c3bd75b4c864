/*
 * Sends a tap on a card's thumbnail to PagedViewHolder.onDownloadClick with the item captured at
 * bind time; bind installs a fresh listener each time, so the item always matches the card's
 * latest binding.
 */
package app.browse2;

import android.view.View;

import app.content2.ContentItem;

public final class PlayClickListener implements View.OnClickListener {
    public final DeckPagingAdapter.PagedViewHolder holder;
    public final ContentItem item;

    public PlayClickListener(DeckPagingAdapter.PagedViewHolder pagedViewHolder, ContentItem contentItem) {
        this.holder = pagedViewHolder;
        this.item = contentItem;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onDownloadClick(this.item);
    }
}
