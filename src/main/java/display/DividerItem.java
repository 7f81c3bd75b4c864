/*
 * A fixed row with no data: every instance reports content type "Other", id -1 and view type 7.
 */
package display;

/**
 * The "play the list" action row placed ahead of a list's first page (view type 7).
 */
public final class DividerItem implements ContentItem {
    @Override
    public final String getContentType() {
        return "Other";
    }

    @Override
    public final long getId() {
        return -1;
    }

    @Override
    public final int getViewType() {
        return 7;
    }
}
