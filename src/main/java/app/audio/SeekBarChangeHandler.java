/*
 * Turns seek bar touches into seeks on PlaybackControls: a position is progress divided by 1000
 * times durationMs, plus startPosition when an update is pending. Example: durationMs 60000 and
 * progress 250 give 15000, or 20000 with a pending update and startPosition 5000.
 */
package app.audio;

import timber.log.Timber;
import android.widget.SeekBar;

public final class SeekBarChangeHandler
implements SeekBar.OnSeekBarChangeListener {
    public final PlaybackControls controller;

    public SeekBarChangeHandler(PlaybackControls playbackControls) {
        this.controller = playbackControls;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Timber.d("onProgressChanged fromUser %s", fromUser);
        // Progress set by code is ignored; only user drags schedule an update.
        if (!fromUser) return;
        try {
            if (this.controller.player == null) return;
            int position = (int) (this.controller.durationMs * progress / 1000.0f);
            if (this.controller.hasPendingUpdate) {
                this.controller.scheduleUpdate(this.controller.startPosition + position, true);
                return;
            }
            this.controller.scheduleUpdate(position, true);
            return;
        }
        catch (IllegalStateException illegalStateException) {
            // An IllegalStateException while scheduling is logged and the drag goes on.
            illegalStateException.printStackTrace();
            Timber.e(illegalStateException);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Timber.d("onStartTrackingTouch");
        // Playback stays paused during the drag; resuming is left to onStopTrackingTouch.
        this.controller.pause();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Timber.d("onStopTrackingTouch");
        int position = (int) (this.controller.durationMs * seekBar.getProgress() / 1000.0f);
        Timber.d("onStopTrackingTouch seekto %s", position);
        // With a pending update the position is offset by the clip start, as in onProgressChanged.
        long positionMs = this.controller.hasPendingUpdate ? this.controller.startPosition + position : position;
        // Inside the clip, below both startPosition plus durationMs and the player's duration, it
        // seeks and resumes if needed; at or past the end it only seeks.
        if (positionMs < this.controller.durationMs + this.controller.startPosition && positionMs < this.controller.getDuration()) {
            this.controller.seekTo(positionMs);
            this.controller.resumeIfNeeded();
            return;
        }
        this.controller.seekTo(positionMs);
    }
}
