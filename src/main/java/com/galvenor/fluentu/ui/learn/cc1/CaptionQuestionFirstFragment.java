/*
 * Shows one caption multiple-choice question and relays user actions to the presenter. The
 * presenter's loadContent calls bindQuestion and bindAnswers, and the fragment turns each option
 * into an AnswerView inside llAnswers. Tapping an option makes it the only checked one and asks
 * the presenter for the next action. The presenter then calls showRightAnswer or checkRightAnswer,
 * which disable the options, mark them and scroll to the bottom. Speech is played through the
 * presenter, whose TTS callbacks reach startPlay and donePlay with the id of the play button that
 * started it; queued button restores are kept in callback, keyed by that id.
 */
package com.galvenor.fluentu.ui.learn.cc1;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.FragmentCaptionQuestionOneBinding;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.AnswerView;
import com.galvenor.fluentu.ui.learn.IViewGameItem;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import timber.log.Timber;

public final class CaptionQuestionFirstFragment extends Fragment
    implements CaptionQuestionFirstView, IViewGameItem {

  /**
   * Valid only between onCreateView and onDestroyView; it is set to null there, so using it after
   * the view is destroyed throws a NullPointerException.
   */
  private FragmentCaptionQuestionOneBinding binding;

  @Inject CaptionQuestionFirstPresenter presenter;

  /**
   * Id of the normal-speed play button, stored only by onSoundPlayingEnded; donePlay compares
   * against it to decide whether finished playback should advance the session. It is 0 until that
   * first call.
   */
  private int exampleViewId;

  /**
   * One shared listener instance is attached to every AnswerView created in bindAnswers.
   */
  private CaptionQuestionFirstFragment.AnswerChooseClickListener answerChooseClickListener =
      new CaptionQuestionFirstFragment.AnswerChooseClickListener();

  /**
   * Runs the delayed button restores posted by donePlay; onDetach drops all of its pending
   * messages.
   */
  private Handler handler = new Handler();
  /**
   * Restore runnables not yet run, keyed by view id, so startPlay can cancel a restore still
   * queued for the same button and onPause can cancel them all.
   */
  private SparseArray<Runnable> callback = new SparseArray<>();

  /**
   * The bundle becomes the fragment arguments; the word lookup click later reads the long
   * "content_id_bundle" from them, which Bundle returns as 0 when the key is absent.
   */
  public static CaptionQuestionFirstFragment newInstance(Bundle bundle) {
    CaptionQuestionFirstFragment fragment = new CaptionQuestionFirstFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable @Override public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentCaptionQuestionOneBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    binding = null;
  }

  /**
   * The presenter is injected here, so it is null until the view exists; the host must be a
   * LearnModeActivity or the cast throws ClassCastException.
   */
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Timber.d("onViewCreated %s", hashCode());
    ((LearnModeActivity) getActivity()).getLearnModeComponent().inject(this);

    // The view must be bound before loadContent, because loadContent calls bindQuestion and
    // bindAnswers on it synchronously.
    presenter.bindView(this);
    presenter.loadContent();
  }

  /**
   * The view is bound again and the presenter installs a fresh TTS callback; presenter.onPause
   * removes that callback, so speech events reach this fragment only while it is resumed.
   */
  @Override public void onResume() {
    presenter.bindView(this);
    presenter.onResume();
    super.onResume();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
  }

  /**
   * Clears every pending handler message, so no delayed restore from donePlay runs after the
   * fragment leaves its activity.
   */
  @Override public void onDetach() {
    presenter.unbindView();
    handler.removeCallbacksAndMessages(null);
    super.onDetach();
  }

  @Override public void showError(String error) {

  }

  @Override public void showProgress() {

  }

  @Override public void hideProgress() {

  }

  @Override public void noInternetError() {

  }

  @Override public void provideNextAction() {
    if (presenter != null) presenter.provideNextAction();
  }

  /**
   * The toast text is the English text of the correct caption, as returned by getRightAnswer.
   */
  @Override public void manualShowRightAnswer() {
    Toast.makeText(getContext(), presenter.getRightAnswer(), Toast.LENGTH_SHORT).show();
  }

  /**
   * Stores the normal play button id first, so the donePlay call for this playback triggers
   * goNextAfterCorrectAnswer.
   */
  @Override public void onSoundPlayingEnded() {
    exampleViewId = binding.ivPlayExampleCQ1.getId();
    onSpeechWord(presenter.getAudio(), presenter.getRightPronounceText(),
        binding.ivPlayExampleCQ1.getId());
  }

  @Override public void bindQuestion(LearnCaptionModel learnCaptionModel) {

    // The tapped view's tag must hold a WordViewModel. Words that are ignored, or that Utils flags
    // for the trimmed traditional text, open nothing; any other word opens the lookup screen with
    // the "quiz" source and the content id taken from the arguments.
    binding.cvQuestion.setOnClickListener(v -> {
      WordViewModel wordInfo = (WordViewModel) v.getTag();

      if (wordInfo.isIgnored() || Utils.checkWordIsIgnoredToSpeach(
          wordInfo.getTraditional().trim())) {
        return;
      }

      startActivity(
          LearnModeWordLookupActivity.buildIntent(getActivity(), true, wordInfo.getDefinitionId(),
              false, presenter.isChineseOrJapanese(),
              getArguments().getLong("content_id_bundle"), "quiz",
              wordInfo.captionNative, wordInfo.captionEng, wordInfo.exampleNative, wordInfo.exampleEng));
    });

    binding.cvQuestion.setObreFen(presenter.isPinyin());

    binding.cvQuestion.setCaption(learnCaptionModel.getCaptionWordsViewModel());

    // For a Chinese or Japanese user language, the answer block gets a 38.33 dp top margin,
    // converted to pixels with the current display metrics.
    if (presenter.isChineseOrJapanese()) {
      ViewGroup.MarginLayoutParams layoutParams =
          (ViewGroup.MarginLayoutParams) binding.llAnswerWithLine.getLayoutParams();
      layoutParams.topMargin =
          Utils.convertDpToPixel(38.33f, getResources().getDisplayMetrics());
    }

    // Both buttons play the same caption audio and text and pass their own view id as the playback
    // id, so the TTS callbacks come back to the button that was pressed; only the slow button
    // passes slow=true.
    binding.ivPlayExampleCQ1.setOnClickListener((v) -> presenter.speechWord(
        learnCaptionModel.getCaptionWordsViewModel().getAudio(),
        learnCaptionModel.getPronounceText(), v.getId(), false));
    binding.ivPlayExampleSlowCQ1.setOnClickListener((v) -> presenter.speechWord(
            learnCaptionModel.getCaptionWordsViewModel().getAudio(),
            learnCaptionModel.getPronounceText(), v.getId(), true));
  }

  /**
   * Options are added in the order received. Each id is drawn at random from 0 to
   * Integer.MAX_VALUE − 1, and the click listener compares these ids to tell the tapped option
   * from the others.
   */
  @Override public void bindAnswers(List<LearnCaptionModel> options) {
    for (LearnCaptionModel item : options) {
      AnswerView answer = new AnswerView(getActivity());
      answer.setId(new Random().nextInt(Integer.MAX_VALUE));
      answer.setOnClickListener(answerChooseClickListener);
      answer.setModel(item);
      answer.setAnswerText(item);
      binding.llAnswers.addView(answer);
    }
  }

  /**
   * Every option is disabled. The checked option is marked right or wrong by comparing its model
   * id with answer, and an unchecked option holding the right id is also marked right, so a wrong
   * pick shows both. If no option is checked, isRightAnwer stays false and handleAnswer receives
   * 1; a correct pick sends 0.
   */
  @Override public void showRightAnswer(long answer) {
    boolean isRightAnwer = false;
    int answersCount = binding.llAnswers.getChildCount();
    for (int i = 0; i < answersCount; i++) {
      AnswerView cachedAnswer = (AnswerView) binding.llAnswers.getChildAt(i);
      cachedAnswer.setEnabled(false);
      if (cachedAnswer.isCheck()) {
        isRightAnwer = cachedAnswer.getModel() != null
            && ((LearnCaptionModel) cachedAnswer.getModel()).getId() == answer;

        cachedAnswer.showRightAnswer(isRightAnwer);
      }else if (cachedAnswer.getModel() != null
          && ((LearnCaptionModel) cachedAnswer.getModel()).getId() == answer) {
        cachedAnswer.showRightAnswer(true);
      }
    }

    // The scroll is posted so that it runs after the option changes above have been laid out.
    binding.svContainer.post(() -> binding.svContainer.fullScroll(View.FOCUS_DOWN));
    presenter.handleAnswer(!isRightAnwer ? 1 : 0);
  }

  /**
   * Handles the presenter's state 1. It disables every option, checks only the right one and plays
   * the right caption on the normal play button id. This call does not set exampleViewId itself.
   */
  @Override public void checkRightAnswer(long answer) {
    int answersCount = binding.llAnswers.getChildCount();
    for (int i = 0; i < answersCount; i++) {
      AnswerView cachedAnswer = (AnswerView) binding.llAnswers.getChildAt(i);
      cachedAnswer.setEnabled(false);
      if (cachedAnswer.getModel() != null
          && ((LearnCaptionModel) cachedAnswer.getModel()).getId() == answer) {
        cachedAnswer.checkAnswer(true);
      }
    }

    binding.svContainer.post(() -> binding.svContainer.fullScroll(View.FOCUS_DOWN));
    onSpeechWord(presenter.getAudio(), presenter.getRightPronounceText(), binding.ivPlayExampleCQ1.getId());
  }

  /**
   * Takes the id of the first checked option, or 0 if none is checked, and passes it to
   * presenter.checkAnswer, which calls back showRightAnswer(long). Options after the checked one
   * are not disabled here because of the break, but that callback disables them all.
   */
  @Override public void showRightAnswer() {
    long answerId = 0;
    final int answersCount = binding.llAnswers.getChildCount();
    for (int i = 0; i < answersCount; i++) {
      AnswerView answer = (AnswerView) binding.llAnswers.getChildAt(i);
      answer.setEnabled(false);
      if (answer.isCheck()) {
        answerId = ((LearnCaptionModel) answer.getModel()).getId();
        break;
      }
    }

    presenter.checkAnswer(answerId);

    binding.svContainer.post(() -> binding.svContainer.fullScroll(View.FOCUS_DOWN));
  }

  @Override public boolean hideKeyboard(MotionEvent event) {
    return true;
  }

  @Override public boolean isSpeakingQuestion() {
    return false;
  }

  @Override public long getCaptionId() {
    return presenter.getCaptionId();
  }

  /**
   * Always plays at normal speed, through speechAnswer.
   */
  @Override public void onSpeechWord(String audio, String word, int id) {
    presenter.speechAnswer(audio, word, id);
  }

  /**
   * Stops speech and detaches the TTS callback. Because no done callback will now arrive, both
   * speaker buttons are reset to idle and enabled, and any queued restores are cancelled.
   */
  @Override public void onPause() {
    presenter.stopTTS();

    presenter.onPause();
    setWordCardSpeechButtonEnableState();
    if (callback != null) {
      for (int i = 0; i < callback.size(); i++) {
        handler.removeCallbacks(callback.get(callback.keyAt(i)));
      }

      callback.clear();
    }
    super.onPause();
  }

  @Override public void showCorrStepAfterDontKnow() {
    presenter.nextActionForDontKnow();
  }

  /**
   * Applies the same idle icons and enabled state as the restore runnable built in donePlay.
   */
  private void setWordCardSpeechButtonEnableState() {
    binding.ivPlayExampleCQ1.setImageResource(R.drawable.ic_loud_loading);
    binding.ivPlayExampleCQ1.setEnabled(true);
    binding.ivPlayExampleSlowCQ1.setImageResource(R.drawable.speaker_slow_normal);
    binding.ivPlayExampleSlowCQ1.setEnabled(true);
  }

  /**
   * Only ImageView targets change, so ids of other views are ignored. Any restore still queued for
   * this button is cancelled first, so a quick replay is not flipped back to idle mid-play. The
   * button then shows its playing icon and is disabled against repeated taps.
   */
  @Override public void startPlay(int id) {
    getActivity().runOnUiThread(() -> {
      if (getActivity() == null) return;
      View view = getActivity().findViewById(id);
      if (view instanceof ImageView) {
        handler.removeCallbacks(callback.get(id));
        callback.remove(id);

        if (R.id.ivPlayExampleSlowCQ1 == id) {
                ((ImageView) view).setImageResource(R.drawable.ic_speaker_slow);
        } else {
                ((ImageView) view).setImageResource(R.drawable.ic_loud_pressed);
        }
        view.setEnabled(false);
      }
    });
  }

  @Override public void startLoading(int id) {

  }

  @Override public void stopLoading(int id) {

  }

  /**
   * Also reached through onErrorPlay. The restore runs 10 ms later through handler and is stored
   * in callback, so startPlay or onPause can cancel it. When the id equals exampleViewId, it also
   * calls goNextAfterCorrectAnswer, which advances only in presenter state 2.
   */
  @Override public void donePlay(final int id) {
    if (getActivity() == null) return;
    View view = getActivity().findViewById(id);
    if (view instanceof ImageView) {

      callback.put(id, () -> {
        if (R.id.ivPlayExampleSlowCQ1 == id) {
          ((ImageView) view).setImageResource(R.drawable.speaker_slow_normal);
        } else {
          ((ImageView) view).setImageResource(R.drawable.ic_loud_loading);
        }
        view.setEnabled(true);
        callback.remove(id);
        if (exampleViewId == id) {
          presenter.goNextAfterCorrectAnswer();
        }
      });
      handler.postDelayed(callback.get(id), 10);
    }
  }

  /**
   * Trace of a first tap: sendClickToPresenter finds nothing checked and calls answerChecked,
   * which sets state 3. The tapped option is then checked and every other option unchecked.
   * provideNextAction sees state 3 and calls showRightAnswer(), which grades the pick at once and
   * disables all options.
   */
  private class AnswerChooseClickListener implements View.OnClickListener {

    @Override public void onClick(View view) {
      sendClickToPresenter();
      ((AnswerView) view).checkAnswer(true);
      int answersCount = binding.llAnswers.getChildCount();
      for (int i = 0; i < answersCount; i++) {
        AnswerView option = (AnswerView) binding.llAnswers.getChildAt(i);
        if (option.getId() != view.getId()) {
          option.checkAnswer(false);
        }
      }

      presenter.provideNextAction();
    }
  }

  /**
   * Returns early when any option is already checked, so answerChecked fires only for the first
   * pick.
   */
  private void sendClickToPresenter() {
    final int answersCount = binding.llAnswers.getChildCount();
    for (int i = 0; i < answersCount; i++) {
      AnswerView option = (AnswerView) binding.llAnswers.getChildAt(i);
      if (option.isCheck()) return;
    }

    presenter.answerChecked();
  }
}
