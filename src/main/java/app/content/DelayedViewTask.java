/*
 * Runs one of four delayed view updates picked by mode, with index used as a state, a view id or a
 * video position. The modes update a completion star on the content activity, speaker icons in a
 * learn-mode or definition fragment, or call JavaScript in a web view. Once past their checks, the
 * speaker modes cancel and remove the pending runnable stored for the view id.
 */
package app.content;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import androidx.core.content.ContextCompat;
import definitions.DefinitionFragment;
import app.learnmode.LearnModeFragment;
import logging.Logger2;

public final class DelayedViewTask implements Runnable {
    public final int mode;

    public final Object target;
    public final int index;

    public DelayedViewTask(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                InbetweenContentActivity activity = (InbetweenContentActivity) target;
                int mode = index;
                activity.getClass();
                Logger2.debug("animateStateChangeToCompleted ");
                // A state of 3 shows the full star, any other value the partial one; 700 ms later
                // mode 0 of DatabaseSetupTask swaps the same icon to a checkmark or pending mark
                // for that state.
                activity.binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(activity, mode == 3 ? R.drawable.star_completion_full : R.drawable.star_completion_partial));
                activity.binding.statusIcon.setVisibility(View.VISIBLE);
                activity.binding.statusIcon.postDelayed(new DatabaseSetupTask(mode, 0, activity), 700);
                break;
            case 1:
                LearnModeFragment learnModeFragment = (LearnModeFragment) target;
                int refView = index;
                final int DEFAULT_POSITION = LearnModeFragment.DEFAULT_POSITION;
                View itemView;
                // Returns without touching the pending map when the fragment is detached or the id
                // does not resolve to an ImageView in the host activity.
                if (learnModeFragment.getActivity() == null) return;
                FragmentActivity hostActivity = learnModeFragment.getActivity();
                itemView = hostActivity.findViewById(refView);
                if (!(itemView instanceof ImageView)) return;
                learnModeFragment.handler.removeCallbacks(learnModeFragment.pendingRunnables.get(refView));
                learnModeFragment.pendingRunnables.remove(refView);
                // The shuffle control id gets the slow-speaker icon and any other id the pressed
                // loud icon; the view is disabled either way.
                if (refView == R.id.controls_shuffle) {
                    ((ImageView) itemView).setImageResource(R.drawable.ic_speaker_slow);
                } else {
                    ((ImageView) itemView).setImageResource(R.drawable.ic_loud_pressed);
                }
                itemView.setEnabled(false);
                break;
            case 2:
                DefinitionFragment definitionFragment = (DefinitionFragment) target;
                int referenceId = index;
                final int DEFAULT_POSITION2 = DefinitionFragment.DEFAULT_POSITION;
                FragmentActivity act = definitionFragment.getActivity();
                View rootView = definitionFragment.getView();
                // The lookup runs inside the fragment's own view; a missing activity or view ends
                // the task.
                if (act == null || rootView == null) return;
                View targetView = rootView.findViewById(referenceId);
                if (!(targetView instanceof ImageView)) return;
                // The id joins seenItems only after the ImageView check passes.
                definitionFragment.seenItems.add(referenceId);
                definitionFragment.handler.removeCallbacks(definitionFragment.pendingTasks.get(referenceId));
                definitionFragment.pendingTasks.remove(referenceId);
                // A view with no tag under loseGrid gets the pressed loud icon; a tagged one gets
                // the slow-speaker icon.
                if (targetView.getTag(R.id.loseGrid) == null) {
                    ((ImageView) targetView).setImageResource(R.drawable.ic_loud_pressed);
                } else {
                    ((ImageView) targetView).setImageResource(R.drawable.ic_speaker_slow);
                }
                targetView.setEnabled(false);
                break;
            default:
                WebView nativeView = (WebView) target;

                nativeView.getClass();
                // Calls the page's playVideoAt function; for index 4 the loaded URL is
                // javascript:playVideoAt(4).
                nativeView.loadUrl("javascript:playVideoAt(" + index + ")");
                break;
        }
    }
}
