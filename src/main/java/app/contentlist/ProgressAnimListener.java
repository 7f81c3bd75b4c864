/*
 * Copies each animation frame's integer value into the holder's progress bar, so the bar steps
 * from the start value to the target.
 */
package app.contentlist;

import android.animation.ValueAnimator;

public final class ProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final ContentAdapter.ViewHolder holder;

    public ProgressAnimListener(ContentAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        holder.progressBar.setProgress((int) animation.getAnimatedValue());
    }
}
