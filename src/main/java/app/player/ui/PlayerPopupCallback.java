package app.player.ui;

import app.tooltip.BalloonPopup;

import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

/**
 * Pauses playback when the tip is dismissed; on retry marks the tip as shown and resumes.
 */
public final class PlayerPopupCallback extends BalloonPopup.BalloonPopupListener {
    public final PlayerBaseActivity activity;

    public PlayerPopupCallback(PlayerBaseActivity playerBaseActivity) {
        this.activity = playerBaseActivity;
    }

    @Override
    public final void onDismissed() {
        this.activity.controls.pausePlayback();
    }

    @Override
    public final void onRetry() {
        PlayerBaseActivity playerBaseActivity = this.activity;
        playerBaseActivity.tooltipManager.setWatchedState("PTW");
        if (this.activity.controls.resumePlayback()) {
            this.activity.binding.playPauseIcon.setVisibility(8);
        }
    }
}
