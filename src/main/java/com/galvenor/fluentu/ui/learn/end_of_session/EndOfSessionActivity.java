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
import app.ui.base.BaseActivity;
import app.callbacks3.ClickDispatcher;
import app.compat.ColorHelper;
import app.content.ProgressAnimationListener;
import app.contract.StartActivityContract;
import app.databinding.ActivityEndOfSessionBinding;
import app.databinding.GoalInfoBinding;
import app.di.Injector;
import app.obvenia.presenter.DismissDialogListener;
import app.obvenia.presenter.ObveNiaView2;
import app.obvenia.presenter.MyVocabPresenter;
import app.streak.DismissChoiceListener;
import app.sync.CallbackDispatcher;
import app.tooltip.BalloonPopup;
import app.tooltips.FeatureFlags;
import app.ui.dialogs.LoadingDialog;
import app.util.ImageUrlBuilder;
import app.util.StatusIcons;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity;
import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import javax.inject.Inject;

import model.CacheEntry;

/**
 * End-of-session screen for a single piece of content. It reads the content type and id from the
 * launching intent, hands them to the presenter and renders whatever the presenter pushes back
 * through ObveNiaView2.
 */
public final class EndOfSessionActivity extends BaseActivity implements ObveNiaView2 {

    @Inject
    public ImageUrlBuilder sessionLogger;
    @Inject
    public MyVocabPresenter presenter;
    @Inject
    public FeatureFlags tutorialManager;

    public LoadingDialog progressDialog;
    public BalloonPopup tooltip;
    public boolean fullScreen = true;
    public boolean openedFromPlaylist;
    public String contentType;
    public long contentId;
    public boolean showGameResults;
    public boolean courseFlag;

    public static final int UNSET_CODE = 0;
    public ActivityResultLauncher<Intent> resultLauncher;
    public ActivityEndOfSessionBinding binding;

    public EndOfSessionActivity() {
        // The launcher is registered in the constructor because result launchers must be
        // registered before the activity reaches STARTED. Registering later, for example in a
        // click handler, throws.
        resultLauncher = registerForActivityResult(new StartActivityContract(), new CallbackDispatcher(this, 1));
    }

    /**
     * The extra keys written here must match the ones read in onCreate. Renaming either side
     * silently falls back to the defaults there.
     */
    public static Intent newIntent(Context context, String contentType, long contentId, boolean showGameResults, boolean courseFlag, boolean openedFromPlaylist) {
        return new Intent(context, EndOfSessionActivity.class)
                .putExtra("content_type", contentType)
                .putExtra("id", contentId)
                .putExtra("isShowGameResults", showGameResults)
                .putExtra("course", courseFlag)
                .putExtra("open_from_playlist", openedFromPlaylist);
    }

    // Looks up every required child view in order; the first missing one is reported by its resource name.
    @Override
    public View inflateContentView() {
        // The layout is inflated without a parent. The root is later cast to LinearLayout, so the
        // layout's top element must stay a LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_end_of_session, null, false);
        // id always holds the view being looked up at that moment. If a lookup returns null, the
        // error at the end reports that exact id.
        int id = R.id.action_button;
        FrameLayout actionButton = ViewBindings.findChildViewById(view, R.id.action_button);
        if (actionButton != null) {
            id = R.id.content_icon;
            ImageView contentIcon = ViewBindings.findChildViewById(view, R.id.content_icon);
            if (contentIcon != null) {
                id = R.id.content_image;
                SimpleDraweeView contentImage = ViewBindings.findChildViewById(view, R.id.content_image);
                if (contentImage != null) {
                    id = R.id.count_area;
                    LinearLayout countArea = ViewBindings.findChildViewById(view, R.id.count_area);
                    if (countArea != null) {
                        id = R.id.count_item_view;
                        LinearLayout countItemView = ViewBindings.findChildViewById(view, R.id.count_item_view);
                        if (countItemView != null) {
                            id = R.id.count_view;
                            LinearLayout countView = ViewBindings.findChildViewById(view, R.id.count_view);
                            if (countView != null) {
                                id = R.id.count_view_area;
                                LinearLayout countViewArea = ViewBindings.findChildViewById(view, R.id.count_view_area);
                                if (countViewArea != null) {
                                    id = R.id.daily_goal_view;
                                    LinearLayout dailyGoalView = ViewBindings.findChildViewById(view, R.id.daily_goal_view);
                                    if (dailyGoalView != null) {
                                        id = R.id.progress_area;
                                        ProgressBar progressArea = ViewBindings.findChildViewById(view, R.id.progress_area);
                                        if (progressArea != null) {
                                            id = R.id.progress_view;
                                            RelativeLayout progressView = ViewBindings.findChildViewById(view, R.id.progress_view);
                                            if (progressView != null) {
                                                id = R.id.secondary_action_button;
                                                Button secondaryActionButton = ViewBindings.findChildViewById(view, R.id.secondary_action_button);
                                                if (secondaryActionButton != null) {
                                                    id = R.id.view_goal_info;
                                                    View viewGoalInfo = ViewBindings.findChildViewById(view, R.id.view_goal_info);
                                                    if (viewGoalInfo != null) {
                                                        // The included goal-info layout is bound as its own
                                                        // binding. Its children are therefore reached
                                                        // through goalInfo, not through this activity's
                                                        // binding.
                                                        final GoalInfoBinding goalInfo = app.databinding.GoalInfoBinding.bind(viewGoalInfo);
                                                        id = R.id.daily_goal_text;
                                                        TextView dailyGoalText = ViewBindings.findChildViewById(view, R.id.daily_goal_text);
                                                        if (dailyGoalText != null) {
                                                            id = R.id.next_review_text;
                                                            AppCompatTextView nextReviewText = ViewBindings.findChildViewById(view, R.id.next_review_text);
                                                            if (nextReviewText != null) {
                                                                id = R.id.progress_text;
                                                                TextView progressText = ViewBindings.findChildViewById(view, R.id.progress_text);
                                                                if (progressText != null) {
                                                                    id = R.id.item_type_view;
                                                                    TextView itemTypeView = ViewBindings.findChildViewById(view, R.id.item_type_view);
                                                                    if (itemTypeView != null) {
                                                                        id = R.id.right_amount_text;
                                                                        TextView rightAmountText = ViewBindings.findChildViewById(view, R.id.right_amount_text);
                                                                        if (rightAmountText != null) {
                                                                            id = R.id.wrong_amount_text;
                                                                            TextView wrongAmountText = ViewBindings.findChildViewById(view, R.id.wrong_amount_text);
                                                                            if (wrongAmountText != null) {
                                                                                id = R.id.count_item_text;
                                                                                TextView countItemText = ViewBindings.findChildViewById(view, R.id.count_item_text);
                                                                                if (countItemText != null) {
                                                                                    id = R.id.item_notice;
                                                                                    TextView itemNotice = ViewBindings.findChildViewById(view, R.id.item_notice);
                                                                                    if (itemNotice != null) {
                                                                                        id = R.id.item_source;
                                                                                        TextView itemSource = ViewBindings.findChildViewById(view, R.id.item_source);
                                                                                        if (itemSource != null) {
                                                                                            id = R.id.progress_type_view;
                                                                                            TextView progressTypeView = ViewBindings.findChildViewById(view, R.id.progress_type_view);
                                                                                            if (progressTypeView != null) {
                                                                                                id = R.id.item_text;
                                                                                                TextView itemText = ViewBindings.findChildViewById(view, R.id.item_text);
                                                                                                if (itemText != null) {
                                                                                                    LinearLayout rootView = (LinearLayout) view;
                                                                                                    // The binding is built only once every lookup has
                                                                                                    // succeeded. After this, binding is never null while
                                                                                                    // the activity runs.
                                                                                                    this.binding = new ActivityEndOfSessionBinding(rootView, contentIcon, contentImage, countArea, countItemView, countView, dailyGoalView, progressArea, progressView, secondaryActionButton, goalInfo, dailyGoalText, nextReviewText, itemTypeView, rightAmountText, wrongAmountText, countItemText, itemNotice, itemSource, itemText);
                                                                                                    return rootView;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the lookups above returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 103 matches the startActivityForResult calls in playAudio and
        // showVideoPrompt. Results from resultLauncher are delivered to its callback instead and
        // never arrive here.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            if (data != null) {
                boolean noInternet = data.getBooleanExtra("no_internet", false);

                if (noInternet) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    // The dialog is not cancelable, so the user must press OK to get past the
                    // no-internet notice.
                    builder1.setCancelable(false);
                    builder1.setMessage(getString(R.string.no_internet_download));
                    builder1.setPositiveButton(getString(R.string.dialog_ok),
                            new DismissChoiceListener(1));
                    builder1.show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate, so the presenter and flags are already set when
        // the base class inflates the content.
        Injector.inject(this);

        // Window features must be requested before the content is set. That is why this block runs
        // before super.onCreate, which sets the content through inflateContentView.
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);

        // Without extras, the fields keep their defaults: contentType stays null and contentId
        // stays 0. Both are still passed to saveSessionData.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            showGameResults = bundle.getBoolean("isShowGameResults");
            // Defaults to an empty string rather than null when the extra is absent but the bundle
            // exists.
            contentType = bundle.getString("content_type", "");
            contentId = bundle.getLong("id");
            courseFlag = bundle.getBoolean("course", false);
            openedFromPlaylist = bundle.getBoolean("open_from_playlist", false);
        }

        // The view must be attached before saveSessionData runs, because the presenter may call
        // back into this view right away.
        presenter.attachView(this);
        presenter.saveSessionData(contentId, contentType);

        binding.progressView.setOnClickListener(new ClickDispatcher(this, 1));
        binding.secondaryActionButton.setOnClickListener(new ClickHandler2(this, 2));

        binding.goalInfo.root.setOnClickListener(new ViewClickListener(this, 5));
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        // The field is nulled after detaching. Any lifecycle callback that touches presenter after
        // onDestroy will throw.
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tooltip is released on every pause, and onResume builds a new one. This way a popup
        // never outlives the window it is anchored to.
        if (tooltip != null) {
            tooltip.hide();
            tooltip.release();
        }
        tooltip = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // "PEOFS" is the key under which the tutorial flag and its message are stored. The same
        // key must be used in both calls.
        if (tutorialManager.isEnabled("PEOFS")) {
            if (tooltip == null || !tooltip.isShowing()) {
                BalloonPopup.TipDialogBuilder builder = new BalloonPopup.TipDialogBuilder(this);
                builder.setAnchorView(binding.secondaryActionButton);
                builder.setIconRes(R.drawable.ic_arrow_end);
                builder.setLayoutId(R.id.layout_balloon_end);
                builder.setContent(R.layout.tip_progress_end, R.id.balloon_arrow_end);
                builder.setOffset(0);
                builder.setCancelable(true);
                builder.setArrowPosition(2);
                builder.setArrowSize(1);
                builder.setDirection(2);
                tooltip = builder.build();
                // Showing a popup on a finishing activity's window can fail, so the tooltip is
                // built but not shown in that case.
                if (!isFinishing()) {
                    tooltip.show(tutorialManager.getMessage("PEOFS"));
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Progress is saved on every stop, including when the activity is covered by
        // DailyGoalActivity or ContentCompleteActivity, and not only when it closes.
        presenter.saveProgress();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void showLoading() {
        // One loading dialog is reused for the activity's lifetime. Repeated showLoading calls do
        // not stack dialogs.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void showSessionStats(int beginQuestionsAmount, int totalQuestionsAmount, int loseCount, int wrongAmount, int rightAmount) {
        // When nothing was answered, nothing was lost and results are not requested, only the
        // item-type view is shown and the stats stay hidden.
        if (beginQuestionsAmount == 0 && loseCount == 0 && !showGameResults) {
            binding.itemTypeView.setVisibility(View.VISIBLE);
            return;
        }
        binding.countArea.setVisibility(View.VISIBLE);
        binding.countView.setVisibility(View.VISIBLE);
        binding.dailyGoalView.setVisibility(View.VISIBLE);
        binding.countItemView.setVisibility(View.VISIBLE);

        // If totalQuestionsAmount is 0, the float division yields NaN or Infinity, and Math.round
        // maps those to 0 or Integer.MAX_VALUE. Example: 3 of 4 gives 0.75 × 100 = 75, shown as
        // "75% (3/4)".
        int percent = Math.round(((float) beginQuestionsAmount * 1.0F / (float) totalQuestionsAmount * 1.0F) * 100.0F);
        String count = String.format("(%s/%s)", String.valueOf(beginQuestionsAmount), String.valueOf(totalQuestionsAmount));
        binding.dailyGoalText.setText(percent + "% " + count);

        binding.rightAmountText.setText(rightAmount + "");
        binding.wrongAmountText.setText(wrongAmount + "");
    }

    @Override
    public void showGoalProgress(float progress, int goalProgress) {
        Intent intent = new Intent(this, DailyGoalActivity.class);
        intent.putExtra("points_key", goalProgress);
        intent.putExtra("course_key", courseFlag);
        // contentId is a long but is passed as an int. Ids above Integer.MAX_VALUE wrap around.
        intent.putExtra("content_id_key", (int) contentId);
        intent.putExtra("content_type_key", contentType);
        intent.putExtra("accuracy_key", progress);
        // CLEAR_TOP removes any activities stacked above an existing DailyGoalActivity instead of
        // adding a second instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("opened_from_playlist", openedFromPlaylist);
        resultLauncher.launch(intent);
    }

    @Override
    public void showNoSession() {
        // 5656 is a custom result code for "no session". The caller tells it apart from 6565,
        // which close() sets.
        setResult(5656);
        finish();
    }

    @Override
    public void showScore(int contentType, int score) {
        // Type 1 shows an icon only when score is not 1, type 3 always shows one, and every other
        // type leaves the icon hidden.
        switch (contentType) {
            case 1:
                if (score != 1) {
                    binding.contentIcon.setVisibility(View.VISIBLE);
                    binding.contentIcon.setImageDrawable(StatusIcons.getIcon(score, this, false));
                }
                break;
            case 2:
            default:
                break;
            case 3:
                binding.contentIcon.setVisibility(View.VISIBLE);
                binding.contentIcon.setImageDrawable(StatusIcons.getIcon(score, this, false));
                break;
        }
    }

    @Override
    public void showCount(int count) {
        // A count of 1 leaves the icon in whatever state it already has.
        if (count != 1) {
            binding.contentIcon.setVisibility(View.VISIBLE);
            binding.contentIcon.setImageDrawable(StatusIcons.getIcon(count, this, false));
        }
    }

    @Override
    public void showNotice(int count, String contentType) {
        binding.itemNotice.setText(contentType);
        binding.countItemText.setText(getString(R.string.score_title, count));
    }

    @Override
    public void showItemInfo(CacheEntry contentData) {
        switch (contentData.key) {
            case "Video":
                binding.nextReviewText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_small, 0, 0, 0);
                break;
            case "Audio":
                binding.nextReviewText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_volume, 0, 0, 0);
                break;
            default:
                binding.nextReviewText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_book, 0, 0, 0);
                break;
        }
        // An empty title leaves the layout's existing text in place. An empty source, by contrast,
        // hides the source line below.
        if (!TextUtils.isEmpty(contentData.value)) {
            binding.itemText.setText(contentData.value);
        }
        binding.nextReviewText.setText(contentData.key);
        if (!TextUtils.isEmpty(contentData.source)) {
            binding.itemSource.setText(contentData.source);
        } else {
            binding.itemSource.setVisibility(View.GONE);
        }
        // The image URL is built from the entry's timestamp field, not from an id.
        binding.contentImage.setImageURI(sessionLogger.buildImageUrl(contentData.timestamp, "content"));
    }

    @Override
    public void close() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        setResult(6565);
        finish();
    }

    @Override
    public void showIcon(Drawable drawable, int currentPoints) {
        if (drawable != null) {
            binding.progressArea.setProgressDrawable(drawable);
        }
        // The bar animates from its current value, so repeated calls continue smoothly instead of
        // restarting from 0.
        final ValueAnimator progressAnimator = ValueAnimator.ofInt(binding.progressArea.getProgress(), currentPoints);
        progressAnimator.setDuration(300L);
        progressAnimator.addUpdateListener(new ProgressAnimationListener(this, 2));
        progressAnimator.start();
    }

    @Override
    public void showText(String text) {
        binding.secondaryActionButton.setText(text);
    }

    @Override
    public void refreshProgress() {
        binding.itemTypeView.setVisibility(View.GONE);
        binding.secondaryActionButton.setBackground(ColorHelper.ThemeDrawables.getDrawable(this, R.drawable.selector_rounded_button_auth));
    }

    @Override
    public void playAudio(String fullPath) {
        Intent intent = AudioPlayerActivity.newIntent(this, presenter.getCourseId(), fullPath, false);
        startActivityForResult(intent, 103);
    }

    @Override
    public void showObveNia(String currentLevel, long gameScore, int count, float rightPercent) {
        // The summary screen is launched through resultLauncher, so its result goes to the
        // registered callback and not to onActivityResult.
        Intent intent = ContentCompleteActivity.createIntent(this, presenter.getCourseId(), presenter.hasPendingWork(), currentLevel, contentType, gameScore, count, rightPercent, openedFromPlaylist);
        resultLauncher.launch(intent);
    }

    @Override
    public void showToast(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(text);
        builder.setPositiveButton(R.string.dialog_ok, new DismissDialogListener(0)).show();
    }

    @Override
    public void onMessage(String text) {
        if (progressDialog != null) progressDialog.dismiss();
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showVideoPrompt() {
        Intent intent = PlayerBaseActivity.createIntent(presenter.getCourseId(), this);
        startActivityForResult(intent, 103);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
