/*
 * Runs the on-screen controls of an ExoPlayer audio clip: play/pause, speed and repeat buttons, a
 * seek bar, and elapsed and remaining time texts. The clip is the window that starts at
 * startPosition and lasts durationMs inside the media, and positions, seeks and progress are all
 * measured against that window. Seeks, refreshes and playback starts are posted to mainHandler and
 * run in call order, while updateHandler holds an update runnable only while playing. pause
 * records in resumeOnDelay that playback was running, and resumeIfNeeded or ResumeAfterDelayTimer
 * later use up that flag.
 */
package app.audio;

import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvenor.fluentu.R;

import app.callbacks.UiRunnable;
import app.callbacks.UiTaskRunnable;
import app.util.TextUtils2;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class PlaybackControls {

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isTracking;
    public boolean seekPending = false;

    public DeferredActionRunnable updateRunnable;
    public Handler updateHandler;

    public boolean hasPendingUpdate;
    public TextView positionText;
    public TextView durationText;
    public SeekBar progressBar;
    public TextView speedButton;

    public ImageView prevButton;
    public ImageView playPauseButton;

    public ControlsListener listener;
    /**
     * This is the position the delayed resume seeks back to, where -1 means none, because
     * ResumeAfterDelayTimer seeks only when the value is above -1.
     */
    public float savedPosition;
    public ArrayList<Float> speedOptions;
    public int speedIndex;

    /**
     * Start of the clip in the media, in ms; together with durationMs it bounds play, the time
     * texts and the seek bar.
     */
    public long startPosition;
    public long durationMs;

    public com.google.android.exoplayer2.ExoPlayer player;
    public ResumeAfterDelayTimer resumeTimer;
    /**
     * pause sets this when playback was running, and resumeIfNeeded plays only while it is true
     * and then clears it.
     */
    public boolean resumeOnDelay;

    public PlaybackControls(LinearLayout controls) {
        playPauseButton = controls.findViewById(R.id.playPause);
        speedButton = controls.findViewById(R.id.speedButton);
        prevButton = controls.findViewById(R.id.repeatButton);

        progressBar = controls.findViewById(R.id.playbackSeekBar);
        positionText = controls.findViewById(R.id.playbackPosition);
        durationText = controls.findViewById(R.id.playbackLength);

        speedOptions = new ArrayList<>();
        speedOptions.add(1.0f);
        speedOptions.add(0.8f);
        speedOptions.add(0.5f);

        speedIndex = 0;
        updateSpeedLabel((float) speedOptions.get(speedIndex));
        isTracking = false;
        prevButton.setImageDrawable(ContextCompat.getDrawable(prevButton.getContext(), R.drawable.ic_player_repeat));

        progressBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this));
        speedButton.setOnClickListener(new ClickHandler2(this, 0));
        playPauseButton.setOnClickListener(new ViewClickListener(this, 0));
    }

    /**
     * Returns 0 while there is no player or its duration is still unknown, so no position is
     * reported before the media is prepared.
     */
    public final long getPosition() {
        // -9223372036854775807L marks an unknown duration
        if (player != null && player.getDuration() != -9223372036854775807L) {
            return player.getCurrentPosition();
        } else {
            return 0;
        }
    }

    /**
     * Unlike getPosition, this needs player to be set; it falls back to durationMs until the
     * player knows the media length.
     */
    public final long getDuration() {
        if (player.getDuration() != -9223372036854775807L) {
            return player.getDuration();
        } else {
            return durationMs;
        }
    }

    public final void release() {
        // The resume countdown and the queued update runnable are both stopped before the player
        // is released, so neither is left pending.
        cancelResumeTimer();
        if (updateHandler != null) {
            updateHandler.removeCallbacks(updateRunnable);
            updateHandler = null;
        }
        if (player != null) {
            player.release();
        }
    }

    public final void pause() {
        if (player != null) {
            if (resumeTimer != null) {
                resumeTimer.cancel();
                resumeTimer = null;
            }
            // Only a running player sets resumeOnDelay, so pausing an already paused player leaves
            // an earlier pending resume in place.
            if (player.getPlayWhenReady()) {
                resumeOnDelay = player.getPlayWhenReady();
                refreshProgress();
            }
        }
    }

    public final void resumeIfNeeded() {
        if (player != null && resumeOnDelay) {
            play();
            resumeOnDelay = false;
        }
    }

    public final void refreshProgress() {
        mainHandler.post(new UiTaskRunnable(this, 1));
    }

    public final void play() {
        // At or past the clip end or the media end, whichever comes first, playback restarts from
        // startPosition: a start of 10000, durationMs of 5000 and media of 60000 give a limit of
        // 15000, so play at 15000 seeks to 10000 first.
        long allowedEnd = startPosition + durationMs;
        long videoEnd = getDuration();
        if (getPosition() >= Math.min(allowedEnd, videoEnd)) {
            logging.Logger2.log("play");
            seekTo(startPosition);
        }
        mainHandler.post(new UiRunnable(this, 1));
    }

    public final void seekTo(long seekPosition) {
        logging.Logger2.log("seekTo %s", seekPosition);

        // The seek position stays 0 while the duration is unknown; otherwise it is clamped to the
        // range 0 to duration, so seekTo(-500) gives 0 and seekTo(70000) on 60000 ms media gives
        // 60000.
        long j_ = 0;
        if (player.getDuration() != -9223372036854775807L) {
            j_ = Math.min(Math.max(0, seekPosition), getDuration());
        }

        logging.Logger2.log("seekTo seekPosition %s", j_);
        mainHandler.post(new SeekToRunnable(this, j_));

        logging.Logger2.log("seekTo updateProgressAudio");
        // This receives the unclamped seekPosition; it is posted after the seek on the same
        // handler, so it runs after the seek.
        scheduleUpdate(seekPosition, false);
    }

    public final long updateProgress(long position) {
        long positionPercent = position;
        positionText.setText(TextUtils2.formatDuration(
                positionPercent - (int) (float) startPosition < 0
                        ? 0
                        : positionPercent - (int) (float) startPosition));
        long durationPercent = (int) ((float) startPosition + durationMs - (float) positionPercent);
        // The remaining time rounds up to a whole second, so 3800 ms becomes 4000 and 4000 stays
        // 4000.
        if (durationPercent % 1000L != 0) {
            durationPercent = (durationPercent / 1000L) * 1000L + 1000L;
        }
        durationText.setText(TextUtils2.formatDuration(
                (durationPercent)));
        float offset = (float) positionPercent - (float) startPosition;
        // Progress is per-mille of the clip: a start of 10000, durationMs of 5000 and a position
        // of 11200 give 1200 / 5000 * 1000 = 240.
        long ret = (long) (((offset < 0
                ? 0
                : offset) / (float) durationMs) * 1000);
        progressBar.setProgress((int) ret);
        return ret;
    }

    public final void cancelResumeTimer() {
        if (resumeTimer != null) {
            resumeTimer.cancel();
        }
        resumeTimer = null;
    }

    public final void updateSpeedLabel(float speed) {
        // Normal speed gets the theme's orange text and the selected background; other speeds read
        // like 0.8x, in black text on the unselected background.
        if (speed == 1.0f) {
            speedButton.setText("1x");
            TypedValue typedValue = new TypedValue();
            speedButton.getContext().getTheme().resolveAttribute(R.attr.custom_color_orange, typedValue, true);
            int color = typedValue.data;
            speedButton.setTextColor(color);
            speedButton.setBackground(ContextCompat.getDrawable(speedButton.getContext(), R.drawable.ic_player_speed_selected));

        } else {
            speedButton.setText(speed + "x");
            speedButton.setTextColor(ContextCompat.getColor(speedButton.getContext(), R.color.black_one));
            speedButton.setBackground(ContextCompat.getDrawable(speedButton.getContext(), R.drawable.ic_player_speed_unselected));
        }
    }

    public final void updatePlayPauseButton(boolean playWhenReady) {
        logging.Logger2.log("updateControlsState playWhenReady %s", playWhenReady);

        if (playWhenReady) {
            playPauseButton.setImageDrawable(ContextCompat.getDrawable(playPauseButton.getContext(), R.drawable.ic_player_pause2));
            // Any earlier handler's runnable is removed before a fresh one is posted, so only one
            // runnable from here stays queued while playing; new Handler() binds to the calling
            // thread's Looper.
            if (updateHandler != null) {
                updateHandler.removeCallbacks(updateRunnable);
                updateHandler = null;
            }
            updateHandler = new Handler();
            updateRunnable = new DeferredActionRunnable(this, 0);
            updateHandler.post(updateRunnable);
        } else {
            playPauseButton.setImageDrawable(ContextCompat.getDrawable(playPauseButton.getContext(), R.drawable.ic_player_play2));
            if (updateHandler == null) {
                return;
            }
            updateHandler.removeCallbacks(updateRunnable);
            updateHandler = null;
        }
    }

    public final void scheduleUpdate(long position, boolean fromSeek) {
        mainHandler.post(new PlaybackTimeTask(this, position, fromSeek));
    }

    public interface ControlsListener {

    }

}
