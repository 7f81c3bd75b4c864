/*
 * Grows a view from a small size to a big size while fading it out, by rewriting its layout width
 * and height on each frame.
 */
package app.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

public final class ScaleFadeAnimation extends Animation {

    public View target;
    public int startSize;
    public int sizeDelta;

    public ScaleFadeAnimation(ImageView view, int bigSize, int smallSize) {
        this.target = view;
        this.startSize = smallSize;
        this.sizeDelta = bigSize - smallSize;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {

        // For small 100 and big 200 at time 0.5, this gives 150, and the 1.1 factor then makes
        // 165.
        float offset = (sizeDelta * interpolatedTime) + startSize;

        int factor = (int) (offset * 1.1);

        target.getLayoutParams().height = factor;
        target.getLayoutParams().width = factor;

        // Alpha falls from 1 to 0 as the time advances, and requestLayout applies the new size.
        target.setAlpha(1.0f - interpolatedTime);
        target.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
