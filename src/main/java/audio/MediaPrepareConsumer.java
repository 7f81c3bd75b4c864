/*
 * Loads a file into the player's MediaPlayer on a background thread. reset clears any previous
 * source, the file is then set and prepared asynchronously, and PreparedListener starts playback
 * at the given speed once preparation finishes.
 */
package audio;

import io.reactivex.functions.Consumer;
import java.io.File;
import java.io.IOException;

public final class MediaPrepareConsumer implements Consumer {
    public final AudioPlayer player;
    public final File file;
    public final float speed;
    public final String audioId;

    @Override
    public  final void accept(Object value) {
        this.player.mediaPlayer.reset();

        try {
            this.player.mediaPlayer.setDataSource(this.file.getAbsolutePath());
            this.player.mediaPlayer.prepareAsync();
            // The prepared listener is set after prepareAsync, and then fetchAudio runs for the
            // same id. IO and runtime errors are only printed, which leaves the player unstarted.
            this.player.mediaPlayer.setOnPreparedListener(new PreparedListener(this.player, this.speed));
            this.player.fetchAudio(this.audioId);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    public MediaPrepareConsumer(AudioPlayer player, File file, float speed, String audioId) {
        this.player = player;
        this.file = file;
        this.speed = speed;
        this.audioId = audioId;
    }
}
