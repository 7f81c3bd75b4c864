/*
 * Defines what the search screen's view must do for its presenter. It receives word, title and
 * grammar results, toggles result blocks, and shows the empty state and progress. It also reports
 * its own state back: the current query, item counts per block, visible index ranges and which
 * block is expanded.
 */
package com.galvenor.fluentu.ui.main_flow.search;

import android.content.Context;

import androidx.core.util.Pair;

import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.main_flow.browse.base.BaseBrowseView;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.ui.main_flow.search.model.TranslationModel;

import java.util.List;

public interface SearchView extends BaseBrowseView {
    /**
     * Word results arrive as TranslationModel, while title and grammar results both use ListItem.
     */
    void setWordListResult(List<TranslationModel> contentResult);
    void setTitleListResult(List<ListItem> contentResult);
    void setGrammarListResult(List<ListItem> contentResult);
    void showBlock(int col, boolean show);

    void setSearch(String text);
    void showEmptyResult(boolean isVisible);
    void ftsInitFinished();
    Context provideContext();
    void setCourseProgress(List<FuProgress> progresses);
    void setContentProgresses(List<FuProgress> progresses);
    /**
     * Returns the items currently held for the block of the given SearchByType.
     */
    List<ListItem> getContentList(@SearchByType int searchByType);
    /*
    Методы для свернутия/развертывания опредленного блока типа поиска
     */
    void expand(int searchByType, boolean isExpanded);
    int getBlockItemCount(int searchByType);
    /**
     * Returns a pair of indexes bounding the visible part of the given block.
     */
    Pair<Integer, Integer> getVisibleBorderedIndexes(int searchByType);
    int getExpandedBlock();
    boolean isExpanded(int searchByType);
    String getSearchText();
    void goToStartScreen();
}
