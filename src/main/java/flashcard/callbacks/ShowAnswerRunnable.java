/*
 * Runs a delayed UI step chosen by the action code. Action 0 sets the learn-status check mark on
 * the flashcard activity and starts the completion-star chain. Any other action cancels a pending
 * runnable in SCQuestionFragment and resets that answer's image.
 */
package flashcard.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.galvenor.fluentu.databinding.FragmentSwQuestionBinding;

import com.galvenor.fluentu.utils.StylesUtil;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;

public final class ShowAnswerRunnable implements Runnable {

  public final int action;
  public final Object target;
  public final int viewId;

  public ShowAnswerRunnable(int viewId, int action, Object target) {
    this.action = action;
    this.target = target;
    this.viewId = viewId;
  }

  @Override
  public void run() {
    switch (action) {
      case 0:
        InbetweenFlashcardActivity activity = (InbetweenFlashcardActivity) target;
        activity.binding.ttvLearn.setCompoundDrawablesWithIntrinsicBounds(
            StylesUtil.watchCheckMarkResForLearnStatus(viewId), 0, 0, 0);
        // The star step runs 700 ms later and posts its own step 700 ms after that, so viewId
        // serves as the star value there.
        activity.binding.ivContentComplete.postDelayed(new PlaybackActionRunnable(viewId, 0, activity), 700L);
        return;
      default:
        SCQuestionFragment fragment = (SCQuestionFragment) target;
        // Skipped once the fragment is detached or its binding is gone, so a late run does
        // nothing.
        if (fragment.getActivity() != null) {
          FragmentSwQuestionBinding binding = fragment.binding;
          if (binding != null) {
            View v = binding.scrollviewSW.findViewById(viewId);
            if (v != null && v instanceof ImageView) {
              fragment.answerHandler.removeCallbacks(fragment.pendingRunnables.get(viewId));
              fragment.pendingRunnables.remove(viewId);
              // The correct-answer image gets the slow speaker icon and any other image gets the
              // pressed loud icon; either way the image is then disabled.
              if (R.id.ivCorrectAnswer == viewId) {
                ((ImageView) v).setImageResource(R.drawable.ic_speaker_slow);
              } else {
                ((ImageView) v).setImageResource(R.drawable.ic_loud_pressed);
              }
              ((ImageView) v).setEnabled(false);
            }
          }
        }
        return;
    }
  }
}
