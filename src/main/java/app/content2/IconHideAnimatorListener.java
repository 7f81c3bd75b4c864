/*
 * Hides a row's download icon when the fade that ContentViewHolder.bind starts for a completed
 * download ends, so the row is left without the icon after the done animation.
 */
package app.content2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.content2.ContentAdapter.ContentViewHolder;

public final class IconHideAnimatorListener extends AnimatorListenerAdapter {
    public final ContentViewHolder contentViewHolder;

    public IconHideAnimatorListener(ContentViewHolder holder) {
        contentViewHolder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        contentViewHolder.downloadIcon.setVisibility(View.GONE);
    }
}
