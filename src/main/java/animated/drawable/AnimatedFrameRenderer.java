/*
 * Draws single frames of an animated image onto a Canvas through one shared, reusable ARGB_8888
 * bitmap. The constructor reads frame durations from the image and replaces any duration under 11
 * with 100. It also computes frame bounds clipped to the optional bounds rectangle and reads the
 * info for every frame up front. renderFrame fetches a GifFrame and hands it to drawFrame only
 * when both d() and c() are positive, and it calls a() in a finally block. drawFrame works out the
 * drawn size, optionally scaled down to the canvas, gets the bitmap from obtainBitmap, renders
 * into it and draws it at the frame's offset; both bitmap methods lock on this instance.
 */
package animated.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import app.animation2.AnimatedBackend;
import app.animation2.AnimatedImage;
import app.animation2.AnimatedImageResult;
import app.animationutil.AnimatedDrawableUtil;

import com.facebook.animated.gif.GifFrame;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;

public final class AnimatedFrameRenderer implements AnimatedBackend
{
    /**
     * Image size clipped to the bounds given to the constructor; see computeBounds.
     */
    public final Rect frameBounds;
    /**
     * The image's duration array, modified in place by the constructor so that no entry is below
     * 11.
     */
    public final int[] frameDurations;
    /**
     * When true, drawFrame shrinks frames that are larger than the canvas; when false, frames are
     * drawn at their own size and offset.
     */
    public final boolean scaleToCanvas;
    public final AnimatedDrawableUtil animationState;
    public final AnimatedImageResult animationBackend;
    public final AnimatedImage animationInfo;
    public final AnimatedDrawableFrameInfo[] frameInfos;
    /**
     * Single bitmap shared by all frames; it is replaced only when too small, and every access is
     * under this instance's lock.
     */
    public Bitmap reusableBitmap;
    public AnimatedFrameRenderer(AnimatedDrawableUtil animationState, AnimatedImageResult animationBackend, Rect bounds, boolean scaleToCanvas)
    {
        new Rect();
        new Rect();
        this.animationState = animationState;
        this.animationBackend = animationBackend;
        animationInfo = animationBackend.image;
        frameDurations = animationInfo.getFrameDurations();

        animationState.getClass();

        for(int i = 0; i < frameDurations.length; i++)
        {
            // Durations of 10 or less, including zero and negatives, become 100; e.g. {0, 50, 5}
            // becomes {100, 50, 100}.
            if(frameDurations[i] < 11)
            {
                frameDurations[i] = 100;
            }
        }

        int[] frameDurations = this.frameDurations;

        animationState.getClass();

        for(int frameDuration : frameDurations)
        {}

        // A running sum of durations gives each frame's start time; with {100, 50, 100} the starts
        // are {0, 100, 150}.
        int numFrames = frameDurations.length;
        int[] startFrameTime = new int[numFrames];
        int time = 0;
        for(int i = 0; i < numFrames; i++)
        {
            startFrameTime[i] = time;
            time += frameDurations[i];
        }

        this.frameBounds = computeBounds(animationInfo, bounds);
        this.scaleToCanvas = scaleToCanvas;
        // Frame info is read once per frame and indexed by frame number.
        this.frameInfos = new AnimatedDrawableFrameInfo[animationInfo.getFrameCount()];
        for(int i = 0; i < animationInfo.getFrameCount(); i++)
        {
            frameInfos[i] = animationInfo.getFrameInfo(i);
        }
    }

    /**
     * With no bounds the full image size is used; otherwise each side is the smaller of the two,
     * e.g. a 400x300 image in 200x500 bounds gives 0,0,200,300.
     */
    public static Rect computeBounds(AnimatedImage animationInfo, Rect bounds)
    {
        if(bounds == null)
        {
            return new Rect(0, 0, animationInfo.getWidth(), animationInfo.getHeight());
        }

        return new Rect(0, 0, Math.min(bounds.width(), animationInfo.getWidth()), Math.min(bounds.height(), animationInfo.getHeight()));
    }

    public final Bitmap obtainBitmap(int width, int height)
    {
        synchronized(this)
        {
            Bitmap bitmap = reusableBitmap;
            // A bitmap smaller than needed in either dimension is recycled and dropped so that a
            // new one is created below; a larger one is kept, so the returned bitmap can exceed
            // the requested size.
            if((bitmap != null) && ((bitmap.getWidth() < width) || (reusableBitmap.getHeight() < height)))
            {
                synchronized(this)
                {
                    Bitmap bitmap_ = reusableBitmap;
                    if(bitmap_ != null)
                    {
                        bitmap_.recycle();
                        reusableBitmap = null;
                    }
                }
            }

            if(reusableBitmap == null)
            {
                reusableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            // Clearing to transparent removes the previous frame's pixels before the new frame is
            // rendered into the same bitmap.
            reusableBitmap.eraseColor(Color.TRANSPARENT);
            Bitmap bitmap_ = reusableBitmap;

            try {
                return bitmap_;
            } catch(Throwable t) {
                throw new IllegalMonitorStateException();
            }
        }
    }

    public final void renderFrame(Canvas canvas, int frameNumber)
    {
        GifFrame gifFrame = animationInfo.getFrame(frameNumber);

        try
        {
            if(gifFrame.d() > 0)
            {
                if(gifFrame.c() > 0)
                {
                    animationInfo.getForceKeyFrame();

                    drawFrame(canvas, gifFrame);
                }
            }
        } finally {
            // Runs even when drawing throws, so it is called once for each getFrame.
            gifFrame.a();
        }
    }

    public final void drawFrame(Canvas canvas, GifFrame gifFrame)
    {
        final int width;
        final int height;
        final int xOffset;
        final int yOffset;

        // The scale factor is the larger of the two overflow ratios, so the frame fits both canvas
        // sides; e.g. d()=200 and c()=100 on a 100x100 canvas give ratios 2 and 1, factor 2, a
        // drawn size of 100x50 and halved offsets; a frame that fits gives factor 1.
        if(scaleToCanvas)
        {
            int canvasWidth = Math.min(gifFrame.d(), canvas.getWidth());
            int canvasHeight = Math.min(gifFrame.c(), canvas.getHeight());

            float scaleFactor = Math.max((float)gifFrame.d() / (float)canvasWidth, (float)gifFrame.c() / (float)canvasHeight);
            width = (int)((float)gifFrame.d() / scaleFactor);
            height = (int)((float)gifFrame.c() / scaleFactor);
            xOffset = (int)((float)gifFrame.e() / scaleFactor);
            yOffset = (int)((float)gifFrame.f() / scaleFactor);
        } else {
            width = gifFrame.d();
            height = gifFrame.c();
            xOffset = gifFrame.e();
            yOffset = gifFrame.f();
        }

        // Holding the lock stops another caller from swapping or recycling the shared bitmap
        // between rendering into it and drawing it.
        synchronized(this)
        {
            reusableBitmap = obtainBitmap(width, height);

            gifFrame.renderFrame(width, height, reusableBitmap);

            // save and restore confine the translation to this frame, so later drawing on the
            // canvas keeps its original origin.
            canvas.save();
            canvas.translate((float)xOffset, (float)yOffset);
            canvas.drawBitmap(reusableBitmap, 0, 0, null);
            canvas.restore();
        }
    }
}
