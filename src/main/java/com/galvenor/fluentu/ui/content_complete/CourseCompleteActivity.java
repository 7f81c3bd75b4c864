/*
 * onCreate injects the presenter and image URL builder, goes full screen and hides the status mark
 * and message. It then binds itself to the presenter and asks it to load the course by the
 * intent's id and to bind the title and course. The presenter answers through the
 * CourseCompleteView methods here, and the end of the progress animation hands control back to it
 * through checkContentStatus. The Next button and the back key share nextButtonClicked. The sound
 * player in mediaPlayer is released both when it completes and in onDestroy.
 */
package com.galvenor.fluentu.ui.content_complete;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.util.Pair;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.ActivityCourseCompleteConstrBinding;
import com.galvenor.fluentu.db.dao.FuCourse;
import com.galvenor.fluentu.ui.GenericToolbarActivity;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.utils.ImageType;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.StylesUtil;

import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import timber.log.Timber;

/**
 * Course completion screen, opened by ContentCompleteActivity when the last content of a course
 * was learned. It shows the course title, up to four previews of its items, and animates the
 * course's learned progress; at the end the mark shows whether the course is completed or ready
 * for review. Next goes on to the daily goal screen when points were earned.
 */
public class CourseCompleteActivity extends GenericToolbarActivity implements CourseCompleteView {

    public static final int DEFAULT_FLAG = 0;

    /** Learn status values of StylesUtil: 3 completed, 2 ready for review. */
    private static final int STATUS_COMPLETED = 3;
    private static final int STATUS_RFR = 2;

    @Inject
    CourseCompletePresenter presenter;
    @Inject
    ImageUrlBuilder imageUrlBuilder;

    /**
     * binding is set in bindLayoutView; onCreate touches it only after super.onCreate, so the base
     * activity must have called bindLayoutView by then.
     */
    public ActivityCourseCompleteConstrBinding binding;
    public SimpleDraweeView[] imageViews;
    public MediaPlayer mediaPlayer;
    /**
     * Kept as one field because abandonAudioFocus releases focus only for the same listener object
     * that requested it; the listener just logs focus changes.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener =
            focusChange -> Timber.d("onAudioFocusChange %s", focusChange);

    private long courseId;
    /**
     * Registered at field initialization because AndroidX requires registerForActivityResult to be
     * called before the activity is started; registering later, for example in a click handler,
     * throws.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The daily goal screen's answer goes back to whoever opened the completion flow.
                setResult(result.getResultCode(), result.getData());
                finish();
            });

    /**
     * Sets only courseId, points and accuracy. nextButtonClicked also reads content_id_key and
     * content_type_key, which stay -1 and null unless the caller adds them to the intent.
     */
    public static Intent createIntent(Context context, long courseId, int points, float accuracy) {
        Intent intent = new Intent(context, CourseCompleteActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("points_key", points);
        intent.putExtra("accuracy_key", accuracy);
        return intent;
    }

    @Override
    protected View bindLayoutView() {
        binding = ActivityCourseCompleteConstrBinding.inflate(getLayoutInflater());
        // Slots are filled by bindImages in this order: list element 0 goes to ivPreview1, and so
        // on.
        imageViews = new SimpleDraweeView[]{binding.ivPreview1, binding.ivPreview2, binding.ivPreview3, binding.ivPreview4};
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so presenter and imageUrlBuilder are set before
        // any base-class code or callback can reach them.
        AndroidInjection.inject(this);
        // Full screen like the content completion screen; window features go before the content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        courseId = getIntent().getLongExtra("courseId", -1L);
        // The mark and message start hidden and the bar starts empty, so nothing of the result
        // shows before the presenter's callbacks and the animation reveal it.
        binding.tvMessage.setVisibility(View.INVISIBLE);
        binding.ivContentComplete.setVisibility(View.INVISIBLE);
        binding.pbProgress.setProgress(0);
        binding.tbNext.setOnClickListener(v -> nextButtonClicked());

        presenter.bindView(this);
        presenter.loadCourse(courseId);
        presenter.loadTitle();
        presenter.bindCourse();
    }

    @Override
    protected void onDestroy() {
        // The view reference is dropped before the presenter's own onDestroy runs. releasePlayer
        // then frees a sound still playing so it does not outlive the screen.
        presenter.unbindView();
        presenter.onDestroy();
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as Next instead of plainly closing, so the caller gets the same
        // result either way.
        nextButtonClicked();
    }

    public CourseCompletePresenter getPresenter() {
        return presenter;
    }

    /**
     * Missing points read as -1, which nextButtonClicked treats like 0.
     */
    public int getPoints() {
        return getIntent().getIntExtra("points_key", -1);
    }

    public float getAccuracy() {
        return getIntent().getFloatExtra("accuracy_key", -1f);
    }

    /**
     * With points earned the daily goal screen follows (its answer is passed back); without, the
     * screen closes with the "stay" code the content screens know (5555).
     */
    public void nextButtonClicked() {
        // Example: 30 points opens the daily goal screen with 30 points and the accuracy; 0 points
        // or a missing extra (-1) sets result 5555 and finishes at once.
        if (getPoints() > 0) {
            Intent intent = new DailyGoalActivity.Builder(this)
                    .addPoints(getPoints())
                    .addAccuracy(getAccuracy())
                    .addContentId(getIntent().getIntExtra("content_id_key", -1))
                    .addContentType(getIntent().getStringExtra("content_type_key"))
                    .addIsCourse(true)
                    .addAfterComplete(true)
                    .build();
            resultLauncher.launch(intent);
        } else {
            setResult(5555);
            finish();
        }
    }

    @Override
    public void setScreenTitle(int titleId) {
        binding.tvTitle.setText(titleId);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void bindCourse(FuCourse course) {
        if (course == null) {
            return;
        }
        binding.tvContentTitle.setText(course.getTitle());
        binding.ivContentType.setImageResource(R.drawable.ic_course);
    }

    /**
     * Fills the bar from 0 to the learned value; when it ends the presenter decides the status
     * mark (completed or ready for review).
     */
    @Override
    public void updateLearnProgressValue(Drawable progressDrawable, int value) {
        // Example: a value of 60 makes the bar step from 0 up to 60 over 700 ms, starting 100 ms
        // after start(); each frame sets the current integer.
        ValueAnimator animator = ValueAnimator.ofInt(0, value);
        animator.setDuration(700L);
        animator.setStartDelay(100L);
        animator.addUpdateListener(animation ->
                binding.pbProgress.setProgress((Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // With a null drawable the bar keeps its current one; the bar becomes visible only
                // once the animation actually starts.
                if (progressDrawable != null) {
                    binding.pbProgress.setProgressDrawable(progressDrawable);
                }
                binding.pbProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls onAnimationEnd after a cancel as well, so the status check runs
                // even if the animation is cut short.
                presenter.checkContentStatus();
            }
        });
        animator.start();
    }

    @Override
    public void setStatusRfr() {
        binding.ivContentComplete.setImageDrawable(StylesUtil.contentCheckMarkForLearnStatusUpdated(this, STATUS_RFR));
        binding.ivContentComplete.setVisibility(View.VISIBLE);
        showSubtitle(false);
    }

    @Override
    public void setStatusCompleted() {
        binding.ivContentComplete.setImageDrawable(StylesUtil.contentCheckMarkForLearnStatusUpdated(this, STATUS_COMPLETED));
        binding.ivContentComplete.setVisibility(View.VISIBLE);
        showSubtitle(true);
    }

    public void showSubtitle(boolean completed) {
        binding.tvMessage.setText(completed ? R.string.title_playlist_complete : R.string.title_content_rfr);
        // The message follows the mark after a short pause.
        binding.tvMessage.postDelayed(() -> binding.tvMessage.setVisibility(View.VISIBLE), 500L);
    }

    @Override
    public void playSound() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // getSystemService may return null; the sound then still plays, only without requesting
        // focus.
        if (audioManager != null) {
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        }
        // A previous player is freed first, so calling playSound twice does not leave one running
        // unreleased.
        releasePlayer();
        mediaPlayer = MediaPlayer.create(this, R.raw.content_daily_goal_completed);
        // MediaPlayer.create returns null when the sound cannot be prepared; then nothing plays.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(mp -> {
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(audioFocusListener);
                }
                // The player is released here and the field cleared on the next line, so
                // onDestroy's releasePlayer does not release this player a second time.
                mp.release();
                mediaPlayer = null;
            });
            mediaPlayer.start();
        }
    }

    /**
     * Each pair is (entity id, entity type) of one course item; flashcard decks have their own
     * image kind, every other item is a content image.
     */
    @Override
    public void bindImages(List<Pair<Integer, String>> list) {
        // Example: a list of two fills slots 0 and 1 and hides slots 2 and 3; items after the
        // fourth are ignored.
        for (int i = 0; i < imageViews.length; i++) {
            if (i < list.size()) {
                Pair<Integer, String> item = list.get(i);
                // Only the exact string deck selects the flashcard image kind; any other type,
                // including null, gets a content image.
                String imageType = "deck".equals(item.second) ? ImageType.FLASHCARD : ImageType.CONTENT;
                imageViews[i].setImageURI(imageUrlBuilder.getAndroidImageUrl(item.first, imageType));
                imageViews[i].setVisibility(View.VISIBLE);
            } else {
                imageViews[i].setVisibility(View.GONE);
            }
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
