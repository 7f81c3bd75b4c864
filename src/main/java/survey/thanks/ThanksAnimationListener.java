/*
 * Starts the thanks screen's entrance animations after layout. ThanksFragmentBase registers an
 * instance on the title view's tree observer, and each global layout callback starts the image,
 * title and subtitle animations on the fragment's public view fields.
 */
package survey.thanks;

import android.view.ViewTreeObserver;
import android.view.animation.Animation;

final public class ThanksAnimationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ThanksFragmentBase fragment;
    public final Animation imageAnimation;
    public final Animation titleAnimation;
    public final Animation subtitleAnimation;

    public ThanksAnimationListener(ThanksFragmentBase fragment, Animation imageAnimation, Animation titleAnimation, Animation subtitleAnimation) {
        this.fragment = fragment;
        this.imageAnimation = imageAnimation;
        this.titleAnimation = titleAnimation;
        this.subtitleAnimation = subtitleAnimation;
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass while the listener stays registered, and does nothing if any
        // of the three views is null.
        if (fragment.titleView != null && fragment.thanksImage != null && fragment.subtitleView != null) {
            fragment.thanksImage.startAnimation(imageAnimation);
            fragment.titleView.startAnimation(titleAnimation);
            fragment.subtitleView.startAnimation(subtitleAnimation);
        }
    }
}
