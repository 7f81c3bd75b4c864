package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Pairs an image view with a text view supplied by the caller; no lookup or inflation happens
 * here.
 */
public final class ImageTextBinding {
    public final ImageView imageView;
    public final TextView textView;

    public ImageTextBinding(ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }
}
