/*
 * Binds the DataView contract to CourseCompleteView as the course-complete presenter's view type.
 */
package app.course.progress;

import com.galvenor.fluentu.ui.content_complete.CourseCompleteView;
import app.base.DataView;

public interface CourseCompletePresenterContract extends DataView<CourseCompleteView> {
}
