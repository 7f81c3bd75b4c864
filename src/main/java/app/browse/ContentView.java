/*
 * Contract between a content list screen and the presenter that drives it. It covers delivering
 * paged items, switching loading, empty and error states, reporting progress, opening dialogues,
 * and binding one item's image, title and status icons.
 */
package app.browse;

import androidx.paging.PagedList;
import android.app.Activity;

import app.content2.ContentItem;
import android.widget.ImageView;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

public interface ContentView {
    Activity getHostActivity();
    String getContentMode();
    /**
     * Takes display.ContentItem, which is a different type from the app.content2.ContentItem used
     * by the other methods.
     */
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
    void bindItemViews(ContentItem contentItem, SimpleDraweeView image, TextView tvArticle, ImageView star, ImageView progress, ImageView exception);
    void showContentItem(ContentItem contentItem);
}
