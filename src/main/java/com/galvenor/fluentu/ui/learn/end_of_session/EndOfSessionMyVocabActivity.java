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

import app.audio.ClickActionHandler;
import app.ui.base.BaseActivity;
import app.base.FlowClickRouter;
import app.compat.ColorHelper;
import app.contract.StartActivityContract;
import app.databinding.ActivityMyVocabBinding;
import app.di.Injector;
import app.obvenia.presenter.DismissKindListener;
import app.obvenia.presenter.ObveNiaPresenter;
import app.obvenia.presenter.ObveNiaView;
import app.obvenia.presenter.VocabDismissListener;
import app.sync.EndOfSessionVocabCallbacks;
import app.ui.dialogs.LoadingDialog;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;

import javax.inject.Inject;

import model.CacheEntry;

/**
 * End-of-session screen for the My Vocab flow. It shares ActivityMyVocabBinding with the Ready For
 * Review screen.
 */
public final class EndOfSessionMyVocabActivity extends BaseActivity implements ObveNiaView {
    public static final int DEFAULT_CODE = 0;
    @Inject
    public ObveNiaPresenter presenter;

    public LoadingDialog progressDialog;
    public boolean fullScreen = true;
    public boolean showResults;
    /**
     * This launcher is registered in a field initializer, which runs during construction. That is
     * early enough, since registration must happen before the activity is STARTED.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new StartActivityContract(), new EndOfSessionVocabCallbacks(this));
    public ActivityMyVocabBinding binding;

    @Override
    public View inflateContentView() {
        binding = ActivityMyVocabBinding.inflate(getLayoutInflater());

        return binding.root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection and window features come before super.onCreate, for the same reasons as on the
        // main end-of-session screen.
        Injector.inject(this);

        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // Only the results flag is read here. Content type and id do not apply to My Vocab.
            showResults = bundle.getBoolean("isShowGameResults");
        }
        presenter.attachView(this);
        presenter.startMyVocab();

        binding.goalText.setOnClickListener(new ClickActionHandler(this, 2));
        binding.goalInfo.root.setOnClickListener(new FlowClickRouter(this, 4));
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        // The presenter is nulled after detaching, so any later lifecycle use of it fails.
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // The session is saved on every stop, even when DailyGoalActivity merely covers this
        // screen.
        presenter.saveSession();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onStop();
    }

    @Override
    public void startSession() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void showProgress(int beginQuestionsAmount, int totalQuestionsAmount, int loseCount) {
        // When nothing was answered, nothing was lost and results are not requested, only the goal
        // container is shown.
        if (beginQuestionsAmount == 0 && loseCount == 0 && !showResults) {
            binding.goalContainer.setVisibility(View.VISIBLE);
            return;
        }
        binding.statsLayout.setVisibility(View.VISIBLE);
        binding.progressText.setText(String.format("%s/%s", String.valueOf(beginQuestionsAmount), String.valueOf(totalQuestionsAmount)));
    }

    @Override
    public void showNoSession() {
        setResult(5656);
        finish();
    }

    @Override
    public void setQuestionCount(int count) {
        binding.iconView.setVisibility(View.VISIBLE);
        binding.countText.setText(String.valueOf(count));
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showGoalProgress(float progress, int goalProgress) {
        Intent intent = new Intent(this, DailyGoalActivity.class);
        intent.putExtra("points_key", goalProgress);
        // "My Vocab" is sent as the content type. No content id or course extras are sent for this
        // flow.
        intent.putExtra("content_type_key", "My Vocab");
        intent.putExtra("accuracy_key", progress);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultLauncher.launch(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 103 only matches activities started with startActivityForResult. Launcher results go to
        // EndOfSessionVocabCallbacks instead.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            if (data != null) {
                boolean noInternet = data.getBooleanExtra("no_internet", false);

                if (noInternet) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setCancelable(false);
                    builder1.setMessage(getString(R.string.no_internet_download));
                    builder1.setPositiveButton(getString(R.string.dialog_ok),
                            new DismissKindListener(0));
                    builder1.show();
                }
            }
        }
    }

    @Override
    public void showSessionInfo(CacheEntry contentData) {
        if (!TextUtils.isEmpty(contentData.value)) {
            binding.titleText.setText(contentData.value);
        }
        binding.goalContainer.setVisibility(View.GONE);
        // Seeing session info resets the visible question count to 0.
        setQuestionCount(0);
    }

    @Override
    public void showGoalText(String text) {
        binding.goalText.setText(text);
    }

    @Override
    public void reset() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // RESULT_OK is set before finishing, and Learn Mode is restarted with id -1 for My Vocab.
        setResult(RESULT_OK);

        Intent x = LearnModeActivity.createIntent(-1L, this, "My Vocab", false, false);
        startActivity(x);
        finish();
    }

    @Override
    public void hideContent() {
        binding.goalContainer.setVisibility(View.GONE);
        binding.goalText.setBackground(ColorHelper.ThemeDrawables.getDrawable(this, R.drawable.selector_rounded_button_auth));
    }

    @Override
    public void showError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_ok, new VocabDismissListener()).show();
    }

    @Override
    public void onMessage(String text) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
