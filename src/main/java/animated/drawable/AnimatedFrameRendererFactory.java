/*
 * Creates an AnimatedFrameRenderer for a decoded animation result, optionally limited to the given
 * bounds.
 */
package animated.drawable;

import android.graphics.Rect;

import app.animation2.AnimatedImageResult;

public interface AnimatedFrameRendererFactory
{
    public AnimatedFrameRenderer createRenderer(AnimatedImageResult animationImageResult, Rect bounds);
}
