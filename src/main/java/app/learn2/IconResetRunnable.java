/*
 * Delayed task posted by LearnQuestionFragment.onPlayerError for one ImageView. When run, it sets
 * the slow-speed button to one drawable and any other view to another. It then re-enables the view
 * and removes the entry stored under its view id from the fragment's pendingIconResets.
 */
package app.learn2;

import android.view.View;
import android.widget.ImageView;
import com.galvenor.fluentu.R;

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
        if (R.id.ivPlayWordSlowCQ2 == viewId) {
            ((ImageView) view).setImageResource(R.drawable.speaker_slow_normal);
        } else {
            ((ImageView) view).setImageResource(R.drawable.ic_loud_loading);
        }
        view.setEnabled(true);
        fragment.pendingIconResets.remove(viewId);
    }
}
