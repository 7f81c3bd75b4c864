package com.galvenor.fluentu.ui.main_flow.courses;

import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseContentModel;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseModel;

import java.util.List;

/**
 * Presenter for the courses list, bound to an ICoursesListView.
 */
public interface ICoursesPresenter extends Presenter<ICoursesListView> {

    void loadData();


    List<BestContent> bestContentModel();

    boolean isBestContentCourse(List<BestContent> content);

    void refreshProgress();

    void loadProgress(List<CourseModel> longs);

    void loadContentsProgress(List<CourseContentModel> longs);

    /**
     * Parameter names here do not match their types; go by the types: an int, a long and a String.
     */
    void prepareNextContentQuery(int title, long models, String modelCourse);

    List<Long> getAudiosIds();
}
