/*
 * Starts playback once MediaPlayer finishes asynchronous preparation, passing the speed captured
 * when preparation was requested to AudioPlayer.startPlayback.
 */
package audio;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer player;
    public final float speed;

    @Override
    public final void onPrepared(MediaPlayer mp) {
      AudioPlayer.startPlayback(this.player, this.speed);
    }

    public PreparedListener(AudioPlayer player, float speed) {
        this.player = player;
        this.speed = speed;
    }
}
