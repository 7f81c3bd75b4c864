/*
 * Holds an animated image with an optional preview bitmap and decoded frame list. It gets them
 * through ResourceRef.cloneOrNull and cloneAll, not by sharing the builder's fields.
 */
package app.animation2;

import android.graphics.Bitmap;

import references.ResourceRef;

import java.util.ArrayList;
import java.util.Objects;

public final class AnimatedImageResult {
    public final AnimatedImage image;
    public ArrayList decodedFrames;
    public ResourceRef<Bitmap> previewBitmap;

    public AnimatedImageResult(AnimatedImageResultBuilder builder) {
        // A null image fails here with NullPointerException, before any reference is taken.
        this.image = Objects.requireNonNull(builder.image);
        this.previewBitmap = ResourceRef.cloneOrNull(builder.previewBitmap);
        this.decodedFrames = ResourceRef.cloneAll(builder.decodedFrames);

    }
}
