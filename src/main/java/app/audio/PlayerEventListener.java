/*
 * Passes ExoPlayer events on to a PlayerFragment: play/pause changes update its play/pause button,
 * and errors become a toast or, for connection failures, close the activity with a no_internet
 * result.
 */
package app.audio;

import timber.log.Timber;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.galvenor.fluentu.R;

public final class PlayerEventListener implements Player.Listener
{
    public final boolean enabled;
    public final PlayerFragment fragment;
    public PlayerEventListener(final PlayerFragment fragment) {
        this.enabled = true;
        this.fragment = fragment;
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean b, final int i) {
        this.fragment.playbackController.updatePlayPauseButton(b);
    }

    @Override
    public final void onPlaybackStateChanged(final int playbackState) {
        // Passes enabled, which the constructor sets to true, rather than the player's
        // playWhenReady flag.
        this.fragment.playbackController.updatePlayPauseButton(this.enabled);
        Timber.d("onPlayerStateChanged: state:%s", playbackState);
    }

    @Override
    public final void onPlayerError(final PlaybackException ex) {
        final Throwable cause = ex.getCause();
        String message;
        // The checks on the cause's message run in order. A message containing "426" shows the
        // version error, an HttpDataSourceException mentioning "connect" ends the activity, and
        // anything else shows the server error.
        if (cause != null && cause.getMessage() != null && cause.getMessage().contains("426")) {
            message = this.fragment.getString(R.string.app_version_error);
            Toast.makeText(this.fragment.getActivity(), message, 0).show();
        }
        else if (cause instanceof HttpDataSource.HttpDataSourceException && cause.getMessage() != null && cause.getMessage().contains("connect")) {
            final Intent intent = new Intent();
            intent.putExtra("no_internet", true);
            // Result code -1 is Activity.RESULT_OK, and the no_internet extra is set to true in
            // the returned intent.
            this.fragment.getActivity().setResult(-1, intent);
            this.fragment.getActivity().finish();
        }
        else {
            message = this.fragment.getString(R.string.server_error);
            Toast.makeText(this.fragment.getActivity(), message, 0).show();
        }
        Timber.e(ex.getCause());
    }
}
