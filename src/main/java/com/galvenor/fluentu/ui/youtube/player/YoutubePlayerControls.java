/*
 * Wraps an embedded YouTube player and its tracker for clip playback. attach or setPlayer supplies
 * both; until then play and pause do nothing. setState is the hub: PLAY starts a main-thread tick
 * that passes the tracker's position to a new ProgressUpdater every TICK_MS, while PAUSED,
 * VIDEO_END and ERROR stop it. Each state change also tells the MediaControlListener whether the
 * controls are usable. seekTo moves the player and runs one ProgressUpdater at once. The
 * pausedForDialog, userPaused and locked flags decide whether resumePlayback may restart play.
 */
package com.galvenor.fluentu.ui.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.player.ui.ProgressUpdater;

import com.galvenor.fluentu.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker;

/**
 * Drives an embedded YouTube player over a clip: startAt is the clip start and endAt its length,
 * both in milliseconds; positions (seekTo, setProgress, positionMillis) are video times in ms. A progress tick (ProgressUpdater) runs every CAPTION tick while playing and
 * stops playback at the clip end. PlayerBaseActivity is its ControlsListener; WordQuestionView
 * listens through MediaControlListener.
 */
public class YoutubePlayerControls {

    /**
     * Delay between progress ticks; 100 ms gives about ten updates a second while playing.
     */
    public static final long TICK_MS = 100L;

    public enum PlayerState {
        LOADING, LOADED, PLAY, PAUSED, BUFFERING, VIDEO, VIDEO_END, ERROR
    }

    /** Marker for the screen that ProgressUpdater reports clip end and progress to. */
    public interface ControlsListener {
    }

    public interface MediaControlListener {
        void onEnableControls(boolean isEnable);

        void onFinish(boolean recapPlayed);

        void onPauseClick();

        void onPlayClick();

        void onProgressUpdate(long percentage, boolean isLoading);
    }

    public final View root;
    public final boolean compact;
    public ImageView lockButton;
    public YouTubePlayer player;
    public YouTubePlayerTracker tracker;
    public ControlsListener listener;
    public MediaControlListener mediaControlListener;
    /**
     * LOADING until setState is first called. In LOADING and ERROR the listener is told that
     * controls are disabled.
     */
    public PlayerState state = PlayerState.LOADING;
    public long startAt;
    public long endAt;
    /**
     * Set to the new startAt on every setStartAt call.
     */
    public long segmentStart;
    /**
     * Last requested or reported position in video milliseconds, written by seekTo and
     * setProgress.
     */
    public long positionMillis;
    public boolean loopEnabled;
    public boolean locked;
    public boolean userPaused;
    /**
     * Set from outside through setPlaybackFinished. The next play clears it and restarts from
     * startAt.
     */
    public boolean playbackFinished;
    public boolean pausedForDialog;
    /**
     * Bound to the main looper, so ticks run on the UI thread whichever thread starts them.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // Without a player or tracker the tick neither reports nor re-posts itself, so the
            // loop ends until startProgressUpdates posts it again.
            if (player != null && tracker != null) {
                // The tracker's seconds become milliseconds (12.5 s gives 12500), and ticks always
                // pass fromUser false.
                new ProgressUpdater(YoutubePlayerControls.this, (long) (tracker.getCurrentSecond() * 1000L), false).run();
                // Re-posting after the work keeps a single pending tick per loop.
                progressHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    public YoutubePlayerControls(View root) {
        this(root, false);
    }

    public YoutubePlayerControls(View root, boolean compact) {
        this.root = root;
        this.compact = compact;
        // The lookup uses the retry_button id inside root and gives null when root has no such
        // view.
        this.lockButton = root.findViewById(R.id.retry_button);
    }

    public void attach(YouTubePlayer player, YouTubePlayerTracker tracker) {
        this.player = player;
        this.tracker = tracker;
    }

    public void setPlayer(YouTubePlayer player, YouTubePlayerTracker tracker) {
        attach(player, tracker);
    }

    public void setMediaControlListener(MediaControlListener mediaControlListener) {
        this.mediaControlListener = mediaControlListener;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
        this.segmentStart = startAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public long getEndAt() {
        return endAt;
    }

    /** Duration of the loaded video in milliseconds, 0 while unknown. */
    public long getDuration() {
        // Seconds become milliseconds: a 95.5 s video gives 95500.
        return tracker == null ? 0L : (long) (tracker.getVideoDuration() * 1000L);
    }

    /** Position relative to the clip start, in milliseconds. */
    public long getCurrentPosition() {
        // Example: startAt 30000 with the tracker at 31.5 s gives 1500. Before the clip start the
        // result is negative.
        return tracker == null ? 0L : (long) (tracker.getCurrentSecond() * 1000L) - startAt;
    }

    public boolean isActive() {
        return player != null && state != PlayerState.ERROR;
    }

    public boolean isPlaying() {
        return tracker != null && tracker.getState() == PlayerConstants.PlayerState.PLAYING;
    }

    public void setState(PlayerState state) {
        this.state = state;
        // PLAY restarts the tick; PAUSED, VIDEO_END and ERROR stop it; LOADING, LOADED, BUFFERING
        // and VIDEO leave it as it is.
        if (state == PlayerState.PLAY) {
            startProgressUpdates();
        } else if (state == PlayerState.PAUSED || state == PlayerState.VIDEO_END || state == PlayerState.ERROR) {
            stopProgressUpdates();
        }
        if (mediaControlListener != null) {
            // Controls are enabled in every state except LOADING and ERROR.
            mediaControlListener.onEnableControls(state != PlayerState.LOADING && state != PlayerState.ERROR);
            if (state == PlayerState.VIDEO_END) {
                // VIDEO_END also reports the finish, always with recapPlayed set to false.
                mediaControlListener.onFinish(false);
            }
        }
    }

    public void setPlayerState(PlayerState state) {
        setState(state);
    }

    public void play() {
        if (player == null) {
            return;
        }
        // After the clip has ended, play restarts from startAt instead of resuming at the end.
        if (playbackFinished) {
            playbackFinished = false;
            seekTo(startAt, false);
        }
        // onPlayClick is sent for every play, including the one resumePlayback starts.
        player.play();
        if (mediaControlListener != null) {
            mediaControlListener.onPlayClick();
        }
    }

    /** Pauses; fromUser records that the user asked for it. */
    public void pause(boolean fromUser) {
        if (player != null) {
            player.pause();
            // Every pause overwrites userPaused, so a later pause with false clears an earlier
            // user pause.
            userPaused = fromUser;
            if (mediaControlListener != null) {
                mediaControlListener.onPauseClick();
            }
        }
    }

    public void pause() {
        pause(false);
    }

    public void seekTo(long positionMs, boolean fromUser) {
        positionMillis = positionMs;
        if (player != null) {
            // The player takes seconds: 45250 ms becomes 45.25 s.
            player.seekTo(positionMillis / 1000.0F);
        }
        // The progress is reported at once, without waiting for the next tick, even when no player
        // is attached.
        new ProgressUpdater(this, positionMs, fromUser).run();
    }

    /** Back to the clip start, e.g. after the clip ran to its end. */
    public void seekToSame() {
        seekTo(startAt, false);
    }

    public void setProgress(long positionMs) {
        positionMillis = positionMs;
        if (mediaControlListener != null && endAt > 0) {
            // Percent of the clip: with startAt 10000, endAt 20000 and position 15000, (15000 -
            // 10000) * 100 / 20000 gives 25. Integer division truncates, and positions before
            // startAt give a negative value. An endAt of 0 skips the report, so there is no
            // division by zero.
            mediaControlListener.onProgressUpdate((positionMs - startAt) * 100L / endAt, state == PlayerState.BUFFERING);
        }
    }

    public void setPlaybackFinished(boolean finished) {
        playbackFinished = finished;
    }

    public void stopPlayback() {
        // The tick stops first; playbackFinished and state are left unchanged.
        stopProgressUpdates();
        if (player != null) {
            player.pause();
        }
    }

    public void startProgressUpdates() {
        // Removing first keeps a single tick chain even when PLAY is set twice.
        progressHandler.removeCallbacks(progressTick);
        progressHandler.post(progressTick);
    }

    public void stopProgressUpdates() {
        progressHandler.removeCallbacks(progressTick);
    }

    /** Pauses while a dialog shows, unless the user had paused already. */
    public void pauseForDialog() {
        // Pauses only when the tracker reports PLAYING, so a clip that was already paused is not
        // flagged and later resumed.
        if (isPlaying()) {
            pausedForDialog = true;
            pause(false);
        }
    }

    public void pausePlayback() {
        pauseForDialog();
    }

    /** Resumes what pauseForDialog paused; true when playback was resumed. */
    public boolean resumePlayback() {
        // Resumes only a dialog pause with no user pause and no lock. The dialog flag is cleared
        // in every case, so a second call returns false.
        if (pausedForDialog && !userPaused && !locked) {
            pausedForDialog = false;
            play();
            return true;
        }
        pausedForDialog = false;
        return false;
    }

    public void onStopped() {
        // Same as stopPlayback: the tick stops, the player pauses and the state fields are left as
        // they are.
        stopPlayback();
    }
}
