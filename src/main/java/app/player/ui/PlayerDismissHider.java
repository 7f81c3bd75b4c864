/*
 * Dialog dismiss listener that asks the player controls to resume and hides the play/pause icon
 * only when resumePlayback returns true.
 */
package app.player.ui;

import android.content.DialogInterface;

import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import android.view.View;

public final class PlayerDismissHider implements DialogInterface.OnDismissListener {
    public final PlayerBaseActivity activity;

    public PlayerDismissHider(PlayerBaseActivity playerBaseActivity) {
        this.activity = playerBaseActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        PlayerBaseActivity playerBaseActivity = this.activity;
        // When resumePlayback returns false, the icon keeps its current visibility.
        if (playerBaseActivity.controls.resumePlayback()) {
            playerBaseActivity.binding.playPauseIcon.setVisibility(View.GONE);
        }
    }
}
