package app.learn2;

import android.view.View;
import android.widget.ImageView;

/**
 * Posted with a delay after audio plays, to put the button back to idle.
 */
public final class IconResetRunnable implements Runnable {
    public final LearnQuestionFragment fragment;
    public final int viewId;
    public final View view;

    public IconResetRunnable(LearnQuestionFragment fragment, int viewId, View view) {
        this.fragment = fragment;
        this.viewId = viewId;
        this.view = view;
    }

    @Override
    public void run() {
        // Restore the idle icon of the button and make it clickable again
        if (2131362646 == viewId) {
            ((ImageView) view).setImageResource(2131231606);
        } else {
            ((ImageView) view).setImageResource(2131231292);
        }
        view.setEnabled(true);
        // Drops the pending entry so the fragment no longer tracks it.
        fragment.pendingIconResets.remove(viewId);
    }
}
