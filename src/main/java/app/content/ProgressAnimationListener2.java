/*
 * On each animation frame, sets the content progress bar to the animator's current value and
 * schedules a UiRunnable for the stored id.
 */
package app.content;

import android.animation.ValueAnimator;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;

public final class ProgressAnimationListener2 implements ValueAnimator.AnimatorUpdateListener {

    public final InbetweenContentActivity activity;
    public final int id;

    public ProgressAnimationListener2(InbetweenContentActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        InbetweenContentActivity activity = this.activity;
        int incrementId = this.id;
        activity.getClass();
        // The animator must produce Integer values, as ValueAnimator.ofInt does; a float animator
        // fails this cast.
        int updatedValue = (Integer) animator.getAnimatedValue();
        activity.binding.progressBar.setProgress(updatedValue);
        // A new UiRunnable is posted 700 ms later on every frame, so a running animation schedules
        // one per update.
        activity.binding.progressBar.postDelayed(new UiRunnable(incrementId, 0, activity), 700);
    }
}
