/*
 * Shows the results of a finished learning session for one content item and routes the user
 * onward. onCreate reads the content type, id and flags from the launching intent, binds the
 * activity to the injected presenter and asks it to load data. The presenter then fills in
 * accuracy, progress, learning state and title through the view methods below. backToBrowse
 * finishes with result code 5656 and startGame with 6565. The daily goal and content complete
 * screens go through resultLauncher, and the audio and video players through request code 103. The
 * presenter is unbound and dropped in onDestroy, so no view method may reach it afterwards.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import app.audio.ClickHandler2;
import app.audio.ViewClickListener;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.callbacks3.ClickDispatcher;
import app.content.ProgressAnimationListener;
import app.obvenia.presenter.DismissDialogListener;
import app.sync.CallbackDispatcher;
import com.mimedor.tooltip.TooltipDemo;
import app.ui.dialogs.LoadingDialog;
import com.galvenor.fluentu.utils.StylesUtil;
import dagger.android.AndroidInjection;

import com.galvenor.fluentu.databinding.ActivityEndOfSessionBinding;
import com.galvenor.fluentu.ui.GenericToolbarActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.model.EndOfSessionModel;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity;
import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import javax.inject.Inject;


/**
 * End-of-session screen for a single piece of content. It reads the content type and id from the
 * launching intent, hands them to the presenter and renders whatever the presenter pushes back
 * through ObveNiaView2.
 */
public final class EndOfSessionActivity extends GenericToolbarActivity implements EndOfSessionView {

    @Inject
    public ImageUrlBuilder imageUrlBuilder;
    @Inject
    public EndOfSessionPresenter presenter;
    @Inject
    public ITooltipManager tooltipManager;

    /**
     * Created on first use by showProgressBuildingObveNia and reused after that. onStop,
     * hideProgressBuildingObveNia, startGame and showMessage dismiss it.
     */
    public LoadingDialog progressDialog;
    /**
     * Holds the tooltip built in onResume so that onPause can cancel it. It is reset to null on
     * every pause, so the next resume builds a fresh one.
     */
    public TooltipDemo tooltip;
    /**
     * Read in onCreate before super.onCreate. It starts true, so unless it is changed before
     * onCreate the window is requested without a title and in full screen.
     */
    public boolean fullScreen = true;
    /**
     * This field and the next four are filled from intent extras in onCreate. Without extras they
     * keep their defaults: false, null or 0.
     */
    public boolean openedFromPlaylist;
    public String contentType;
    public long contentId;
    public boolean showGameResults;
    public boolean courseFlag;

    public static final int UNSET_CODE = 0;
    /**
     * Receives results from the daily goal and content complete screens. Those results go to the
     * callback object, not to onActivityResult.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    public ActivityEndOfSessionBinding binding;

    public EndOfSessionActivity() {
        // Registered in the constructor because the Activity Result API requires registration
        // before the activity is created; registering later throws.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 1));
    }

    /**
     * The extra keys here must match the ones read in onCreate; for example, "id" carries the
     * content id that onCreate reads back with getLong.
     */
    public static Intent newIntent(Context context, String contentType, long contentId, boolean showGameResults, boolean courseFlag, boolean openedFromPlaylist) {
        return new Intent(context, EndOfSessionActivity.class)
                .putExtra("content_type", contentType)
                .putExtra("id", contentId)
                .putExtra("isShowGameResults", showGameResults)
                .putExtra("course", courseFlag)
                .putExtra("open_from_playlist", openedFromPlaylist);
    }

    @Override
    protected View bindLayoutView() {
        // Kept in a field because every view callback below writes to its views. It is null until
        // this method runs.
        binding = ActivityEndOfSessionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only listenAudio and watchVideo start activities with request code 103, so only their
        // results reach this check. An OK result whose data sets no_internet to true raises a
        // non-cancelable dialog; any other result is ignored.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            if (data != null) {
                boolean noInternet = data.getBooleanExtra("no_internet", false);

                if (noInternet) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setMessage(getString(R.string.no_internet_download));
                    dialogBuilder.setPositiveButton(getString(R.string.dialog_ok),
                            (dialog, which) -> dialog.dismiss());
                    dialogBuilder.show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection comes first so that presenter, imageUrlBuilder and tooltipManager are set
        // before any of them is used below.
        AndroidInjection.inject(this);

        // Window features are requested before super.onCreate because Android requires them to be
        // requested before any content view is set.
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);

        // Absent keys fall back to defaults: an empty content type, id 0 and false flags. With no
        // extras at all, contentType stays null and contentId stays 0 when they are passed to the
        // presenter.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            showGameResults = bundle.getBoolean("isShowGameResults");
            contentType = bundle.getString("content_type", "");
            contentId = bundle.getLong("id");
            courseFlag = bundle.getBoolean("course", false);
            openedFromPlaylist = bundle.getBoolean("open_from_playlist", false);
        }

        // The view is bound before loadData, so the presenter already holds this view when loading
        // starts.
        presenter.bindView(this);
        presenter.loadData(contentType, contentId);

        // Clicks on the title row, the next button and the back arrow go to listener objects that
        // each receive this activity and a selector number.
        binding.llTitle.setOnClickListener(new ClickDispatcher(this, 1));
        binding.tbNext.setOnClickListener(new ClickHandler2(this, 2));

        binding.flBackArrow.setOnClickListener(new ViewClickListener(this, 5));
    }

    @Override
    public void onDestroy() {
        // Unbinding first lets the presenter drop its reference to this view. The field is then
        // nulled, so any later call through presenter would throw NullPointerException.
        presenter.unbindView();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tooltip != null) {
            tooltip.cancelShowing();
        }
        tooltip = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shown only when the manager reports that the "PEOFS" tooltip is due and no tooltip is
        // currently visible. It is anchored to the next button, and its text comes from the same
        // manager key.
        if (tooltipManager.needShowTooltip("PEOFS")) {
            if (tooltip == null || !tooltip.isVisible()) {
                TooltipDemo.Builder builder = new TooltipDemo.Builder(this);
                builder.anchorView(binding.tbNext);
                builder.arrowDrawable(R.drawable.ic_arrow_end);
                builder.contentView(R.layout.tip_progress_end, R.id.balloon_arrow_end);
                builder.arrowRotation(0);
                builder.simpleArrow();
                builder.attachDirection(2);
                builder.arrowAlignment(1);
                builder.attachAlignment(2);
                builder.text(tooltipManager.textForTooltip("PEOFS", this));
                tooltip = builder.build();
                // Skipped while the activity is finishing, so the popup is never attached to a
                // window that is being torn down.
                if (!isFinishing()) {
                    tooltip.showAsDropDown(0L);
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Progress is saved on every stop, not only when the screen closes, so it is also kept
        // when the app only goes to the background.
        presenter.saveObveNiaSessionProgress();
        // A showing loading dialog is dismissed here so it does not outlive the visible activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void showProgressBuildingObveNia() {
        // A single dialog instance is reused, so repeated calls show the same dialog instead of
        // stacking new ones.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgressBuildingObveNia() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setAccuracy(int beginQuestionsAmount, int totalQuestionsAmount, int loseCount, int wrongAmount, int rightAmount, boolean isRfr) {
        // When nothing was answered, nothing was lost and showGameResults is false, only the
        // not-ended message appears. The accuracy group then keeps its layout visibility.
        if (beginQuestionsAmount == 0 && loseCount == 0 && !showGameResults) {
            binding.tvNonEnded.setVisibility(View.VISIBLE);
            return;
        }
        binding.llAccGroup.setVisibility(View.VISIBLE);
        binding.llAccuracy.setVisibility(View.VISIBLE);
        binding.llWords.setVisibility(View.VISIBLE);
        binding.llCaptions.setVisibility(View.VISIBLE);

        // Accuracy is beginQuestionsAmount as a share of totalQuestionsAmount, rounded to a whole
        // percent. For example, 7 of 10 gives 0.7 * 100 = 70 and the label "70% (7/10)", while 2
        // of 3 gives 66.67, which rounds to 67.
        int percent = Math.round(((float) beginQuestionsAmount * 1.0F / (float) totalQuestionsAmount * 1.0F) * 100.0F);
        String count = String.format("(%s/%s)", String.valueOf(beginQuestionsAmount), String.valueOf(totalQuestionsAmount));
        binding.tvAccuracy.setText(percent + "% " + count);

        // rightAmount goes to the captions counter and wrongAmount to the words counter, both as
        // plain integers.
        binding.tvNumCapt.setText(rightAmount + "");
        binding.tvNumWords.setText(wrongAmount + "");
    }

    @Override
    public void showDailyGoal(int goalProgress, float progress) {
        Intent intent = new Intent(this, DailyGoalActivity.class);
        intent.putExtra("points_key", goalProgress);
        intent.putExtra("course_key", courseFlag);
        // The content id is cast to int for this extra. The other extras carry the flags and type
        // read in onCreate, along with the points and accuracy passed in as arguments.
        intent.putExtra("content_id_key", (int) contentId);
        intent.putExtra("content_type_key", contentType);
        intent.putExtra("accuracy_key", progress);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a DailyGoalActivity is already in the task, the
        // activities above it are closed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("opened_from_playlist", openedFromPlaylist);
        resultLauncher.launch(intent);
    }

    @Override
    public void backToBrowse() {
        // Result 5656 is distinct from the 6565 used by startGame, so the caller can tell the two
        // exits apart. goToStartScreen ends here as well.
        setResult(5656);
        finish();
    }

    @Override
    public void updateLearningState(int contentType, int score) {
        // The int parameter hides the String field of the same name. Type 1 shows the check mark
        // unless score is 1, type 3 always shows it, and 2 or any other value leaves the image
        // unchanged.
        switch (contentType) {
            case 1:
                if (score != 1) {
                    binding.ivContentComplete.setVisibility(View.VISIBLE);
                    binding.ivContentComplete.setImageDrawable(StylesUtil.contentCheckMarkForLearnStatus(this, score, false));
                }
                break;
            case 2:
            default:
                break;
            case 3:
                binding.ivContentComplete.setVisibility(View.VISIBLE);
                binding.ivContentComplete.setImageDrawable(StylesUtil.contentCheckMarkForLearnStatus(this, score, false));
                break;
        }
    }

    @Override
    public void updateFlashcardLearningState(int count) {
        // Follows the same rule as content type 1: a count of 1 leaves the check mark as it is,
        // and any other count shows the mark for that count.
        if (count != 1) {
            binding.ivContentComplete.setVisibility(View.VISIBLE);
            binding.ivContentComplete.setImageDrawable(StylesUtil.contentCheckMarkForLearnStatus(this, count, false));
        }
    }

    @Override
    public void setPercentOfLearn(int count, String contentType) {
        binding.llPercent.setVisibility(View.VISIBLE);
        binding.tvPercentTitle.setText(contentType);
        binding.tvPercent.setText(getString(R.string.score_title, count));
    }

    @Override
    public void bindDataToField(EndOfSessionModel contentData) {
        // The icon beside the preview label is picked from the type string. "Video" gives the play
        // icon, "Audio" the volume icon, and any other value the book icon.
        switch (contentData.getContentType()) {
            case "Video":
                binding.tvPreview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_small, 0, 0, 0);
                break;
            case "Audio":
                binding.tvPreview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_volume, 0, 0, 0);
                break;
            default:
                binding.tvPreview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_book, 0, 0, 0);
                break;
        }
        // An empty title keeps the text from the layout.
        if (!TextUtils.isEmpty(contentData.getTitle())) {
            binding.tvTitle.setText(contentData.getTitle());
        }
        binding.tvPreview.setText(contentData.getContentType());
        // An empty preview text hides the animated line entirely.
        if (!TextUtils.isEmpty(contentData.getPreviewText())) {
            binding.tvAnimate.setText(contentData.getPreviewText());
        } else {
            binding.tvAnimate.setVisibility(View.GONE);
        }
        // The image URL is built from the model's id, not from the contentId field.
        binding.ivPreview.setImageURI(imageUrlBuilder.getAndroidImageUrl(contentData.getId(), "content"));
    }

    @Override
    public void startGame() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        setResult(6565);
        finish();
    }

    @Override
    public void showLearningProgress(Drawable drawable, int viewsCount, int duration, int currentPoints) {
        if (drawable != null) {
            binding.pbProgress.setProgressDrawable(drawable);
        }
        // Animates from the bar's current progress to currentPoints over 300 ms, for example from
        // 20 to 45, and the listener applies each intermediate integer. A non-null drawable first
        // replaces the bar's appearance.
        final ValueAnimator progressAnimator = ValueAnimator.ofInt(binding.pbProgress.getProgress(), currentPoints);
        progressAnimator.setDuration(300L);
        progressAnimator.addUpdateListener(new ProgressAnimationListener(this, 2));
        progressAnimator.start();
    }

    @Override
    public void changeButtonTitle(String text) {
        binding.tbNext.setText(text);
    }

    @Override
    public void disableContinueLerning() {
        binding.tvNonEnded.setVisibility(View.GONE);
        // Hides the not-ended message and swaps the next button's background drawable.
        binding.tbNext.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_rounded_button_auth));
    }

    @Override
    public void hideLearningProgress() {
        binding.pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void setFlashcardSetItemsCount(int count) {
        binding.tvNumWords.setText(String.valueOf(count));
    }

    @Override
    public void updateAccuracyDescription(String accuracyDescription, int accuracyValue) {
        binding.tvPercentTitle.setText(accuracyDescription);
        binding.ivLevel.setImageResource(accuracyValue);
    }

    @Override
    public void listenAudio(String fullPath) {
        // Uses the presenter's content id. Request code 103 sends the player's result to the
        // no-internet check in onActivityResult.
        Intent intent = AudioPlayerActivity.newIntent(this, presenter.getContentId(), fullPath, false);
        startActivityForResult(intent, 103);
    }

    @Override
    public void startContentComplete(String audioIds, long courseId, int points, float accuracy) {
        // Combines the presenter's id and skipped-completed state with this screen's content type
        // and playlist flag. The result comes back through resultLauncher.
        Intent intent = ContentCompleteActivity.createIntent(this, presenter.getContentId(), presenter.isCompletedStateSkipped(), audioIds, contentType, courseId, points, accuracy, openedFromPlaylist);
        resultLauncher.launch(intent);
    }

    @Override
    public void showError(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(text);
        builder.setPositiveButton(R.string.dialog_ok, new DismissDialogListener(0)).show();
    }

    @Override
    public void showMessage(String text) {
        // Dismisses the loading dialog, if one was created, before showing the short toast.
        if (progressDialog != null) progressDialog.dismiss();
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void watchVideo() {
        // Shares request code 103 with listenAudio, so the video player's result gets the same
        // no-internet check.
        Intent intent = PlayerBaseActivity.createIntent(presenter.getContentId(), this);
        startActivityForResult(intent, 103);
    }

    @Override
    public Context provideContext() {
        return this;
    }

    @Override
    public void goToStartScreen() {
        backToBrowse();
    }
}
