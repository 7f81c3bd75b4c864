/*
 * Hides a card's download thumbnail once the completion fade started in PagedViewHolder.bind ends,
 * so the icon is GONE rather than transparent and still taking space and taps.
 */
package app.browse2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final DeckPagingAdapter.PagedViewHolder holder;

    public HideOnAnimationEndListener(DeckPagingAdapter.PagedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        holder.thumbIcon.setVisibility(View.GONE);
    }
}
