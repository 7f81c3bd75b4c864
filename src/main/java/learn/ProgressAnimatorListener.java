/*
 * Copies each frame of a value animator onto the learn screen's progress bar.
 */
package learn;

import android.animation.ValueAnimator;

import com.galvenor.fluentu.ui.learn.LearnModeActivity;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final LearnModeActivity activity;

    public ProgressAnimatorListener(LearnModeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animator must produce Integer values, as ofInt does; ofInt(0, 100) moves the bar
        // from 0 to 100.
        int progress = (Integer) animation.getAnimatedValue();
        activity.binding.progressBar.setProgress(progress);
    }
}
