/*
 * A fixed row with no data: every instance reports content type "Other", id -1 and view type 6.
 */
package display;

/**
 * The subscription offer row placed at the top of a browse list (view type 6).
 */
public final class PlaceholderItem implements ContentItem {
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
        return 6;
    }
}
