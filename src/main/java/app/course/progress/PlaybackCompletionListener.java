/*
 * When media playback finishes, gives up the activity's audio focus and releases the finished
 * MediaPlayer.
 */
package app.course.progress;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    
    public final ContentCompleteActivity activity;

    public PlaybackCompletionListener(ContentCompleteActivity contentCompleteActivity) {
        this.activity = contentCompleteActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ContentCompleteActivity contentCompleteActivity = this.activity;
        int flag = ContentCompleteActivity.DEFAULT_FLAG;
        // "audio" is the AUDIO_SERVICE name. When the lookup returns null, focus is not abandoned,
        // but the player is still released.
        AudioManager audioManager = (AudioManager) contentCompleteActivity.getSystemService("audio");
        if (audioManager != null) {
            audioManager.abandonAudioFocus(contentCompleteActivity.audioFocusListener);
        }
        // A released player cannot be started again, so any further sound needs a new MediaPlayer.
        mediaPlayer.release();
    }
}
