/*
 * When the rating prompt closes, asks the course screen's presenter to load the rating again.
 */
package app.browse.view;

import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;

import app.rating.CloseCallback;

public final class CourseBackCallback implements CloseCallback {
    public final InbetweenCourseActivity activity;

    public CourseBackCallback(InbetweenCourseActivity inbetweenCourseActivity) {
        this.activity = inbetweenCourseActivity;
    }

    /**
     * Casts the activity's presenter to CourseDownloadTask, so any other presenter type throws
     * ClassCastException.
     */
    @Override // app.rating.CloseCallback
    public final void onClose() {
        ((CourseDownloadTask) this.activity.presenter).loadRating();
    }
}
