/*
 * RxJava success callback for a content load. It opens the next screen for the stored position
 * through the presenter's view, passing the same false flag as the error path.
 */
package app.player.ui;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl;
import com.galvenor.fluentu.ui.youtube.player.YoutubeView;
import com.galvenor.fluentu.net.models.BaseResponse;


public final class ContentLoadSuccess implements Consumer {
    public final YoutubePresenterImpl presenter;
    public final int position;

    public ContentLoadSuccess(YoutubePresenterImpl presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        YoutubePresenterImpl presenter = this.presenter;
        int position = this.position;
        // Only completion drives the result here; when the view is null, nothing happens.
        BaseResponse baseResponse = (BaseResponse) obj;
        YoutubeView playerView = presenter.view;
        if (playerView != null) {
            playerView.openNextScreen(position, false);
        }
    }
}
