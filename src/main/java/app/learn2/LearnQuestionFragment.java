/*
 * Fragment showing a question view and an answer view of words, with a normal and a slow audio
 * button. onCreateView inflates the layout and builds the view binding by hand. onViewCreated
 * takes a LearnQuestionPresenter from the hosting LearnModeActivity's component, enlarges the
 * audio button's touch area and wires both buttons. The CaptionGameView methods (showWords,
 * showCorrect, showLoading and the player callbacks) update the views. binding, handler and
 * pendingIconResets are shared with IconResetRunnable and WordHeightLayoutListener, which reach
 * them through this fragment.
 */
package app.learn2;

import androidx.viewbinding.ViewBindings;
import dagger.internal.Preconditions;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.audio.SecondaryClickListener;
import app.audio.TertiaryClickListener;
import app.callbacks.FragmentTaskRunnable;
import app.content.ContentDelayRunnable;
import app.databinding.FragmentLearnQuestionBinding;
import app.di.DealsModule;
import audio.SpeechPlayer;
import app.learnmode2.ChoiceTileView;
import app.di2.ObveNiaModule2;
import com.galvenor.fluentu.utils.view.touchdelegate.TouchDelegateUtil;
import app.util.AppPreferences;

import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ2QuestionView;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

import learn.TouchHandler;

import java.util.List;

import javax.inject.Inject;
import com.galvenor.fluentu.R;

public final class LearnQuestionFragment extends Fragment implements CaptionGameView, TouchHandler,
        CQ2QuestionView.WordClickListener {
    public static final int INITIAL_STATE;
    @Inject
    public LearnQuestionPresenter presenter;
    public FragmentLearnQuestionBinding binding;
    /**
     * Bound to the looper of the thread that constructs the fragment; onDetach removes every
     * callback posted to it.
     */
    public Handler handler = new Handler();
    /**
     * Maps a view id to its pending IconResetRunnable. onPlayerError stores an entry and the
     * runnable removes it when it runs; a second error for the same id replaces the stored
     * runnable.
     */
    public SparseArray<Runnable> pendingIconResets = new SparseArray<>();
    /**
     * Created in onViewCreated and attached to answerView in showWords; onDestroyView detaches it
     * before binding is cleared.
     */
    public WordHeightLayoutListener layoutListener;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.showLoading();
    }

    @Override
    public void onDestroyView() {
        // layoutListener is null only if onViewCreated never ran. Removal has to happen while
        // binding is still set, before it is nulled below.
        if (layoutListener != null) {
            binding.answerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onDestroyView();
        // WordHeightLayoutListener checks for this null. The other methods here use binding
        // directly, so they rely on running between onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public void onDetach() {
        presenter.hideLoading();
        // Passing null removes every pending runnable, so queued IconResetRunnables never reach
        // views after detach.
        handler.removeCallbacksAndMessages(null);
        super.onDetach();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reports every touch event as consumed.
        return true;
    }

    @Override
    public boolean onSwipe() {
        return false;
    }

    @Override
    public void onHold() {
        // presenter is only assigned in onViewCreated, so a hold before that does nothing.
        if (presenter != null) {
            presenter.reset();
        }
    }

    @Override
    public void onRelease() {
        presenter.selectOption(binding.audioButton.getId(), false);
    }

    @Override
    public void onResume() {
        presenter.showItems(this);
        presenter.start();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be a LearnModeActivity; any other host throws
        // ClassCastException.
        DealsModule component = ((LearnModeActivity) getActivity()).component;
        ObveNiaModule2 learnModule = component.obveNiaModule2;
        SpeechPlayer interactor = component.appComponent.speechPlayer();
        // This check and the one below throw NullPointerException when the component or module
        // returns null, so presenter is never stored as null.
        Preconditions.checkNotNullFromComponent(interactor);
        LearnQuestionPresenter providedPresenter = learnModule.provideHintRepository(interactor);
        Preconditions.checkNotNullFromProvides(providedPresenter);
        presenter = providedPresenter;
        final View parent = (View) binding.audioButton.getParent();
        final ImageView backButton = binding.audioButton;
        // 10dp converted to pixels and truncated. For example, at density 2.0 this gives 20 px,
        // added to each side of the audio button's touch area within its parent.
        final int mediumPadding = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, getContext().getResources().getDisplayMetrics()));
        TouchDelegateUtil.expandChildTouchArea(parent, backButton, mediumPadding, mediumPadding,
                mediumPadding, mediumPadding);

        // Only created here; it is attached in showWords, once answerView has words to lay out.
        layoutListener = new WordHeightLayoutListener(this);
        presenter.showItems(this);
        binding.questionView.setSharedHelper(AppPreferences.getInstance());
        binding.answerView.setSharedHelper(AppPreferences.getInstance());
        presenter.loadQuestion();
        binding.audioButton.setOnClickListener(new SecondaryClickListener(this, 5));
        binding.slowAudioButton.setOnClickListener(new TertiaryClickListener(this, 4));
    }

    @Override
    public void onCaptionFinished(long id) {

    }

    @Override
    public void showCaption(LearnCaptionModel caption) {
        binding.translationText.setText(caption.getCaptionWordsViewModel().getEnglish());
    }

    @Override
    public void onPlayerStopped() {

    }

    @Override
    public void onPlayerStarted(int i) {
        if (getActivity() != null) {
            // runOnUiThread runs the task on the main thread whatever thread calls this. With no
            // activity attached, the callback is dropped.
            getActivity().runOnUiThread(new ContentDelayRunnable(i, 1, this));
        }
    }

    @Override
    public void showWords(List<WordViewModel> words) {
        binding.answerView.setObreFen(presenter.getShowChinese());
        binding.answerView.setWordsForAnswer(words);
        binding.questionView.setObreFen(presenter.getShowChinese());
        binding.questionView.setWordsForQuestion(words);
        binding.questionView.setOnWordClickListener(this);
        binding.answerView.setOnWordClickListener(this);
        // After answerView lays out the new words, the listener rebuilds the line guides in
        // linesContainer to match.
        binding.answerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void showCorrect() {
        binding.answerLabel.setVisibility(View.VISIBLE);
        binding.questionView.setRightAnswer(presenter.getChoices());
        presenter.revealAnswer();
        presenter.selectOption(binding.audioButton.getId(), false);
        // post queues the task on the main thread, so it runs after this method has returned and
        // the changes above are in place.
        binding.scrollView.post(new FragmentTaskRunnable(this, 2));
    }

    @Override
    public void onPlayerError(int viewId) {
        if (getActivity() != null) {
            // The id is looked up in the whole activity layout. A missing view, or one that is not
            // an ImageView, is ignored.
            View view = getActivity().findViewById(viewId);
            if (view instanceof ImageView) {
                // put replaces any runnable already stored for this id, while a runnable posted
                // earlier stays queued on the handler.
                pendingIconResets.put(viewId, new IconResetRunnable(this, viewId, view));
                handler.postDelayed(pendingIconResets.get(viewId), 10L);
            }
        }
    }

    @Override
    public void onObreFenToggled(boolean isChecked) {
        if (isChecked) {
            presenter.playAudio();
        } else {
            presenter.stopAudio();
        }
    }

    @Override
    public void onWordSelected(WordViewModel word) {
        ((ChoiceTileView) binding.questionView.wordContainer.findViewWithTag(word)).markEnabled();
        presenter.playWord(word.getAudio(), binding.questionView.getId(), word.getTraditional(),
                false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_caption_question_two, container, false);
        // Each lookup sets missingId before its check, so if a view is absent the exception names
        // the first missing one in this order.
        int missingId = R.id.cqAnswers;
        CQ2QuestionView answerView = (CQ2QuestionView) ViewBindings.findChildViewById(root, R.id.cqAnswers);
        if (answerView != null) {
            missingId = R.id.cqQuestion;
            CQ2QuestionView questionView = (CQ2QuestionView) ViewBindings.findChildViewById(root, R.id.cqQuestion);
            if (questionView != null) {
                missingId = R.id.ivPlayWordCQ2;
                ImageView audioButton = (ImageView) ViewBindings.findChildViewById(root, R.id.ivPlayWordCQ2);
                if (audioButton != null) {
                    missingId = R.id.ivPlayWordSlowCQ2;
                    ImageView slowAudioButton = (ImageView) ViewBindings.findChildViewById(root, R.id.ivPlayWordSlowCQ2);
                    if (slowAudioButton != null) {
                        missingId = R.id.llLinesContainer;
                        LinearLayout linesContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llLinesContainer);
                        if (linesContainer != null) {
                            // The inflated root is the ScrollView itself; the binding takes it
                            // twice, as its root and as scrollView.
                            ScrollView scrollView = (ScrollView) root;
                            TextView answerLabel = (TextView) ViewBindings.findChildViewById(root, R.id.tvCorrectAnswer);
                            if (answerLabel != null) {
                                TextView translationText = (TextView) ViewBindings.findChildViewById(root, R.id.tvEngQuestion);
                                if (translationText != null) {
                                    binding = new FragmentLearnQuestionBinding(scrollView, answerView,
                                            questionView, audioButton, slowAudioButton, linesContainer,
                                            scrollView, answerLabel, translationText);
                                    return scrollView;
                                }
                                missingId = R.id.tvEngQuestion;
                            } else {
                                missingId = R.id.tvCorrectAnswer;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onWordAnswered(WordViewModel word) {
        binding.answerView.setAnswerWord(word);
        presenter.playWord(word.getAudio(),
                (int) word.getDefinitionId(), word.getTraditional(), false);
    }

    @Override
    public void showLoading() {
        // Clicks are turned off on both views before checking; nothing in this class turns them
        // back on.
        binding.questionView.disableClicks();
        binding.answerView.disableClicks();
        int result = binding.answerView.validateAnswers(presenter.getChoices());
        // A result of 0 leaves the answer label hidden and passes true to setAnswerEnabled. Any
        // other value shows the right answer on questionView and passes false. The raw result is
        // saved either way.
        if (result != 0) {
            binding.answerLabel.setVisibility(View.VISIBLE);
            binding.questionView.setRightAnswer(presenter.getChoices());
        }
        presenter.setAnswerEnabled(result == 0);
        presenter.saveProgress(result);
        binding.scrollView.post(new FragmentTaskRunnable(this, 2));
    }

}
