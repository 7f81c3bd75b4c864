/*
 * Runs one caption exercise in which the learner taps words from a question pool into answer
 * slots, and checks the result. The fragment is the view for an injected presenter: it forwards
 * clicks, playback and lifecycle to the presenter, and applies the presenter's callbacks
 * (bindCaption, bindQuestion, bindInvisibleAnswer, showRightAnswer and others) to the bound views.
 * A global layout listener, registered once the answer words are bound, sets the number of divider
 * lines from the answer area's height. Play-button icons switch in startPlay and donePlay, and
 * pending icon restores are kept per view id so a new playback can cancel them.
 */
package com.galvenor.fluentu.ui.learn.cc3;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.FragmentCaptionQuestionThirdBinding;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3AnswerView;
import com.galvenor.fluentu.ui.learn.IViewGameItem;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.utils.DpPxUtil;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;
import com.galvenor.fluentu.utils.view.touchdelegate.TouchDelegateUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public final class CaptionQuestionThirdFragment extends Fragment
    implements CaptionQuestionThirdView, IViewGameItem, CQ3AnswerView.AnswerWordClickListener {

  public static final String CQ3_TAG = "cq3";
  /**
   * Crashlytics custom-key names; the error keys are written only when the line count cannot be
   * computed.
   */
  public static final String CQ3_ERROR_TAG = "cq3_error";
  public static final String CQ3_ERROR_WORDS_TAG = "cq3_words_error";
  public static final String CQ3_CHILD_HEIGHT_TAG = "child.getHeight()";

  @Inject
  CaptionQuestionThirdPresenter presenter;

  private FragmentCaptionQuestionThirdBinding binding;
  /**
   * Kept in a field so onDestroyView can detach exactly this listener from the answer view's
   * observer.
   */
  private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
  /**
   * Bound to the looper of the thread that constructs the fragment; it runs the delayed icon
   * restores queued by donePlay.
   */
  private Handler handler = new Handler();
  /**
   * Icon-restore runnables that donePlay has queued but not yet run, keyed by play-button view id,
   * so startPlay can cancel one that is still pending.
   */
  private SparseArray<Runnable> callback = new SparseArray<>();

  public static CaptionQuestionThirdFragment newInstance(Bundle args) {
    CaptionQuestionThirdFragment fragment = new CaptionQuestionThirdFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentCaptionQuestionThirdBinding
        .inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // Runs before binding is cleared, because binding is the only path to the answer view's tree
    // observer.
    if (globalLayoutListener != null) {
      binding.cqAnswers.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }
    super.onDestroyView();
    binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((LearnModeActivity) getActivity()).getLearnModeComponent().inject(this);

    // Enlarges the play button's touch area inside its parent by 10dp converted to pixels.
    TouchDelegateUtil
        .expandChildTouchArea((View) binding.ivPlayWordCQ3.getParent(), binding.ivPlayWordCQ3,
            DpPxUtil.getPx(getContext(), 10.0f));

    // The listener must exist before the presenter is bound and loads content, because
    // bindInvisibleAnswer registers this field.
    setOnGlobalLayoutListener();
    presenter.bindView(this);

    binding.cqAnswers.setSharedHelper(app.util.AppPreferences.getInstance());
    binding.cqQuestion.setSharedHelper(app.util.AppPreferences.getInstance());
    binding.cqRightQuestion.setSharedHelper(app.util.AppPreferences.getInstance());
    presenter.loadContent();
    // Each play button passes its own view id so that startPlay and donePlay later receive the
    // same id; true selects slow playback.
    binding.ivPlayWordCQ3.setOnClickListener(playButton -> presenter.speechCaption(playButton.getId(), false));
    binding.ivPlayWordSlowCQ3.setOnClickListener(playButton -> presenter.speechCaption(playButton.getId(), true));
  }

  private void setOnGlobalLayoutListener() {
    globalLayoutListener = () -> {
      // Global layout can still fire after onDestroyView has cleared binding.
      if (binding == null) return;
      try {
        int cqAnswerHeight = binding.cqAnswers.getHeight();
        Timber.w("addOnGlobalLayoutListener cqAnswers.getHeight = %s, cqAnswers.getWordHeight = %1s, cqAnswers.getMeasuredHeight() = %3s",
                cqAnswerHeight, binding.cqAnswers.getWordHeight(), binding.cqAnswers.getMeasuredHeight());
        Timber.w("VISIBILITY = %s", binding.cqAnswers.getVisibility());
        // Before the first layout getHeight is 0, so the measured height is used instead.
        int measuredHeight = cqAnswerHeight == 0 ? binding.cqAnswers.getMeasuredHeight() : cqAnswerHeight;
        // One line per word row: a 300px area with 100px word height gives 3 lines. A word height
        // of 0 throws ArithmeticException, which the catch below handles.
        int resultAnswers = measuredHeight / binding.cqAnswers.getWordHeight();
        Timber.w("addOnGlobalLayoutListener after res cqAnswers.getHeight = %s, cqAnswers.getWordHeight = %1s, cqAnswers.getMeasuredHeight() = %3s, measuredHeight = %4s",
                cqAnswerHeight, binding.cqAnswers.getWordHeight(), binding.cqAnswers.getMeasuredHeight(), measuredHeight);
        addLines(resultAnswers);
      } catch (ArithmeticException e) {
        // Records the right answer, whether words were downloaded, and the first non-holder
        // child's height, to diagnose a zero word height.
        FirebaseCrashlytics.getInstance().setCustomKey(CQ3_ERROR_TAG, presenter.getRightAnswer().toString());
        FirebaseCrashlytics.getInstance().setCustomKey(CQ3_ERROR_WORDS_TAG, presenter.isWordsDownloaded());
        FirebaseCrashlytics.getInstance().setCustomKey(CQ3_CHILD_HEIGHT_TAG, binding.cqAnswers.getChildHeight(binding.cqAnswers.findFirstNotHolder()));
        Timber.e(e);
        e.printStackTrace();
      }
    };
  }

  @Override
  public void onResume() {
    // Binds again on resume, not only in onViewCreated, because onDetach unbinds the presenter.
    presenter.bindView(this);
    presenter.onResume();
    super.onResume();
  }

  @Override
  public void onPause() {
    presenter.onPause();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
  }

  @Override
  public void onDetach() {
    presenter.unbindView();
    // Drops every pending icon restore so none runs against a detached fragment.
    handler.removeCallbacksAndMessages(null);
    super.onDetach();
  }

  @Override
  public void onSoundPlayingEnded() {
    // When a sound finishes, the answer is spoken using the normal-speed play button's id.
    presenter.speechAnswer(binding.ivPlayWordCQ3.getId(), false);
  }

  /**
   * Progress, error and loading callbacks are intentionally empty for this exercise.
   */
  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }

  @Override
  public void showError(String error) {

  }

  @Override
  public void langNotSupported() {

  }

  @Override
  public void noInternetError() {

  }

  @Override
  public void showRightAnswer() {
    binding.cqQuestion.disableClicks();
    binding.cqAnswers.disableClicks();
    // validateAnswers returns 0 for a correct answer, as the checkAnswer call below shows; any
    // other value opens the correct-answer panel.
    int validate = binding.cqAnswers.validateAnswers(presenter.getRightAnswer());
    if (validate != 0) {
      binding.cqQuestion.setVisibility(View.GONE);
      binding.tvCorrectAnswer.setVisibility(View.VISIBLE);
      binding.cqRightQuestion.setObreFen(presenter.isPinyin());
      binding.cqRightQuestion.setVisibility(View.VISIBLE);
      binding.cqRightQuestion.setRightAnswer(presenter.getRightAnswer());
    }
    presenter.checkAnswer(validate == 0);
    // handleAnswer receives the raw validation code, while checkAnswer receives only whether it
    // was correct.
    presenter.handleAnswer(validate);
    // Posted so the scroll runs after the visibility changes above have been laid out.
    binding.svContainer.post(() -> binding.svContainer.fullScroll(View.FOCUS_DOWN));
  }

  @Override
  public void manualShowRightAnswer() {
    Toast.makeText(getContext(), presenter.getRightAnswerAsString(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void provideNextAction() {
    if (presenter != null) {
      presenter.provideNextAction();
    }
  }

  @Override
  public boolean hideKeyboard(MotionEvent ev) {
    // Always reports true; this screen has no text input to check.
    return true;
  }

  @Override
  public void showRightAnswer(long answerId) {

  }

  @Override
  public boolean isSpeakingQuestion() {
    return false;
  }

  @Override
  public void startLoading(int viewId) {

  }

  @Override
  public void bindQuestion(List<WordViewModel> answers, int rightWordPosition) {
    // A null or empty word list skips the exercise through the presenter's error path instead of
    // binding views.
    if (answers == null || answers.size() == 0) {
      presenter.provideNextActionForError();
    } else {
      // The first model and the right position go to the answer view's holder before the pool is
      // rebuilt.
      binding.cqAnswers.setHolderAnswerWord(answers.get(0), rightWordPosition);
      binding.cqQuestion.wordContainer.removeAllViews();
      binding.cqQuestion.setObreFen(presenter.isPinyin());
      binding.cqQuestion.setWordsForCQ3(answers);
      binding.cqQuestion.setOnWordClickListener(this);
    }
  }

  @Override
  public void bindAnsweredQuestion(List<WordViewModel> models, int rightWordPosition) {
    Timber.d("bindAnsweredQuestion %s", models.size());
    binding.cqQuestion.wordContainer.removeAllViews();
    binding.cqQuestion.setObreFen(presenter.isPinyin());
    // With a holder word still present the whole pool is reset; otherwise the pool is refreshed
    // around the answer view's current model.
    if (binding.cqAnswers.isHolderWord())
      binding.cqQuestion.setWordsForCQ3(models);
    else
      binding.cqQuestion
          .refreshQuestions(binding.cqAnswers.getCurrentModel(), models);
    binding.cqQuestion.setOnWordClickListener(this);
  }

  @Override
  public void bindQuestionForAnsweredWord(List<WordViewModel> models) {

  }

  private void addLines(int count) {
    Timber.d("addLines %s, llLinesContainer.getChildCount() = %1s", count, binding.llLinesContainer.getChildCount());
    // Rebuilds only when the count changes, because global layout fires on every layout pass. For
    // example, 3 lines already present with count 3 causes no inflation.
    if (count != binding.llLinesContainer.getChildCount()) {
      binding.llLinesContainer.removeAllViews();
      for (int i = 0; i < count; i++) {
        View divider = LayoutInflater.from(getContext())
            .inflate(R.layout.view_cq2_divider, binding.llLinesContainer, false);
        binding.llLinesContainer.addView(divider);
      }
    }
  }

  @Override
  public void bindInvisibleAnswer(List<WordViewModel> models) {
    if (models != null) {
      Timber.d("bindInvisibleAnswer %s", models);
      for (WordViewModel word : models) {
        Timber.w("INVISIBLE ANSWER = " + word.getSimplify() + " trad = " + word.getTraditional());
      }
    }

    // The caption id is set before the words are bound, so any later crash report carries it.
    FirebaseCrashlytics.getInstance().setCustomKey(CQ3_TAG, presenter.getCaptionId());
    binding.cqAnswers.setObreFen(presenter.isPinyin());
    binding.cqAnswers.setWordsForAnswer(models);
    binding.cqAnswers.setOnWordClickListener(this);
    binding.cqAnswers.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
  }

  @Override
  public void stopLoading(int viewId) {

  }

  @Override
  public void onSpeechWord(String id, int viewId) {
    presenter.speechAnswer(viewId, false);
  }

  @Override
  public long getCaptionId() {
    return presenter.getCaptionId();
  }

  @Override
  public void startPlay(int viewId) {
    // Switches to the UI thread so this can be called from any thread; view lookup goes through
    // the activity by id.
    getActivity().runOnUiThread(() -> {
      if (getActivity() != null) {
        View view = getActivity().findViewById(viewId);
        if (view instanceof ImageView) {
          // Cancels a restore still queued from an earlier donePlay so it cannot overwrite the
          // pressed icon.
          handler.removeCallbacks(callback.get(viewId));
          callback.remove(viewId);

          if (R.id.ivPlayWordSlowCQ3 == viewId)
            ((ImageView) view).setImageResource(R.drawable.ic_speaker_slow);
          else
            ((ImageView) view).setImageResource(R.drawable.ic_loud_pressed);

          // The button stays disabled until donePlay's restore runs.
          view.setEnabled(false);
        }
      }
    });
  }

  @Override
  public void donePlay(int viewId) {
    if (getActivity() != null) {
      View view = getActivity().findViewById(viewId);
      if (view instanceof ImageView) {
        // The restore is stored before it is posted 10ms later, so startPlay can cancel it. The
        // slow button returns to its slow icon, and any other button to the loading icon.
        callback.put(viewId, () -> {
          if (R.id.ivPlayWordSlowCQ3 == viewId)
            ((ImageView) view).setImageResource(R.drawable.speaker_slow_normal);
          else
            ((ImageView) view).setImageResource(R.drawable.ic_loud_loading);

          view.setEnabled(true);
          callback.remove(viewId);
        });

        handler.postDelayed(callback.get(viewId), 10);
      }
    }
  }

  @Override
  public void bindCaption(LearnCaptionModel learnCaptionModel) {
    // Shows the caption's English text as the prompt.
    binding.tvEngQuestion.setText(learnCaptionModel.getCaptionWordsViewModel().getEnglish());
  }

  @Override
  public void showCorrStepAfterDontKnow() {
    binding.cqAnswers.disableClicks();
    binding.cqQuestion.setVisibility(View.GONE);
    binding.tvCorrectAnswer.setVisibility(View.VISIBLE);
    binding.cqRightQuestion.setVisibility(View.VISIBLE);
    binding.cqRightQuestion.setObreFen(presenter.isPinyin());
    binding.cqRightQuestion.setRightAnswer(presenter.getRightAnswer());
    presenter.nextActionForDontKnow();
    presenter.speechAnswer(binding.ivPlayWordCQ3.getId(), false);
  }

  @Override
  public void onWordSelected(WordViewModel viewModel) {
    Timber.w("onWordQuestionClicked");
    presenter.speechWord(viewModel.getAudio(), viewModel.getTraditional(),
        (int) viewModel.getWordId(), false);

    // -1 means no open slot remains: the word is placed with type 6 and the presenter gets the
    // current item.
    int nextWordPosition = binding.cqAnswers.getNextWordPosition();
    if (nextWordPosition == -1) {
      binding.cqAnswers.setAnswerWordWithType(viewModel, 6);
      presenter.showNextQuestions(binding.cqAnswers.getCurrentItem());
    } else {
      // When the holder's unfocused position is above 0, the word is placed with type 5 and again
      // with type 1 at that position, and the next questions start from that position.
      if (binding.cqAnswers.getHolderNotFocusedPosition() > 0) {
        int viewPosition = binding.cqAnswers.getHolderNotFocusedPosition();
        binding.cqAnswers
            .setAnswerWordWithType(viewModel, 5);
        binding.cqAnswers.setAnswerWordWithType(viewModel, 1,
            viewPosition);
        presenter.showNextQuestions(viewPosition);
      } else {
        binding.cqAnswers.setAnswerWord(viewModel);
        presenter.showNextQuestions(nextWordPosition);
      }
    }
  }

  @Override
  public void onObreFenToggled(boolean isAnswerPrepared) {
    // true means the answer is ready to be checked; false undoes the presenter's pending next
    // action.
    if (isAnswerPrepared) {
      presenter.answerChecked();
    } else {
      presenter.revertNextAction();
    }
  }

  /**
   * Answer-slot taps ask the presenter for the pool that matches that slot.
   */
  public void onWordAnswerClicked(int position) {
    presenter.showNextQuestions(position);
  }

  public void onChangeAnswerClicked(WordViewModel answerWord) {

  }

  /**
   * Tapping a holder asks the presenter to restore answered states from that position on.
   */
  public void onHolderClicked(int position) {
    presenter.provideAnsweredStates(position);
  }

  @Override
  public void onWordAnswered(WordViewModel viewModel) {

  }
}
