/*
 * Advances the stored playlist when the playback dialog closes. Dismissal and retry both finish
 * the current activity and open the next playlist entry, while cancel ends the playlist. The
 * playlist and the current position are kept in AppPreferences and read fresh on each callback.
 */
package app.audio;

import app.addto.ContentKey;
import app.ui.dialogs.LoadingDialog2;
import app.util.AppPreferences;

import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import java.util.List;

public final class PlaybackNavigator implements LoadingDialog2.DialogCallback
{
    public final PlayerFragment fragment;

    public PlaybackNavigator(final PlayerFragment playerFragment)
    {
        this.fragment = playerFragment;
    }

    @Override
    public final void onDismissed()
    {
        this.fragment.getActivity().finish();
        final List<ContentKey> selectedPlaylist = AppPreferences.getInstance().getSelectedPlaylist();
        // The next position is one past the stored one; for example, position 2 in a three-item
        // playlist gives 3, which is not below the size, so the playlist is cleared instead.
        int nextPos = AppPreferences.getInstance().getPlaylistItemPos() + 1;
        if (nextPos < selectedPlaylist.size()) {
            AppPreferences.getInstance().setPlaylistItemPos(nextPos);
            final ContentKey key = selectedPlaylist.get(nextPos);
            // Entries whose contentType equals "video" in any letter case open PlayerBaseActivity;
            // every other type opens AudioPlayerActivity.
            if ("video".equalsIgnoreCase(key.contentType)) {
                final PlayerFragment playerFragment = this.fragment;
                playerFragment.startActivity(PlayerBaseActivity.createIntent(key.id, playerFragment.getActivity()));
            }
            else {
                final PlayerFragment playerFragment = this.fragment;
                playerFragment.startActivity(AudioPlayerActivity.newIntent(playerFragment.getActivity(), key.id, null, false));
            }
        }
        else {
            // Past the end, the playlist is cleared and the position reset to 0, so no later
            // callback continues it.
            AppPreferences.getInstance().setSelectedPlaylist(null);
            AppPreferences.getInstance().setPlaylistItemPos(0);
        }
    }

    @Override
    public final void onRetry()
    {
        // Retry follows the same steps as dismissal and advances to the next entry rather than
        // replaying the current one.
        this.fragment.getActivity().finish();
        final List<ContentKey> selectedPlaylist = AppPreferences.getInstance().getSelectedPlaylist();
        int nextPos = AppPreferences.getInstance().getPlaylistItemPos() + 1;
        if (nextPos < selectedPlaylist.size()) {
            AppPreferences.getInstance().setPlaylistItemPos(nextPos);
            final ContentKey key = selectedPlaylist.get(nextPos);
            if ("video".equalsIgnoreCase(key.contentType)) {
                final PlayerFragment playerFragment = this.fragment;
                playerFragment.startActivity(PlayerBaseActivity.createIntent(key.id, playerFragment.getActivity()));
            }
            else {
                final PlayerFragment playerFragment = this.fragment;
                playerFragment.startActivity(AudioPlayerActivity.newIntent(playerFragment.getActivity(), key.id, null, false));
            }
        }
        else {
            AppPreferences.getInstance().setSelectedPlaylist(null);
            AppPreferences.getInstance().setPlaylistItemPos(0);
        }
    }

    @Override
    public final void onCancelled()
    {
        this.fragment.getActivity().finish();
        AppPreferences.getInstance().setSelectedPlaylist(null);
        AppPreferences.getInstance().setPlaylistItemPos(0);
    }
}
