/*
 * Handles the end of an animation on a DayAdapter row by casting the row's bound adapter to
 * DayAdapter and reading its owner; other animation callbacks come from NoOpAnimationListener.
 */
package app.streak;

import android.view.animation.Animation;

import app.animation.NoOpAnimationListener;

public final class AnimationEndListener extends NoOpAnimationListener {
   public final DayAdapter.ItemViewHolder holder;

   public AnimationEndListener(DayAdapter.ItemViewHolder viewHolder) {
      this.holder = viewHolder;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // only fails fast when the adapter's listener is missing
      ((DayAdapter) this.holder.getBindingAdapter()).owner.getClass();
   }
}
