/*
 * Dialog dismiss listener that resumes playback and makes the player controls container visible
 * again.
 */
package app.player.ui;

import android.content.DialogInterface;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import android.view.View;

public final class PlayerDismissListener implements DialogInterface.OnDismissListener {
    public final PlayerBaseActivity activity;

    public PlayerDismissListener(PlayerBaseActivity playerBaseActivity) {
        this.activity = playerBaseActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        PlayerBaseActivity playerBaseActivity = this.activity;
        // Unlike PlayerDismissHider, this ignores the return value of resumePlayback and leaves
        // the play/pause icon as it is.
        playerBaseActivity.controls.resumePlayback();
        playerBaseActivity.findViewById(R.id.player_controls_container).setVisibility(View.VISIBLE);
    }
}
