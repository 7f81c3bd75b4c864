/*
 * Shows the end-of-session results for a session whose content type is the fixed string "Ready For
 * Review". onCreate reads the isShowGameResults flag, binds the injected presenter and loads data
 * for that type. The presenter then reports accuracy, item count and title back through the view
 * methods. backToBrowse and goToStartScreen finish with 5656. startGame finishes with RESULT_OK
 * after opening LearnModeActivity for the same type. The daily goal screen is launched through
 * resultLauncher with presenter.isRfrEmpty() among its extras.
 */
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

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import android.content.Context;

import app.callbacks3.ClickDispatcher;
import app.callbacks3.ErrorHandler;
import app.learnmode2.DispatchClickListener;
import app.streak.DialogDismissListener;
import app.ui.dialogs.LoadingDialog;
import dagger.android.AndroidInjection;

import com.galvenor.fluentu.databinding.ActivityEndOfSessionRfrBinding;
import com.galvenor.fluentu.ui.GenericToolbarActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.model.EndOfSessionModel;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;

import javax.inject.Inject;


public final class EndOfSessionRfrActivity extends GenericToolbarActivity implements EndOfSessionRfrView {
    public static final int DEFAULT_CODE = 0;
    @Inject
    public EndOfSessionRfrPresenter presenter;
    public LoadingDialog progressDialog;
    /**
     * The same fixed value is passed to loadData and to the learn mode intent, so the two always
     * agree.
     */
    public String contentType = "Ready For Review";
    public boolean fullScreen = true;
    public boolean showResults;
    /**
     * Initialized during construction, before the activity is created, as the Activity Result API
     * requires. Results go to the callback object built with this activity.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ErrorHandler(this, 1));
    public ActivityEndOfSessionRfrBinding binding;

    @Override
    protected View bindLayoutView() {
        binding = ActivityEndOfSessionRfrBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes every presenter use.
        AndroidInjection.inject(this);

        // The window flags are set before super.onCreate, as Android requires.
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);

        // Only the results flag is read; any other extras are ignored.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            showResults = bundle.getBoolean("isShowGameResults");
        }
        presenter.bindView(this);
        presenter.loadData(contentType);
        binding.tbNext.setOnClickListener(new DispatchClickListener(this, 5));
        // The content row uses the ClickDispatcher qualified by learn, while the toolbar uses the
        // imported one. These are two different types.
        binding.rlContent.setOnClickListener(new learn.ClickDispatcher(this, 1));
        binding.toolbarView.getRoot().setOnClickListener(new ClickDispatcher(this, 2));
    }

    @Override
    public void onDestroy() {
        // presenter is null after this, so nothing may reach it once the activity is destroyed.
        presenter.unbindView();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Saves session progress on every stop and dismisses a showing loading dialog before the
        // base class stops.
        presenter.saveObveNiaSessionProgress();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void showProgressBuildingObveNia() {
        // A single loading dialog is created on first use and then reused.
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
    public void setAccuracy(int beginQuestionsAmount, int totalQuestionsAmount, int loseCount) {
        // With nothing answered, nothing lost and showResults false, only the reviewing-words row
        // appears.
        if (beginQuestionsAmount == 0 && loseCount == 0 && !showResults) {
            binding.llReviewingWords.setVisibility(View.VISIBLE);
            return;
        }
        binding.llAccuracy.setVisibility(View.VISIBLE);
        // The total is also written on its own to tvNonEnded, which is then shown. For example, 7
        // of 10 gives "7/10" and "10".
        binding.tvAccuracy.setText(String.format("%s/%s", String.valueOf(beginQuestionsAmount), String.valueOf(totalQuestionsAmount)));
        binding.tvNonEnded.setText(String.format("%s", String.valueOf(totalQuestionsAmount)));

        binding.tvNonEnded.setVisibility(View.VISIBLE);
    }

    @Override
    public void backToBrowse() {
        setResult(5656);
        finish();
    }

    @Override
    public void setFlashcardSetItemsCount(long numberOfItems) {
        // Takes a long count and always makes the badge visible, including for the 0 that
        // bindDataToField passes.
        binding.flPreviewItemsCount.setVisibility(View.VISIBLE);
        binding.tvItemsCount.setText(String.valueOf(numberOfItems));
    }

    @Override
    public void showDailyGoal(int goalProgress, float progress) {
        Intent intent = new Intent(this, DailyGoalActivity.class);
        intent.putExtra("points_key", goalProgress);
        // Reads presenter.isRfrEmpty() under rfr_empty_key, so the presenter must still be bound
        // when this runs.
        intent.putExtra("rfr_empty_key", presenter.isRfrEmpty());
        intent.putExtra("content_type_key", "Ready For Review");
        intent.putExtra("accuracy_key", progress);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultLauncher.launch(intent);
    }

    @Override
    public void bindDataToField(EndOfSessionModel contentData) {
        if (!TextUtils.isEmpty(contentData.getTitle())) {
            binding.tvTitle.setText(contentData.getTitle());
        }
        // Hides the row and resets the count to 0 until the presenter supplies a real count.
        binding.llReviewingWords.setVisibility(View.GONE);
        setFlashcardSetItemsCount(0);
    }

    @Override
    public void changeButtonTitle(String text) {
        binding.tbNext.setText(text);
    }

    @Override
    public void disableContinueLerning() {
        binding.llReviewingWords.setVisibility(View.GONE);
        binding.tbNext.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_rounded_button_auth));
    }

    @Override
    public void startGame() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // RESULT_OK is set before learn mode starts with id -1 and this screen's contentType, and
        // the activity then finishes.
        setResult(RESULT_OK);

        Intent learnModeIntent = LearnModeActivity.createIntent(-1L, this, contentType, false, false);
        startActivity(learnModeIntent);
        finish();
    }

    @Override
    public void showMessage(String text) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context provideContext() {
        return this;
    }

    @Override
    public void goToStartScreen() {
        backToBrowse();
    }

    @Override
    public void showError(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(text);
        builder.setPositiveButton(R.string.dialog_ok, new DialogDismissListener(3)).show();
    }
}
