package com.galvenor.fluentu.ui.custom.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view toward a square size while fading it out.
 */
public class ResizeAnimation extends Animation
{

    private static final double INCREASING_VIEW_KOEF = 1.1;
    private View view;
    private int startSize;
    private int diff;

    /**
     * Creates resize animation for view.
     *
     * @param view       view to animate
     * @param targetSize target size of the view
     * @param startSize  start size of the view
     */
    public ResizeAnimation(View view, int targetSize, int startSize)
    {
        this.view = view;
        this.startSize = startSize;
        diff = targetSize - startSize;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        // Size is scaled by 1.1 on every frame, so the view ends 10% larger than targetSize; e.g.
        // start 100, target 200 at half time gives 165.
        int newHeight = (int) ((startSize + diff * interpolatedTime) * INCREASING_VIEW_KOEF);
        view.getLayoutParams().height = (newHeight);
        // Width takes the same value as height, so the view stays square whatever its original
        // shape.
        view.getLayoutParams().width = (newHeight);
        // Alpha falls from 1 to 0 over the run, leaving the view invisible at the end.
        view.setAlpha(1 - interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds()
    {
        // Layout params change each frame, so bounds are reported as changing.
        return true;
    }
}
