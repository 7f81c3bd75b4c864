/*
 * Presenter contract for a course list shown through ICoursesListView. It loads list data and
 * returns and tests best-content entries. It loads and refreshes progress for courses and their
 * contents, prepares a next-content query from a course, a content id and a type, and returns
 * audio ids.
 */
package com.galvenor.fluentu.ui.main_flow.courses;

import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseContentModel;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseModel;

import java.util.List;

public interface ICoursesPresenter extends Presenter<ICoursesListView> {

    void loadData();


    List<BestContent> bestContentModel();

    boolean isBestContentCourse(List<BestContent> content);

    void refreshProgress();

    void loadProgress(List<CourseModel> courses);

    void loadContentsProgress(List<CourseContentModel> contents);

    void prepareNextContentQuery(int coursePk, long contentId, String type);

    List<Long> getAudiosIds();
}
