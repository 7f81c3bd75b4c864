package app.contentlist;

import app.progress.ProgressUpdate;
import java.util.List;

/**
 * Callbacks the presenter uses to push loaded items, progress and mark visibility.
 */
public interface ContentView {
    void showItems(List<ContentItem> items);
    void showProgress(ProgressUpdate progressInfo);
    void setShowMarks(boolean showMarks);
}
