/*
 * Gives empty start and repeat callbacks, so subclasses of this animation listener need only
 * implement onAnimationEnd.
 */
package com.galvenor.fluentu.ui.custom.anim;

import android.view.animation.Animation;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener
{

    @Override
    public void onAnimationStart(Animation animation)
    {
        //do nothing
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
        //do nothing
    }
}
