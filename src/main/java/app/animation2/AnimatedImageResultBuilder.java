/*
 * Collects an image, preview bitmap and decoded frames, then builds an AnimatedImageResult.
 * Afterwards, even if construction throws, it closes its own references and drops them, so the
 * builder no longer holds them.
 */
package app.animation2;

import android.graphics.Bitmap;

import references.ResourceRef;

import java.util.ArrayList;

public final class AnimatedImageResultBuilder {

    public final AnimatedImage image;
    public ResourceRef<Bitmap> previewBitmap;
    public ArrayList decodedFrames;

    public AnimatedImageResultBuilder(AnimatedImage image) {
        this.image = image;
    }

    public final AnimatedImageResult build() {
       try {
           return new AnimatedImageResult(this);
       } finally {
           ResourceRef.closeSafely(this.previewBitmap);
           this.previewBitmap = null;
           ResourceRef.closeAll(this.decodedFrames);
           this.decodedFrames = null;
       }
    }
}
