/*
 * A ViewBinding over views found by its caller: it holds them in final fields and gives the root
 * back through getRoot.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views of the content-complete screen, found by ContentCompleteActivity.onCreate and handed over
 * in the order of its constructor.
 */
public final class ContentCompleteBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView statusIcon;
    public final ImageView typeIcon;
    public final SimpleDraweeView contentImage;
    public final ProgressBar progressBar;
    public final Button actionButton;
    public final TextView titleView;
    public final TextView completeMessage;
    public final TextView messageView;

    /**
     * titleView, completeMessage and messageView are all TextViews, and statusIcon and typeIcon
     * are both ImageViews. Swapping two of the same type compiles and wires the wrong view.
     */
    public ContentCompleteBinding(LinearLayout root, ImageView statusIcon, ImageView typeIcon, SimpleDraweeView contentImage, ProgressBar progressBar, Button actionButton, TextView titleView, TextView completeMessage, TextView messageView) {
        this.root = root;
        this.statusIcon = statusIcon;
        this.typeIcon = typeIcon;
        this.contentImage = contentImage;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.completeMessage = completeMessage;
        this.messageView = messageView;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
     * without a cast, for example to pass to setContentView.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
