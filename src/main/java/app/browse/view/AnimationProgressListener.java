/*
 * Pushes each frame of a value animation into the course screen's progress bar, so the bar moves
 * smoothly toward its target instead of jumping to it.
 */
package app.browse.view;

import android.animation.ValueAnimator;

import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;

public final class AnimationProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final InbetweenCourseActivity activity;

    public AnimationProgressListener(InbetweenCourseActivity inbetweenCourseActivity) {
        this.activity = inbetweenCourseActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        InbetweenCourseActivity inbetweenCourseActivity = this.activity;
        int zero = InbetweenCourseActivity.ZERO;
        inbetweenCourseActivity.getClass();
        // The cast assumes the animator produces Integer values (for example one built with
        // ValueAnimator.ofInt); a float animator would throw ClassCastException here.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        inbetweenCourseActivity.binding.progressBar.setProgress(intValue);
    }
}
