/*
 * Callbacks that push loaded items, progress events and the marks flag.
 */
package app.contentlist;

import events.ProgressLoadedEvent;
import java.util.List;

public interface ContentView {
    void showItems(List<ContentItem> items);
    void showProgress(ProgressLoadedEvent progressInfo);
    void setShowMarks(boolean showMarks);
}
