/*
 * Copies each animation frame's value into a progress bar. Action 0 feeds the flashcard activity's
 * content progress bar, and any other action feeds a recent-content row's bar.
 */
package flashcard.callbacks;

import android.animation.ValueAnimator;

import app.browse2.RecentContentAdapter;

import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final int action;
  public final Object target;

  public ProgressAnimatorListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    switch (action) {
      case 0:
        InbetweenFlashcardActivity activity = (InbetweenFlashcardActivity) target;
        // Action 0 needs an integer animator; a float animator would fail this cast.
        int progress = (Integer) animation.getAnimatedValue();
        activity.binding.pbContentProgress.setProgress(progress);
        return;
      default:
        RecentContentAdapter.ContentViewHolder holder = (RecentContentAdapter.ContentViewHolder) target;
        float value = (Float) animation.getAnimatedValue();
        // Float frames are truncated, so 42.9 shows as 42.
        holder.progressBar.setProgress((int) value);
        return;
    }
  }
}
