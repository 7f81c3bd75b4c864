/*
 * Holds the player screen's views in fields so code reaches them without lookups. The constructor
 * only stores the twenty views it is given and checks none, leaving that to whoever builds it.
 * getRoot returns rootView, the first argument, not the separate root field.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

/**
 * Binding of the YouTube player screen (PlayerBaseActivity.bindPlayerLayout builds it after
 * checking every view). The root layout stands in two fields, rootView and root.
 */
public final class PlayerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button actionButton;
    public final CircleIndicator circleIndicator;
    public final CaptionView captionView;
    public final FrameLayout leftPanel;
    public final ConstraintLayout controlsLayout;
    public final FrameLayout contentFrame;
    public final ImageView prevButton;
    public final ImageView nextButton;
    public final ImageView playPauseIcon;
    public final LinearLayout leftActions;
    public final LinearLayout rightActions;
    /**
     * ContentLoadingProgressBar delays its show and hide calls, so a short load may never make it
     * visible.
     */
    public final ContentLoadingProgressBar progressBar;
    public final ImageView lockButton;
    public final RelativeLayout topBar;
    public final LinearLayout lockedOverlay;
    public final TextView speedText;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View touchOverlay;
    /**
     * A second LinearLayout field, assigned from its own constructor argument; getRoot does not
     * read it.
     */
    public final LinearLayout root;
    public final YouTubePlayerView youtubePlayerView;

    /**
     * Arguments come in field order, and many share a type (five LinearLayout and four ImageView),
     * so two swapped arguments of one type still compile.
     */
    public PlayerBinding(LinearLayout rootView, Button actionButton, CircleIndicator circleIndicator,
                         CaptionView captionView, FrameLayout leftPanel, ConstraintLayout controlsLayout,
                         FrameLayout contentFrame, ImageView prevButton, ImageView nextButton,
                         ImageView playPauseIcon, LinearLayout leftActions, LinearLayout rightActions,
                         ContentLoadingProgressBar progressBar, ImageView lockButton, RelativeLayout topBar,
                         LinearLayout lockedOverlay, TextView speedText, View touchOverlay, LinearLayout root,
                         YouTubePlayerView youtubePlayerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.circleIndicator = circleIndicator;
        this.captionView = captionView;
        this.leftPanel = leftPanel;
        this.controlsLayout = controlsLayout;
        this.contentFrame = contentFrame;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.playPauseIcon = playPauseIcon;
        this.leftActions = leftActions;
        this.rightActions = rightActions;
        this.progressBar = progressBar;
        this.lockButton = lockButton;
        this.topBar = topBar;
        this.lockedOverlay = lockedOverlay;
        this.speedText = speedText;
        this.touchOverlay = touchOverlay;
        this.root = root;
        this.youtubePlayerView = youtubePlayerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
