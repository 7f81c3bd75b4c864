/*
 * Content type "Other" and id -1 match DividerItem and PlaceholderItem, so these rows are told
 * apart only by view type.
 */
package display;

/**
 * A list row that belongs to a language: the language code and the row's view type (3 closes a
 * review list, 10 closes the recent items).
 */
public final class ContentModel2 implements ContentItem {
    public final String language;
    public final long viewType;

    public ContentModel2(String language, long viewType) {
        this.language = language;
        this.viewType = viewType;
    }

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
        // Narrowed from long to int; values such as 3 or 10 pass through unchanged.
        return (int) viewType;
    }
}
