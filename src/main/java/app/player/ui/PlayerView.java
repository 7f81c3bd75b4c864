/*
 * Lists what the player's playback logic asks of its screen. That covers loading state, showing
 * and refreshing captions, seeking, and starting a clip between start and end times with or
 * without tracking. It also covers dialogs, the lock icon, caption-track choices and navigating to
 * pricing or a URL. getContext gives callers resources without depending on the activity type.
 */
package app.player.ui;

import android.content.Context;

import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;

/**
 * The YouTube player screen as its playback code drives it (PlayerBaseActivity implements it;
 * ContentLoadSuccess/ContentLoadError call showDailyGoal on it).
 */
public interface PlayerView {
    void setLoadingVisible(boolean loading);

    void showCaption(CaptionWordsViewModel data);

    void showDailyGoal(int dailyGoal, boolean dailyGoalShown);

    void refreshCaption();

    void seekTo(long start);

    void openPricing();

    void startVideo(String youtubeContentId, long startTime, long endTime);

    void openUrl(String url);

    void startVideoWithTracker(String youtubeId, long start, long end);

    void showExitDialog();

    void showSubscriptionDialog();

    void setLockIcon(boolean lock);

    void showCcChoices(String[] items, boolean[] checkedItems, boolean skipToMenuItem);

    void onCaptionsDone();

    Context getContext();

    void onNoop();

    void onNoopExtra();
}
