/*
 * Tooltip callback that ties the player tooltip to playback through the activity's controls and
 * tooltip manager.
 */
package app.player.ui;

import com.mimedor.tooltip.TooltipDemo;

import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import android.view.View;

/**
 * Pauses playback while the tip is visible; "got it" marks the tip as shown and resumes.
 */
public final class PlayerPopupCallback extends TooltipDemo.TooltipCallbackAdapter {
    public final PlayerBaseActivity activity;

    public PlayerPopupCallback(PlayerBaseActivity playerBaseActivity) {
        this.activity = playerBaseActivity;
    }

    @Override
    public final void onPopupBecomeVisible() {
        this.activity.controls.pausePlayback();
    }

    @Override
    public final void tooltipGotItClicked() {
        PlayerBaseActivity playerBaseActivity = this.activity;
        // PTW is the same key PlayerTasks uses to fetch this tooltip's text, so the watched state
        // is set for that same tip.
        playerBaseActivity.tooltipManager.setWatchedState("PTW");
        // The play/pause icon is hidden only when resumePlayback returns true.
        if (this.activity.controls.resumePlayback()) {
            this.activity.binding.playPauseIcon.setVisibility(View.GONE);
        }
    }
}
