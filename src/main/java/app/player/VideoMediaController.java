/*
 * MediaController that ties the video player's toolbar to its own visibility: hiding the controls
 * hides the toolbar and showing them shows it. The host is cast to VideoPlayerFragment, so any
 * non-null host must be one. A null host or a null toolbar leaves the toolbar alone.
 */
package app.player;

import android.view.View;
import android.widget.MediaController;

import androidx.fragment.app.FragmentActivity;

public final class VideoMediaController extends MediaController {

    public final ControllerHost host;

    public VideoMediaController(FragmentActivity context, ControllerHost host) {
        super(context);
        this.host = host;
    }

    @Override
    public final void hide() {
        super.hide();
        if (host != null) {
            View toolbar = ((VideoPlayerFragment) host).toolbar;
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void show() {
        super.show();
        if (host != null) {
            View toolbar = ((VideoPlayerFragment) host).toolbar;
            if (toolbar != null) {
                toolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Marker interface with no methods; VideoPlayerFragment implements it to be passed as the
     * host.
     */
    public interface ControllerHost {
    }
}
