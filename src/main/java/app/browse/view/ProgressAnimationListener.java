/*
 * Drives a course row's progress bar from an integer animator and, on each frame, schedules a
 * ProgressIconTask for the same position 700 ms later.
 */
package app.browse.view;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final CourseAdapter.CoursePresenter activity;
    public final ProgressBar progressBar;

    public ProgressAnimationListener(int position, ProgressBar progressBar, CourseAdapter.CoursePresenter coursePresenter) {
        this.activity = coursePresenter;
        this.progressBar = progressBar;
        this.position = position;
    }

    public final int position;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CourseAdapter.CoursePresenter coursePresenter = this.activity;
        ProgressBar progressBar = this.progressBar;
        int position = this.position;
        coursePresenter.getClass();
        // The animator must produce Integer values, such as one built with ValueAnimator.ofInt;
        // any other value type throws ClassCastException.
        progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
        // Posted on every update rather than once, so a run of frames queues one task per frame.
        progressBar.postDelayed(new ProgressIconTask(position, progressBar, coursePresenter), 700);
    }

}
