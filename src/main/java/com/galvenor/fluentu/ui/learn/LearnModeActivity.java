/*
 * Runs one learn session as the ILearnModeView of a presenter that is injected from a lazily built
 * LearnModeComponent and reads its content from this screen's intent extras. The presenter walks
 * the plan and calls back here. For each item, bindNextAction swaps a question fragment into
 * flContainer; the other callbacks drive the next button, the points bubble, the progress bar and
 * the answer sound. onCreate must inject before anything reads presenter, and it binds the
 * presenter only from a post on the root view. The endOfGame flag is shared by onStop, onEndOfGame
 * and backToBrowse: once it is set, the plan is no longer saved and further end requests are
 * ignored.
 */
package com.galvenor.fluentu.ui.learn;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerLearnModeComponent;
import com.galvenor.fluentu.dagger.component.LearnModeComponent;
import com.galvenor.fluentu.databinding.ActivityLearnModeBinding;
import com.galvenor.fluentu.ui.GenericToolbarActivity;
import com.galvenor.fluentu.ui.custom.LoadingDialog;
import com.galvenor.fluentu.ui.learn.cc1.CaptionQuestionFirstFragment;
import com.galvenor.fluentu.ui.learn.cc2.CaptionQuestionSecondFragment;
import com.galvenor.fluentu.ui.learn.cc3.CaptionQuestionThirdFragment;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrActivity;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.galvenor.fluentu.ui.learn.wc.WordCardFragment;
import com.galvenor.fluentu.ui.learn.wq1.WordQuestionFirstFragment;
import com.galvenor.fluentu.ui.learn.wq2.WordQuestionSecondFragment;
import com.galvenor.fluentu.ui.learn.wq3.WordQuestionThirdFragment;
import com.galvenor.fluentu.utils.game.plan.sesion.GameQuestionType;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Learn mode: plays the session plan (ObveNia) that the caller built, one question fragment at a
 * time in flContainer. The presenter walks the plan and asks for each item through
 * bindNextAction; the next button, "already know" and the check-answer button go to the
 * presenter. When the plan ends, the end-of-session screen for the content type takes over and
 * its result is forwarded to this screen's caller.
 * <p>
 * The question fragments are injected from this activity's LearnModeComponent, so one component
 * instance spans the whole session.
 */
public class LearnModeActivity extends GenericToolbarActivity implements ILearnModeView {

    public static final int DEFAULT_MODE = 0;

    /**
     * Intent extra keys that createIntent writes and that getContentType, getContentId,
     * onEndOfGame and getExtras read back.
     */
    public static final String CONTENT_ID_KEY = "content_id";
    public static final String CONTENT_TYPE_KEY = "content_type";
    public static final String COURSE_KEY = "course";
    public static final String OPEN_FROM_PLAYLIST_KEY = "open_from_playlist";

    /** Content types with their own end-of-session screens. */
    private static final String READY_FOR_REVIEW = "Ready For Review";
    private static final String MY_VOCAB = "My Vocab";

    /** Result code of the content screens for "back to the list". */
    private static final int RESULT_BACK_TO_BROWSE = 5656;

    /**
     * Filled by getLearnModeComponent().inject(this) at the very start of onCreate; every
     * lifecycle method and view callback dereferences it, so nothing may reach the presenter
     * before that call.
     */
    @Inject
    public ILearnModePresenter presenter;

    /**
     * Set only in bindLayoutView; onCreate touches it only after super.onCreate returns, and every
     * view update here goes through it.
     */
    public ActivityLearnModeBinding binding;
    /**
     * Holds at most one answer sound: playSound releases any previous player first, the completion
     * listener nulls it, and onDestroy releases one still playing.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The same instance is handed to requestAudioFocus and abandonAudioFocus, which is what lets
     * the abandon call match the request; it only logs, so losing focus does not stop a sound.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener =
            focusChange -> Timber.d("onAudioFocusChange %s", focusChange);

    /**
     * Null until the first getLearnModeComponent call, which onCreate makes before anything else.
     */
    private LearnModeComponent learnModeComponent;
    /** The learn-mode graph the other-version question fragments read (app.di.DealsModule). */
    public app.di.DealsModule component;
    /**
     * The fragment that bindNextAction showed last; it is null before the first item and after an
     * unknown item type, and in that case touches skip hideKeyboard.
     */
    private IViewGameItem currentGameItem;
    /**
     * Created on the first showProgress and reused afterwards; onDestroy dismisses it if it is
     * still showing, so the dialog does not outlive the activity.
     */
    private LoadingDialog loadingDialog;
    /**
     * Optional in the layout: it is looked up by id in onCreate, and every use checks it for null.
     */
    private View alreadyKnowView;
    /**
     * Set by onEndOfGame and backToBrowse; once true, onStop stops saving the plan and onEndOfGame
     * returns at once, so a confirmed quit and a plan end arriving together open only one summary.
     */
    private boolean endOfGame;

    /**
     * @param contentId        content (or course item) the session belongs to; -1 when the plan
     *                         spans no single content (review set, my vocab)
     * @param contentType      "Video", "Audio", "Flashcard", "Ready For Review", "My Vocab", ...
     * @param course           the session was started from a course
     * @param openFromPlaylist the session was started from a user playlist
     */
    public static Intent createIntent(long contentId, Context context, String contentType,
                                      boolean course, boolean openFromPlaylist) {
        Intent intent = new Intent(context, LearnModeActivity.class);
        intent.putExtra(CONTENT_ID_KEY, contentId);
        intent.putExtra(CONTENT_TYPE_KEY, contentType);
        intent.putExtra(COURSE_KEY, course);
        intent.putExtra(OPEN_FROM_PLAYLIST_KEY, openFromPlaylist);
        return intent;
    }

    public static Intent newIntent(long contentId, Context context, String contentType,
                                   boolean course, boolean openFromPlaylist) {
        return createIntent(contentId, context, contentType, course, openFromPlaylist);
    }

    /**
     * Later calls return the same instance, so fragments asking for the component get the graph
     * this activity was injected from.
     */
    public LearnModeComponent getLearnModeComponent() {
        if (learnModeComponent == null) {
            learnModeComponent = DaggerLearnModeComponent.builder()
                    .applicationComponent(FluentUApplication.getAppComponent(this))
                    .build();
        }
        return learnModeComponent;
    }

    /**
     * Called by the base class to get the content view; this is the only place binding is
     * assigned.
     */
    @Override
    protected View bindLayoutView() {
        binding = ActivityLearnModeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to come first because presenter is read further down, by isCheatPlan and
        // by the posted bindView.
        getLearnModeComponent().inject(this);
        // component is ready before super.onCreate, where the fragment manager restores any
        // question fragment from saved state.
        app.di.DealsModule.Builder dealsBuilder = new app.di.DealsModule.Builder(0);
        dealsBuilder.appComponent = (app.di.AppComponent) FluentUApplication.appComponent;
        component = dealsBuilder.build();
        // Both window settings are applied before super.onCreate, ahead of any content view,
        // because window features cannot be requested once content exists.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // A maximum of 100 lets updateProgress map the plan's fraction straight to a percent.
        binding.sbLearnProgress.setMax(100);
        // The bar only shows progress; the user cannot drag it.
        binding.sbLearnProgress.setOnTouchListener((v, event) -> true);
        binding.tbNext.setOnClickListener(v -> onNextClicked());
        // The button stays disabled until enableNextPerformAction or highlightAnswerButton turns
        // it on for the current item.
        binding.tbNext.setEnabled(false);
        binding.tvBubble.setVisibility(View.GONE);

        // The check-answer button is a testing aid: only cheat plans show it, and a long press
        // reveals the right answer.
        binding.checkRightAnswer.setVisibility(presenter.isCheatPlan() ? View.VISIBLE : View.GONE);
        binding.checkRightAnswer.setOnLongClickListener(v -> {
            presenter.checkRightUnswer();
            return true;
        });

        // Found by id rather than through binding and checked for null, so a layout without the
        // view still works.
        alreadyKnowView = findViewById(R.id.ttvAlreadyKnow);
        if (alreadyKnowView != null) {
            alreadyKnowView.setVisibility(View.GONE);
            alreadyKnowView.setOnClickListener(v -> onAlreadyKnowClicked());
        }
        View quitView = findViewById(R.id.ivQuitGame);
        if (quitView != null) {
            quitView.setOnClickListener(v -> onQuitClicked());
        }

        // Binding starts the session: the presenter binds the first game item right away. It runs
        // once the screen is attached to its window, since the question fragments load their item
        // when their enter animation ends, and the fragment library runs no animation in a
        // container that is not attached yet.
        binding.getRoot().post(() -> presenter.bindView(this));
    }

    @Override
    protected void onStop() {
        // The plan is stored whenever the screen leaves the foreground, so a killed process can
        // resume the session from it.
        if (!endOfGame) {
            // The plan is not saved once endOfGame is set, so finishing or leaving the session
            // stores nothing to resume.
            presenter.saveObveNia();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releasing the player also drops its completion listener, so no onSoundPlayingEnded
        // reaches the presenter after onDestroy.
        presenter.unbindView();
        presenter.onDestroy();
        releasePlayer();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly; it asks for confirmation exactly like the quit
        // button.
        onQuitClicked();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A tap outside a text field lets the current item close its keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && currentGameItem != null) {
            currentGameItem.hideKeyboard(ev);
        }
        // The event is always dispatched afterwards, so hiding the keyboard never consumes the
        // tap.
        return super.dispatchTouchEvent(ev);
    }

    public void onNextClicked() {
        presenter.provideNextActions();
    }

    /**
     * The view is disabled at once so a quick second tap cannot send alreadyKnow twice;
     * enableAlreadyKnown or enableNextPerformAction turn it back on.
     */
    public void onAlreadyKnowClicked() {
        if (alreadyKnowView != null) {
            alreadyKnowView.setEnabled(false);
        }
        presenter.alreadyKnow();
    }

    public void onQuitClicked() {
        // Cancel only closes the dialog; OK closes it and ends the session through
        // onDialogDismiss.
        new AlertDialog.Builder(this)
                .setMessage(R.string.warning_dialog_exit)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.ok_sure, (dialog, which) -> {
                    dialog.dismiss();
                    onDialogDismiss();
                })
                .show();
    }

    /**
     * Quitting keeps what was learned: the progress is synced and the session summary follows.
     */
    public void onDialogDismiss() {
        // Progress is synced before onEndOfGame finishes the activity; onDestroy then unbinds and
        // destroys the presenter.
        presenter.syncGameProgress();
        onEndOfGame();
    }

    public String getContentType() {
        // Null when the intent has no such extra; onEndOfGame then falls through to
        // EndOfSessionActivity.
        return getIntent().getStringExtra(CONTENT_TYPE_KEY);
    }

    /**
     * Every answer state enables next, but only CORRECT activates it: CORRECT with sound on also
     * plays correct_answer, while any other state leaves the button enabled, not activated and
     * silent.
     */
    @Override
    public void highlightAnswerButton(int answerType) {
        binding.tbNext.setEnabled(true);
        binding.tbNext.setActivated(answerType == AnswerState.CORRECT);
        if (answerType == AnswerState.CORRECT && presenter.isSoundOn()) {
            playSound(R.raw.correct_answer);
        }
    }

    @Override
    public void showPointsView(int changeScore, boolean fromAlreadyKnown) {
        // The bubble shows fully opaque, waits 700 ms, then fades over 500 ms and hides, so "+10"
        // stays about 1.2 s; fromAlreadyKnown does not change this.
        binding.tvBubble.setText("+" + changeScore);
        binding.tvBubble.setAlpha(1f);
        binding.tvBubble.setVisibility(View.VISIBLE);
        binding.tvBubble.animate().alpha(0f).setStartDelay(700L).setDuration(500L)
                .withEndAction(this::hideBubble).start();
    }

    /**
     * The plan's fraction is rounded onto the 0 to 100 bar, not truncated: 0.456 gives 46 and
     * 0.004 gives 0.
     */
    @Override
    public void updateProgress(float percent) {
        // The plan reports progress as a fraction of 1.
        binding.sbLearnProgress.setProgress(Math.round(percent * 100f));
    }

    @Override
    public void showProgress() {
        // One dialog serves every showProgress; hideProgress and showError dismiss it only while
        // it is showing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void changeCheckAnswerButtonBackground(boolean checkAnswerButtonEnabled) {
        // Selected and activated are separate states on the same button: this one tracks whether a
        // check is possible, and highlightAnswerButton's tracks correctness.
        binding.tbNext.setSelected(checkAnswerButtonEnabled);
    }

    @Override
    public void changeCheckAnswerButtonTitle(String toString) {
        binding.tbNext.setText(toString);
    }

    @Override
    public void enableAlreadyKnown() {
        if (alreadyKnowView != null) {
            alreadyKnowView.setEnabled(true);
            alreadyKnowView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String res) {
        // Any loading dialog is closed first, so the screen does not stay blocked behind it after
        // the error.
        hideProgress();
        Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the end-of-session screen of this content type. Its result (continue, back to the
     * list, ...) goes straight to the caller of learn mode.
     */
    @Override
    public void onEndOfGame() {
        // Reached both when the plan ends and from a confirmed quit; the flag turns a second call
        // into a no-op.
        if (endOfGame) {
            return;
        }
        endOfGame = true;
        String contentType = getContentType();
        Intent intent;
        // Types are matched with equals, case included; any other value, null included, takes the
        // default summary with the content id and the course and playlist flags.
        if (READY_FOR_REVIEW.equals(contentType)) {
            intent = new Intent(this, EndOfSessionRfrActivity.class);
            intent.putExtra("isShowGameResults", true);
        } else if (MY_VOCAB.equals(contentType)) {
            intent = new Intent(this, EndOfSessionMyVocabActivity.class);
            intent.putExtra("isShowGameResults", true);
        } else {
            intent = EndOfSessionActivity.newIntent(this, contentType, getContentId(), true,
                    getIntent().getBooleanExtra(COURSE_KEY, false),
                    getIntent().getBooleanExtra(OPEN_FROM_PLAYLIST_KEY, false));
        }
        // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to the summary, so the
        // summary's setResult reaches learn mode's caller; finish must follow, because this screen
        // gives up its own result.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    @Override
    public void enableNextPerformAction() {
        // Already-know is re-enabled here but not made visible, so on a word card it stays hidden.
        binding.tbNext.setEnabled(true);
        if (alreadyKnowView != null) {
            alreadyKnowView.setEnabled(true);
        }
    }

    @Override
    public void backToBrowse() {
        // Setting the flag keeps onStop from saving the plan while the screen closes with
        // RESULT_BACK_TO_BROWSE.
        endOfGame = true;
        setResult(RESULT_BACK_TO_BROWSE);
        finish();
    }

    @Override
    public Bundle getExtras() {
        // Null when the intent carries no extras at all.
        return getIntent().getExtras();
    }

    @Override
    public void changeGameItemTitle(String titleOfNextGameItem) {
        binding.tvLearnTitle.setText(titleOfNextGameItem);
    }

    @Override
    public void updateTextToSpeach() {
        Timber.d("updateTextToSpeach");
    }

    @Override
    public long getContentId() {
        // Returns -1 when the extra is absent, the same value callers pass for plans that span no
        // single content.
        return getIntent().getLongExtra(CONTENT_ID_KEY, -1L);
    }

    /**
     * Shows the question fragment of the plan item type (GameQuestionType) with the item's
     * arguments and returns it as the current game item. The next button waits until the item
     * reports it has loaded.
     */
    @Override
    public IViewGameItem bindNextAction(int nextGameAction, Bundle extras) {
        Fragment fragment;
        // Question types 4 to 6 reuse the fragments of types 1 to 3 with the same extras; word
        // cards and the two speaking questions take the extras as plain arguments.
        switch (nextGameAction) {
            case GameQuestionType.WORD_CARD:
                fragment = new WordCardFragment();
                fragment.setArguments(extras);
                break;
            case GameQuestionType.WORD_QUESTION1:
            case GameQuestionType.WORD_QUESTION4:
                fragment = WordQuestionFirstFragment.newInstance(extras);
                break;
            case GameQuestionType.WORD_QUESTION2:
            case GameQuestionType.WORD_QUESTION5:
                fragment = WordQuestionSecondFragment.newInstance(extras);
                break;
            case GameQuestionType.WORD_QUESTION3:
            case GameQuestionType.WORD_QUESTION6:
                fragment = WordQuestionThirdFragment.newInstance(extras);
                break;
            case GameQuestionType.SPEAKING_WORD_QUESTION:
                fragment = new SWQuestionFragment();
                fragment.setArguments(extras);
                break;
            case GameQuestionType.SPEAKING_CAPTION_QUESTION:
                fragment = new SCQuestionFragment();
                fragment.setArguments(extras);
                break;
            case GameQuestionType.CAPTION_QUESTION_1:
            case GameQuestionType.CAPTION_QUESTION_4:
                fragment = CaptionQuestionFirstFragment.newInstance(extras);
                break;
            case GameQuestionType.CAPTION_QUESTION_2:
            case GameQuestionType.CAPTION_QUESTION_5:
                fragment = CaptionQuestionSecondFragment.newInstance(extras);
                break;
            case GameQuestionType.CAPTION_QUESTION_3:
            case GameQuestionType.CAPTION_QUESTION_6:
                fragment = CaptionQuestionThirdFragment.newInstance(extras);
                break;
            default:
                Timber.e("Unknown game item type %s", nextGameAction);
                // An unknown type clears the current item and returns null without touching the
                // screen, so the previous fragment stays shown.
                currentGameItem = null;
                return null;
        }
        // Every new item starts with next disabled, not activated and no bubble, whatever the
        // previous item left behind.
        binding.tbNext.setEnabled(false);
        binding.tbNext.setActivated(false);
        hideBubble();
        if (alreadyKnowView != null) {
            // Word cards never show already-know; every other item shows it, with its enabled
            // state left as the last call set it.
            alreadyKnowView.setVisibility(nextGameAction == GameQuestionType.WORD_CARD ? View.GONE : View.VISIBLE);
        }
        // commitAllowingStateLoss lets the presenter swap items even after onSaveInstanceState;
        // the swap may then be lost if the screen is restored.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.flContainer, fragment)
                .commitAllowingStateLoss();
        // Every case builds a fragment that must implement IViewGameItem, or this cast throws
        // ClassCastException.
        currentGameItem = (IViewGameItem) fragment;
        return currentGameItem;
    }

    @Override
    public Context provideContext() {
        return this;
    }

    @Override
    public void hideBubble() {
        // Cancelling first stops an earlier bubble's fade, so its end action cannot run over a new
        // bubble.
        binding.tvBubble.animate().cancel();
        binding.tvBubble.setVisibility(View.GONE);
    }

    /**
     * Plays an answer sound under transient audio focus; when it ends the presenter tells the
     * current item, which may wait for it before moving on.
     */
    public void playSound(int soundRes) {
        // Releasing first means a new answer sound cuts off the previous one instead of
        // overlapping it.
        releasePlayer();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        }
        // MediaPlayer.create returns null when the resource cannot be prepared; the presenter is
        // then told right away, so the item does not wait for a sound that never plays.
        mediaPlayer = MediaPlayer.create(this, soundRes);
        if (mediaPlayer == null) {
            presenter.onSoundPlayingEnded();
            return;
        }
        // Focus is given back and the player freed before the presenter hears of it, so a
        // playSound triggered from that callback finds no old player.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
            mp.release();
            mediaPlayer = null;
            presenter.onSoundPlayingEnded();
        });
        mediaPlayer.start();
    }

    /**
     * A no-op when nothing is held; it runs before each new sound and in onDestroy.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
