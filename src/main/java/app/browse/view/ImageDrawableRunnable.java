/*
 * Runs as the delayed second step after CourseDelayedRunnable. It replaces the item's icon with a
 * done icon, loading the drawable through the item view's context.
 */
package app.browse.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.widget.ImageView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter;

public final class ImageDrawableRunnable implements Runnable {

    public final CourseAdapter.CoursePresenter view;

    public final ImageView imageView;

    public final int state;

    public ImageDrawableRunnable(CourseAdapter.CoursePresenter coursePresenter, ImageView imageView, int state) {
        this.view = coursePresenter;
        this.imageView = imageView;
        this.state = state;
    }

    public final void run() {
        ImageView imageView = this.imageView;
        int i = this.state;
        Context context = this.view.itemView.getContext();
        int iconRes = R.drawable.ic_pending_done;
        // State 3 selects the passed icon, matching CourseDelayedRunnable's rule; any other state
        // shows the pending-done icon.
        if (i == 3) {
            iconRes = R.drawable.ic_done_passed;
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(context, iconRes));
    }
}
