package app.player.ui;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.net.models.BaseResponse;


/**
 * On success, shows the daily goal for the position; the response is ignored.
 */
public final class ContentLoadSuccess implements Consumer {
    public final CaptionPlaylist presenter;
    public final int position;

    public ContentLoadSuccess(CaptionPlaylist captionPlaylist, int position) {
        this.presenter = captionPlaylist;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        CaptionPlaylist captionPlaylist = this.presenter;
        int position = this.position;
        BaseResponse baseResponse = (BaseResponse) obj;
        PlayerView playerView = captionPlaylist.view;
        if (playerView != null) {
            playerView.showDailyGoal(position, false);
        }
    }
}
