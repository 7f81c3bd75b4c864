/*
 * Runs one multiple-choice word question: the user reads a hint, swipes through example pages and
 * picks one of several answer views, each tied to a definition id. Lifecycle callbacks bind the
 * injected presenter, which loads content once the entry animation ends and calls back into
 * setHint, bindAnswers and bindExamples. A tap on an answer goes to the presenter, which calls
 * showRightAnswer and then showRightAnswer(long) to mark the views and report the result. Speaker
 * icons are switched by startPlay and donePlay, and when playback of the current example ends the
 * presenter may advance to the next item.
 */
package com.galvenor.fluentu.ui.learn.wq1;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.FragmentWordQuestionOneBinding;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.AnswerView;
import com.galvenor.fluentu.ui.custom.learn_mode.LearnWordExampleItem;
import com.galvenor.fluentu.ui.learn.BaseWordLearnFragment;
import com.galvenor.fluentu.ui.learn.IViewGameItem;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import timber.log.Timber;

public final class WordQuestionFirstFragment extends BaseWordLearnFragment implements ViewPager.OnPageChangeListener, IWordQuestionFirstView,
        LearnWordExampleItem.WordActionListener, IViewGameItem {

    /**
     * Argument key for the definition this question is about; read by getDefinitionId and
     * onInitialAnimationEnd.
     */
    public static final String DEFINITION_ID_BUNDLE_KEY = "definition_id_bundle";
    @Inject
    WordQuestionFirstPresenter presenter;
    private FragmentWordQuestionOneBinding binding;
    /**
     * Last page reported by onPageSelected; an int field, so it starts at 0.
     */
    private int oldPosition;
    private WordQuestionAdapter pagerAdapter;
    /**
     * One listener is shared by every answer view; it tells them apart by view id.
     */
    private AnswerChooseClickListener answerChooseClickListener = new AnswerChooseClickListener();
    /**
     * Set in onPause and cleared in onResume, so onInitialAnimationEnd does not load content while
     * the fragment is paused.
     */
    private boolean paused;
    /**
     * View id returned by the current example item when its sound ends; donePlay compares against
     * it to decide whether to advance. It stays -1 until set.
     */
    private int exampleViewId = -1;

    /**
     * A Handler built with no arguments uses the looper of the thread that creates the fragment;
     * it runs the delayed icon resets queued by donePlay.
     */
    private Handler handler = new Handler();
    /**
     * Pending icon-reset runnables keyed by speaker view id, so startPlay can cancel one before it
     * fires.
     */
    private SparseArray<Runnable> callback = new SparseArray<>();

    public static WordQuestionFirstFragment newInstance(Bundle arguments) {
        WordQuestionFirstFragment wordQuestionFirstFragment = new WordQuestionFirstFragment();
        wordQuestionFirstFragment.setArguments(arguments);
        return wordQuestionFirstFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWordQuestionOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held; binding is unusable until
        // a new view is created.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((LearnModeActivity) getActivity()).getLearnModeComponent().inject(this);
        presenter.bindView(this);
    }

    @Override
    public void onDetach() {
        presenter.unbindView();
        super.onDetach();
    }

    @Override
    public void onSpeechWord(String url, String word, int idPlayController, boolean forceFromUrl) {
        presenter.speechWord(url, word, idPlayController, forceFromUrl);
    }

    @Override
    public void onDestroy() {
        if (pagerAdapter != null) {
            // Detaches the fragment from the adapter so the adapter stops calling back into it.
            pagerAdapter.setWordQuestionListener(null);
            pagerAdapter = null;
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        paused = false;
        // Rebinds before presenter.onResume, which builds its TTS callback from the bound view;
        // onDetach unbinds it.
        presenter.bindView(this);
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        paused = true;
        presenter.onPause();
        if (pagerAdapter != null) {
            pagerAdapter.onPause(binding.pager);
        }
        super.onPause();
    }

    /**
     * Tells the presenter an answer was chosen only when no answer view is checked yet; the
     * labelled block is left early once a checked view is found. It must run before the tapped
     * view is checked, or the first choice would never be reported.
     */
    private void sendClickToPresenter() {
        int childCount = binding.llAnswers.getChildCount();
        invalideChecked:
        {
            for (int i = 0; i < childCount; i++) {
                AnswerView answerView = (AnswerView) binding.llAnswers.getChildAt(i);
                if (answerView.isCheck()) {
                    break invalideChecked;
                }
            }
            presenter.answerChecked();
        }
    }

    private void updateAnswerFieldVisibility() {
        // Posted so it runs after layout, when the last child's height is known; scrolling by that
        // height brings the answers into view.
        binding.scrollViewWqOne.post(() -> {
            View lastChild = binding.scrollViewWqOne.getChildAt(binding.scrollViewWqOne.getChildCount() - 1);
            binding.scrollViewWqOne.smoothScrollBy(0, lastChild.getHeight());
        });

    }

    @Override
    public void langNotSupported() {
        Timber.d("langNotSupported");
    }

    @Override
    public void provideNextAction() {
        if (presenter != null) {
            presenter.provideNextAction();
        }
    }

    @Override
    public boolean hideKeyboard(MotionEvent event) {
        return true;
    }

    @Override
    public Context provideContext() {
        // Application context, which the presenter uses to read strings and colors for the hint.
        return getActivity().getApplicationContext();
    }

    @Override
    public void bindExamples(List<ExampleViewModel> exampleViewModels) {
        // Deferred until the container has been measured, because the pager reads its measured
        // height.
        binding.llContainerScroller.post(() -> {
            binding.pager.parentMesher = binding.llContainerScroller.getMeasuredHeight();
            // When the pager reports its total height, the scroll container is pushed down by that
            // amount through its top margin.
            binding.pager.onLayoutHeightCall = (totalHeight) -> {
                binding.pager.parentMesher = binding.llContainerScroller.getMeasuredHeight();
                RelativeLayout.LayoutParams topMargin = (RelativeLayout.LayoutParams) binding.llContainerScroller.getLayoutParams();
                topMargin.topMargin = totalHeight;
            };

            // The image URL comes from the presenter's loaded item, so loadContent must have run;
            // this fragment is passed as the adapter's listener.
            pagerAdapter = new WordQuestionAdapter(getActivity(), exampleViewModels, presenter.getDefinitionUrl(getDefinitionId()), this
                    , presenter.isPinyin(), presenter.getUserLang(), presenter.getHidenSubtitles());
            pagerAdapter.setDecreaseImage(true);
            // The page indicator is sized to the number of examples.
            binding.cpiPages.setItems(exampleViewModels.size());
            binding.pager.setAdapter(pagerAdapter);
            binding.pager.requestLayout();
            binding.pager.setOnPageChangeListener(this);
        });
    }

    @Override
    public void bindAnswers(List<DefinitionViewModel> children) {
        for (DefinitionViewModel model : children) {
            AnswerView answerView = new AnswerView(getActivity());
            // Each answer view gets a random id; the click listener relies on ids to uncheck every
            // other answer.
            answerView.setId(new Random().nextInt(Integer.MAX_VALUE));
            answerView.setOnClickListener(answerChooseClickListener);
            answerView.setModel(model);
            answerView.setAnswerText(model, presenter.getTextBasedOnLanguage(model));
            binding.llAnswers.addView(answerView);
        }
        updateAnswerFieldVisibility();
    }

    @Override
    public void manualShowRightAnswer() {
        // Shows the correct answer in a toast, using the same language rules as the answer labels.
        String rightAnswerAsString = presenter.getRightAnswerAsString();
        Toast.makeText(getContext(), rightAnswerAsString, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSoundPlayingEnded() {
        // Example pages are tagged with their position, so the current page is found by its index.
        LearnWordExampleItem view = (LearnWordExampleItem) binding.pager.findViewWithTag(binding.pager.getCurrentItem());
        if (view != null) {
            // The returned id is matched later in donePlay to trigger the move to the next item.
            exampleViewId = view.speechOrVideo(false);
        }
    }

    @Override
    public void showRightAnswer() {
        // Disables answer views in order up to the checked one and sends its definition id to
        // checkAnswer; with none checked, 0 is sent.
        int childCount = binding.llAnswers.getChildCount();
        long rightAnswer = 0;
        for (int i = 0; i < childCount; i++) {
            AnswerView answerView = (AnswerView) binding.llAnswers.getChildAt(i);
            answerView.setEnabled(false);
            if (answerView.isCheck()) {
                rightAnswer = ((DefinitionViewModel) answerView.getModel()).getDefinitionId();
                break;
            }
        }
        presenter.checkAnswer(rightAnswer);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showRightAnswer(long id) {
        // Example: answers with ids 5, 7 and 9, right id 7, user checked 9: view 9 gets
        // showRightAnswer(false), view 7 gets showRightAnswer(true), and handleAnswer receives 1.
        // An unchecked wrong answer is only disabled.
        int childCount = binding.llAnswers.getChildCount();
        boolean isChecked = false;
        for (int i = 0; i < childCount; i++) {
            AnswerView answerView = (AnswerView) binding.llAnswers.getChildAt(i);
            answerView.setEnabled(false);
            if (answerView.isCheck()) {
                isChecked =
                        answerView.getModel() != null
                                && ((DefinitionViewModel) answerView.getModel()).getDefinitionId() == id;
                answerView.showRightAnswer(isChecked);
            } else if (answerView.getModel() != null && ((DefinitionViewModel) answerView.getModel()).getDefinitionId() == id) {
                answerView.showRightAnswer(true);
            }
        }
        // For learners whose language is not English, the adapter is told the answer is known so
        // it can update the example pages.
        if (pagerAdapter != null && !presenter.isEnglish()) {
            pagerAdapter.onAnswerChecked(binding.pager);
        }
        // 0 for a correct answer, 1 for a wrong one
        presenter.handleAnswer(isChecked ? 0 : 1);
    }

    @Override
    public void startLoading(int id) {

    }

    @Override
    public void stopLoading(int id) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public boolean isSpeakingQuestion() {
        return false;
    }

    @Override
    public void noInternetError() {

    }

    @Override
    public long getDefinitionId() {
        // Returns -1 when the argument is missing.
        return getArguments().getLong(DEFINITION_ID_BUNDLE_KEY, -1);
    }

    @Override
    public void setHint(Spannable hint) {
        // An empty or null hint hides the hint view instead of showing blank text.
        if (!TextUtils.isEmpty(hint)) {
            binding.tvHint.setText(hint);
        } else {
            binding.tvHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void startPlay(int viewID) {
        if (getActivity() != null) {
            // The icon change runs on the UI thread, and the activity is checked again inside
            // because it may be gone by the time the runnable runs.
            getActivity().runOnUiThread(() -> {
                if (getActivity() != null) {
                    View view = getActivity().findViewById(viewID);
                    if (view instanceof ImageView) {
                        // Cancels a reset still pending from an earlier donePlay so it cannot
                        // overwrite the playing icon.
                        handler.removeCallbacks(callback.get(viewID));
                        callback.remove(viewID);
                        // Speaker views tagged as slow get the slow icon set.
                        if (view.getTag(R.id.tag_slow) != null) {
                            ((ImageView) view).setImageResource(R.drawable.ic_speaker_slow);
                        } else {
                            ((ImageView) view).setImageResource(R.drawable.ic_loud_pressed);
                        }
                        view.setEnabled(false);
                    }
                }
            });
        }
    }

    @Override
    public void donePlay(int viewID) {
        if (getActivity() != null) {
            View view = getActivity().findViewById(viewID);
            if (view instanceof ImageView) {
                // The reset runs 10 ms later through the handler and is kept in callback so a new
                // startPlay can cancel it; it removes itself once it has run.
                callback.put(viewID, (Runnable) () -> {
                    if (view.getTag(R.id.tag_slow) != null) {
                        ((ImageView) view).setImageResource(R.drawable.speaker_slow_normal);
                    } else {
                        ((ImageView) view).setImageResource(R.drawable.ic_loud_loading);
                    }
                    view.setEnabled(true);
                    callback.remove(viewID);
                    // Only the end of the current example's playback advances, and the presenter
                    // does so only in state 2 and only once.
                    if (exampleViewId == viewID) {
                        Timber.d("presenter.goNextAfterCorrectAnswer();");
                        presenter.goNextAfterCorrectAnswer();
                    }
                });
                handler.postDelayed(callback.get(viewID), 10);
            }
        }
    }

    @Override
    protected void onInitialAnimationEnd() {
        Timber.d("onInitialAnimationEnd = " + "WordQuestionFirstFragment" + " paused = " + paused);
        // Content loads only if the fragment is not paused when the animation ends; a missing
        // argument gives 0 here.
        if (!paused) {
            presenter.loadContent(getArguments().getLong(DEFINITION_ID_BUNDLE_KEY));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Timber.i("onPageSelected: %s", position);
        // Stops playback on the pager for the page change, then records the position and moves the
        // indicator.
        if (oldPosition != -1) {
            pagerAdapter.cancelPlayCurrent(binding.pager, position);
        }
        oldPosition = position;
        binding.cpiPages.setCurrentVisiblePage(position);
        // Requests layout so the pager measures again for the new page.
        binding.pager.requestLayout();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onWordClicked(WordViewModel wordViewModel) {
        // Opens word lookup for the tapped word, passing the content id from the arguments and the
        // source label "quiz".
        startActivity(LearnModeWordLookupActivity.buildIntent(getActivity(),
                true,
                wordViewModel.getDefinitionId(),
                false,
                presenter.isChineseOrJapanese(),
                getArguments().getLong("content_id_bundle"),
                "quiz",
                wordViewModel.captionNative, wordViewModel.captionEng,
                wordViewModel.exampleNative, wordViewModel.exampleEng));
    }

    @Override
    public void onComprehensibleClick(CCViewModel content) {
        super.watchOrListenCaption(content);
    }

    private class AnswerChooseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Runs before the tapped view is checked, so only the first choice is reported.
            sendClickToPresenter();
            AnswerView answerView = (AnswerView) v;
            answerView.checkAnswer(true);
            // Speaks the chosen answer's text, with no URL and -1 as player id.
            onSpeechWord("", answerView.getAnswerText(), -1, false);

            int childCount = binding.llAnswers.getChildCount();
            for (int i = 0; i < childCount; i++) {
                AnswerView child = (AnswerView) binding.llAnswers.getChildAt(i);
                // Comparing ids leaves only the tapped view checked.
                if (child.getId() != v.getId()) {
                    child.checkAnswer(false);
                }
            }
            updateAnswerFieldVisibility();
            // After the first choice answerChecked has stored state 3, so this call makes the
            // presenter run showRightAnswer and check the answer.
            presenter.provideNextAction();
        }
    }
}
