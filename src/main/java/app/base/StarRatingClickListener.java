/*
 * Handles a tap on one star of a rating dialog. It marks that star and every star before it as
 * selected, clears the rest, then posts the follow-up action on the main thread after 500 ms.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import app.ui2.ClickActionRunnable;

public final class StarRatingClickListener implements View.OnClickListener {
    public final StarRatingFragment owner;
    public final int rating;

    public StarRatingClickListener(StarRatingFragment starRatingFragment, int rating) {
        this.owner = starRatingFragment;
        this.rating = rating;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StarRatingFragment fragment = this.owner;
        // The rating is a zero-based index. A rating of 2 gives selectedCount 3, selecting stars
        // 0, 1 and 2, while a rating of -1 gives 0 and clears every star.
        int selectedCount = this.rating + 1;
        ArrayList list = fragment.starList;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((ImageView) fragment.starList.get(i)).setSelected(selectedCount > 0 && i < selectedCount);
        }
        // handle the rating after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new ClickActionRunnable(fragment, 2), 500L);
    }
}
