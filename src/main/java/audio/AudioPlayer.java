/*
 * Plays one audio file at a time through a single Android MediaPlayer, at a chosen speed. playFile
 * records the id, rebuilds the player if it was cleared, and tells the listener that playback has
 * started. It then hands the file to MediaPrepareConsumer on an io thread, which resets the player
 * and prepares it asynchronously. PreparedListener later calls startPlayback to apply the speed
 * and start. A static helper deletes a file tree depth-first.
 */
package audio;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

import com.galvenor.fluentu.db.room.AppRoomDatabase;

import java.io.File;

import javax.inject.Inject;

import learn.CompletionDispatcher;
import app.api.ApiClient;
import app.content.CachedContentResponseHandler;
import app.content.ResponseMapper;
import app.dispatch.MappingFunction;
import app.dispatch.DispatchConsumer;

public final class AudioPlayer {
    public MediaPlayer mediaPlayer;
    public PlaybackEventListener listener;
    public ApiClient sourceRepository;
    public AppRoomDatabase database;
    public AudioStorage audioStore;
    public String currentAudioId;

    @Inject
    public AudioPlayer(ApiClient repository, AppRoomDatabase database,
                       AudioStorage audioStore, Context context) {
        this.sourceRepository =
                repository;
        this.database =
                database;
        this.audioStore =
                audioStore;
        this.mediaPlayer = new MediaPlayer();
        // Completion callbacks go through a CompletionDispatcher bound to this player; playFile
        // installs the same kind of dispatcher whenever it rebuilds mediaPlayer.
        mediaPlayer.setOnCompletionListener(new CompletionDispatcher(this, 1));
    }

    public static void startPlayback(AudioPlayer player, float speed) {
        // Speed can only be set on API 23 and above, where PlaybackParams exists; on older devices
        // the file plays at normal rate whatever speed is passed.
        if (Build.VERSION.SDK_INT >= 23 && player.mediaPlayer != null) {
            PlaybackParams playbackParams = player.mediaPlayer.getPlaybackParams();
            // A fresh PlaybackParams is used when the player returns none, so the speed still
            // applies; for example, 0.75f plays at three quarters of normal rate.
            if (playbackParams == null) {
                playbackParams = new PlaybackParams();
            }

            playbackParams.setSpeed(speed);
            player.mediaPlayer.setPlaybackParams(playbackParams);
        }

        player.mediaPlayer.start();
    }

    public final void fetchAudio(String audioId) {
        Observable.just(audioId)
                .subscribeOn(Schedulers.io())
                .doOnNext(new DispatchConsumer(this, 13))
                .subscribe(new MappingFunction(8),
                        new com.google.cloud.speech.v1p1beta1.stub.d_2(10));
    }

    public final void playFile(File audioFile, String audioId, float speedRatio) {
        // The id is stored before anything else so the listener and completion handling see the id
        // of the file now being played.
        this.currentAudioId = audioId;
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setOnCompletionListener(new CompletionDispatcher(this, 1));
        }

        PlaybackEventListener listener = this.listener;
        if (listener != null) {
            listener.onPlayStart(this.currentAudioId);
        }

        // Resetting the player, setting the data source and calling prepareAsync all happen off
        // the main thread; the Boolean only triggers the chain.
        Observable.just(Boolean.TRUE).subscribeOn(Schedulers.io())
                .doOnNext(new MediaPrepareConsumer(this, audioFile, speedRatio, audioId))
                .subscribe(new CachedContentResponseHandler(11),
                        new ResponseMapper(10));
    }

    /**
     * Children are deleted before their directory because File.delete removes only empty
     * directories; a plain file is deleted directly, and the result of delete is ignored.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            int count = children.length;

            for (int index = 0; index < count; ++index) {
                File child = children[index];
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
