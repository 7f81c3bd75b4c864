/*
 * Runs the screen for one caption exercise: tvQuestion shows the English caption, cqAnswers holds
 * one slot per caption word, and cqQuestions offers shuffled choices for the slot being filled.
 * The fragment builds its binding by hand and takes a LearnModePresenter from the hosting
 * LearnModeActivity's component. After that it renders what the presenter pushes back through the
 * PricingPresenter callbacks, and it forwards word clicks, holds and toggles to the presenter.
 * Speech callbacks update the play and error icons through a Handler. The presenter must get this
 * view through showItems before startSession, and onDetach clears it again.
 */
package app.learnmode;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ2QuestionView;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3AnswerView;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3QuestionView;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

import app.audio.DeferredActionRunnable;
import app.audio.ViewClickListener;
import app.tooltip.ClickListener;
import app.content.DelayedViewTask;
import app.databinding.FragmentLearnModeBinding;
import app.di.DealsModule;
import app.di2.ObveNiaModule2;
import app.learnmode2.ChoiceTileView;
import app.util.AppPreferences;
import com.galvenor.fluentu.utils.view.touchdelegate.TouchDelegateUtil;

import audio.SpeechPlayer;

import dagger.Lazy;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import learn.TouchHandler;

import logging.Logger2;

import androidx.viewbinding.ViewBindings;

public final class LearnModeFragment extends Fragment implements PricingPresenter, TouchHandler, CQ3AnswerView.AnswerWordClickListener {

    /**
     * Index in a choice list of the word that bindAnswerChoices puts into a slot it rebuilds.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; onDetach clears whatever is still queued.
     */
    public Handler handler = new Handler();
    /**
     * ViewResetTask instances waiting on the handler, keyed by view id; resetView removes its own
     * entry once it runs.
     */
    public SparseArray<Runnable> pendingRunnables = new SparseArray<>();

    /**
     * Created in onViewCreated before the session starts, because startSession reaches
     * bindInvisibleAnswers, which registers this listener on cqAnswers.
     */
    public WordHeightLayoutListener layoutListener;

    /**
     * Assigned by hand in onViewCreated from the activity component; no injector call for it is
     * made in this class.
     */
    @Inject
    public LearnModePresenter presenter;

    /**
     * Null before onCreateView and again after onDestroyView, which WordHeightLayoutListener
     * checks for.
     */
    public FragmentLearnModeBinding binding;

    @Override
    public void onPlayerStarted(int what) {
        // The view task goes through runOnUiThread so it touches views on the main thread; with no
        // attached activity the callback is dropped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new DelayedViewTask(what, 1, this));
        }
    }

    @Override
    public void onPlayerError(int viewId) {
        if (getActivity() != null) {
            View view = getActivity().findViewById(viewId);
            // Only ImageView ids get a reset, such as imgError or imgPlay; the task runs 10 ms
            // later and is stored in pendingRunnables under the same id, replacing any earlier
            // entry.
            if (view instanceof ImageView) {
                pendingRunnables.put(viewId, new ViewResetTask(this, viewId, view));
                handler.postDelayed(pendingRunnables.get(viewId), 10L);
            }
        }
    }

    @Override
    public void showRightAnswer() {
        // Answer slots stop taking clicks first, then the choice row is swapped for the full
        // correct sentence in cqQuestions2.
        binding.cqAnswers.disableClicks();
        binding.cqQuestions.setVisibility(View.GONE);
        binding.tvAnswer.setVisibility(View.VISIBLE);
        binding.cqQuestions2.setVisibility(View.VISIBLE);
        binding.cqQuestions2.setObreFen(presenter.isTestMode());
        binding.cqQuestions2.setRightAnswer(presenter.getCaptionWords());
        // resetState moves the event to state 14 or 17 before the caption audio is replayed,
        // tagged with the imgError id.
        presenter.resetState();
        presenter.playAudio(binding.imgError.getId(), false);
    }

    @Override
    public void bindAnswerChoices(int pos, ArrayList<WordViewModel> answers) {
        // An empty choice list leaves nothing to pick for this position, so the presenter is asked
        // to move on to the next event.
        if (answers.size() == 0) {
            presenter.onNextAfterError();
        } else {
            CQ3AnswerView cqAnswers = binding.cqAnswers;
            WordViewModel replace = answers.get(DEFAULT_POSITION);
            // The child at pos is cast to ChoiceTileView, so pos must be an existing slot; an
            // INVISIBLE slot is rebuilt in place with the first choice as a plain tile of type 1,
            // and a visible one is left as it is.
            ChoiceTileView child = (ChoiceTileView) cqAnswers.wordContainer.getChildAt(pos);
            if (child.getVisibility() == View.INVISIBLE) {
                cqAnswers.wordContainer.removeView(child);
                cqAnswers.addWord(R.layout.view_word_answer, replace, pos, 1);
            }
            // The choice row is cleared before the new words are set, so choices from the previous
            // position do not remain.
            this.binding.cqQuestions.wordContainer.removeAllViews();
            this.binding.cqQuestions.setObreFen(presenter.isTestMode());
            this.binding.cqQuestions.setWordsForCQ3(answers);
            this.binding.cqQuestions.setOnWordClickListener(this);
        }
    }

    @Override
    public void bindAnsweredQuestion(List<WordViewModel> answers) {
        // Reached when loadAnswers finds a cached, already shuffled list for the position, so the
        // same order shows again.
        Logger2.debug("bindAnsweredQuestion %s", answers.size());
        this.binding.cqQuestions.wordContainer.removeAllViews();
        this.binding.cqQuestions.setObreFen(presenter.isTestMode());
        CQ3AnswerView cqAnswers = this.binding.cqAnswers;
        ChoiceTileView currentTile = (ChoiceTileView) cqAnswers.wordContainer.getChildAt(cqAnswers.currentIndex);
        // Tiles of type 1 or 2 get the cached list as a fresh set; any other type has its choices
        // refreshed against the current slot model.
        if (currentTile.getType() == 2 || currentTile.getType() == 1) {
            this.binding.cqQuestions.setWordsForCQ3(answers);
        } else {
            this.binding.cqQuestions.refreshQuestions(binding.cqAnswers.getCurrentModel(), answers);
        }
        this.binding.cqQuestions.setOnWordClickListener(this);
    }

    @Override
    public void bindInvisibleAnswers(List<WordViewModel> answers) {
        // A null list only skips the logging; it is still passed to setWordsForAnswer below.
        if (answers != null) {
            Logger2.debug("bindInvisibleAnswer %s", answers);
            for (WordViewModel wm : answers) {
                Logger2.log("INVISIBLE ANSWER = " + wm.getSimplify() + " trad = " + wm.getTraditional());
            }
        }
        // Crash reports from this screen carry the caption id under the key cq3.
        FirebaseCrashlytics.getInstance().setCustomKey("cq3", Long.toString(presenter.getCaptionId()));
        binding.cqAnswers.setObreFen(presenter.isTestMode());
        binding.cqAnswers.setWordsForAnswer(answers);
        binding.cqAnswers.setOnWordClickListener(this);
        // The listener recomputes the underline rows after each layout of the slots and is removed
        // in onDestroyView.
        binding.cqAnswers.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void showCaption(LearnCaptionModel captionModel) {
        binding.tvQuestion.setText(captionModel.getCaptionWordsViewModel().getEnglish());
    }

    @Override
    public void onPlayerStopped() {

    }

    @Override
    public void onHold() {
        // The null check covers a hold that arrives before onViewCreated has assigned the
        // presenter.
        if (presenter != null) {
            presenter.proceed();
        }
    }

    @Override
    public void onRelease() {
        // Unlike onHold there is no null check here, so the presenter must already be set.
        presenter.playAudio(binding.imgError.getId(), false);
    }

    @Override
    public boolean onSwipe() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event, so the touch is always reported as consumed.
        return true;
    }

    @Override
    public void onCaptionChecked(long captionWordsId) {

    }

    @Override
    public void checkAnswers() {
        // Both rows stop taking clicks before validation, so the checked answer cannot change.
        binding.cqQuestions.disableClicks();
        binding.cqAnswers.disableClicks();
        // The result is used as a mistake count: zero counts as success, and any other value
        // reveals the correct sentence as showRightAnswer does, but without resetState or audio.
        int mistakes = binding.cqAnswers.validateAnswers(presenter.getCaptionWords());
        if (mistakes != 0) {
            binding.cqQuestions.setVisibility(View.GONE);
            binding.tvAnswer.setVisibility(View.VISIBLE);
            binding.cqQuestions2.setObreFen(presenter.isTestMode());
            binding.cqQuestions2.setVisibility(View.VISIBLE);
            binding.cqQuestions2.setRightAnswer(presenter.getCaptionWords());
        }
        // finishRound sets state 2 on success and 14 or 17 otherwise, then recordResult forwards
        // the raw count; 2 mistakes gives state 14 or 17 and onDayChanged(2).
        presenter.finishRound(mistakes == 0);
        presenter.recordResult(mistakes);
        // Posting to the scroll view defers the task with code 2 until the main thread handles its
        // next message, after the visibility changes above.
        binding.scrollView.post(new DeferredActionRunnable(this, 2));
    }

    @Override
    public void onWordAnswered(WordViewModel wordViewModel) {
        Logger2.log("onWordQuestionClicked");
        // The word id is narrowed to int before it is used as the speech tag.
        presenter.speakWord(wordViewModel.getAudio(), (int) wordViewModel.getWordId(), wordViewModel.getTraditional(), false);
        int nextPosition = binding.cqAnswers.getNextWordPosition();
        // With nextPosition -1 the current slot is replaced, at the same index, by a focused tile
        // of type 6 holding the word, and choices are reloaded for getCurrentItem().
        if (nextPosition == -1) {
            CQ3AnswerView cqAnswers = binding.cqAnswers;
            cqAnswers.wordContainer.removeViewAt(cqAnswers.currentIndex);
            cqAnswers.addWord(R.layout.view_word_answer_focused, wordViewModel, cqAnswers.currentIndex, 6);
            presenter.loadAnswers(binding.cqAnswers.getCurrentItem());
        } else if (binding.cqAnswers.getHolderNotFocusedPosition() > 0) {
            int pos = binding.cqAnswers.getHolderNotFocusedPosition();
            CQ3AnswerView cqAnswers = binding.cqAnswers;
            // Each slot is removed and re-added at the same index, so the order of slots in
            // wordContainer is kept.
            cqAnswers.wordContainer.removeViewAt(cqAnswers.currentIndex);
            cqAnswers.addWord(R.layout.view_word_answer_focused, wordViewModel, cqAnswers.currentIndex, 5);
            CQ3AnswerView notFocusedAnswers = binding.cqAnswers;
            notFocusedAnswers.wordContainer.removeViewAt(pos);
            notFocusedAnswers.addWord(R.layout.view_word_answer, wordViewModel, pos, 1);
            presenter.loadAnswers(pos);
        } else {
            // Otherwise the word fills the current slot through setAnswerWord and choices load for
            // nextPosition.
            binding.cqAnswers.setAnswerWord(wordViewModel);
            presenter.loadAnswers(nextPosition);
        }
    }

    @Override
    public void onWordSelected(WordViewModel wordViewModel) {

    }

    @Override
    public void onObreFenToggled(boolean isSimple) {
        // true calls pauseSession, which sends step 2 and sets state 3; false calls markWrong,
        // which sets state 11 and sends step 6.
        if (isSimple) {
            presenter.pauseSession();
        } else {
            presenter.markWrong();
        }
    }

    public void addLines(int lines) {
        Logger2.debug("addLines %s, llLinesContainer.getChildCount() = %1s", lines, binding.llLinesContainer.getChildCount());
        // The layout listener fires on every layout pass, so rows are rebuilt only when the count
        // differs; 3 rows with 2 existing children clears them and inflates 3, while 3 with 3 does
        // nothing.
        if (lines != binding.llLinesContainer.getChildCount()) {
            binding.llLinesContainer.removeAllViews();
            for (int i = 0; i < lines; i++) {
                View line = LayoutInflater.from(getContext()).inflate(R.layout.a_word_underline, binding.llLinesContainer, false);
                binding.llLinesContainer.addView(line);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_learn_mode, container, false);
        // i holds the id being looked up at each step, so when a required view is missing the
        // exception below names that id.
        int i = R.id.cqAnswers;
        CQ3AnswerView cqAnswers = (CQ3AnswerView) ViewBindings.findChildViewById(inflate, R.id.cqAnswers);
        if (cqAnswers != null) {
            i = R.id.cqQuestions;
            CQ3QuestionView cqQuestions = (CQ3QuestionView) ViewBindings.findChildViewById(inflate, R.id.cqQuestions);
            if (cqQuestions != null) {
                i = R.id.cqQuestions2;
                CQ2QuestionView cqQuestions2 = (CQ2QuestionView) ViewBindings.findChildViewById(inflate, R.id.cqQuestions2);
                if (cqQuestions2 != null) {
                    i = R.id.imgError;
                    ImageView imgError = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgError);
                    if (imgError != null) {
                        i = R.id.imgPlay;
                        ImageView imgPlay = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgPlay);
                        if (imgPlay != null) {
                            LinearLayout llLinesContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llLinesContainer);
                            if (llLinesContainer != null) {
                                // The root ScrollView is passed twice to the binding, once as root
                                // and once as the scroll view used by checkAnswers.
                                ScrollView root = (ScrollView) inflate;
                                TextView tvAnswer = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAnswer);
                                if (tvAnswer != null) {
                                    TextView tvQuestion = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvQuestion);
                                    if (tvQuestion != null) {
                                        FragmentLearnModeBinding fragmentBinding = new FragmentLearnModeBinding(root, cqAnswers, cqQuestions, cqQuestions2, imgError, imgPlay, llLinesContainer, root, tvAnswer, tvQuestion);
                                        this.binding = fragmentBinding;
                                        return root;
                                    }
                                    i = R.id.tvQuestion;
                                } else {
                                    i = R.id.tvAnswer;
                                }
                            } else {
                                i = R.id.llLinesContainer;
                            }
                        }
                    }
                }
            }
        }
        // Every missing view ends here; a layout without tvAnswer, for example, throws with
        // tvAnswer's resource name.
        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a LearnModeActivity, whose component supplies the plan module, the DAO
        // provider and the speech player.
        DealsModule component = ((LearnModeActivity) getActivity()).component;
        ObveNiaModule2 obveNiaModule = component.obveNiaModule2;
        // DoubleCheck.lazy wraps the provider so the DAO session is fetched at most once, on the
        // first get.
        Lazy lazy = DoubleCheck.lazy(component.daoSessionProvider);
        SpeechPlayer speechPlayer = component.appComponent.speechPlayer();
        // Both Preconditions checks throw a NullPointerException if the component or the provides
        // method returned null.
        Preconditions.checkNotNullFromComponent(speechPlayer);
        LearnModePresenter learnModePresenter = obveNiaModule.provideReviewScheduler(lazy, speechPlayer);
        Preconditions.checkNotNullFromProvides(learnModePresenter);
        presenter = learnModePresenter;
        View parent = (View) binding.imgError.getParent();
        ImageView targetView = binding.imgError;
        // 10 dp converted to pixels for the current density, so 20 px at density 2.0, is added on
        // all four sides of imgError's touch area within its parent.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());
        TouchDelegateUtil.expandChildTouchArea(parent, targetView, padding, padding, padding, padding);
        layoutListener = new WordHeightLayoutListener(this);
        // The view must reach the presenter before startSession, which calls showCaption and
        // bindInvisibleAnswers at once; the shared helper is also set on all three word views
        // before they are filled.
        presenter.showItems(this);
        binding.cqAnswers.setSharedHelper(AppPreferences.getInstance());
        binding.cqQuestions.setSharedHelper(AppPreferences.getInstance());
        binding.cqQuestions2.setSharedHelper(AppPreferences.getInstance());
        presenter.startSession();
        binding.imgError.setOnClickListener(new ViewClickListener(this, 4));
        binding.imgPlay.setOnClickListener(new ClickListener(this, 6));
    }

    @Override
    public void onResume() {
        // onPause removed the speech listener, and attachListener wraps the presenter's current
        // view, so showItems has to run first.
        presenter.showItems(this);
        presenter.attachListener();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops speech and drops the player listener, so no callbacks reach the fragment while it
        // is paused.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDetach() {
        // hideLoading clears the presenter's view reference, and queued ViewResetTask runs are
        // dropped so none fires after detach.
        presenter.hideLoading();
        handler.removeCallbacksAndMessages(null);
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // The layout listener is removed while the binding still exists, because cqAnswers is
        // reached through it; binding is set to null only after super.
        if (layoutListener != null) {
            binding.cqAnswers.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onDestroyView();
        this.binding = null;
    }

    void resetView(int what, View view) {
        // imgPlay goes back to the replay icon and any other id to the orange play icon; the view
        // is then re-enabled and its pending entry removed.
        if (R.id.imgPlay == what) {
            ((ImageView) view).setImageResource(R.drawable.icon_replay);
        } else {
            ((ImageView) view).setImageResource(R.drawable.btn_play_orange);
        }
        view.setEnabled(true);
        pendingRunnables.remove(what);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.showLoading();
    }
}
