/*
 * Resets a play-word button on a speaking-question fragment: for the normal or slow play button it
 * cancels that button's pending runnable, sets its idle icon and disables it. Nothing happens if
 * the fragment has no activity, its binding is null, the id names another view or no ImageView
 * with that id is found.
 */
package app.learn.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;

import com.galvenor.fluentu.databinding.FragmentSwQuestionBinding;


public final class ImageResetTask implements Runnable {
    public final SWQuestionFragment fragment;
    public final int viewId;

    public ImageResetTask(SWQuestionFragment fragment, int viewId) {
        this.fragment = fragment;
        this.viewId = viewId;
    }

    public final void run() {
        SWQuestionFragment fragment = this.fragment;
        int viewId = this.viewId;
        SWQuestionFragment.Companion companion = SWQuestionFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.getActivity() != null) {
            FragmentSwQuestionBinding binding = fragment.binding;
            if (binding != null && (viewId == R.id.ivPlayWordSW || viewId == R.id.ivPlayWordSlowSW)) {
                View button = binding.scrollviewSW.findViewById(viewId);
                if (button != null && (button instanceof ImageView)) {
                    // The pending runnable is found by view id, taken off the main handler and
                    // then out of the map, so a queued callback for this button does not fire
                    // after the reset.
                    fragment.mainHandler.removeCallbacks(fragment.pendingRunnables.get(viewId));
                    fragment.pendingRunnables.remove(viewId);
                    if (viewId == R.id.ivPlayWordSlowSW) {
                        ((ImageView) button).setImageResource(R.drawable.ic_speaker_slow);
                    } else {
                        ((ImageView) button).setImageResource(R.drawable.ic_loud_pressed);
                    }
                    button.setEnabled(false);
                }
            }
        }
    }
}
