/*
 * Hides the given ListView's vertical scrollbar when an animation starts and enables it again when
 * the animation ends, ignoring repeats.
 */
package app.invocation.ui;

import android.view.animation.Animation;
import android.widget.ListView;

public final class ListViewScrollBarListener implements Animation.AnimationListener {

    public final ListView listView;

    public ListViewScrollBarListener(ListView list) {
        listView = list;
    }

    @Override public void onAnimationStart(Animation animation) {
        listView.setVerticalScrollBarEnabled(false);
    }

    @Override public void onAnimationEnd(Animation animation) {
        // Ending always enables the scrollbar, even if it was disabled before the animation began.
        listView.setVerticalScrollBarEnabled(true);
    }

    @Override public void onAnimationRepeat(Animation animation) { }

}
