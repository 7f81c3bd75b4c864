/*
 * onCreate reads the intent extras into fields, binds the presenter, and asks it for data, score
 * and the earlier progress; from then on the presenter drives the screen through the DailyGoalView
 * methods. showProgressAndDays sets the bar and the week list, then asks for the new total.
 * showNewProgress animates to that total and hands control back through
 * bindNextStepAfterNewProgress. Every way out sets a result code and finishes. playDailyGoalSound
 * holds audio focus and a MediaPlayer only until the sound ends or the screen is destroyed.
 */
package com.galvenor.fluentu.ui.daily_goal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.ActivityDailyGoalBinding;
import com.galvenor.fluentu.ui.GenericToolbarActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import timber.log.Timber;

/**
 * Daily goal screen shown after a quiz, a player or a completed content: shows the points just
 * earned, animates the day's goal progress from the previous total to the new one, then the day
 * streak, and offers to continue the quiz or to watch the next content.
 * <p>
 * The result tells the caller where to go: RESULT_START_QUIZ (6565) continues the quiz,
 * RESULT_BACK_TO_BROWSE (5656) leaves to the list, RESULT_OK with "next_watch_content" opens the
 * next content, and a plain RESULT_OK (player callers) replays the content.
 */
public class DailyGoalActivity extends GenericToolbarActivity implements DailyGoalView {

    public static final int DEFAULT_VALUE = 0;

    public static final String POINTS_KEY = "points_key";
    public static final String ACCURACY_KEY = "accuracy_key";
    public static final String CONTENT_ID_KEY = "content_id_key";
    public static final String CONTENT_TYPE_KEY = "content_type_key";
    public static final String COURSE_KEY = "course_key";
    public static final String AFTER_COMPLETE_KEY = "after_complete_key";
    public static final String RFR_EMPTY_KEY = "rfr_empty_key";
    public static final String OPENED_FROM_PLAYER_KEY = "opened_from_player";
    public static final String OPENED_FROM_PLAYLIST_KEY = "opened_from_playlist";
    public static final String NEXT_WATCH_CONTENT_KEY = "next_watch_content";
    public static final String NEXT_WATCH_CONTENT_TYPE_KEY = "next_watch_content_type";

    public static final int RESULT_BACK_TO_BROWSE = 5656;
    public static final int RESULT_START_QUIZ = 6565;

    @Inject
    public DailyGoalPresenter presenter;
    @Inject
    ITooltipManager tooltipManager;

    public ActivityDailyGoalBinding binding;
    public MediaPlayer mediaPlayer;
    /**
     * Logs focus changes and does nothing else, so a focus loss does not pause the sound.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener =
            focusChange -> Timber.d("onAudioFocusChange %s", focusChange);

    private DailyGoalAdapter adapter;
    /**
     * Filled from the intent in onCreate. contentType, points, contentId, rfrSetEmpty and accuracy
     * go to presenter.loadData; the remaining flags reach the presenter through the is... getters.
     */
    private int points;
    private int contentId;
    private String contentType;
    private float accuracy;
    private boolean isCourse;
    private boolean afterComplete;
    private boolean rfrSetEmpty;
    private boolean fromPlayer;
    private boolean fromPlaylist;

    /**
     * Builds the intent of this screen with the extras it reads in onCreate.
     */
    public static class Builder {
        /**
         * One intent is filled and returned by build, so add calls made after build still change
         * the intent already returned. Extras never added fall back to the defaults in onCreate.
         */
        private final Intent intent;

        public Builder(Context context) {
            intent = new Intent(context, DailyGoalActivity.class);
        }

        public Builder addPoints(int points) {
            intent.putExtra(POINTS_KEY, points);
            return this;
        }

        public Builder addAccuracy(float accuracy) {
            intent.putExtra(ACCURACY_KEY, accuracy);
            return this;
        }

        public Builder addContentId(int contentId) {
            intent.putExtra(CONTENT_ID_KEY, contentId);
            return this;
        }

        public Builder addContentType(String contentType) {
            intent.putExtra(CONTENT_TYPE_KEY, contentType);
            return this;
        }

        public Builder addIsCourse(boolean isCourse) {
            intent.putExtra(COURSE_KEY, isCourse);
            return this;
        }

        public Builder addAfterComplete(boolean afterComplete) {
            intent.putExtra(AFTER_COMPLETE_KEY, afterComplete);
            return this;
        }

        public Builder addRfrSetEmpty(boolean empty) {
            intent.putExtra(RFR_EMPTY_KEY, empty);
            return this;
        }

        public Builder addFromPlayerFlag(boolean fromPlayer) {
            intent.putExtra(OPENED_FROM_PLAYER_KEY, fromPlayer);
            return this;
        }

        public Builder addFromPlaylist(boolean fromPlaylist) {
            intent.putExtra(OPENED_FROM_PLAYLIST_KEY, fromPlaylist);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    @Override
    protected View bindLayoutView() {
        binding = ActivityDailyGoalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as Dagger's Android injection expects, so
        // presenter is set early; binding is used only after super.onCreate returns.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        initBackButton();
        setToolBarTitle("");

        Intent intent = getIntent();
        // Missing extras fall back: points and accuracy to 0, the flags to false, contentType to
        // null.
        points = intent.getIntExtra(POINTS_KEY, 0);
        // -1 is "no content": the presenter then skips the content lookups.
        contentId = intent.getIntExtra(CONTENT_ID_KEY, -1);
        contentType = intent.getStringExtra(CONTENT_TYPE_KEY);
        accuracy = intent.getFloatExtra(ACCURACY_KEY, 0f);
        isCourse = intent.getBooleanExtra(COURSE_KEY, false);
        afterComplete = intent.getBooleanExtra(AFTER_COMPLETE_KEY, false);
        rfrSetEmpty = intent.getBooleanExtra(RFR_EMPTY_KEY, false);
        fromPlayer = intent.getBooleanExtra(OPENED_FROM_PLAYER_KEY, false);
        fromPlaylist = intent.getBooleanExtra(OPENED_FROM_PLAYLIST_KEY, false);

        adapter = new DailyGoalAdapter();
        // A horizontal list of the week's day models, filled in showProgressAndDays.
        binding.rvWeek.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvWeek.setAdapter(adapter);

        // Both quiz buttons go to the presenter, both watch buttons leave through exit, and both
        // next-content cards ask the presenter for the next content. Each pair is the leading and
        // the small variant that updateNextButton switches between.
        binding.tbNext.setOnClickListener(v -> presenter.processContinueLearning());
        binding.btnNextLowPrior.setOnClickListener(v -> presenter.processContinueLearning());
        binding.tbNextWatch.setOnClickListener(v -> exit());
        binding.btnWatchMore.setOnClickListener(v -> exit());
        binding.lltbWatchNextContent.setOnClickListener(v -> presenter.handleOpenNextContent());
        binding.lltbWatchNextContentLow.setOnClickListener(v -> presenter.handleOpenNextContent());

        // The view is bound before loadData so the presenter can call back into it, and
        // bindPrevProgressAndDays runs last to start the progress chain.
        presenter.bindView(this);
        presenter.loadData(contentType, points, contentId, rfrSetEmpty, accuracy);
        presenter.bindScore();
        presenter.bindPrevProgressAndDays();
    }

    @Override
    protected void onDestroy() {
        // The view is unbound before the presenter is destroyed. A sound still playing is released
        // here; otherwise the completion listener has already released it and nulled the field, so
        // it is never released twice.
        presenter.unbindView();
        presenter.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home exits like back. true is returned for every item, so no item reaches the base
        // handler.
        if (item.getItemId() == android.R.id.home) {
            exit();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void exit() {
        // Back, home and both watch buttons all end here.
        setResult(RESULT_BACK_TO_BROWSE);
        finish();
    }

    @Override
    public void showProgressAndDays(int progress, int progressMax, List<DailyGoalDayModel> dayModels) {
        // Max is set first because ProgressBar clamps progress to the current max: with an old max
        // of 100, a progress of 150 set first would stay at 100.
        binding.pbGoalProgress.setMax(progressMax);
        binding.pbGoalProgress.setProgress(progress);
        adapter.setGoalDayModels(dayModels);
        // The new total is animated from the previous one once the bar shows it.
        presenter.bindNewProgress();
    }

    @Override
    public void showNewProgress(int progress) {
        // Animates from the bar's current value, e.g. 40 to 65 over 700 ms after a 100 ms delay.
        // The presenter's next step runs only when the animation ends.
        ValueAnimator animator = ValueAnimator.ofInt(binding.pbGoalProgress.getProgress(), progress);
        animator.setDuration(700L);
        animator.setStartDelay(100L);
        animator.addUpdateListener(animation ->
                binding.pbGoalProgress.setProgress((Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                presenter.bindNextStepAfterNewProgress();
            }
        });
        animator.start();
    }

    @Override
    public void showProgressBuildingObveNia() {
        // Both quiz buttons stay disabled until hideProgressBuildingObveNia, so
        // processContinueLearning cannot be started again in the meantime.
        binding.tbNext.setEnabled(false);
        binding.btnNextLowPrior.setEnabled(false);
    }

    @Override
    public void hideProgressBuildingObveNia() {
        binding.tbNext.setEnabled(true);
        binding.btnNextLowPrior.setEnabled(true);
    }

    @Override
    public void setScore(int score) {
        // A score of 25 shows as +25.
        binding.tvResult.setText("+" + score);
    }

    @Override
    public void showTitle(String title) {
        binding.tvTitle.setText(title);
    }

    @Override
    public void showStreakCount(int streakCount) {
        // The count and both labels become visible only once the presenter sends a streak.
        binding.tvDaysCount.setText(String.valueOf(streakCount));
        binding.tvDaysCount.setVisibility(View.VISIBLE);
        binding.tvDayStreak.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * With watchNextPriority the "watch" action leads and the quiz button is the small one;
     * otherwise the quiz button leads. A null watchTitle hides the watch action, and the next
     * content card shows only when a next content was found.
     */
    @Override
    public void updateNextButton(String quizTitle, String watchTitle, boolean watchNextPriority,
                                 String nextContentTitle, String imageUrl, long nextContentId, String contentType) {
        // A next content needs both a non-empty title and a positive id. E.g. watchNextPriority
        // false, with a watch title, a next title and id 12, shows lltbNext with the quiz title,
        // btnWatchMore and the low next-content card, and hides the leading variants.
        boolean hasWatch = !TextUtils.isEmpty(watchTitle);
        boolean hasNext = !TextUtils.isEmpty(nextContentTitle) && nextContentId > 0;
        // The two branches show opposite variants, so switching priority hides every view the
        // other branch showed.
        if (watchNextPriority) {
            binding.lltbNext.setVisibility(View.GONE);
            binding.btnNextLowPrior.setVisibility(View.VISIBLE);
            binding.btnNextLowPrior.setText(quizTitle);
            binding.lltbNextWatch.setVisibility(hasWatch ? View.VISIBLE : View.GONE);
            binding.tbNextWatch.setText(watchTitle);
            binding.btnWatchMore.setVisibility(View.GONE);
            binding.lltbWatchNextContentLow.setVisibility(View.GONE);
            binding.lltbWatchNextContent.setVisibility(hasNext ? View.VISIBLE : View.GONE);
            if (hasNext) {
                binding.tvWatchNextContent.setText(nextContentTitle);
                binding.sdvWatchNextContent.setImageURI(imageUrl);
            }
        } else {
            binding.lltbNext.setVisibility(View.VISIBLE);
            binding.tbNext.setText(quizTitle);
            binding.btnNextLowPrior.setVisibility(View.GONE);
            binding.lltbNextWatch.setVisibility(View.GONE);
            binding.btnWatchMore.setVisibility(hasWatch ? View.VISIBLE : View.GONE);
            binding.btnWatchMore.setText(watchTitle);
            binding.lltbWatchNextContent.setVisibility(View.GONE);
            binding.lltbWatchNextContentLow.setVisibility(hasNext ? View.VISIBLE : View.GONE);
            if (hasNext) {
                binding.tvWatchNextContentLow.setText(nextContentTitle);
                binding.sdvWatchNextContentLow.setImageURI(imageUrl);
            }
        }
        // The separator depends only on hasNext, in both branches.
        binding.orWatchNe.setVisibility(hasNext ? View.VISIBLE : View.GONE);
    }

    @Override
    public void continueQuiz() {
        setResult(RESULT_START_QUIZ);
        finish();
    }

    @Override
    public void startGame() {
        // Same result as continueQuiz.
        continueQuiz();
    }

    @Override
    public void openNextContent(long contentId, String contentType) {
        Intent data = new Intent();
        // The id goes in as a long extra, and the type goes in under its own key.
        data.putExtra(NEXT_WATCH_CONTENT_KEY, contentId);
        data.putExtra(NEXT_WATCH_CONTENT_TYPE_KEY, contentType);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void playDailyGoalSound(boolean dailyGoalCompleted) {
        // Asks for transient focus that lets other audio duck. Without an audio manager, the sound
        // plays without focus.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        }
        // MediaPlayer.create returns null when no player can be made, and then nothing plays.
        mediaPlayer = MediaPlayer.create(this, dailyGoalCompleted
                ? R.raw.content_daily_goal_completed : R.raw.daily_goal_usual);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(mp -> {
                // On completion, focus is given back and the player is released and nulled, so
                // onDestroy does not release it again.
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(audioFocusListener);
                }
                mp.release();
                mediaPlayer = null;
            });
            mediaPlayer.start();
        }
    }

    @Override
    public void goNext() {
        // Unlike openNextContent, no data intent is set.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void openBrowserWithUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public boolean isAfterComplete() {
        return afterComplete;
    }

    @Override
    public void openPricingActivity() {
        startActivity(PricingActivity.createIntent(this));
    }

    @Override
    public Context provideContext() {
        return this;
    }

    @Override
    public boolean isFromPlaylist() {
        return fromPlaylist;
    }

    @Override
    public boolean isFromPlayers() {
        return fromPlayer;
    }

    @Override
    public boolean isCourse() {
        return isCourse;
    }

    @Override
    public boolean isAfterCompleteScreens() {
        // Same flag as isAfterComplete.
        return afterComplete;
    }

    @Override
    public void goToStartScreen() {
    }

    @Override
    public void showError(String error) {
        // A null error shows nothing.
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }
}
