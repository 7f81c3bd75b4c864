/*
 * Drives a fill-in-the-answer question screen. It binds the layout by hand, gets its presenter and
 * tooltip-flag helper from the host activity's component, and answers presenter callbacks and user
 * input. showValidation installs a Validator on the answer field and builds a letter grid from the
 * correct word. Typing toggles the submit button through onTextEmpty and onTextNonEmpty, and
 * showLoading checks the answer, may show an accent tooltip, and schedules a delayed hint tooltip
 * and a three-second reset. Handlers kept in fields are shared state that later callbacks cancel
 * or reuse, and onPause and onResume add and remove listeners in matching pairs.
 */
package app.game;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.audio.ClickHandler;
import app.browse.view.TypedRunnable;
import app.course.progress.CourseCompleteAction;
import app.course.progress.DeferredTask;
import app.databinding.FragmentLearnModeFillBinding;
import app.learn.question.PagerController;
import app.streak.ClickDispatcher;
import app.streak.DelayedAction;
import com.mimedor.tooltip.TooltipDemo;
import app.tooltip.ShowTooltipCenteredRunnable;
import app.ui.callbacks.DelayedViewRunnable;
import app.ui.dialogs.ViewClickDispatcher;
import app.ui.wordlist.LetterItem;
import app.ui.wordlist.SpacingItemDecoration;
import app.ui.wordlist.WordListAdapter;
import app.learnmode2.ActionClickListener;
import app.learnmode2.DispatchClickListener;
import app.learnmode2.ExampleAudioButton;
import app.learnmode2.ExampleRowView;
import app.learnmode2.OnEditTextChangedListener;
import app.learnmode2.Validator;
import app.callbacks3.ErrorHandler;
import app.di.DealsModule;
import app.di2.ObveNiaModule2;
import app.util.AppPreferences;
import app.util.DiacriticUtils;
import app.util.ImageUrlBuilder;
import app.util.SpannedTextBuilder;
import app.util.TextUtils2;
import com.galvenor.fluentu.utils.ViewsUtil;

import com.galvenor.fluentu.utils.analitycs.AbTestUtils;

import diacritics.DiacriticResult;
import diacritics.DiacriticWord;

import androidx.viewbinding.ViewBindings;

import dagger.internal.Preconditions;

import com.galvenor.fluentu.net.models.ABTestModel;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.galvenor.fluentu.ui.custom.learn_mode.UnderLinedEditText;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import androidx.core.content.res.ResourcesCompat;

import audio.SpeechPlayer;

import learn.BaseFragment;
import learn.ObveNiaListener;
import learn.TouchHandler;

import logging.Logger2;

import app.tooltips.NotificationHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ui.ContentListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import com.galvenor.fluentu.R;

/**
 * One object serves as pager page listener, example-row listener, touch handler and text-change
 * listener, so all of these callbacks read and write the same fields below.
 */
public final class LearnModeFillFragment extends BaseFragment implements ViewPager.OnPageChangeListener, PlanDetailView, ExampleRowView.Listener, TouchHandler, OnEditTextChangedListener {
    /**
     * Passed to presenter.setScore by showLoading for a correct answer; a wrong answer passes 1
     * instead.
     */
    public static final int NONE = 0;
    public boolean dismissed;

    /**
     * Posts the ButtonResetTask runnables that onPlayerError creates, each ten milliseconds after
     * the error.
     */
    public Handler uiHandler = new Handler();
    /**
     * Keyed by view id, so a second player error for the same id replaces the stored runnable
     * through put.
     */
    public SparseArray<Runnable> pendingViewRunnables = new SparseArray<>();


    /**
     * Assigned by hand in onViewCreated from the activity's component, so callbacks that run
     * before onViewCreated see whatever value injection left here.
     */
    @Inject
    public PlanView presenter;

    /**
     * Created by showAccentTooltip; a visible one blocks a new accent tooltip, and onDestroyView
     * dismisses it and clears the field.
     */
    public TooltipDemo accentTooltip;
    /**
     * Read in showLoading so that no new hint is scheduled while this tooltip is visible;
     * dismissed and cleared in onDestroyView.
     */
    public TooltipDemo errorTooltip;
    /**
     * Becomes true at the end of the first showLoading call with a wrong answer. Checks after that
     * one can then enable hints through the WQ3AC2 flag.
     */
    public boolean hasWrongAnswer;
    /**
     * Recomputed on each showLoading call. It decides whether the three-second reset timer starts
     * and whether onRelease replays the pager item.
     */
    public boolean hintEnabled;
    /**
     * Null-checked before each use; onDestroy detaches its word listener and clears it.
     */
    public PagerController keyboardController;
    /**
     * Set by onPause and cleared by onResume; onFadeOutEnd selects the next word only while this
     * is false.
     */
    public boolean paused;
    public boolean ready;



    /**
     * Created in onViewCreated, added to the scroll view's tree observer in onResume and removed
     * in onPause.
     */
    public KeyboardVisibilityListener layoutListener;
    /**
     * A non-null value means a hint tooltip post is pending or has not yet shown.
     * TooltipDismissCallback clears it when the hint becomes visible, and onDestroyView removes
     * the post.
     */
    public Handler hintHandler;
    public TypedRunnable hintRunnable;
    /**
     * Holds the pending reset post. showLoading replaces it on each hint-enabled check, and onHold
     * cancels it, so at most one reset is queued at a time.
     */
    public Handler resetHandler;
    public CourseCompleteAction resetRunnable;

    /**
     * Assigned in onViewCreated through component.createNotifier(); answers shouldShowTooltip and
     * getTooltipDelay for a flag key.
     */
    @Inject
    public NotificationHelper featureFlags;

    /**
     * Set in onCreateView and set to null at the end of onDestroyView, so view work must happen
     * between those two calls.
     */
    public FragmentLearnModeFillBinding binding;



    public int pageIndex;

    /**
     * Hides the soft keyboard first, then hands the index to a DelayedAction posted 100 ms later
     * on a fresh Handler. No lifecycle method in this class holds that handler or cancels the
     * post.
     */
    @Override
    public void onEditorDone(int n) {
        hideSoftKeyboard();
        new Handler().postDelayed(new DelayedAction(n, 3, LearnModeFillFragment.this), 100);
    }

    /**
     * An empty answer disables submit, shows the icon and asks the presenter for its hint.
     */
    @Override
    public void onTextEmpty() {
        setSubmitEnabled(false);
        binding.iconView.setVisibility(View.VISIBLE);
        presenter.showHint();


    }

    /**
     * Hides the icon and clears the presenter's answer state before the submit button is set from
     * the letter check below.
     */
    @Override
    public void onTextNonEmpty() {
        binding.iconView.setVisibility(View.GONE);
        presenter.clearAnswer();

        // Submit stays disabled while any typed letter is marked incorrect. For example, a field
        // showing one wrong letter leaves submit off even though the text is non-empty.
        if (binding.answerInput.hasIncorrectLetters()) {
            setSubmitEnabled(false);
        } else {
            setSubmitEnabled(true);
        }
    }



    /**
     * The view work runs on the UI thread. A detached fragment has no activity, so the callback is
     * then dropped.
     */
    @Override
    public void onPlayerStarted(int n) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new DelayedViewRunnable(n, 3, LearnModeFillFragment.this));
        }
    }

    /**
     * Returning false never claims a swipe for this screen.
     */
    @Override
    public boolean onSwipe() {
        return false;
    }

    /**
     * Returns true only when the touch falls outside the sentence view, the example container and
     * the submit button. A touch on any audio button's speech button returns false first, even
     * though that button sits outside those three views.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // View bounds are integers, so the float touch coordinates are rounded before the hit
        // tests.
        int x = Math.round(event.getX());
        int y = Math.round(event.getY());
        boolean outside = !ViewsUtil.isPointInsideView(x, y, binding.sentenceView)
                && !ViewsUtil.isPointInsideView(x, y, binding.exampleContainer)
                && !ViewsUtil.isPointInsideView(x, y, binding.submitButton);
        // a touch on one of the audio buttons never counts as outside
        for (int i = 0; i < binding.keyboardLayout.getChildCount(); i++) {
            View child = binding.keyboardLayout.getChildAt(i);
            if (child instanceof ExampleAudioButton && ViewsUtil.isPointInsideView(x, y, ((ExampleAudioButton) child).normalSpeechButton)) {
                return false;
            }
        }
        return outside;
    }

    /**
     * Runs the full answer check and reacts to the result. Position -1 selects the whole-text
     * branch of the validator that showValidation installs, so showValidation must have run first.
     */
    @Override
    public void showLoading() {
        UnderLinedEditText answerInput = binding.answerInput;
        boolean valid = answerInput.validator.validate(-1, answerInput.getStringText());
        if (valid) {
            answerInput.setCorrectState(true);
        } else {
            answerInput.setIncorrectState(true);
        }
        // The field is locked only after a correct answer, so a wrong answer can still be edited
        // and resubmitted.
        if (valid) {
            answerInput.setEnabled(false);
        }

        // if speaking mode and hint is not disabled
        if (presenter.isExampleShown()) {
            // hintEnabled is WQ3AC1, or WQ3AC2 once a wrong answer has been seen. On the first
            // check hasWrongAnswer is still false, so only WQ3AC1 can enable it.
            boolean wq3ac1 = featureFlags.shouldShowTooltip("WQ3AC1");
            boolean wq3ac2 = hasWrongAnswer && featureFlags.shouldShowTooltip("WQ3AC2");
            hintEnabled = wq3ac1 || wq3ac2; // hint is enabled only if one of the features is enabled
        } else {
            hintEnabled = false;
        }

        // The keyboard closes before any tooltip is positioned against the answer field.
        hideSoftKeyboard();
        //similar accents
        if (valid) {
            // The validator strips diacritics, so a valid answer can still differ from the correct
            // word in accents. The tooltip is shown only when this check lists at least one
            // diacritic and gives a non-negative index.
            DiacriticResult diacriticResult = TextUtils2.checkDiacritics(binding.answerInput.getText().toString(), TextUtils2.normalizeText(presenter.getValidation().correctWord));
            int position = diacriticResult.index;
            if (diacriticResult.diacritics.size() > 0 && position >= 0) {
                showAccentTooltip(diacriticResult.diacritics, diacriticResult.words, position);
            }
        }
        presenter.setShowHint(valid);
        // Captions are enabled only while a controller exists and the presenter does not report
        // the answer as submitted.
        if (keyboardController != null && !presenter.isSubmitted()) {
            keyboardController.enableCaptions(binding.viewPager);
        }
        // Posted to the hint text view's queue, so it runs after pending layout of that view.
        binding.hintText.post(new DeferredTask(LearnModeFillFragment.this, 2));

        // A wrong answer on a screen with examples schedules the hint tooltip. When both flags
        // pass, WQ3AC1 is used, along with its own delay from getTooltipDelay.
        if (!valid && presenter.isExampleShown()) {
            boolean wq3ac1 = featureFlags.shouldShowTooltip("WQ3AC1");
            boolean wq3ac2 = hasWrongAnswer && featureFlags.shouldShowTooltip("WQ3AC2");
            String flagKey = null;
            if (wq3ac1 || wq3ac2) {
                if (wq3ac1) {
                    flagKey = "WQ3AC1";
                } else {
                    flagKey = "WQ3AC2";
                }
                // Do not show error tooltip if it is already shown or pending to be shown
                if ((errorTooltip == null || !errorTooltip.isVisible()) && hintHandler == null) {
                    hintHandler = new Handler();
                    hintRunnable = new TypedRunnable(1, LearnModeFillFragment.this, flagKey);
                    hintHandler.postDelayed(hintRunnable, featureFlags.getTooltipDelay(flagKey));
                }
            }
        }
        // The old reset post is removed before a new one is made, so repeated checks push the
        // reset back to three seconds after the latest check.
        if (hintEnabled) {
            // restart the 3 second reset timer
            if (resetHandler != null) {
                resetHandler.removeCallbacks(resetRunnable);
                resetHandler = null;
            }
            resetHandler = new Handler();
            resetRunnable = new CourseCompleteAction(LearnModeFillFragment.this, 6);
            resetHandler.postDelayed(resetRunnable, 3000);
        }
        if (valid)
            presenter.setScore(NONE);
        else
            presenter.setScore(1);
        // hint is available after first wrong attempt
        if (!hasWrongAnswer && !valid)
            hasWrongAnswer = true;
    }

    @Override
    public void onPlayerStopped() {
    }

    /**
     * Only ImageView targets are handled, and views of other types get no reset task. The lookup
     * goes through the activity, so it finds views outside this fragment's layout as well.
     */
    @Override
    public void onPlayerError(int n) {
        if (getActivity() != null) {
            View viewById = getActivity().findViewById(n);
            if (viewById instanceof ImageView) {
                ImageView imageView = (ImageView) viewById;
                pendingViewRunnables.put(n, new ButtonResetTask(LearnModeFillFragment.this, imageView, n));
                uiHandler.postDelayed(pendingViewRunnables.get(n), 10);
            }
        }
    }

    /**
     * Holding cancels the pending reset so it cannot fire during playback, then asks the presenter
     * to play audio.
     */
    @Override
    public void onHold() {
        if (resetHandler != null) {
            resetHandler.removeCallbacks(resetRunnable);
            resetHandler = null;
        }
        if (presenter != null) {
            presenter.playAudio();
        }
    }

    /**
     * The current pager item is replayed on release only when hints are off and a controller
     * exists.
     */
    @Override
    public void onRelease() {
        if (!hintEnabled && keyboardController != null) {
            PagerController.replayCurrentItem(binding.viewPager);
        }
    }

    @Override
    public void onLetterClicked() {
        // do nothing
    }

    /**
     * Returns the raw typed text, without normalization.
     */
    @Override
    public String getSentence() {
        return binding.answerInput.getStringText();
    }

    /**
     * Requires fragment arguments holding "content_id_bundle"; getArguments() returning null would
     * throw here.
     */
    @Override
    public void onWordClicked(WordViewModel model) {
        startActivity(LearnModeWordLookupActivity.createLearnModeIntent(getActivity(), model.getDefinitionId(), false, presenter.isValid(), getArguments().getLong("content_id_bundle")));
    }

    @Override
    public void onCcClicked(final CCViewModel ccViewModel) {
        openCaptionPlayer(ccViewModel);
    }

    @Override
    public Context getAppContext() {
        return getActivity();
    }

    @Override
    public void onSpeechRequested(String word, int speed, String answer, boolean source) {
        presenter.showAnswer(word, speed, answer, source);
    }

    /**
     * Posted to the scroll view's queue so the example list is built after the current layout
     * pass.
     */
    @Override
    public void showExamples(List<ExampleViewModel> list) {
        binding.scrollView.post(new ContentListView(4, LearnModeFillFragment.this, list));
    }

    /**
     * Reads "definition_id_bundle" from the arguments, so those must be set whenever this runs
     * while not paused.
     */
    @Override
    public void onFadeOutEnd() {
        if (!paused) {
            presenter.selectWord(getArguments().getLong("definition_id_bundle"));
        }
    }

    /**
     * Binds each required view by id in a fixed order and stops at the first null. The id variable
     * always holds the last id looked up, so the exception names the missing view. For example, if
     * R.id.etAnswer is absent, id still holds etAnswer when the exception is thrown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_word_question_third, viewGroup, false);
        int id = R.id.ccLayout;
        ConstraintLayout exampleContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (exampleContainer2 != null) {
            id = R.id.cpiPages;
            CircleIndicator circleIndicator = (CircleIndicator) ViewBindings.findChildViewById(view, id);
            if (circleIndicator != null) {
                id = R.id.etAnswer;
                UnderLinedEditText underLinedEditText = (UnderLinedEditText) ViewBindings.findChildViewById(view, id);
                if (underLinedEditText != null) {
                    id = R.id.flHitn2;
                    FrameLayout cardView = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (cardView != null) {
                        id = R.id.guidelineEnd;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (guideline != null) {
                            id = R.id.guidelineStart;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
                            if (guideline2 != null) {
                                id = R.id.ivLetter;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView != null) {
                                    id = R.id.ivRemove;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView2 != null) {
                                        id = R.id.lLRemove;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout != null) {
                                            id = R.id.llContainerAnswer;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                            if (frameLayout != null) {
                                                id = R.id.llContainerScroller;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout2 != null) {
                                                    id = R.id.llSpace;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout3 != null) {
                                                        id = R.id.llUseKeyb;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (linearLayout4 != null) {
                                                            id = R.id.pager;
                                                            LoopViewPager viewPager = (LoopViewPager) ViewBindings.findChildViewById(view, id);
                                                            if (viewPager != null) {
                                                                id = R.id.rlContentContainer;
                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                if (relativeLayout != null) {
                                                                    id = R.id.rvTypingBlock;
                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                    if (recyclerView != null) {
                                                                        id = R.id.tvEtHint;
                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView != null) {
                                                                            id = R.id.tvHint1Info;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView2 != null) {
                                                                                id = R.id.tvHint2;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textView3 != null) {
                                                                                    id = R.id.tvHint2Info;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (textView4 != null) {
                                                                                        id = R.id.tvLetter;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (textView5 != null) {
                                                                                            id = R.id.tvThirdHint;
                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (textView6 != null) {
                                                                                                id = R.id.tvUseKeyb;
                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (textView7 != null) {
                                                                                                    // The layout root is cast to ScrollView and used
                                                                                                    // twice in the binding, so the inflated layout must
                                                                                                    // have a ScrollView root.
                                                                                                    ScrollView scrollView = (ScrollView) view;
                                                                                                    binding = new FragmentLearnModeFillBinding(scrollView, circleIndicator, underLinedEditText, linearLayout, linearLayout2, linearLayout3, linearLayout4, viewPager, recyclerView, textView, textView2, textView3, textView4, textView6, textView7, scrollView);
                                                                                                    return scrollView;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some findChildViewById returned null; the resource name makes the
        // failing id readable in the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The word listener is detached before the reference is dropped, so the controller holds no
     * callback into this fragment. Then presenter.showLoading runs before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (keyboardController != null) {
            keyboardController.wordActionListener = null;
        }
        keyboardController = null;
        presenter.showLoading();
        super.onDestroy();
    }

    /**
     * The page listener is detached before super.onDestroyView. After that, visible tooltips are
     * dismissed, the pending hint post is removed, and binding is cleared last because the steps
     * before it may still need views.
     */
    @Override
    public void onDestroyView() {
        if (keyboardController != null) {
            keyboardController.pageListener = null;
        }
        super.onDestroyView();
        if (accentTooltip != null) {
            if (accentTooltip.isVisible()) {
                accentTooltip.dismiss();
            }
        }
        if (errorTooltip != null && errorTooltip.isVisible()) {
            errorTooltip.dismiss();
        }
        errorTooltip = null;
        if (hintHandler != null) {
            hintHandler.removeCallbacks(hintRunnable);
            hintHandler = null;
        }
        accentTooltip = null;
        binding = null;
    }

    /**
     * presenter.hideLoading runs only when a controller is still set, which is not the case after
     * onDestroy has cleared it.
     */
    @Override
    public void onDetach() {
        if (keyboardController != null) {
            presenter.hideLoading();
        }
        super.onDetach();
    }

    /**
     * Unhooks the text listener so typing while paused reaches neither submit toggling nor the
     * presenter. The layout listener is removed after super.onPause, mirroring onResume.
     */
    @Override
    public void onPause() {
        paused = true;
        presenter.onPause();
        if (keyboardController != null) {
            keyboardController.refreshItems(binding.viewPager);
        }
        hideSoftKeyboard();
        binding.answerInput.setOnEditTextChangedListener(null);

        super.onPause();
        if (layoutListener != null) {
            binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Re-attaches this view to the presenter and asks for the next question before listeners are
     * restored. Each listener removed in onPause is added back here.
     */
    @Override
    public void onResume() {
        paused = false;
        presenter.showItems(this);
        presenter.nextQuestion();
        super.onResume();

        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        binding.answerInput.setOnEditTextChangedListener(this);

    }

    /**
     * Builds the presenter by hand from the activity's component, so the host must be a
     * LearnModeActivity or the cast fails. Each Preconditions check throws a NullPointerException
     * if a provider or component returns null.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        DealsModule component = ((LearnModeActivity) getActivity()).component;
        ObveNiaModule2 module = component.obveNiaModule2;
        ObveNiaListener provideObveNiaBinding = module.provideObveNiaBinding();
        Preconditions.checkNotNullFromProvides(provideObveNiaBinding);
        SpeechPlayer syncProgress = component.appComponent.speechPlayer();
        Preconditions.checkNotNullFromComponent(syncProgress);
        ImageUrlBuilder connectivityReceiver = component.appComponent.imageUrlBuilder();
        Preconditions.checkNotNullFromComponent(connectivityReceiver);
        PlanView provideQuestProgress = module.provideQuestProgress(provideObveNiaBinding, syncProgress, connectivityReceiver);
        Preconditions.checkNotNullFromProvides(provideQuestProgress);
        presenter = provideQuestProgress;

        featureFlags = component.createNotifier();


        // Attaches this fragment to the new presenter before any click listener can call into it.
        presenter.showItems(this);

        layoutListener = new KeyboardVisibilityListener(LearnModeFillFragment.this);


        // Each listener gets this fragment and an int code, and the fragment's response to a click
        // depends on that code.
        binding.exampleContainer.setOnClickListener(new ClickHandler(LearnModeFillFragment.this, 5));
        binding.submitButton.setOnClickListener(new ViewClickDispatcher(LearnModeFillFragment.this, 4));

        binding.hintButton.setOnClickListener(new ClickDispatcher(LearnModeFillFragment.this, 5));
        binding.actionButton.setOnClickListener(new ActionClickListener(LearnModeFillFragment.this, 7));
        // The focus listener is installed once here, while the text listener is added and removed
        // with resume and pause.
        binding.answerInput.setOnFocusChangeListener(new BlockFocusListener(LearnModeFillFragment.this));
    }

    /**
     * An empty sentence keeps whatever text the view already shows. The example appears only when
     * it is non-empty and the presenter reports examples as shown.
     */
    @Override
    public void showSentence(SpannableStringBuilder word, String example) {
        if (!TextUtils.isEmpty(word)) {
            binding.sentenceView.setText(word);
        }
        if (!TextUtils.isEmpty(example) && presenter.isExampleShown()) {
            binding.exampleText.setText(example);
            binding.exampleContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showValidation(final ValidationModel validation) {
        // Only words longer than 100 characters get a length cap, set to twice the word length;
        // for example, 120 characters allows 240. Shorter words keep the field's existing filters.
        if (validation.correctWord.length() > 100) {
            binding.answerInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(validation.correctWord.length() * 2)});
        }

        // Glyph mode is turned on under any one of three presenter states: audio playing, skipped
        // but not finished, or timer running.
        if (presenter.isAudioPlaying() || (presenter.isSkipped() && !presenter.isFinished()) || presenter.isTimerRunning()) {
            binding.answerInput.setGlyphs(true);
        }

        // The tag stores the normalized correct word for code that reads it from the view.
        binding.answerInput.setTag(TextUtils2.normalizeText(validation.correctWord));
        // Position below zero checks the whole text; any other position checks only the first
        // character of the text at that position.
        binding.answerInput.setValidator(new Validator() {
            @Override
            public boolean validate(int position, String text) {
                // validate full text
                if (position < 0) {

                    // With audio playing, the typed text is checked against the presenter's words,
                    // and none of the normalization below applies.
                    if (presenter.isAudioPlaying()) {
                        return TextUtils2.containsExactAnswer(text, presenter.getWords());
                    }


                    // A skipped question is judged by TextUtils2.isAnswerCorrect on the raw text,
                    // again without the normalization below.
                    if (presenter.isSkipped()) {
                        return TextUtils2.isAnswerCorrect(validation, text);
                    }

                    // Both sides are normalized, lower-cased and stripped of spaces, e.g. "Ni Hao"
                    // becomes "nihao". Diacritics are removed from the typed text, the two main
                    // forms, the grammar forms and the alternatives, not from the pronunciation.
                    String normalizedText = DiacriticUtils.stripDiacritics(TextUtils2.normalizeText(text).toLowerCase().replace(" ", ""));



                    // Diacritics are stripped from the two main forms further down, after
                    // normalization.
                    String normalizedSimplified = TextUtils2.normalizeText(validation.simpify).toLowerCase().replace(" ", "");

                    String normalizedTraditional = TextUtils2.normalizeText(validation.traditioonal).toLowerCase().replace(" ", "");
                    // Grammar forms stay empty strings when the validation model has none.
                    String normalizedHant = "";

                    if (!TextUtils.isEmpty(validation.grammarSimpify)) {
                        normalizedHant = DiacriticUtils.stripDiacritics(TextUtils2.normalizeText(validation.grammarSimpify).toLowerCase().replace(" ", ""));
                    }
                    String normalizedHant2 = "";
                    if (!TextUtils.isEmpty(validation.grammarTraditional)) {
                        normalizedHant2 = DiacriticUtils.stripDiacritics(TextUtils2.normalizeText(validation.grammarTraditional).toLowerCase().replace(" ", ""));
                    }
                    String normalizedPronunciation = "";
                    if (!TextUtils.isEmpty(validation.pronunciation)) {
                        normalizedPronunciation = TextUtils2.normalizeText(validation.pronunciation).toLowerCase().replace(" ", "");
                    }

                    String normalizedSimplifiedRemoveDiacritics = DiacriticUtils.stripDiacritics(normalizedSimplified);
                    String normalizedTraditionalRemoveDiacritics = DiacriticUtils.stripDiacritics(normalizedTraditional);


                    // Stops at the first alternative that matches after the same normalization and
                    // diacritic stripping.
                    Iterator<String> it = validation.alternative.iterator();

                    boolean isAlternative = false;
                    while (it.hasNext()) {
                        String alternative = DiacriticUtils.stripDiacritics(TextUtils2.normalizeText(it.next()).toLowerCase().replace(" ", ""));
                        if (alternative.equals(normalizedText)) {
                            isAlternative = true;
                            break;
                        }
                    }
                    // Any one match is enough. Pronunciation counts only when present.
                    return normalizedSimplifiedRemoveDiacritics.equals(normalizedText) ||
                            normalizedTraditionalRemoveDiacritics.equals(normalizedText) ||
                            normalizedHant.equals(normalizedText) ||
                            normalizedHant2.equals(normalizedText) ||
                            !normalizedPronunciation.isEmpty() && normalizedPronunciation.equals(normalizedText) ||
                            isAlternative;
                }


                // Expects non-empty text, since charAt(0) throws on an empty string. Only the
                // lower-cased first character goes to the per-position check.
                char ch = text.toLowerCase().charAt(0);



                return TextUtils2.isCharacterCorrect(validation, ch, position, true);
            }
        });
        // Refreshes the hint text after layout once the new validator is in place.
        binding.hintText.post(new DeferredTask(LearnModeFillFragment.this, 2));

        // init keyboard
        char[] charArray = TextUtils2.scrambleWord(validation.correctWord, true).replaceAll(" ", "").toCharArray();
        Set<Character> linkedHashSet = new LinkedHashSet<>();
        for (char ch : charArray)
            linkedHashSet.add(ch);
        StringBuilder sb = new StringBuilder();
        for (Character ch : linkedHashSet)
            sb.append(ch);
        char[] charArray2 = sb.toString().toCharArray();

        ArrayList<LetterItem> list = new ArrayList<>();
        for (int i = 0; i < charArray2.length; i++)
            list.add(new LetterItem(charArray2[i], 0));

        // Short words are padded with blank type-3 items up to five. For example, three distinct
        // letters add two blanks, filling the first row of the five-column grid.
        if (charArray2.length < 5) { // also add some empty items
            final int n = 5 - charArray2.length;
            for (int i = 0; i < n; i++)
                list.add(new LetterItem(' ', 3));
        }

        // The five columns match the padding count above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        binding.letterList.setLayoutManager(gridLayoutManager);

        FragmentActivity activity = getActivity();
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(activity);
        binding.letterList.addItemDecoration(spacingItemDecoration);
        WordListAdapter wordListAdapter = new WordListAdapter(getActivity(), list);
        // Letter taps reach the fragment through this listener, with code 2.
        wordListAdapter.listener = new ErrorHandler(LearnModeFillFragment.this, 2);
        binding.letterList.setAdapter(wordListAdapter);
        binding.keyboardToggle.setOnClickListener(new DispatchClickListener(LearnModeFillFragment.this, 8));
        // If the A/B test enables the letter block, it stays visible unless the stored preference
        // "wq_custom_keyboard" is false; that preference defaults to true. If the feature is off,
        // the block is hidden and its toggle removed.
        List<ABTestModel> abTestData = AppPreferences.getInstance().getAbTestData();
        if (AbTestUtils.Companion.isFeatureAvailable("letter_block_feature", abTestData)) {
            if (!AppPreferences.getInstance().prefs.getBoolean("wq_custom_keyboard", true)) {
                setKeyboardVisible(false);
                binding.toggleText.setText("Use block");
            }
        } else {
            setKeyboardVisible(false);
            binding.keyboardToggle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int n, float f, int n2) {

    }

    /**
     * Logs the index and passes it to the pager as the current visible page.
     */
    @Override
    public void onPageSelected(int n) {
        Logger2.d("onPageSelected: %s", new Object[]{n});
        binding.pager.setCurrentVisiblePage(n);
    }

    @Override
    public void onPageScrollStateChanged(int n) {
    }

    /**
     * The text starts with a header line and the accents joined by commas in bold (style 1). Plain
     * words each go on their own line, and other words are underlined and bold, followed by a
     * space.
     */
    private void showAccentTooltip(List<Character> accents, List<DiacriticWord> words, int offset) {
        SpannedTextBuilder stringBuilder = new SpannedTextBuilder();
        stringBuilder.appendLine(getString(R.string.pay_attention));
        stringBuilder.append(TextUtils.join(",", accents), new StyleSpan(1));
        stringBuilder.append(".\n");
        for (DiacriticWord w : words) {
            if (w.plain) {
                stringBuilder.appendLine(w.text);
                continue;
            }
            // highlight
            stringBuilder.append(w.text, new UnderlineSpan(), new StyleSpan(1));
            stringBuilder.append(" ");
        }

        // A visible accent tooltip is left in place; the text built above is then discarded.
        if (accentTooltip != null && accentTooltip.isVisible())
            return;

        SpannableStringBuilder tooltipText = stringBuilder.build();
        Rect r1 = new Rect();
        Rect r2 = new Rect();

        Paint textPaint = binding.answerInput.getPaint();

        // Requires offset to lie inside the typed text, since length - offset - 1 >= 0 means
        // offset < length. For "cafe" (length 4), offset 3 passes, while offset 4 fails and is
        // reported to Crashlytics.
        if (offset >= 0 && binding.answerInput.getStringText().length() - offset - 1 >= 0) {
            // r1 measures the text before the offset and r2 the single character at it. Both use
            // the answer field's own Paint, so the widths match the text as drawn.
            textPaint.getTextBounds(binding.answerInput.getStringText(), 0, offset, r1);
            textPaint.getTextBounds(binding.answerInput.getStringText(), offset, offset + 1, r2);

            // These give the arrow position used below: for w1 = 60 and w2 = 10, x = 10 / 2 + 60 =
            // 65 pixels from the text start.
            int w1 = r1.width();
            int w2 = r2.width();

            // Anchored to the answer field inside the fragment's root view, with direction 2 and
            // the arrow raised by 8 dp through a negative top margin.
            TooltipDemo.Builder tipBuilder = new TooltipDemo.Builder(getActivity());
            tipBuilder.anchorView(binding.answerInput);
            tipBuilder.parentView(getView());
            tipBuilder.attachDirection(2);
            tipBuilder.arrowDrawable(R.drawable.ic_tip_arrow);
            tipBuilder.arrowTopMargin(-TextUtils2.dpToPx(8.0F, getContext().getResources().getDisplayMetrics()));
            tipBuilder.contentView(R.layout.view_tooltip_simple, R.id.tvTooltip);
            tipBuilder.text(tooltipText);
            tipBuilder.callback(new EmptyTooltipCallback());
            accentTooltip = tipBuilder.build();
            // The tooltip is built either way but shown only while the activity exists and is not
            // finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                TooltipDemo tooltip = accentTooltip;
                // centre of the first accented character
                int x = w2 / 2 + w1;
                // Any earlier pending show is dropped and a visible window is replaced; the show
                // runs on the parent after layout, with the arrow under the character at x.
                tooltip.showAtTextLocation(0, x);
            }
        } else {
            // An out-of-range offset skips the tooltip and instead records an exception carrying
            // the offset, the field's string text and its full text.
            FirebaseCrashlytics.getInstance().recordException(new Exception("showAccentTooltip error: "
                    + "position " + offset + "etAnswer.getStringText() "
                    + binding.answerInput.getStringText()
                    + "etAnswer.getText().toString()"
                    + binding.answerInput.getText().toString()));
        }
    }

    /**
     * Sets the button's enabled state and its text color together, so the two always change as a
     * pair.
     */
    public void setSubmitEnabled(boolean enable) {
        if (enable == false) {
            // disable the submit button
            binding.submitButton.setEnabled(false);
            binding.submitButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_submit_enabled, null));
        } else {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_submit_disabled, null));
        }
    }



    /**
     * The letter grid, hint button and action button are always shown or hidden together.
     */
    public void setKeyboardVisible(boolean visible) {
        if (visible) {
            binding.letterList.setVisibility(View.VISIBLE);
            binding.hintButton.setVisibility(View.VISIBLE);
            binding.actionButton.setVisibility(View.VISIBLE);
        } else {
            binding.letterList.setVisibility(View.GONE);
            binding.hintButton.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.GONE);
        }
    }


}
