/*
 * Cancels the pending runnable stored for an answer position, drops it from the activity's table
 * and marks that position in the answer status view.
 */
package flashcard.callbacks;

import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;

public final class RemoveCallbackRunnable implements Runnable {

  public final InbetweenFlashcardActivity activity;
  public final int position;
  public final boolean animated;

  public RemoveCallbackRunnable(InbetweenFlashcardActivity activity, int position,
      boolean animated) {
    this.activity = activity;
    this.position = position;
    this.animated = animated;
  }

  @Override
  public void run() {
    // The cancel has to come before the removal, because the lookup needs the entry.
    activity.handler.removeCallbacks(activity.pendingRunnables.get(position));
    activity.pendingRunnables.remove(position);
    activity.binding.answerStatusView.setState(position, true, animated);
  }
}
