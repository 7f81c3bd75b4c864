/*
 * onCreate locks the learn button, wires the vocab view and asks the presenter to load; the
 * presenter answers through the InbetweenVocabView methods, filling the list, the counts and the
 * quiz state. A connectivity receiver exists only between onResume and onPause. The learn button
 * either runs the quiz or lets the presenter check the user's role. The presenter then calls
 * startGame or startEndOfSession, and both of those screens report back to learnLauncher.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.ActivityVocabInbetweenConstrBinding;
import com.galvenor.fluentu.ui.inbetween_flow.VocabViewClickListener;
import com.galvenor.fluentu.ui.inbetween_flow.base.BaseInbetweenActivity;
import com.galvenor.fluentu.ui.inbetween_flow.model.InbetweenDataModel;
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import timber.log.Timber;

/**
 * "My vocab" screen: the words the user added to their vocabulary, each with its learn status and
 * audio, and a learn button that builds a quiz session over them. Like the review set screen it
 * sits between the lists and learn mode.
 */
public class InbetweenMyVocabActivity extends BaseInbetweenActivity implements InbetweenVocabView,
        VocabViewClickListener {

    public static final int DEFAULT_VALUE = 0;

    /** Content type learn mode and the end-of-session screen use for this set. */
    public static final String CONTENT_TYPE = "My Vocab";

    @Inject
    public InbetweenMyVocabPresenter presenter;

    public ActivityVocabInbetweenConstrBinding binding;
    private InternetConnectivityBroadcastReceiver connectivityReceiver;
    /**
     * The last state passed to updateQuizState; tapLearn reads it.
     */
    private boolean quizEnabled;

    /**
     * Registered as a field, so during construction and before the activity starts, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> learnLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Back from learn mode (or its end-of-session screen): statuses may have changed.
                presenter.updateVocabLearningState();
                // Any other result keeps this screen open with refreshed statuses.
                if (result.getResultCode() == RESULT_BACK_TO_BROWSE) {
                    finish();
                }
            });

    public static Intent buildIntent(Context context) {
        // No extras: all three factories return the same plain intent.
        return new Intent(context, InbetweenMyVocabActivity.class);
    }

    public static Intent createIntent(Context context) {
        return buildIntent(context);
    }

    public static Intent newIntent(Context context) {
        return buildIntent(context);
    }

    @Override
    protected View bindLayoutView() {
        binding = ActivityVocabInbetweenConstrBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // The vocab view gets the set's title, and this activity as its listener for speak, word
        // and remove clicks.
        binding.vwVocab.setOwnVocabSet(getString(R.string.my_vocab));
        binding.vwVocab.setClickListener(this);
        binding.llLearn.setOnClickListener(v -> tapLearn());
        // The button starts locked until the presenter reports a quiz state.
        updateQuizState(false);

        presenter.bindView(this);
        presenter.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
        binding.vwVocab.updateLoadingState();
        // A new receiver is made on each resume, then unregistered and nulled in onPause, so it is
        // never registered or unregistered twice.
        connectivityReceiver = new InternetConnectivityBroadcastReceiver();
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        // A session-building progress that is still showing is hidden on pause.
        hideProgressBuildingObveNia();
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void reactOnInternetConnection() {
        // Here only the quiz state is rechecked; the answer comes back through updateQuizState.
        presenter.checkQuizState();
    }

    /**
     * The learn button: the presenter checks access and the word count, then builds the session.
     */
    public void tapLearn() {
        if (quizEnabled) {
            presenter.processQuiz();
        } else {
            presenter.detectUserRoleCode();
        }
    }

    @Override
    public void bindData(InbetweenDataModel data) {
        binding.tvTitle.setText(data.getTitle());
        binding.tvFullText.setText(data.getFullText());
        binding.ivPremium.setVisibility(data.getPremium() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVocabCount(int vocabCount) {
        // The same count shows twice, e.g. 12 as "12" and again through formatted_words.
        binding.tvItemsCount.setText(String.valueOf(vocabCount));
        binding.tvWords.setText(String.format(getString(R.string.formatted_words), vocabCount));
    }

    @Override
    public void setVocabList(List<VocabModel> vocabList, int userTotalVocabCount) {
        // The count shown is the user's total, not the list size. An empty list pins the header by
        // turning off app bar scrolling.
        setVocabCount(userTotalVocabCount);
        setAppBarScrollEnabled(!vocabList.isEmpty());
        binding.vwVocab.showVocabList(vocabList);
    }

    @Override
    public void setAddedVocabList(List<VocabModel> vocabList, int userTotalVocabCount) {
        // Added vocab is shown exactly like the full list.
        setVocabList(vocabList, userTotalVocabCount);
    }

    @Override
    public void startVocabPlay(int definitionId, boolean isSlow) {
        // Posted to the UI thread, so it may be called from any thread. The flags are passed on as
        // given: playing with isSlow here, and stopped and not slow in doneVocabPlay.
        runOnUiThread(() -> binding.vwVocab.updateItem(definitionId, true, isSlow));
    }

    @Override
    public void doneVocabPlay(int definitionId) {
        runOnUiThread(() -> binding.vwVocab.updateItem(definitionId, false, false));
    }

    @Override
    public void updateLoadingState(boolean state) {
        // true shows the spinner; false leaves it to the vocab view's own loading state.
        if (state) {
            binding.vwVocab.progressBar.show();
        } else {
            binding.vwVocab.updateLoadingState();
        }
    }

    @Override
    public void updateQuizState(boolean state) {
        quizEnabled = state;
        if (state) {
            // Active style when enabled, locked style otherwise; only the flag decides what
            // tapLearn does.
            styleButtonInActiveState(binding.llLearn, binding.ttvLearn, 0, false, false);
        } else {
            styleQuizInLockedState(binding.llLearn, binding.ttvLearn, false);
        }
    }

    @Override
    public void showEmptyVocabSetMessage() {
        showMessage(getString(R.string.flashcard_set_not_has_words_to_learn));
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNonStudentAccessDialog() {
        // No dialog is shown; the presenter's upgrade path runs directly.
        presenter.onUpgradeSubscriptionClick();
    }

    @Override
    public void openBrowserWithUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openPricingActivity() {
        startActivity(PricingActivity.createIntent(this));
    }

    @Override
    public void updateTextToSpeach() {
        // A one-button dialog that only dismisses itself.
        new AlertDialog.Builder(this)
                .setMessage(R.string.tts_init_failed)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showProgressBuildingObveNia() {
        super.showProgressBuildingObveNia();
    }

    /**
     * The session plan is ready: learn mode plays it over the whole vocab (no single content).
     */
    @Override
    public void startGame() {
        hideProgressBuildingObveNia();
        // Progress is hidden before launching, and the result returns to learnLauncher, which
        // refreshes the statuses.
        learnLauncher.launch(LearnModeActivity.createIntent(-1L, this, CONTENT_TYPE, false, false));
    }

    /**
     * Nothing is due for learning: the summary screen is shown instead of a quiz.
     */
    @Override
    public void startEndOfSession() {
        hideProgressBuildingObveNia();
        Intent intent = new Intent(this, EndOfSessionMyVocabActivity.class);
        // Shows the summary only, without game results; its result also returns to learnLauncher.
        intent.putExtra("isShowGameResults", false);
        learnLauncher.launch(intent);
    }

    @Override
    public Context provideContext() {
        return this;
    }

    @Override
    public void goToStartScreen() {
    }

    @Override
    public void showError(String error) {
        // Progress is hidden first so a failed build does not leave it showing; a null error shows
        // nothing.
        hideProgressBuildingObveNia();
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSpeakVocabClicked(String wordPronounce, long definitionId, String audio, boolean slow) {
        // The id comes back in the speech callbacks; "_slow" marks the slow replay.
        String id = definitionId + (slow ? "_slow" : "");
        // E.g. id 42 gives "42_slow" for the slow replay and "42" otherwise.
        presenter.speachWord(audio, wordPronounce, id, slow);
    }

    @Override
    public void onWordClicked(long definitionId) {
        // Opens the word lookup for this definition, passing whether the language is Chinese or
        // Japanese.
        startActivity(LearnModeWordLookupActivity.createIntent(this, definitionId, true,
                presenter.isChineseOrJapanese(), 0L));
    }

    @Override
    public void onRemoveClicked(long definitionId) {
        Timber.d("remove from vocab %s", definitionId);
        presenter.removeFromVocab(definitionId);
    }

    private void setAppBarScrollEnabled(boolean enabled) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        // Flags of 0 pin the collapsing toolbar; otherwise it scrolls away and stays collapsed
        // down to its minimum height. The params must be set again for the change to apply.
        params.setScrollFlags(enabled
                ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                : 0);
        binding.collapsingToolbar.setLayoutParams(params);
    }
}
