/*
 * Runnable with two uses, fixed by which constructor builds it. Mode 0 is the right-side
 * counterpart of DrawableTintTask: it animates a course row's content panel to the progress
 * background, recolours the right label for the learn status and tints the given drawable. Mode 1
 * restores a word card view's volume icon, re-enables the view and removes its pending runnable,
 * unless the index is -1.
 */
package app.browse.view;

import androidx.core.content.ContextCompat;
import timber.log.Timber;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter.CoursePresenter;

import app.learn.wordcard.WordCardFragment;
import com.galvenor.fluentu.utils.StylesUtil;

public final class ViewStateTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final int state;
    public final Object target;

    /**
     * Mode 0 constructor: status, drawable and row, in the same argument order as
     * DrawableTintTask.
     */
    public ViewStateTask(int status, Drawable drawable, CoursePresenter coursePresenter) {
        this.mode = 0;
        this.target = coursePresenter;
        this.state = status;
        this.payload = drawable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CoursePresenter coursePresenter = (CoursePresenter) this.target;
                int status = this.state;
                Drawable drawable = (Drawable) this.payload;
                Context context = coursePresenter.itemView.getContext();
                CoursePresenter.animateBackground(coursePresenter.contentPanel, ContextCompat.getDrawable(context, R.drawable.course_progress_bg));
                coursePresenter.rightLabel.setTextColor(StylesUtil.colorForLearnStatus(context, status));
                drawable.setTint(context.getResources().getColor(StylesUtil.checkColorForLearnStatus(status)));
                return;
            default:
                WordCardFragment wordAudioFragment = (WordCardFragment) this.target;
                View view = (View) this.payload;
                int index = this.state;
                int initialIndex = WordCardFragment.INITIAL_INDEX;
                wordAudioFragment.getClass();
                // Logs the view through its toString before any change.
                Timber.d("donePlay + " + view);
                // An index of -1 skips every update, so the icon, the enabled state and the
                // pending runnables all stay as they were.
                if (index != -1) {
                    if (((ImageView) view).getTag(R.id.hint_index) != null) {
                        ((ImageView) view).setImageResource(R.drawable.ic_volume_up_36_white_solid);
                    } else {
                        ((ImageView) view).setImageResource(R.drawable.ic_volume_off_36_white_solid);
                    }
                    view.setEnabled(true);
                    wordAudioFragment.pendingRunnables.remove(index);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 1 constructor: the payload must be an ImageView because run casts it, and the index
     * keys the fragment's pending runnables.
     */
    public ViewStateTask(WordCardFragment wordAudioFragment, View view, int index) {
        this.mode = 1;
        this.target = wordAudioFragment;
        this.payload = view;
        this.state = index;
    }
}
