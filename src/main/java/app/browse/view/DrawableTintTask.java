/*
 * Runnable that restyles the left panel of a course list row for a learn status. It animates the
 * panel to the progress background, tints the given drawable and recolours the left label to
 * match. ViewStateTask mode 0 does the same for the right side.
 */
package app.browse.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter.CoursePresenter;

import com.galvenor.fluentu.utils.StylesUtil;

public final class DrawableTintTask implements Runnable {
    public final CoursePresenter activity;
    public final int color;
    public final Drawable tint;

    public DrawableTintTask(int status, Drawable drawable, CoursePresenter coursePresenter) {
        this.activity = coursePresenter;
        this.tint = drawable;
        this.color = status;
    }

    @Override
    public final void run() {
        CoursePresenter coursePresenter = this.activity;
        Drawable drawable = this.tint;
        int status = this.color;
        Context context = coursePresenter.itemView.getContext();
        // The context comes from the row's own item view, so the task needs no activity reference.
        CoursePresenter.animateBackground(coursePresenter.leftPanel, ContextCompat.getDrawable(context, R.drawable.course_progress_bg));
        // checkColorForLearnStatus gives a colour resource id that is resolved here, while
        // colorForLearnStatus already returns a colour, so the two lookups are not
        // interchangeable.
        drawable.setTint(context.getResources().getColor(StylesUtil.checkColorForLearnStatus(status)));
        coursePresenter.leftLabel.setTextColor(StylesUtil.colorForLearnStatus(context, status));
    }
}
