/*
 * Runs the first of two timed steps that change a course item's icon. It puts a completed icon
 * into the image view, makes the view visible, and then posts ImageDrawableRunnable with the same
 * presenter, view and state to swap in the final icon 700 ms later.
 */
package app.browse.view;

import androidx.core.content.ContextCompat;
import timber.log.Timber;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter;

public final class CourseDelayedRunnable implements Runnable {

    public final CourseAdapter.CoursePresenter view;

    public final ImageView imageView;

    public final int state;

    public CourseDelayedRunnable(CourseAdapter.CoursePresenter coursePresenter, ImageView imageView, int state) {
        this.view = coursePresenter;
        this.imageView = imageView;
        this.state = state;
    }

    public final void run() {
        ImageView imageView = this.imageView;
        int i = this.state;
        Timber.d("animateStateChangeToCompleted ");
        Context context = this.view.itemView.getContext();
        int iconRes = R.drawable.ic_completed_sub;
        // State 3 picks the passed variant, and every other state value gets the plain completed
        // icon.
        if (i == 3) {
            iconRes = R.drawable.ic_completed_passed_sub;
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(context, iconRes));
        imageView.setVisibility(View.VISIBLE);
        imageView.postDelayed(new ImageDrawableRunnable(this.view, this.imageView, this.state), 700);
    }
}
