/*
 * Audio focus callback for the course-complete screen that only fetches
 * CourseCompleteActivity.Companion and takes no action on any focus change.
 */
package app.course.progress;

import android.media.AudioManager;

import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity;

public final class CourseCompleteAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
        CourseCompleteActivity.Companion companion = CourseCompleteActivity.Companion;
    }
}
