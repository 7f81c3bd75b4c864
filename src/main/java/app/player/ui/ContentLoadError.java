package app.player.ui;

import io.reactivex.functions.Consumer;


/**
 * On failure, the daily goal is still shown, then the error is printed.
 */
public final class ContentLoadError implements Consumer {
    public final CaptionPlaylist presenter;
    public final int position;

    public ContentLoadError(CaptionPlaylist captionPlaylist, int position) {
        this.presenter = captionPlaylist;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        CaptionPlaylist captionPlaylist = this.presenter;
        int position = this.position;
        Throwable throwable = (Throwable) obj;
        PlayerView playerView = captionPlaylist.view;
        if (playerView != null) {
            playerView.showDailyGoal(position, false);
        }
        throwable.printStackTrace();
    }
}
