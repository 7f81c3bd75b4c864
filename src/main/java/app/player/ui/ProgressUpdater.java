/*
 * Runnable that applies one playback time to the player controls and then notifies the activity.
 * The end of the allowed span is the smaller of startAt plus endAt and the video duration.
 * Reaching that end either stops playback and reports a final end, or, with looping on, reports an
 * end without stopping. Below the end, the progress is simply set to the time. Either way, the
 * presenter then receives the time, with a seek first when the change came from the user.
 */
package app.player.ui;

import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.ui.youtube.player.YoutubePlayerControls;

import logging.Logger2;

public final class ProgressUpdater implements Runnable {
    public final YoutubePlayerControls controls;
    public final boolean fromUser;
    public final long timeMillis;

    public ProgressUpdater(YoutubePlayerControls youtubePlayerControls, long timeMillis, boolean fromUser) {
        this.controls = youtubePlayerControls;
        this.timeMillis = timeMillis;
        this.fromUser = fromUser;
    }

    @Override
    public final void run() {
        YoutubePlayerControls youtubePlayerControls = this.controls;
        long timeMillis = this.timeMillis;
        boolean fromUser = this.fromUser;
        // Nothing happens without a player or while the duration is 0.
        if (youtubePlayerControls.player != null) {
            long duration = youtubePlayerControls.getDuration();
            if (duration != 0) {
                // Example: startAt 10000, endAt 20000 and duration 60000 give a limit of 30000. A
                // time of 30500 ends playback, while 29000 only sets the progress.
                long min = Math.min(youtubePlayerControls.endAt + youtubePlayerControls.startAt, duration);
                if (timeMillis >= min || timeMillis >= duration) {
                    Logger2.debug(new StringBuilder("updateProgressVideo: durationVideo=").append(min).append(" duration=").append(duration).toString());
                    if (!youtubePlayerControls.loopEnabled) {
                        youtubePlayerControls.setPlaybackFinished(true);
                        youtubePlayerControls.stopPlayback();
                        // Progress is pinned to the span end rather than to the reported time.
                        youtubePlayerControls.setProgress(youtubePlayerControls.endAt + youtubePlayerControls.startAt);
                        YoutubePlayerControls.ControlsListener endListener = youtubePlayerControls.listener;
                        if (endListener != null) {
                            Logger2.log("currentTimeMillis=" + timeMillis + " duration=" + duration + " durationVideo= " + min + " endAt=" + youtubePlayerControls.endAt + " startAt=" + youtubePlayerControls.startAt);
                            // The listener is cast to PlayerBaseActivity, so any other
                            // ControlsListener here would fail with a ClassCastException.
                            PlayerBaseActivity playerBaseActivity = (PlayerBaseActivity) endListener;
                            playerBaseActivity.handleEnded(true);
                        }
                    } else {
                        YoutubePlayerControls.ControlsListener loopListener = youtubePlayerControls.listener;
                        if (loopListener != null) {
                            Logger2.log("currentTimeMillis=" + timeMillis + " duration=" + duration + " durationVideo= " + min + " endAt=" + youtubePlayerControls.endAt + " startAt=" + youtubePlayerControls.startAt);
                            PlayerBaseActivity playerBaseActivity2 = (PlayerBaseActivity) loopListener;
                            // In loop mode handleEnded gets false, and playback is not stopped
                            // here.
                            playerBaseActivity2.handleEnded(false);
                        }
                    }
                } else {
                    youtubePlayerControls.setProgress(timeMillis);
                }
                YoutubePlayerControls.ControlsListener controlsListener = youtubePlayerControls.listener;
                if (controlsListener != null) {
                    PlayerBaseActivity playerBaseActivity3 = (PlayerBaseActivity) controlsListener;
                    // A user seek snaps the sync time to the nearest caption start; then the
                    // presenter reports the 20%/90% progress and shows the caption at the position.
                    if (fromUser) {
                        playerBaseActivity3.presenter.handleScrollToProgress(timeMillis);
                    }
                    // The long time is cast to int for the presenter; this runs on every tick,
                    // including the one that ended playback.
                    playerBaseActivity3.presenter.onNextTimeSec((int) timeMillis);
                }
            }
        }
    }
}
