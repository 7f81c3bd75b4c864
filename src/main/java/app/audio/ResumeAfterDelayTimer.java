/*
 * Counts down three seconds, then seeks the controls back to savedPosition if one is set, and
 * resumes playback if a pause left resumeOnDelay true.
 */
package app.audio;

import android.os.CountDownTimer;

public final class ResumeAfterDelayTimer extends CountDownTimer {

    public final PlaybackControls playbackControls;

    public ResumeAfterDelayTimer(final PlaybackControls playbackController) {
        super(3000L, 3000L);
        this.playbackControls = playbackController;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        logging.Logger2.log("onResumeAfterDelay onFinish");
        if (playbackControls.savedPosition > -1) {
            playbackControls.seekTo(((long) playbackControls.savedPosition));
        }
        playbackControls.resumeIfNeeded();
    }
}
