/*
 * When a server response arrives, seeks the presenter's player view to the position captured at
 * construction. The response itself is not read, and nothing happens when the view is null.
 */
package app.audio;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.net.models.BaseResponse;

public final class ResponseCallback implements Consumer {
    public final CaptionsPlaybackPresenter owner;
    public final int position;

    @Override
    public final void accept(final Object o) {
        final CaptionsPlaybackPresenter owner = this.owner;
        final int position = this.position;
        final BaseResponse response = (BaseResponse)o;
        final PlayerView playerView = owner.view;
        if (playerView != null) {
            playerView.seekTo(position, false);
        }
    }

    public ResponseCallback(final CaptionsPlaybackPresenter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }
}
