/*
 * Declares what a decoded animated image exposes: its size in pixels and bytes, frames by index
 * with their info and durations, loop count, and disposal.
 */
package app.animation2;

import android.graphics.Bitmap;

import com.facebook.animated.gif.GifFrame;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;

public interface AnimatedImage {
    int getWidth();

    int getHeight();

    int getSizeInBytes();

    GifFrame getFrame(final int index);

    AnimatedDrawableFrameInfo getFrameInfo(final int index);

    Bitmap.Config getBitmapConfig();

    int getFrameCount();

    int[] getFrameDurations();

    int getLoopCount();

    void dispose();
}
