package audio;

import android.media.MediaPlayer;

/**
 * Starts playback once preparation completes, applying the stored speed.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer player;
    public final float volume;

    @Override
    public final void onPrepared(MediaPlayer mp) {
      AudioPlayer.startPlayback(this.player, this.volume);
    }

    public PreparedListener(AudioPlayer player, float volume) {
        this.player = player;
        this.volume = volume;
    }
}
