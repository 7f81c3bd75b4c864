/*
 * Holds the player screen's views in final fields and implements ViewBinding, so code written
 * against that interface can ask it for the root. The toolbar comes as its own binding rather than
 * as a single view, so its inner views are reached through toolbarLayout.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvenor.fluentu.ui.custom.caption.CaptionView;

import app.toolbar.ToolbarLayoutBinding;

/**
 * Views of the audio player screen, found by PlayerFragment.onCreateView and handed over in the
 * order of its constructor.
 */
public final class FragmentPlayerBinding implements ViewBinding {
    public final LinearLayout root;
    public final CaptionView caption;
    public final LinearLayout loadingView;
    /**
     * A nested binding object, not a View; its own fields give the toolbar's views.
     */
    public final ToolbarLayoutBinding toolbarLayout;
    public final ImageView tooltipButton;
    public final ImageView translateThree;
    public final LinearLayout playerControls;
    public final LinearLayout playbackLayout;

    public FragmentPlayerBinding(LinearLayout root, CaptionView caption, LinearLayout loadingView,
                                 ToolbarLayoutBinding toolbarLayout, ImageView tooltipButton,
                                 ImageView translateThree, LinearLayout playerControls,
                                 LinearLayout playbackLayout) {
        this.root = root;
        this.caption = caption;
        this.loadingView = loadingView;
        this.toolbarLayout = toolbarLayout;
        this.tooltipButton = tooltipButton;
        this.translateThree = translateThree;
        this.playerControls = playerControls;
        this.playbackLayout = playbackLayout;
    }

    /**
     * Required by ViewBinding; returns the LinearLayout passed as root, marked non-null for
     * callers.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
