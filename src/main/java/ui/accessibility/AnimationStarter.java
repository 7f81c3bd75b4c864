/*
 * A Runnable that starts its stored AnimationDrawable when run, so the start can be handed to
 * anything that runs Runnables.
 */
package ui.accessibility;

import android.graphics.drawable.AnimationDrawable;

public final class AnimationStarter implements Runnable {
    public final AnimationDrawable drawable;

    public AnimationStarter(AnimationDrawable animationDrawable) {
        this.drawable = animationDrawable;
    }

    @Override
    public final void run() {
        this.drawable.start();
    }
}
