/*
 * When the animation ends, applies the day item's current state to the view holder, so the icon
 * switches to its final look only after the animation finishes.
 */
package app.streak;

import android.view.animation.Animation;

import app.animation.NoOpAnimationListener;

public final class AnimationEndListener2 extends NoOpAnimationListener {
    public final DayAdapter.ItemViewHolder holder;
    public final DayItem item;

    @Override // app.animation.NoOpAnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.holder.showState(this.item.state);
    }

    /**
     * The int argument is accepted but not stored.
     */
    public AnimationEndListener2(DayAdapter.ItemViewHolder itemViewHolder, DayItem dayItem, int i) {
        this.holder = itemViewHolder;
        this.item = dayItem;
    }
}
