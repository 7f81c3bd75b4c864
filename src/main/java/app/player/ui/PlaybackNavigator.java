/*
 * Dialog callback that ends the current player screen and moves through the playlist saved in
 * AppPreferences. On dismiss or retry it advances the stored position by one and opens the next
 * item in the video or audio player. When that step passes the end, it clears the playlist and
 * resets the position to 0 instead. On cancel it clears them at once. In every path the activity
 * is finished before any new one is started.
 */
package app.player.ui;

import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import app.addto.ContentKey;
import app.ui.dialogs.LoadingDialog2;
import app.util.AppPreferences;

import java.util.List;

public final class PlaybackNavigator implements LoadingDialog2.DialogCallback {
    public final PlayerBaseActivity activity;

    public PlaybackNavigator(PlayerBaseActivity playerBaseActivity) {
        this.activity = playerBaseActivity;
    }

    @Override
    public final void onDismissed() {
        PlayerBaseActivity playerBaseActivity = this.activity;
        playerBaseActivity.finish();
        List<ContentKey> selectedPlaylist = AppPreferences.getInstance().getSelectedPlaylist();
        // Example: with a three-item playlist and stored position 1, the next index is 2, so that
        // item is opened. At stored position 2, the next index 3 equals the size, so the playlist
        // is cleared.
        int playlistItemPos = AppPreferences.getInstance().getPlaylistItemPos() + 1;
        if (playlistItemPos < selectedPlaylist.size()) {
            AppPreferences.getInstance().setPlaylistItemPos(playlistItemPos);
            ContentKey contentKey = selectedPlaylist.get(playlistItemPos);
            // Only a content type equal to video, ignoring case, goes to the video player; every
            // other type opens the audio player.
            if ("video".equalsIgnoreCase(contentKey.contentType)) {
                playerBaseActivity.startActivity(PlayerBaseActivity.createIntent(contentKey.id, playerBaseActivity));
            } else {
                playerBaseActivity.startActivity(AudioPlayerActivity.newIntent(playerBaseActivity, contentKey.id, null, false));
            }
        } else {
            AppPreferences.getInstance().setSelectedPlaylist(null);
            AppPreferences.getInstance().setPlaylistItemPos(0);
        }
    }

    @Override
    public final void onRetry() {
        PlayerBaseActivity playerBaseActivity = this.activity;
        // Retry runs the same steps as dismiss, so it moves on to the next item rather than
        // reopening this one.
        playerBaseActivity.finish();
        List<ContentKey> selectedPlaylist = AppPreferences.getInstance().getSelectedPlaylist();
        int playlistItemPos = AppPreferences.getInstance().getPlaylistItemPos() + 1;
        if (playlistItemPos < selectedPlaylist.size()) {
            AppPreferences.getInstance().setPlaylistItemPos(playlistItemPos);
            ContentKey contentKey = selectedPlaylist.get(playlistItemPos);
            if ("video".equalsIgnoreCase(contentKey.contentType)) {
                playerBaseActivity.startActivity(PlayerBaseActivity.createIntent(contentKey.id, playerBaseActivity));
            } else {
                playerBaseActivity.startActivity(AudioPlayerActivity.newIntent(playerBaseActivity, contentKey.id, null, false));
            }
        } else {
            AppPreferences.getInstance().setSelectedPlaylist(null);
            AppPreferences.getInstance().setPlaylistItemPos(0);
        }
    }

    @Override
    public final void onCancelled() {
        this.activity.finish();
        AppPreferences.getInstance().setSelectedPlaylist(null);
        AppPreferences.getInstance().setPlaylistItemPos(0);
    }
}
