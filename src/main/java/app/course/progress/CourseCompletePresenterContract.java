package app.course.progress;

import app.base.DataView;

/**
 * Presenter contract for the course-complete screen.
 */
public interface CourseCompletePresenterContract extends DataView<CourseCompleteView> {
}
