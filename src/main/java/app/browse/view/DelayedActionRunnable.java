/*
 * Applies a course row's delayed panel styling when run from a posted callback, using the
 * presenter's content panel and right label with the flags and position captured at construction.
 */
package app.browse.view;

import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter;

public final class DelayedActionRunnable implements Runnable {
    public final CourseAdapter.CoursePresenter activity;
    public final boolean isCompleted;

    public DelayedActionRunnable(
        CourseAdapter.CoursePresenter  coursePresenter, boolean showAnimation, int position, boolean isCompleted) {

        activity = coursePresenter;
        this.showAnimation = showAnimation;
        this.position = position;
        this.isCompleted = isCompleted;
    }

    public final int position;
    public final boolean showAnimation;

    @Override
    public final void run() {

        CourseAdapter.CoursePresenter coursePresenter = this.activity;
        boolean showAnimation = this.showAnimation;
        int position = this.position;
        boolean isCompleted = this.isCompleted;
        // Position 3 always takes styleLevelPanel with true, even when completed; otherwise
        // completed rows use styleCompletedPanel and the rest styleLevelPanel, both with false.
        // For example, position 2 and completed gives styleCompletedPanel(panel, label, 2, false).
        if (showAnimation) {
            if (position == 3) {
                coursePresenter.styleLevelPanel(coursePresenter.contentPanel, coursePresenter.rightLabel, position, true);
                return;
            } else if (isCompleted) {
                coursePresenter.styleCompletedPanel(coursePresenter.contentPanel, coursePresenter.rightLabel, position, false);
                return;
            } else {
                coursePresenter.styleLevelPanel(coursePresenter.contentPanel, coursePresenter.rightLabel, position, false);
                return;
            }
        }
        // With animation off nothing is styled; this only dereferences the presenter, throwing
        // NullPointerException if it is null.
        coursePresenter.getClass();
    }

}
