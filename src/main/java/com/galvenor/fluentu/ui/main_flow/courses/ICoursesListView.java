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
     * tooltipItemPos is the row checked for a tooltip; bestContentPos places the pointer, or is -1.
     */
    void showData(List<? extends ListItem> listItems, int tooltipItemPos, int bestContentPos);
    void completeRefresh();
    Context provideContext();
    void updateCourseProgresses(List<FuProgress> progresses);
    void reloadProgress();

    void updateContentProgresses(List<FuProgress> progresses);
}
