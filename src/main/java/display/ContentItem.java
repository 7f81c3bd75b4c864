/*
 * Rows give a content type, a long id and an int view type.
 */
package display;

/**
 * A row of a mixed result list (content, course or plain row); the view type picks the row layout.
 */
public interface ContentItem {
    String getContentType();
    long getId();
    int getViewType();
}
