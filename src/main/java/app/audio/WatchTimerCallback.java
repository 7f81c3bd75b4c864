package app.audio;

import app.tooltip.BalloonPopup;

/**
 * Pausing the balloon popup pauses playback and records the event; resuming only resumes.
 */
public final class WatchTimerCallback extends BalloonPopup.BalloonPopupListener
{
    public final PlayerFragment fragment;

    public WatchTimerCallback(final PlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPause() {
        this.fragment.repository.setWatchedState("PTW");
        this.fragment.playbackController.pause();
    }

    @Override
    public final void onResume() {
        this.fragment.playbackController.resumeIfNeeded();
    }
}
