/*
 * Runs a delayed UI step chosen by the action code. Action 0 shows the completion star on the
 * flashcard activity and schedules the next step, while the default branch sets a web player's
 * volume through JavaScript.
 */
package flashcard.callbacks;

import androidx.core.content.ContextCompat;
import android.view.View;

import app.flow.IndexedRunnable;

import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.R;

public final class PlaybackActionRunnable implements Runnable {

  public final int action;

  public final int value;
  public final Object target;

  public PlaybackActionRunnable(int value, int action, Object target) {
    this.action = action;
    this.target = target;
    this.value = value;
  }

  @Override
  public void run() {
    switch (action) {
      case 0:
        InbetweenFlashcardActivity activity = (InbetweenFlashcardActivity) target;
        // A value of 3 picks the full star; any other value, such as 2, picks the partial one.
        int icon = value == 3 ? R.drawable.star_completion_full : R.drawable.star_completion_partial;
        activity.binding.ivContentComplete.setImageDrawable(ContextCompat.getDrawable(
          activity, icon));
        activity.binding.ivContentComplete.setVisibility(View.VISIBLE);
        // The follow-up IndexedRunnable runs 700 ms after the star appears, posted through the
        // star view.
        activity.binding.ivContentComplete.postDelayed(
          new IndexedRunnable(value, 2, activity), 700L);
        return;
      case 1:
        throw new UnsupportedOperationException("ExoPlayer audio focus change handling: library-internal, not used here");
      default:
        android.webkit.WebView player = (android.webkit.WebView) target;
        // For a value of 40 the page runs javascript:setVolume(40), so the loaded page has to
        // define setVolume.
        player.loadUrl("javascript:setVolume(" + value + ")");
        return;
    }
  }
}
