/*
 * Shows the end-of-session results for a vocabulary session that is not tied to one content item.
 * onCreate reads only the isShowGameResults flag, binds the injected presenter and calls loadData
 * with no arguments. The presenter then fills in accuracy, item count and title through the view
 * methods. backToBrowse and goToStartScreen finish with result 5656. startGame finishes with
 * RESULT_OK after starting LearnModeActivity for "My Vocab".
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

import app.audio.ClickActionHandler;
import app.base.FlowClickRouter;
import app.obvenia.presenter.DismissKindListener;
import app.obvenia.presenter.VocabDismissListener;
import app.sync.EndOfSessionVocabCallbacks;
import app.ui.dialogs.LoadingDialog;
import dagger.android.AndroidInjection;

import com.galvenor.fluentu.databinding.ActivityEndOfSessionRfrBinding;
import com.galvenor.fluentu.ui.GenericToolbarActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.model.EndOfSessionModel;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;

import javax.inject.Inject;


public final class EndOfSessionMyVocabActivity extends GenericToolbarActivity implements EndOfSessionMyVocabView {
    public static final int DEFAULT_CODE = 0;
    @Inject
    public EndOfSessionMyVocabPresenter presenter;

    public LoadingDialog progressDialog;
    public boolean fullScreen = true;
    /**
     * Copied from the intent in onCreate. When it is false, a session with nothing answered and
     * nothing lost shows the reviewing-words row instead of the accuracy.
     */
    public boolean showResults;
    /**
     * Initialized during construction, which satisfies the Activity Result API rule that
     * registration happens before the activity is created. Results go to the callback object, not
     * to onActivityResult.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EndOfSessionVocabCallbacks(this));
    public ActivityEndOfSessionRfrBinding binding;

    @Override
    protected View bindLayoutView() {
        binding = ActivityEndOfSessionRfrBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before anything touches the presenter.
        AndroidInjection.inject(this);

        // The window feature request comes before super.onCreate, as Android requires.
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);

        // Without extras, showResults keeps its default of false.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            showResults = bundle.getBoolean("isShowGameResults");
        }
        // The view is bound before loadData, so the presenter holds it when loading begins.
        presenter.bindView(this);
        presenter.loadData();

        // The next button and the toolbar root pass clicks to listener objects that receive this
        // activity.
        binding.tbNext.setOnClickListener(new ClickActionHandler(this, 2));
        binding.toolbarView.getRoot().setOnClickListener(new FlowClickRouter(this, 4));
    }

    @Override
    public void onDestroy() {
        // presenter is null after this line, so any later callback that reaches it would throw.
        presenter.unbindView();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Saves session progress on each stop and dismisses a showing loading dialog so it does
        // not outlive the visible screen.
        presenter.saveObveNiaSessionProgress();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onStop();
    }

    @Override
    public void showProgressBuildingObveNia() {
        // The dialog is created on first use and reused after that.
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
        if (beginQuestionsAmount == 0 && loseCount == 0 && !showResults) {
            binding.llReviewingWords.setVisibility(View.VISIBLE);
            return;
        }
        binding.llAccuracy.setVisibility(View.VISIBLE);
        // Shows answered over total without a percentage; for example, 7 and 10 give "7/10".
        binding.tvAccuracy.setText(String.format("%s/%s", String.valueOf(beginQuestionsAmount), String.valueOf(totalQuestionsAmount)));
    }

    @Override
    public void backToBrowse() {
        setResult(5656);
        finish();
    }

    @Override
    public void setFlashcardSetItemsCount(int count) {
        // The badge becomes visible even for a count of 0, which is the value bindDataToField
        // passes.
        binding.flPreviewItemsCount.setVisibility(View.VISIBLE);
        binding.tvItemsCount.setText(String.valueOf(count));
    }

    @Override
    public void hideLearningProgress() {
    }

    @Override
    public void showDailyGoal(int goalProgress, float progress) {
        // Only points, the fixed type "My Vocab" and accuracy are sent. There is no content id,
        // course or playlist flag, unlike the per-content screen.
        Intent intent = new Intent(this, DailyGoalActivity.class);
        intent.putExtra("points_key", goalProgress);
        intent.putExtra("content_type_key", "My Vocab");
        intent.putExtra("accuracy_key", progress);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultLauncher.launch(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with request code 103 and RESULT_OK whose data sets no_internet raises the same
        // non-cancelable dialog as on the per-content screen.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            if (data != null) {
                boolean noInternet = data.getBooleanExtra("no_internet", false);

                if (noInternet) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setMessage(getString(R.string.no_internet_download));
                    dialogBuilder.setPositiveButton(getString(R.string.dialog_ok),
                            new DismissKindListener(0));
                    dialogBuilder.show();
                }
            }
        }
    }

    @Override
    public void bindDataToField(EndOfSessionModel contentData) {
        if (!TextUtils.isEmpty(contentData.getTitle())) {
            binding.tvTitle.setText(contentData.getTitle());
        }
        // Hides the reviewing-words row and resets the count to 0. A later setAccuracy call can
        // show the row again.
        binding.llReviewingWords.setVisibility(View.GONE);
        setFlashcardSetItemsCount(0);
    }

    @Override
    public void changeButtonTitle(String text) {
        binding.tbNext.setText(text);
    }

    @Override
    public void startGame() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // RESULT_OK is set before the learn mode screen starts with id -1 and type "My Vocab", and
        // this activity then finishes.
        setResult(RESULT_OK);

        Intent learnModeIntent = LearnModeActivity.createIntent(-1L, this, "My Vocab", false, false);
        startActivity(learnModeIntent);
        finish();
    }

    @Override
    public void disableContinueLerning() {
        // Hides the reviewing-words row and restyles the next button with the auth selector
        // drawable.
        binding.llReviewingWords.setVisibility(View.GONE);
        binding.tbNext.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_rounded_button_auth));
    }

    @Override
    public void showError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_ok, new VocabDismissListener()).show();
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
    public void showMessage(String text) {
        // Dismisses the loading dialog, if one was created, before showing the toast.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
