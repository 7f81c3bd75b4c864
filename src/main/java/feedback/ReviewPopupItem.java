/*
 * Content item for the review popup; its mutable type field selects which texts FeedbackViewHolder
 * shows.
 */
package feedback;

import display.ContentItem;

public final class ReviewPopupItem implements ContentItem {

    public int type;


    @Override
    public final int getViewType() {
        return 2;
    }

    @Override
    public final long getId() {
        return -1;
    }

    @Override
    public final String getContentType() {
        return "Other";
    }
}
