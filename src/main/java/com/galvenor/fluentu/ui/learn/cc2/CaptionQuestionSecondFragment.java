/*
 * Displays a caption question whose answer is built from word views. The presenter loads the item
 * and calls bindQuestion and bindCaption, which fill the question and answer word views. Word
 * clicks and play buttons are passed back to the presenter for playback and state changes. The
 * presenter is injected and bound in onViewCreated, bound again in onResume, and unbound in
 * onDetach. Playback icons are swapped by view id in startPlay and donePlay, and pending icon
 * restores are kept per id so that a new start can cancel them.
 */
package com.galvenor.fluentu.ui.learn.cc2;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.FragmentCaptionQuestionTwoBinding;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ2QuestionView;
import com.galvenor.fluentu.ui.learn.IViewGameItem;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.utils.DpPxUtil;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;
import com.galvenor.fluentu.utils.view.touchdelegate.TouchDelegateUtil;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public final class CaptionQuestionSecondFragment extends Fragment implements CaptionQuestionSecondView, IViewGameItem, CQ2QuestionView.WordClickListener {

    /**
     * Set in onCreateView and nulled in onDestroyView, so any callback that can run after the view
     * is gone has to check it, as the layout listener does.
     */
    private FragmentCaptionQuestionTwoBinding binding;

    /**
     * Filled by the activity's learn-mode component in onViewCreated, so it is still null before
     * that; provideNextAction guards against this.
     */
    @Inject
    CaptionQuestionSecondPresenter presenter;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment; donePlay uses it for the delayed icon restore.
     */
    private Handler handler = new Handler();
    /**
     * Holds the pending icon-restore runnable for each play view id, so startPlay can cancel a
     * restore that donePlay has scheduled for the same id.
     */
    private SparseArray<Runnable> callback = new SparseArray<>();

    public CaptionQuestionSecondFragment() {}

    public static CaptionQuestionSecondFragment newInstance(Bundle arguments) {
        CaptionQuestionSecondFragment fragment = new CaptionQuestionSecondFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCaptionQuestionTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The listener exists only after onViewCreated, and it must be removed while binding is
        // still set, before it is nulled below.
        if (globalLayoutListener != null) {
            // The listener is registered on the answers view.
            binding.cqAnswers.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((LearnModeActivity) getActivity()).getLearnModeComponent().inject(this);

        View viewParent = (View) binding.ivPlayWordCQ2.getParent();
        // Enlarges the tappable area of the normal-speed play button by 10 dp inside its parent
        // view.
        TouchDelegateUtil.expandChildTouchArea(viewParent, binding.ivPlayWordCQ2, DpPxUtil.getPx(getContext(), 10));

        // The listener must exist before loadContent, because loadContent calls bindQuestion,
        // which registers it.
        setOnGlobalLayoutListener();
        // Binding comes before loadContent because loadContent calls back into the view straight
        // away.
        presenter.bindView(this);

        binding.cqQuestion.setSharedHelper(app.util.AppPreferences.getInstance());
        binding.cqAnswers.setSharedHelper(app.util.AppPreferences.getInstance());

        presenter.loadContent();

        // Each play button passes its own view id as the sound tag, so startPlay and donePlay can
        // find which icon to change; only the second button asks for slow playback.
        binding.ivPlayWordCQ2.setOnClickListener((playButton) -> presenter.speechCaption(playButton.getId(), false));
        binding.ivPlayWordSlowCQ2.setOnClickListener((playButton) -> presenter.speechCaption(playButton.getId(), true));
    }

    private void setOnGlobalLayoutListener() {
        globalLayoutListener = () -> {
            if (binding != null && binding.cqAnswers != null) {
                // The number of divider lines is the answer view height divided by one word's
                // height, for example 300 px / 60 px = 5 lines; a zero word height is logged
                // instead of dividing.
                int wordHeight = binding.cqAnswers.getWordHeight();
                if (wordHeight == 0) Timber.e("wordHeight == 0");
                else addLines(binding.cqAnswers.getHeight() / wordHeight);
            }
        };
    }

    // Fragment

    @Override
    public void onPause() {
        // The presenter stops speech and clears its TTS callback here, so no playback events reach
        // the view while it is paused.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Rebinding must come before presenter.onResume, which builds its TTS callback from the
        // bound view; onDetach unbinds the view, so it has to be bound again.
        presenter.bindView(this);
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onDetach() {
        // Unbinds the view, then removes every pending post (a null token removes all of them), so
        // no icon restore runs after detach.
        presenter.unbindView();
        handler.removeCallbacksAndMessages(null);
        super.onDetach();
    }

    @Override
    public void provideNextAction() {
        // Can be called before injection has run, hence the null check.
        if(presenter != null) presenter.provideNextAction();
    }

    @Override
    public void manualShowRightAnswer() {
        // Shows the whole correct caption as text in a short toast.
        Toast.makeText(getContext(), presenter.getRightAnswerAsString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSoundPlayingEnded() {
        // When a sound finishes, the full caption is played again at normal speed, tagged with the
        // normal-speed play button's id.
        presenter.speechAnswer(binding.ivPlayWordCQ2.getId(), false);
    }

    @Override
    public boolean hideKeyboard(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean isSpeakingQuestion() {
        return false;
    }

    @Override
    public void langNotSupported() {

    }

    @Override
    public void bindAnswers(List<LearnCaptionModel> captionModel) {

    }

    @Override
    public void bindQuestion(List<WordViewModel> wordViewModel) {
        // Both word views receive the same word list and the same pinyin flag from the presenter;
        // the question view and the answer view each lay the words out in their own way.
        binding.cqAnswers.setObreFen(presenter.isPinyin());
        binding.cqAnswers.setWordsForAnswer(wordViewModel);
        binding.cqQuestion.setObreFen(presenter.isPinyin());
        binding.cqQuestion.setWordsForQuestion(wordViewModel);

        // The fragment handles clicks from both views; onWordSelected and onWordAnswered tell them
        // apart.
        binding.cqQuestion.setOnWordClickListener(this);
        binding.cqAnswers.setOnWordClickListener(this);

        // The answers view has to be laid out before its height is known,
        // so the divider lines are added from a global layout listener.
        binding.cqAnswers.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    private void addLines(int lines) {
        // Adding views starts another layout pass, so lines are rebuilt only when the count
        // changes; otherwise every pass would inflate them again.
        if (lines != binding.llLinesContainer.getChildCount()) {
            binding.llLinesContainer.removeAllViews();
            for (int i = 0; i < lines; i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_cq2_divider, binding.llLinesContainer, false);
                binding.llLinesContainer.addView(view);
            }
        }
    }

    @Override
    public void noInternetError() {}

    @Override
    public void showRightAnswer(long defId) {}

    @Override
    public void showError(String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void bindCaption(LearnCaptionModel captionModel) {
        binding.tvEngQuestion.setText(captionModel.getCaptionWordsViewModel().getEnglish());
    }

    @Override
    public void showRightAnswer() {
        // Clicks are disabled before validation, so the answer cannot change once it is being
        // checked.
        binding.cqQuestion.disableClicks();
        binding.cqAnswers.disableClicks();
        // A result of 0 counts as right; any other value shows the correct answer in the question
        // view.
        int valid = binding.cqAnswers.validateAnswers(presenter.getRightAnswer());
        if(valid != 0) {
            binding.tvCorrectAnswer.setVisibility(View.VISIBLE);
            binding.cqQuestion.setRightAnswer(presenter.getRightAnswer());
        }
        // checkAnswer records the state and calls showRightAnswer(long), which does nothing here;
        // the raw validation result goes on to answerCorrect through handleAnswer.
        presenter.checkAnswer(valid == 0 ? true : false);
        presenter.handleAnswer(valid);
        // The scroll is posted so it runs after the newly shown views have been laid out.
        binding.svContainer.post(() -> binding.svContainer.fullScroll(ScrollView.FOCUS_DOWN));
    }

    @Override
    public void showCorrStepAfterDontKnow() {
        // After a "don't know", the answer is revealed, the state is moved on and the caption is
        // spoken, without any validation.
        binding.tvCorrectAnswer.setVisibility(View.VISIBLE);
        binding.cqQuestion.setRightAnswer(presenter.getRightAnswer());
        presenter.nextActionForDontKnow();
        presenter.speechAnswer(binding.ivPlayWordCQ2.getId(), false);
        binding.svContainer.post(() -> binding.svContainer.fullScroll(ScrollView.FOCUS_DOWN));
    }

    @Override
    public void startLoading(int id) {

    }

    @Override
    public void stopLoading(int id) {

    }

    @Override
    public long getCaptionId() {
        return presenter.getCaptionId();
    }

    /**
     * The word text is not used; the whole caption is played, tagged with itemId.
     */
    @Override
    public void onSpeechWord(String word, int itemId) {
        presenter.speechAnswer(itemId, false);
    }

    @Override
    public void startPlay(int id) {
        // The icon change runs on the UI thread, and the activity is checked again when the
        // runnable actually runs.
        getActivity().runOnUiThread(() -> {
            if (getActivity() == null) return;
            View viewById = binding.getRoot().findViewById(id);
            if (viewById == null
                    || !(viewById instanceof ImageView)) return;
            // Cancels a restore that an earlier donePlay scheduled for this id, so that it cannot
            // overwrite the pressed icon.
            handler.removeCallbacks(callback.get(id));
            callback.remove(id);
            // The slow button gets the slow icon, and any other id gets the pressed speaker icon;
            // the view stays disabled until donePlay restores it.
            if (R.id.ivPlayWordSlowCQ2 == id) {
                ((ImageView) viewById).setImageResource(R.drawable.ic_speaker_slow);
            } else {
                ((ImageView) viewById).setImageResource(R.drawable.ic_loud_pressed);
            }
            viewById.setEnabled(false);
        });
    }

    @Override
    public void donePlay(int id) {
        if (getActivity() == null) return;
        // Here the id is looked up in the whole activity view tree rather than through binding.
        View viewById = getActivity().findViewById(id);

        if (!(viewById instanceof ImageView)) return;

        // The restore runnable is stored under the id and removes itself when it runs; a startPlay
        // for the same id within the 10 ms delay cancels it.
        callback.put(id, () -> {
            if (R.id.ivPlayWordSlowCQ2 == id) {
                ((ImageView) viewById).setImageResource(R.drawable.speaker_slow_normal);
            } else {
                ((ImageView) viewById).setImageResource(R.drawable.ic_loud_loading);
            }
            viewById.setEnabled(true);
            callback.remove(id);
        });

        handler.postDelayed(callback.get(id), 10);

    }

    // CQ2QuestionView.WordClickListener

    @Override
    public void onWordSelected(WordViewModel wordViewModel) {
        // Enables the clicked word in the question view and speaks it, tagged with the question
        // view's id.
        binding.cqQuestion.enableWord(wordViewModel);
        presenter.speechWord(wordViewModel.getAudio(), wordViewModel.getTraditional(), binding.cqQuestion.getId(), false);
    }

    @Override
    public void onWordAnswered(WordViewModel wordViewModel) {
        binding.cqAnswers.setAnswerWord(wordViewModel);
        // The spoken word is tagged with its definition id narrowed to int.
        presenter.speechWord(wordViewModel.getAudio(), wordViewModel.getTraditional(), (int) wordViewModel.getDefinitionId(), false);
    }

    @Override
    public void onObreFenToggled(boolean started) {
        // true moves the item on through answerChecked, and false rolls it back through
        // revertNextAction.
        if (started) {
            presenter.answerChecked();
        } else {
            presenter.revertNextAction();
        }
    }
}
