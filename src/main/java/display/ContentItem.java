package display;

/**
 * A row of the content lists: its id, its content type ("Other" for rows that are not content)
 * and the view type the adapters pick the layout by.
 */
public interface ContentItem {
    long getId();

    String getContentType();

    int getViewType();
}
