/*
 * Receives audio focus changes; each change only reads DailyGoalActivity.DEFAULT_VALUE and has no
 * other effect.
 */
package app.streak;

import android.media.AudioManager;

import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;

public final class DailyGoalFocusListener implements AudioManager.OnAudioFocusChangeListener {
   @Override
   public final void onAudioFocusChange(int focusChange) {
      int defaultValue = DailyGoalActivity.DEFAULT_VALUE;
   }
}
