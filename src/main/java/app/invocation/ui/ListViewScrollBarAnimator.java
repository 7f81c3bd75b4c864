/*
 * Animation listener that hides a ListView's vertical scrollbar while an animation runs and shows
 * it again when the animation ends; repeats change nothing.
 */
package app.invocation.ui;

import android.view.animation.Animation;
import android.widget.ListView;

public final class ListViewScrollBarAnimator implements Animation.AnimationListener {

    public final ListView listView;

    public ListViewScrollBarAnimator(ListView view) {
        listView = view;
    }

    @Override public void onAnimationEnd(Animation anim) {
        // Enables the scrollbar on end regardless of its state before the animation started.
        listView.setVerticalScrollBarEnabled(true);
    }

    @Override public void onAnimationStart(Animation anim) {
        listView.setVerticalScrollBarEnabled(false);
    }

    @Override public void onAnimationRepeat(Animation anim) { }

}
