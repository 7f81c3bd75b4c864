/*
 * Carries the app.content2 ContentItem, not the display row type of the same simple name.
 */
package events;

import app.content2.ContentItem;

/**
 * Bus event of the browse lists: the user may open this item (its access check has passed).
 */
public final class OpenContentEvent {
    public final ContentItem item;

    public OpenContentEvent(ContentItem item) {
        this.item = item;
    }
}
