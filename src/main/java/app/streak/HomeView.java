/*
 * The screen contract behind the home and streak page: profile, streak, daily-goal progress,
 * countdown, reminder time, recovery dialog, completion and prompt states, loading and messages.
 * In these files HomePresenter calls only showProfile.
 */
package app.streak;

import app.base.MessageListener;

public interface HomeView extends MessageListener {
   void setReminderTime(long time, boolean enabled);

   void showCompletion(int current, int total, StreakState state, Boolean recovered);

   void showCountdown(long millis);

   void showEmptyState();

   void showGoalProgress(int progress, int goal, int streak);

   void showLoading();

   void showMessage(String title, String message);

   void showProfile(ItemInfo info);

   void showPrompt(StreakState state, Boolean recovered);

   void showRecoveryDialog(String message, StreakState state, boolean canRecover);

   void showStreak(int current, int total);

   void hideLoading();
}
