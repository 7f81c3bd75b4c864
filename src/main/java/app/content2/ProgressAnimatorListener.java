/*
 * Copies each frame of the 300 ms progress animation started in bind onto the row's bar,
 * truncating the float value, so 42.7 sets 42.
 */
package app.content2;

import android.animation.ValueAnimator;

import app.content2.ContentAdapter.ContentViewHolder;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ContentViewHolder contentViewHolder;

    public ProgressAnimatorListener(ContentViewHolder holder) {
        contentViewHolder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        contentViewHolder.downloadProgress.setProgress((int) progress);
    }
}
