/*
 * Writes each integer frame of a ValueAnimator into the holder's progress bar, which is how
 * CourseItem's bind animates the fill.
 */
package app.course.list;

import android.animation.ValueAnimator;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CourseItem holder;

    public ProgressAnimatorListener(CourseItem courseItem) {
        this.holder = courseItem;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CourseItem courseItem = this.holder;
        courseItem.progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
