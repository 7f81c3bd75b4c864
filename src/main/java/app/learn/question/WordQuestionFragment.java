/*
 * Shows a multiple-choice word question: a header, one tappable row per candidate definition, and
 * example rows in a looping pager, driven by a presenter built from the host activity's component
 * in onViewCreated. Tapping a row leaves it as the only checked row, speaks its text and asks the
 * presenter for the next action. The presenter then calls submitSelection, which reads the checked
 * row's definition id, and then selectDefinition, which marks rows right or wrong and picks a
 * page. onViewCreated and onResume attach the view to the presenter, and onDetach detaches it.
 * Content loads only after onFadeOutEnd, and only if the fragment is not paused.
 */
package app.learn.question;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import onLoaded.ViewRefreshTask;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import app.callbacks3.ActionRunnable;
import dagger.internal.Preconditions;
import app.databinding.WordQuestionBinding;
import app.di.DealsModule;
import app.learnmode2.CaptionAnswerView;
import app.learnmode2.ExampleRowView;
import learn.BaseFragment;
import learn.TouchHandler;
import logging.Logger;
import androidx.viewbinding.ViewBindings;

public final class WordQuestionFragment extends BaseFragment
        implements WordQuestionView, ExampleRowView.Listener, TouchHandler, ViewPager.OnPageChangeListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Scheduled image tasks keyed by view resource id; a second error for the same id replaces the
     * stored runnable.
     */
    public SparseArray<Runnable> pendingRunnables;

    @Inject
    public WordQuestionPresenter presenter;
    /**
     * Built in onCreateView and cleared in onDestroyView, so every method that reads it assumes
     * the view currently exists.
     */
    public WordQuestionBinding binding;

    /**
     * Set in onPause and cleared in onResume; onFadeOutEnd skips loading while it is true.
     */
    public boolean paused;
    public Handler handler;

    /**
     * Holds what the current example row's playAudio returned on the last release; stays -1 until
     * the first onRelease finds a row.
     */
    public int selectedIndex = -1;
    /**
     * Every use checks it for null first.
     */
    public PagerController pagerController;



    public WordQuestionFragment() {
        // The Handler binds to the looper of the thread constructing the fragment, which runs the
        // delayed image tasks from onPlayerError.
        this.handler = new Handler();
        this.pendingRunnables = new SparseArray<>();
    }


    /**
     * One shared instance is installed on every answer row by showAnswers.
     */
    public final class AnswerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // If no row is checked yet this is the first choice, so the presenter marks the event
            // reviewed (state 3) exactly once; later taps only move the check.
            boolean answered = false;
            for (int i = 0, n = binding.answersLayout.getChildCount(); i < n; ++i) {
                CaptionAnswerView child = (CaptionAnswerView) binding.answersLayout.getChildAt(i);
                if (child.checked) {
                    answered = true;
                    break;
                }
            }

            if (!answered) {
                presenter.markReviewed();
            }
            CaptionAnswerView answer = (CaptionAnswerView) v;
            answer.setChecked(true);
            // Speaks the tapped answer with an empty id, rate -1 and no repeat.
            onSpeechRequested("", -1, answer.getAnswerText(), false);
            // Unchecks every row whose view id differs from the tapped one, so a single row stays
            // checked; ids come from showAnswers.
            for (int i = 0, n = binding.answersLayout.getChildCount(); i < n; ++i) {
                CaptionAnswerView child = (CaptionAnswerView) binding.answersLayout.getChildAt(i);
                if (child.getId() != v.getId()) {
                    child.setChecked(false);
                }
            }

            // Posted so the scroll refresh runs after the check changes have been laid out.
            binding.scrollView.post(new ViewRefreshTask(WordQuestionFragment.this, 2));

            // On a first tap the state is 3, so the presenter calls submitSelection, which leads
            // to onDefinitionSelected and selectDefinition; the latter disables every row.
            presenter.provideNextAction();
        }
    }

    public AnswerClickListener clickListener = new AnswerClickListener();

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Logger.debug("onPageSelected: %s", position);
        // Keeps the circle indicator in step with the pager and forces a relayout for the new
        // page.
        binding.indicator.setCurrentVisiblePage(position);
        binding.pager.requestLayout();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCcClicked(CCViewModel model) {
        openCaptionPlayer(model);
    }


    /**
     * Disables every row. The checked row is marked right only if its model id equals
     * definitionId, and an unchecked row with that id is marked right to reveal the answer.
     * Example: rows 5, 7, 9, row 7 checked, id 9 gives 7 wrong, 9 right, correct false, page 1.
     * With no row checked, correct stays false.
     */
    @Override
    public void selectDefinition(long definitionId) {
        boolean correct = false;
        for (int i = 0, n = binding.answersLayout.getChildCount(); i < n; ++i) {
            CaptionAnswerView child = (CaptionAnswerView) binding.answersLayout.getChildAt(i);
            child.setEnabled(false);
            if (child.checked) {
                correct = child.getModel() != null
                        && ((DefinitionViewModel) child.getModel()).getDefinitionId() == definitionId;
                child.setAnswerState(correct);
            } else if (child.getModel() != null
                    && ((DefinitionViewModel) child.getModel()).getDefinitionId() == definitionId) {
                child.setAnswerState(true);
            }
        }
        // Captions are turned on only when a controller exists and the language is not English.
        if (pagerController != null && !presenter.isEnglishLanguage()) {
            pagerController.enableCaptions(binding.pager);
        }
        // page 0 after a correct answer, page 1 otherwise
        presenter.showPage(correct ? 0 : 1);
    }

    @Override
    public void onPlayerStarted(final int correctCount) {
        // getActivity is null once detached, in which case the update is dropped; otherwise the
        // ActionRunnable runs on the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ActionRunnable(correctCount, 2, this));
        }
    }

    @Override
    public void onPlayerStopped() {
        Logger.info("langNotSupported");
    }

    @Override
    public void onWordClicked(WordViewModel entity) {
        // Requires fragment arguments carrying "content_id_bundle"; the word's definition id and
        // the Chinese/Japanese flag go to the lookup screen.
        startActivity(LearnModeWordLookupActivity.createLearnModeIntent(getActivity(), entity.getDefinitionId(), false,
                presenter.isChineseLanguage(), getArguments().getLong("content_id_bundle")));
    }

    @Override
    public void submitSelection() {
        // Stays 0 when no row is checked. The loop stops at the first checked row, so later rows
        // are disabled afterwards by selectDefinition.
        long definitionId = 0;
        for (int i = 0, n = binding.answersLayout.getChildCount(); i < n; ++i) {
            CaptionAnswerView child = (CaptionAnswerView) binding.answersLayout.getChildAt(i);
            child.setEnabled(false);
            if (child.checked) {
                definitionId = ((DefinitionViewModel) child.getModel())
                                    .getDefinitionId();
                break;
            }
        }

        // The presenter compares this id with the event's definition and then calls back
        // selectDefinition.
        presenter.onDefinitionSelected(definitionId);
    }

    @Override
    public Context getAppContext() {
        // Requires an attached activity; it throws otherwise.
        return getActivity().getApplicationContext();
    }

    @Override
    public void onPlayerError(int resId) {
        if (getActivity() != null) {
            // resId is looked up as a view in the activity, and only an ImageView gets an
            // ImageLoadTask, run 10 ms later through the handler.
            View view = getActivity().findViewById(resId);
            if (view instanceof ImageView) {
                pendingRunnables.put(resId, new ImageLoadTask(this, view, resId));
                handler.postDelayed(pendingRunnables.get(resId), 10L);
            }

        }
    }


    @Override
    public void showExamples(final List<ExampleViewModel> examples) {
        // Posted so the examples are added once the examples layout has been attached and
        // measured.
        binding.examplesLayout.post(new ShowExamplesTask(0, this, examples));
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch event.
        return true;
    }


    @Override
    public void showHeaderText(SpannableStringBuilder spannableStringBuilder) {
        // An empty or null header hides the text view instead of showing blank text; nothing here
        // makes it visible again.
        if (!TextUtils.isEmpty(spannableStringBuilder)) {
            binding.headerText.setText(spannableStringBuilder);
        } else {
            binding.headerText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAnswers(List<DefinitionViewModel> answers) {
        // Rows are appended after any rows already present; nothing is cleared first.
        for (DefinitionViewModel answer : answers) {
            CaptionAnswerView row = new CaptionAnswerView<>(getActivity());
            // A random id in [0, Integer.MAX_VALUE) lets the click listener tell rows apart.
            row.setId(new Random().nextInt(Integer.MAX_VALUE));
            row.setOnClickListener(clickListener);
            row.setModel(answer);
            final String forChina = presenter.getDisplayWord(answer);
            // Text and its pronunciation tag are set only when the answer has a word;
            // getDisplayWord picks pinyin, simplified or traditional form, or the pronounced form.
            if (!TextUtils.isEmpty(answer.getWord())) {
                row.textView.setText(forChina);
                row.textView.setTag(answer.getWordPronounce());
            }
            binding.answersLayout.addView(row);
        }
        binding.scrollView.post(new ViewRefreshTask(this, 2));
    }

    @Override
    public void onSpeechRequested(String id, int playbackRate, String text, boolean repeat) {
        presenter.speakText(id, playbackRate, text, repeat);
    }


    @Override
    public void onHold() {
        // A hold counts as a request for the next action; the null check covers a hold before
        // onViewCreated.
        if (presenter != null) presenter.provideNextAction();
    }

    @Override
    public void onRelease() {
        // Pager pages are tagged with their position, so the tag equal to the current item finds
        // the visible example row.
        final LoopViewPager viewPager = binding.pager;
        ExampleRowView item = viewPager
                .findViewWithTag(viewPager.getCurrentItem());

        if (item != null) {
            selectedIndex = item.playAudio(false);
        }
    }

    @Override
    public boolean onSwipe() {
        return false;
    }

    @Override
    public void onFadeOutEnd() {
        Logger.info("onInitialAnimationEnd = WordQuestionFirstFragment paused = " + paused);
        if (!paused) {
            // The definition to load comes from the "definition_id_bundle" argument.
            presenter.loadContent(getArguments().getLong("definition_id_bundle"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.word_question, container, false);

        // id always names the view being looked up, so the exception reports the first missing
        // one.
        int id = R.id.indicator;

        CircleIndicator indicator = (CircleIndicator) ViewBindings.findChildViewById(view, R.id.indicator);

        if (indicator != null) {

            id = R.id.answers_layout;

            LinearLayout answersLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.answers_layout);

            if (answersLayout != null) {

                id = R.id.examples_layout;

                LinearLayout examplesLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.examples_layout);

                if (examplesLayout != null) {

                    id = R.id.pager;

                    LoopViewPager pager = (LoopViewPager) ViewBindings.findChildViewById(view, R.id.pager);

                    if (pager != null) {

                        id = R.id.relativeLayout6;

                        // This view is only checked for presence and is not kept in the binding.
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.relativeLayout6) != null) {

                            // The inflated root must be the ScrollView; it is passed both as the
                            // binding root and as its scrollView.
                            ScrollView scrollView = (ScrollView) view;

                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);

                            if (textView2 != null) {

                                binding = new WordQuestionBinding(scrollView,
                                                                  indicator,
                                                                  answersLayout,
                                                                  examplesLayout,
                                                                  pager,
                                                                  scrollView,
                                                                  textView2);

                                return scrollView;

                            }

                            // Reached only when textView2 is missing, so the error names it.
                            id = R.id.textView2;

                        }

                    }

                }

            }

        }

        throw new NullPointerException("Missing required view with ID: " +
                                               view.getResources()
                                                   .getResourceName(id));
    }

    @Override
    public void onDestroy() {
        if (pagerController != null) {
            // Drops the controller's page listener before releasing the controller.
            pagerController.pageListener = null;
            pagerController = null;
        }
        presenter.showLoading();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDetach() {
        // hideLoading detaches the view from the presenter; the implementation shown clears its
        // view reference.
        presenter.hideLoading();
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Set before the presenter stops speech, so a fade-out ending during the pause does not
        // load content.
        paused = true;
        presenter.onPause();
        if (pagerController != null) {
            pagerController.refreshItems(binding.pager);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        paused = false;
        // Re-attaches the view before subscribe, which wraps the current view as the speech
        // listener.
        presenter.showItems(this);
        presenter.subscribe();
        super.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a LearnModeActivity or this cast throws.
        DealsModule component = ((LearnModeActivity) getActivity()).component;
        // Builds the presenter from the activity's component, passing its speech player and image
        // URL builder, and replaces any previously set presenter.
        presenter = Preconditions.checkNotNullFromProvides(component.obveNiaModule2
                             .provideRewardService(
                                     Preconditions.checkNotNullFromComponent(component.appComponent.speechPlayer()),
                                     Preconditions.checkNotNullFromComponent(component.appComponent.imageUrlBuilder())));
        // The view must be attached before onFadeOutEnd triggers loadContent, which calls back
        // into it.
        presenter.showItems(this);
    }

}
