/*
 * Contract for the course-complete screen: load a course by id, bind it, set the title and check
 * its status.
 */
package com.galvenor.fluentu.ui.content_complete;

import com.galvenor.fluentu.ui.Presenter;

public interface CourseCompletePresenter extends Presenter<CourseCompleteView> {
    void loadTitle();
    void loadCourse(long contentId);

    void checkContentStatus();
    void bindCourse();
}
