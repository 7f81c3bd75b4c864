/*
 * Abstract Animation listener that turns start and repeat into final empty methods, so subclasses
 * implement only onAnimationEnd.
 */
package app.animation;

import android.view.animation.Animation;

public abstract class NoOpAnimationListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

}
