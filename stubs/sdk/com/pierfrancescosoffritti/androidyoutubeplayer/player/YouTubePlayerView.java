// Stand-in for android-youtube-player 8.x/9.x (com.pierfrancescosoffritti.androidyoutubeplayer),
// which no registry here serves at a version with these packages: the view that holds the player. It
// loads no web page and plays nothing: initialize() hands the app a StandInYouTubePlayer, which
// reports states and seconds to the listeners the app registers, on the main thread.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

public class YouTubePlayerView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UIController uiController = new UIController();
    private StandInYouTubePlayer player;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes the player and, on the main thread, hands it to the init listener; the player then
     * reports onReady to the listeners added by then.
     */
    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        // handleNetworkEvents is ignored here, while the library view registers a connectivity
        // receiver when it is true.
        if (player != null) {
            throw new IllegalStateException("This YouTubePlayerView has already been initialized.");
        }
        StandInYouTubePlayer created = new StandInYouTubePlayer(mainHandler);
        player = created;
        mainHandler.post(() -> {
            if (player != created) {
                return;
            }
            initListener.onInitSuccess(created);
            created.ready();
        });
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public PlayerUIController getPlayerUIController() {
        return uiController;
    }

    private static final class UIController implements PlayerUIController {
        private boolean shown = true;

        @Override
        public void showUI(boolean show) {
            // Only the flag is kept. Unlike the library, no controls are shown or hidden.
            shown = show;
        }
    }
}
