/*
 * Runnable that resets a speaker ImageView in LearnModeFillFragment. It picks the icon by whether
 * the view carries a selected_tag, re-enables the view, and drops the fragment's pending entry for
 * its position.
 */
package app.game;

import android.view.View;
import android.widget.ImageView;
import com.galvenor.fluentu.R;

public final class ButtonResetTask implements Runnable {
    public final LearnModeFillFragment fragment;
    public final int position;
    public final View view;

    public ButtonResetTask(LearnModeFillFragment fragment, View view, int position) {
        this.fragment = fragment;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run() {
        LearnModeFillFragment fragment = this.fragment;
        View v = view;
        int pos = position;
        int none = LearnModeFillFragment.NONE;
        fragment.getClass();
        if (v.getTag(R.id.selected_tag) != null) {
            ((ImageView) v).setImageResource(R.drawable.speaker_slow_normal);
        } else {
            ((ImageView) v).setImageResource(R.drawable.ic_loud_loading);
        }
        v.setEnabled(true);
        // This runs last, so the entry for pos is cleared only after the button is usable again.
        fragment.pendingViewRunnables.remove(pos);
    }
}
