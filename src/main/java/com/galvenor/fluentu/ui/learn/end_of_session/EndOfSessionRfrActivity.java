package com.galvenor.fluentu.ui.learn.end_of_session;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import app.ui.base.BaseActivity;
import app.callbacks3.ClickDispatcher;
import app.callbacks3.ErrorHandler;
import app.compat.ColorHelper;
import app.contract.StartActivityContract;
import app.databinding.ActivityMyVocabBinding;
import app.di.Injector;
import app.obvenia.presenter.ReadyForReviewContract;
import app.obvenia.presenter.ReadyForReviewView;
import app.learnmode2.DispatchClickListener;
import app.streak.DialogDismissListener;
import app.ui.dialogs.LoadingDialog;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;

import javax.inject.Inject;

import model.CacheEntry;

/**
 * End-of-session screen for Ready For Review. It reuses the My Vocab layout, but also fills in the
 * total and detail views.
 */
public final class EndOfSessionRfrActivity extends BaseActivity implements ReadyForReviewView {
    public static final int DEFAULT_CODE = 0;
    @Inject
    public ReadyForReviewContract presenter;
    public LoadingDialog progressDialog;
    /**
     * This value is passed to LearnModeActivity when the screen closes, so the new session reopens
     * the same mode.
     */
    public String contentType = "Ready For Review";
    public boolean fullScreen = true;
    public boolean showResults;
    /**
     * The launcher is registered during construction, which is required before the activity is
     * STARTED.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new StartActivityContract(), new ErrorHandler(this, 1));
    public ActivityMyVocabBinding binding;

    @Override
    public View inflateContentView() {
        binding = ActivityMyVocabBinding.inflate(getLayoutInflater());

        return binding.root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Injector.inject(this);

        // Window features must be requested before super.onCreate sets the content.
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            showResults = bundle.getBoolean("isShowGameResults");
        }
        presenter.attachView(this);
        presenter.loadReadyForReview();
        binding.goalText.setOnClickListener(new DispatchClickListener(this, 5));
        binding.actionButton.setOnClickListener(new learn.ClickDispatcher(this, 1));
        binding.goalInfo.root.setOnClickListener(new ClickDispatcher(this, 2));
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // This runs on every stop, including when DailyGoalActivity is launched over this screen.
        presenter.restoreSession();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void showSessionStats(int beginQuestionsAmount, int totalQuestionsAmount, int loseCount) {
        // With no answers, no losses and no results requested, only the goal container is shown
        // and the stats stay hidden.
        if (beginQuestionsAmount == 0 && loseCount == 0 && !showResults) {
            binding.goalContainer.setVisibility(View.VISIBLE);
            return;
        }
        binding.statsLayout.setVisibility(View.VISIBLE);
        binding.progressText.setText(String.format("%s/%s", String.valueOf(beginQuestionsAmount), String.valueOf(totalQuestionsAmount)));
        binding.totalText.setText(String.format("%s", String.valueOf(totalQuestionsAmount)));

        binding.detailLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoSession() {
        setResult(5656);
        finish();
    }

    @Override
    public void showCourseId(long numberOfItems) {
        binding.iconView.setVisibility(View.VISIBLE);
        binding.countText.setText(String.valueOf(numberOfItems));
    }

    @Override
    public void showGoalProgress(float progress, int goalProgress) {
        Intent intent = new Intent(this, DailyGoalActivity.class);
        intent.putExtra("points_key", goalProgress);
        // DailyGoalActivity is told whether any review items remain, read from the presenter at
        // launch time.
        intent.putExtra("rfr_empty_key", presenter.hasNoReadyItems());
        intent.putExtra("content_type_key", "Ready For Review");
        intent.putExtra("accuracy_key", progress);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultLauncher.launch(intent);
    }

    @Override
    public void showItemInfo(CacheEntry contentData) {
        if (!TextUtils.isEmpty(contentData.value)) {
            binding.titleText.setText(contentData.value);
        }
        binding.goalContainer.setVisibility(View.GONE);
        // Showing item info resets the visible count to 0.
        showCourseId(0);
    }

    @Override
    public void showText(String text) {
        binding.goalText.setText(text);
    }

    @Override
    public void refreshProgress() {
        binding.goalContainer.setVisibility(View.GONE);
        binding.goalText.setBackground(ColorHelper.ThemeDrawables.getDrawable(this, R.drawable.selector_rounded_button_auth));
    }

    @Override
    public void close() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        setResult(RESULT_OK);

        // The screen restarts Learn Mode with id -1 and this screen's content type, after
        // RESULT_OK is already set.
        Intent x = LearnModeActivity.createIntent(-1L, this, contentType, false, false);
        startActivity(x);
        finish();
    }

    @Override
    public void onMessage(String text) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(text);
        builder.setPositiveButton(R.string.dialog_ok, new DialogDismissListener(3)).show();
    }
}
