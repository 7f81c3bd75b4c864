package app.streak;

import android.view.animation.Animation;

import app.animation.NoOpAnimationListener;

/**
 * Reacts only to animation end; the other callbacks are inherited no-ops.
 */
public final class AnimationEndListener extends NoOpAnimationListener {
   public final StreakAdapter.ViewHolder holder;

   public AnimationEndListener(StreakAdapter.ViewHolder viewHolder) {
      this.holder = viewHolder;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // only fails fast when the adapter's listener is missing
      this.holder.adapter.listener.getClass();
   }
}
