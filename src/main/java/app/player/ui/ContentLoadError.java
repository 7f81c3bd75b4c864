/*
 * RxJava error callback for a content load. If the presenter has a view attached, it asks that
 * view to open the next screen for the stored position, and it always prints the stack trace.
 */
package app.player.ui;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl;
import com.galvenor.fluentu.ui.youtube.player.YoutubeView;


public final class ContentLoadError implements Consumer {
    public final YoutubePresenterImpl presenter;
    public final int position;

    public ContentLoadError(YoutubePresenterImpl presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        YoutubePresenterImpl presenter = this.presenter;
        int position = this.position;
        Throwable throwable = (Throwable) obj;
        YoutubeView playerView = presenter.view;
        // The view field may be null; in that case only the stack trace is printed.
        if (playerView != null) {
            playerView.openNextScreen(position, false);
        }
        throwable.printStackTrace();
    }
}
