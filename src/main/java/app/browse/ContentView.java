package app.browse;

import androidx.paging.PagedList;
import android.app.Activity;

import app.content2.ContentItem;
import app.ui.scroll.ListFragmentListener;

/**
 * Screen contract driven by the browse presenter; getContentMode decides whether item actions also
 * touch downloaded data.
 */
public interface ContentView extends ListFragmentListener {
    Activity getHostActivity();
    String getContentMode();
    void loadContent(PagedList<display.ContentItem> list);
    void setContentId(long contentId);
    void showDialogue(long dialogueId, String title);
    void showEmptyState();
    void showContentModel(ContentItem contentModel);
    void dismissDialog();
    void hideEmptyState();
    void showError();
    void setProgress(int progress);
    void refreshContent();
    void showCompleted();
    void hideControls();
    void setFavorite(boolean isFavorite);
    void showLoading();
}
