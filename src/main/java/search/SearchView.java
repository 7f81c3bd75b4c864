/*
 * The presenter drives the screen through these calls and reads back state such as the query text,
 * the selected tab, per-tab items and the page range. Methods taking an int type act on one tab
 * only, so words, titles and grammar keep separate items, loading flags and errors.
 */
package search;

import android.app.Activity;
import android.content.Context;

import androidx.core.util.Pair;
import androidx.paging.PagedList;

import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.main_flow.search.model.TranslationModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.scroll.ListFragmentListener;
import display.ContentItem;

/**
 * Search screen contract driven by search.SearchPresenter; tab type 1 is words, 2 titles, 3 grammar.
 */
public interface SearchView extends ListFragmentListener {
    Activity getHostActivity();
    String getContentMode();
    /**
     * A paged list of display rows, apart from the per-tab ArrayList that getItems returns.
     */
    void loadContent(PagedList<ContentItem> list);
    void setContentId(long contentId);
    void showDialogue(long dialogueId, String title);
    void showEmptyState();
    /**
     * Takes the app.content2 ContentItem, named in full because the display ContentItem is
     * imported.
     */
    void showContentModel(app.content2.ContentItem contentModel);
    void dismissDialog();
    void hideEmptyState();
    void showError();
    void updateProgress(int progress);
    void refreshContent();
    void showCompleted();
    void hideControls();
    void setFavorite(boolean isFavorite);
    void showLoading();
    void setSearchEnabled(boolean enabled);
    String getQueryText();
    void showDefinitions(List<TranslationModel> resultList);
    void setQueryText(String text);
    void showProgress(List<FuProgress> progresses);
    void showFuProgress(List<FuProgress> fuProgresses);
    void setLoading(int type, boolean filled);
    void onDataCleared();
    ArrayList<ContentItem> getItems(int type);
    void showCourses(List<ContentItem> resultList);
    void showEntities(List<ContentItem> resultList);
    Pair<Integer, Integer> getPageRange(int type);
    int getSelectedTab();
    void showError(int type, boolean hasResults);
    Context getViewContext();
}
