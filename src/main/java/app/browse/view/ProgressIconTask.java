/*
 * Runnable with two uses, fixed by which constructor builds it. With a progress bar and a course
 * row, it swaps the bar's drawable according to a status. With a word card fragment and a view, it
 * restores the view's volume icon, re-enables the view and drops the matching entry from the
 * fragment's pending runnables.
 */
package app.browse.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter.CoursePresenter;

import app.game.plan.WordCardFragment;

public final class ProgressIconTask implements Runnable {
    public final int mode;
    public final int state;
    public final Object target;
    public final View view;

    /**
     * Sets mode 0: state is the status, view is the progress bar and target is the course row.
     */
    public ProgressIconTask(int state, ProgressBar progressBar, CoursePresenter coursePresenter) {
        this.mode = 0;
        this.target = coursePresenter;
        this.state = state;
        this.view = progressBar;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CoursePresenter coursePresenter = (CoursePresenter) this.target;
                int status = this.state;
                ProgressBar progressBar = (ProgressBar) this.view;
                // Status 3 and status 2 each get their own drawable; every other value, including
                // 0 or a negative number, gets the light green default.
                int drawableRes = status == 3 ? R.drawable.progressbar_granted_hvy : status == 2 ? R.drawable.progressbar_denied_hvy : R.drawable.browse_progress_light_green;
                Context context = coursePresenter.itemView.getContext();
                Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
                // If the resource cannot be loaded, the bar keeps its current drawable.
                if (drawable != null) {
                    progressBar.setProgressDrawable(drawable);
                    return;
                }
                return;
            default:
                WordCardFragment wordCardFragment = (WordCardFragment) this.target;
                View view = this.view;
                int index = this.state;
                int defaultIndex = WordCardFragment.DEFAULT_INDEX;
                wordCardFragment.getClass();
                // The icon depends only on whether the view carries a hint_index tag: any tag
                // value shows volume-up, and no tag shows volume-off.
                if (view.getTag(R.id.hint_index) != null) {
                    ((ImageView) view).setImageResource(R.drawable.ic_volume_up_36_white_solid);
                } else {
                    ((ImageView) view).setImageResource(R.drawable.ic_volume_off_36_white_solid);
                }
                view.setEnabled(true);
                // Drops the fragment's pending entry for this state once the view is restored.
                wordCardFragment.pendingRunnables.remove(index);
                return;
        }
    }

    /**
     * Sets mode 1: state is the key into the fragment's pending runnables, and the view must be an
     * ImageView because run casts it.
     */
    public ProgressIconTask(WordCardFragment wordCardFragment, View view, int state) {
        this.mode = 1;
        this.target = wordCardFragment;
        this.view = view;
        this.state = state;
    }
}
