/*
 * Three callbacks carry the tapped row's ContentItem, while onActionClicked takes no argument.
 */
package app.contentlist;

import app.content2.ContentItem;

/**
 * Host of a ContentAdapter list: row downloads, the row menu and the action row are reported here.
 */
public interface ListFragmentListener {
    void onContentClicked(ContentItem item);

    void onContentMenu(ContentItem item);

    void onDownloadRequested(ContentItem item);

    void onActionClicked();
}
