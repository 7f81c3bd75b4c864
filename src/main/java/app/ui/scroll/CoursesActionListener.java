/*
 * Callback that fills a progress text view and a rank image from an integer progress.
 */
package app.ui.scroll;

import android.widget.ImageView;
import android.widget.TextView;

public interface CoursesActionListener {
    void bindProgress(TextView summaryProgress, ImageView rank, int progress);
}
