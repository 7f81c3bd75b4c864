package flashcard.callbacks;

import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.View;

import app.flow.IndexedRunnable;

import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;

/**
 * Runs one of three delayed actions chosen by action; value means something different in each
 * branch.
 */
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
        // A value of 3 picks one icon and any other value picks the other.
        int icon = value == 3 ? 2131231548 : 2131231556;
        activity.binding.answerIcon.setImageDrawable(ContextCompat.getDrawable(
          activity, icon));
        activity.binding.answerIcon.setVisibility(View.VISIBLE);
        // Passes the same value on to the next step after another 700 ms, chaining the answer
        // animation.
        activity.binding.answerIcon.postDelayed(
          new IndexedRunnable(value, 2, activity), 700L);
        return;
      case 1:
        com.google.android.exoplayer2.c_2.a_2 listener = (com.google.android.exoplayer2.c_2.a_2) target;
        com.google.android.exoplayer2.c_2 manager = listener.this$0;
        // value is an AudioManager focus change code
        if (value != -3 && value != -2) {
          // -1 is a permanent focus loss, 1 is a focus gain, and anything else is only logged.
          if (value != -1) {
            if (value != 1) {
              Log.w("AudioFocusManager", "Unknown focus change type: " + value);
            } else {
              manager.d(1);
              manager.b(1);
            }
          } else {
            manager.b(-1);
            manager.a();
          }
        } else {
          // For -3, only attributes with a equal to 1 fall through to the -2 handling; all others
          // get d(3) and stop.
          if (value != -2) {
            sc.d_2 attributes = manager.d;
            if (attributes == null || attributes.a != 1) {
              manager.d(3);
              return;
            }
          }
          manager.b(0);
          manager.d(2);
        }
        return;
      default:
        com.pierfrancescosoffritti.androidyoutubeplayer.player.a_2 player = (com.pierfrancescosoffritti.androidyoutubeplayer.player.a_2) target;
        // The value goes directly into a JavaScript call on the player page, so it must be a plain
        // integer.
        player.loadUrl("javascript:setVolume(" + value + ")");
        return;
    }
  }
}
