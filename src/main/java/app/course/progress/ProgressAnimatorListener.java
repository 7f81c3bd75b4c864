/*
 * Copies each animated value onto the content-complete progress bar, so the bar follows the
 * animator frame by frame.
 */
package app.course.progress;

import android.animation.ValueAnimator;

import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    
    public final ContentCompleteActivity activity;

    public ProgressAnimatorListener(ContentCompleteActivity contentCompleteActivity) {
        this.activity = contentCompleteActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ContentCompleteActivity contentCompleteActivity = this.activity;
        int flag = ContentCompleteActivity.DEFAULT_FLAG;
        // The cast requires an animator that produces Integer values, as ValueAnimator.ofInt does.
        // A float animator would throw ClassCastException here.
        int progress = (Integer) animator.getAnimatedValue();
        contentCompleteActivity.binding.progressBar.setProgress(progress);
    }
}
