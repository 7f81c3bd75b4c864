package com.galvenor.fluentu.ui.main_flow.courses;

import android.content.Context;

import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;

import java.util.List;

/**
 * Screen contract for the courses list; the presenter pushes list data and progress updates
 * through it.
 */
public interface ICoursesListView {
    /**
     * itemsPerPage and totalItems let the view decide whether more pages remain to be requested.
     */
    void showData(List<? extends ListItem> listItems, int tooltipItemPos, int bestContentPos);
    void completeRefresh();
    Context provideContext();
    void updateCourseProgresses(List<FuProgress> progresses);
    void reloadProgress();

    void updateContentProgresses(List<FuProgress> progresses);
}
