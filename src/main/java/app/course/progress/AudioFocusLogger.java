/*
 * Audio focus callback that reads ContentCompleteActivity.DEFAULT_FLAG into a local and takes no
 * other action on any focus change.
 */
package app.course.progress;

import android.media.AudioManager;

import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;

public final class AudioFocusLogger implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
        int flag = ContentCompleteActivity.DEFAULT_FLAG;
    }
}
