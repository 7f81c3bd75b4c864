/*
 * Shows one word-quiz card: it picks a layout by question type, builds its presenter from the
 * hosting LearnModeActivity's component, wires the views and passes itself to the presenter, which
 * calls back through showText, showValidation, showResult and showExamples. hideKeyboard checks
 * the typed answer for diacritic mismatches and schedules hint tooltips keyed by the WQ2AC1 and
 * WQ2AC2 flags, while page scrolling schedules the WQUS tooltip. Each pending timer is a Handler
 * field paired with its runnable, and a non-null handler means a task is still queued; the tooltip
 * callbacks in this package clear them once their tooltip shows. onDestroyView dismisses the
 * tooltips and cancels the scroll and hint timers.
 */
package app.game.plan;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.audio.DeferredActionRunnable;
import app.audio.PrimaryClickListener;
import app.audio.SecondaryClickListener;
import app.audio.TertiaryClickListener;
import app.browse.view.ProgressIconTask;
import app.callbacks.UiTaskRunnable;
import app.content.RemoveOrNotifyTask;
import app.content.UiRunnable;
import app.course.progress.DeferredAction;
import app.di.DealsModule;
import app.di2.ObveNiaModule2;
import app.learn.question.PagerController;
import app.learn.tasks.DispatchTask;
import app.learnmode2.DispatchClickListener;
import app.learnmode2.ExampleAudioButton;
import app.learnmode2.ExampleRowView;
import app.learnmode2.LetterInputView;
import app.learnmode2.OnEditTextChangedListener;
import app.streak.DeferredTask;
import com.mimedor.tooltip.TooltipDemo;
import app.tooltip.TooltipClickListener;
import app.ui.wordlist.LetterItem;
import app.ui.wordlist.SpacingItemDecoration;
import app.ui.wordlist.WordListAdapter;
import app.util.AppPreferences;
import app.util.ImageUrlBuilder;
import app.util.SpannedTextBuilder;
import app.util.TextUtils2;
import com.galvenor.fluentu.utils.ViewsUtil;
import audio.SpeechPlayer;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.google.android.flexbox.FlexboxLayout;

import com.galvenor.fluentu.utils.analitycs.AbTestUtils;

import learn.BaseFragment;
import learn.TouchHandler;

import diacritics.DiacriticResult;
import diacritics.DiacriticWord;

import androidx.core.content.res.ResourcesCompat;

import ui.ContentListView;

import dagger.internal.Preconditions;

import logging.Logger2;

import app.tooltips.NotificationHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Pager page changes drive the scroll tooltip, and the TouchHandler callbacks onHold, onRelease
 * and onTouchEvent gate the hide timer and item replay.
 */
public final class WordCardFragment extends BaseFragment implements ViewPager.OnPageChangeListener, ExerciseView, ExampleRowView.Listener, TouchHandler {

    public static final int DEFAULT_INDEX = 0;
    public LetterInputView answerInput;

    /**
     * Each tooltip field is null until built and is dismissed and reset to null in onDestroyView;
     * onPageScrollStateChanged and hideKeyboard also drop the scroll tooltip.
     */
    public TooltipDemo accentTooltip;
    public TooltipDemo answerTooltip;
    public TooltipDemo scrollTooltip;
    public boolean pendingFlag;
    /**
     * True between onPause and onResume; onFadeOutEnd skips the presenter update while it is set.
     */
    public boolean paused;
    /**
     * Written only by KeyboardLayoutListener; starts false, so the first layout pass with the
     * keyboard up counts as a change.
     */
    public boolean keyboardShown;
    /**
     * Set by each hideKeyboard call; when true that call restarts the 3-second hide timer, and
     * onRelease skips replaying the current pager item.
     */
    public boolean autoTipShown;
    /**
     * Becomes true after the first hideKeyboard call with a non-zero length, which unlocks the
     * WQ2AC2 hint on later calls.
     */
    public boolean answeredOnce;
    public int unusedCount;

    public LoopViewPager pager;
    public CircleIndicator indicator;
    public LinearLayout blockLayout;
    public LinearLayout keyboardLayout;
    public ViewGroup rootContainer;
    public TextView hintText;
    public TextView submitButton;
    public TextView questionText;
    public TextView keyboardHint;
    public TextView hintLabel;
    public ConstraintLayout gridContainer;
    public RecyclerView choicesList;
    public ScrollView scrollView;
    public PagerController pageAnimator;
    /**
     * Created in onViewCreated, added to the root container's view tree in onResume and removed in
     * onPause.
     */
    public KeyboardLayoutListener layoutListener;

    @Inject
    public ObveNiaView presenter;


    public Handler uiHandler = new Handler();
    /**
     * Holds one ProgressIconTask per icon view id; a later error for the same id replaces the
     * stored entry.
     */
    public SparseArray<Runnable> pendingRunnables = new SparseArray<>();
    /**
     * Each Handler is non-null only while its paired runnable is queued: hideHandler with
     * hideRunnable, scrollHandler with scrollRunnable, delayHandler with delayRunnable. Scroll and
     * hint scheduling check for null to avoid queuing twice, while the hide timer is cancelled and
     * restarted instead.
     */
    public Handler hideHandler;
    public Handler scrollHandler, delayHandler;
    public DeferredAction hideRunnable;
    public DeferredActionRunnable scrollRunnable;
    public DeferredTask delayRunnable;

    /**
     * Tooltip flag store: shouldShowTooltip and getTooltipDelay are read here, and the tooltip
     * callbacks call markTooltipShown.
     */
    @Inject
    public NotificationHelper featureFlags;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before the view is created, as getArguments() is read without a
        // null check; question type 5 gets fragment_show_word and every other type
        // word_card_layout2.
        if (getArguments().getInt("question_type", -1) == 5) {
            return inflater.inflate(R.layout.fragment_show_word, container, false);
        }
        return inflater.inflate(R.layout.word_card_layout2, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host activity must be a LearnModeActivity; its component supplies the presenter, the
        // speech player and the image URL builder, and each Preconditions call throws if a
        // provider returned null.
        DealsModule component = ((LearnModeActivity) getActivity()).component;
        ObveNiaModule2 module = component.obveNiaModule2;
        SpeechPlayer provideSpeechManager = component.appComponent.speechPlayer();
        Preconditions.checkNotNullFromComponent(provideSpeechManager);
        ImageUrlBuilder provideImageUrlBuilder = component.appComponent.imageUrlBuilder();
        Preconditions.checkNotNullFromComponent(provideImageUrlBuilder);

        ObveNiaView presenter2 = module.provideLeaderboard(provideSpeechManager, provideImageUrlBuilder);
        Preconditions.checkNotNullFromProvides(presenter2);
        presenter = presenter2;
        featureFlags = component.createNotifier();

        // All views are looked up before presenter.showItems(this) at the end, so every field is
        // set by the time the presenter gets this fragment.
        answerInput = view.findViewById(R.id.answer_input);
        scrollView = view.findViewById(R.id.scroll_view);
        rootContainer = view.findViewById(R.id.root_container);
        hintText = view.findViewById(R.id.text_hint);
        submitButton = view.findViewById(R.id.button_submit);
        questionText = view.findViewById(R.id.question_text);
        indicator = view.findViewById(R.id.indicator);
        pager = view.findViewById(R.id.vp_pager);
        hintLabel = view.findViewById(R.id.hint_label);
        keyboardHint = view.findViewById(R.id.keyboard_hint);
        gridContainer = view.findViewById(R.id.grid_container);
        choicesList = view.findViewById(R.id.choices_list);
        hintLabel.setOnClickListener(new PrimaryClickListener(this, 5));
        blockLayout = view.findViewById(R.id.block_list);
        keyboardLayout = view.findViewById(R.id.keyboard);
        submitButton.setOnClickListener(new SecondaryClickListener(this, 8));
        blockLayout.setOnClickListener(new TertiaryClickListener(this, 6));
        keyboardLayout.setOnClickListener(new TooltipClickListener(this, 9));
        view.findViewById(R.id.hide_choices).setOnClickListener(new DispatchClickListener(this, 7));
        // Only created here; it starts listening in onResume.
        layoutListener = new KeyboardLayoutListener(this);

        // Without the letter_block_feature test, both the letter choices and the block layout are
        // hidden; with it, the choices are hidden only when the wq_custom_keyboard preference,
        // default true, is false. Example: feature on and preference unset leaves the choices as
        // inflated.
        boolean shouldTry = AbTestUtils.Companion.isFeatureAvailable("letter_block_feature", AppPreferences.getInstance().getAbTestData());
        if (shouldTry) {
            boolean flag1 = AppPreferences.getInstance().prefs.getBoolean("wq_custom_keyboard", true);
            if (!flag1) {
                setChoicesVisible(false);
                keyboardHint.setText("Use block");
            }
        } else {
            setChoicesVisible(false);
            blockLayout.setVisibility(View.GONE);
        }

        presenter.showItems(this);

        final Rect r = new Rect();
        rootContainer.getWindowVisibleDisplayFrame(r);
        answerInput.setOnEditTextChangedListener(new OnEditTextChangedListener() {
            @Override
            public final void onTextNonEmpty() {
                // setSubmitEnabled's flag means disabled, so a correct input enables submit and an
                // incorrect one disables it; presenter.reset() follows either way.
                if (answerInput.isCorrect()) {
                    setSubmitEnabled(WordCardFragment.this, false);
                } else {
                    setSubmitEnabled(WordCardFragment.this, true);
                }
                presenter.reset();
            }


            @Override
            public final void onEditorDone(int i) {
                // The keyboard is hidden first, and the follow-up task runs 100ms later.
                hideSoftKeyboard();
                (new Handler()).postDelayed(new RemoveOrNotifyTask(i, 1, this), 100);
            }

            @Override
            public final void onLetterClicked() {
                // Tapping a letter switches to the system keyboard: choices are hidden and the
                // choice is saved through setWqCustomKeyboard(false).
                setChoicesVisible(false);
                keyboardHint.setText("Use block");
                AppPreferences.getInstance().setWqCustomKeyboard(false);
            }

            @Override
            public final void onTextEmpty() {
                // Clearing the text disables submit and calls presenter.finish().
                setSubmitEnabled(WordCardFragment.this, false);
                presenter.finish();
            }
        });
    }

    public final void setChoicesVisible(boolean show) {
        // This method always sets the choices list and the keyboard layout to the same visibility.
        choicesList.setVisibility(show ? View.VISIBLE : View.GONE);
        keyboardLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // Passing true disables the submit button.
    public static void setSubmitEnabled(WordCardFragment fragment, boolean disabled) {
        if (disabled) {
            fragment.submitButton.setEnabled(false);
            fragment.submitButton.setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.be_interactive_disabled, null));
        } else {
            fragment.submitButton.setEnabled(true);
            fragment.submitButton.setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.be_interactive_selector, null));
        }
    }

    @Override
    public final boolean onSwipe() {
        return false;
    }

    @Override
    public final void onWordClicked(WordViewModel wordViewModel) {
        // Opens the lookup screen with the word's definition id, the presenter's loading flag and
        // the content id from the arguments.
        startActivity(LearnModeWordLookupActivity.createLearnModeIntent(getActivity(), wordViewModel.getDefinitionId(), false, presenter.isLoading(), getArguments().getLong("content_id_bundle")));
    }

    @Override
    public final void onHold() {
        // A hold cancels any pending hide task before presenter.start() runs.
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
            hideHandler = null;
        }
        ObveNiaView obveNiaView = presenter;
        if (obveNiaView != null) {
            obveNiaView.start();
        }
    }

    @Override
    public final void onRelease() {
        // Replays the current pager item only when the last hideKeyboard set up no automatic tip
        // and a page animator exists.
        if (!autoTipShown && pageAnimator != null) {
            PagerController.replayCurrentItem(pager);
        }
    }

    @Override
    public final void onCcClicked(CCViewModel cCViewModel) {
        openCaptionPlayer(cCViewModel);
    }

    @Override
    public final void onSpeechRequested(String text, int position, String str, boolean showErrors) {
        presenter.showMessage(text, position, str, showErrors);
    }

    @Override
    public final void onPlayerError(int viewId) {
        if (getActivity() != null) {
            View iconView = getActivity().findViewById(viewId);
            // Only ImageView targets get a retry task; it is posted after 10ms through uiHandler
            // and kept in pendingRunnables by view id.
            if (iconView instanceof ImageView) {
                pendingRunnables.put(viewId, new ProgressIconTask(this, iconView, viewId));
                uiHandler.postDelayed(pendingRunnables.get(viewId), 10);
            }
        }
    }

    @Override
    public final void onPlayerStarted(final int i) {
        if (getActivity() != null) {
            // runOnUiThread runs the task at once when already on the UI thread and queues it
            // otherwise.
            getActivity().runOnUiThread(new UiRunnable(i, 3, this));
        }
    }

    @Override
    public final void showText(SpannableStringBuilder questionText, String hint) {
        // Empty question text leaves the current text in place, and the hint only appears while
        // presenter.isPaused() is true.
        if (!TextUtils.isEmpty(questionText)) {
            this.questionText.setText(questionText);
        }
        if (!TextUtils.isEmpty(hint) && presenter.isPaused()) {
            hintLabel.setVisibility(View.VISIBLE);
            hintText.setText(hint);
        }
    }

    @Override
    public final void showValidation(final ValidationModel validationModel) {
        // View.post queues each presenter result onto the UI thread after the current message, so
        // these three methods can be called off the UI thread.
        rootContainer.post(new ContentListView(3, this, validationModel));
    }

    @Override
    public final void showResult(final ValidationModel validationModel) {
        rootContainer.post(new DispatchTask(1, this, validationModel));
    }

    @Override
    public final void showExamples(final List<ExampleViewModel> list) {
        rootContainer.post(new DispatchRunnable(0, this, list));
    }

    @Override
    public final Context getAppContext() {
        return getActivity();
    }

    @Override
    public final void onPlayerStopped() {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager's idle state; any other state, or a missing pager, dismisses and
        // drops the scroll tooltip, and settling back to idle schedules the tap tooltip.
        if (state != 0 || pager == null) {
            Logger2.info("Wordcard onPageScrollStateChanged reset tooltip");
            if (scrollTooltip != null) {
                scrollTooltip.dismiss();
                scrollTooltip = null;
            }
            return;
        }
        Logger2.info("Wordcard onPageScrollStateChanged call showTapWordTooltip");
        scheduleTapTooltip();
    }

    public final void scheduleTapTooltip() {

        if (featureFlags.shouldShowTooltip("WQUS")) {

            // haveTooltip is true when no scroll tooltip exists; the short-circuit keeps
            // isVisible() from being called on null.
            final boolean haveTooltip = scrollTooltip == null;
            if (haveTooltip || !scrollTooltip.isVisible()) {
                // A non-null scrollHandler means a tap tooltip is already queued;
                // PlanTimerCallback clears it once the tooltip shows, allowing the next schedule.
                if (scrollHandler == null) {

                    scrollHandler = new Handler();
                    // The delay comes from the WQUS flag, and the runnable is kept so
                    // onDestroyView and hideKeyboard can cancel it.
                    scrollHandler.postDelayed(scrollRunnable = new DeferredActionRunnable(this, 4), featureFlags.getTooltipDelay("WQUS"));
                }
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        Logger2.debug("onPageSelected: %s", position);
        indicator.setCurrentVisiblePage(position);
    }

    @Override
    public final void onDestroy() {
        // Disconnects the animator's page listener and drops the animator, then tells the
        // presenter to show loading.
        if (pageAnimator != null) {
            pageAnimator.pageListener = null;
            pageAnimator = null;
        }
        presenter.showLoading();
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        if (pageAnimator != null) {
            presenter.hideLoading();
        }
        super.onDetach();
    }

    @Override
    public final void onDestroyView() {
        if (pageAnimator != null) {
            pageAnimator.wordActionListener = null;
        }
        // Each visible tooltip is dismissed and every tooltip reference dropped, then the queued
        // scroll and hint tasks are cancelled so neither fires after the view is gone.
        if (scrollTooltip != null && scrollTooltip.isVisible()) {
            scrollTooltip.dismiss();
        }
        scrollTooltip = null;
        if (accentTooltip != null && accentTooltip.isVisible()) {
            accentTooltip.dismiss();
        }
        accentTooltip = null;
        if (answerTooltip != null && answerTooltip.isVisible()) {
            answerTooltip.dismiss();
        }
        answerTooltip = null;
        if (scrollHandler != null) {
            scrollHandler.removeCallbacks(scrollRunnable);
            scrollHandler = null;
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacks(delayRunnable);
            delayHandler = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onFadeOutEnd() {
        // The definition id from the arguments is only sent while the fragment is not paused.
        if (!paused) {
            presenter.setDuration(getArguments().getLong("definition_id_bundle"));
        }
    }

    @Override
    public final void onPause() {
        // Set first so that later onFadeOutEnd calls skip the presenter update until onResume.
        paused = true;
        presenter.onPause();
        if (pageAnimator != null) {
            pageAnimator.refreshItems(pager);
        }
        hideSoftKeyboard();
        super.onPause();
        if (layoutListener != null) {
            // Detached here and reattached in onResume, keeping one registration while the
            // fragment is resumed.
            rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public final void onResume() {
        paused = false;
        // The presenter gets this fragment again on every resume, then stop() is called.
        presenter.showItems(this);
        presenter.stop();
        super.onResume();
        rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returns false when the touch is on any example play icon in the pager, otherwise true
        // unless it lands on the question text, the hint label or the submit button; a tap on
        // submit therefore returns false.
        int x = Math.round(motionEvent.getX());
        int y = Math.round(motionEvent.getY());

        boolean condition = ViewsUtil.isPointInsideView(x, y, questionText)
                || ViewsUtil.isPointInsideView(x, y, hintLabel)
                || ViewsUtil.isPointInsideView(x, y, submitButton);

        // The play icons are checked before the other views' result is returned, so a touch on an
        // icon always returns false.
        for (int i = 0; i < pager.getChildCount(); i++) {

            View childAt = pager.getChildAt(i);
            if (childAt instanceof ExampleAudioButton
                    && ViewsUtil.isPointInsideView(x, y, ((ExampleAudioButton) childAt).getIvPlayExample())) {

                return false;
            }
        }
        return !condition;
    }

    public final void scrollToBottom() {
        // Does nothing when there is no scroll view.
        if (scrollView != null) {
            scrollView.post(new UiTaskRunnable(this, 5));
        }
    }

    @Override
    public final String getTitle() {
        // Returns the current answer text rather than a fixed title.
        return answerInput.getText();
    }

    // Checks the typed answer and schedules the matching hint tooltips.
    @Override
    public final void hideKeyboard() {

        // A length of 0 takes the diacritic check below, while a non-zero length with the
        // presenter playing may schedule an answer hint instead.
        int length = answerInput.getLength();
        String pendingFlagName = "WQ2AC2";
        if (presenter.isPlaying()) {

            // autoTipShown is true while playing if WQ2AC1 is still due, or if WQ2AC2 is due after
            // a first answer; it is false whenever the presenter is not playing.
            boolean hintFlag = featureFlags.shouldShowTooltip("WQ2AC1") || (answeredOnce && featureFlags.shouldShowTooltip("WQ2AC2"));
            autoTipShown = hintFlag;
        } else {
            autoTipShown = false;
        }

        hideSoftKeyboard();

        if (length == 0) {

            Logger2.verbose("checkRightAnswer user answer = %s, correct word = %1s", answerInput.getText(), TextUtils2.normalizeText(presenter.getValidationModel().correctWord));

            // checkDiacritics compares the typed text with the normalized correct word; its index
            // picks the input child that anchors the accent tooltip.
            final DiacriticResult checked = TextUtils2.checkDiacritics(answerInput.getText(), TextUtils2.normalizeText(presenter.getValidationModel().correctWord));
            Logger2.verbose("checkRightAnswer incorrect position = %s", checked.index);

            int position = checked.index;
            // The tooltip is built only when some diacritics differ and the index is non-negative.
            if (checked.diacritics.size() > 0 && position >= 0) {

                final List<DiacriticWord> diacriticWords = checked.words;
                final SpannedTextBuilder spanBuilder = new SpannedTextBuilder();
                spanBuilder.appendLine(getString(R.string.symbols_mismatch));
                // Message layout: the mismatch string, the differing diacritics joined by commas
                // in bold and a period, then each plain word on its own line and each other word
                // underlined and bold followed by a space.
                spanBuilder.append(TextUtils.join(",", checked.diacritics), new StyleSpan(Typeface.BOLD));
                spanBuilder.append(".\n");

                for (DiacriticWord word : diacriticWords) {

                    if (word.plain) {
                        spanBuilder.appendLine(word.text);
                    } else {
                        spanBuilder.append(word.text, new UnderlineSpan(), new StyleSpan(Typeface.BOLD));
                        spanBuilder.append(" ");
                    }
                }

                Logger2.verbose("checkRightAnswer result = %s", spanBuilder.toString());
                SpannableStringBuilder sb = spanBuilder.build();
                Logger2.verbose("showAccentTooltip word = %s, position %1s", sb, position);

                FlexboxLayout inputView = (FlexboxLayout) answerInput.getInputView();

                TooltipDemo.Builder tipBuilder = new TooltipDemo.Builder(getActivity());
                // The index must name a child of the input's FlexboxLayout, since that child is
                // the anchor.
                tipBuilder.anchorView(inputView.getChildAt(position));
                tipBuilder.parentView(this.getView());
                tipBuilder.attachDirection(2);
                tipBuilder.arrowDrawable(R.drawable.ic_tip_arrow);
                tipBuilder.arrowTopMargin(-TextUtils2.dpToPx(8F, getContext().getResources().getDisplayMetrics()));
                tipBuilder.tooltipTopMargin(TextUtils2.dpToPx(2F, getContext().getResources().getDisplayMetrics()));
                tipBuilder.contentView(R.layout.tooltip_dialog, R.id.text);
                tipBuilder.text(sb);
                tipBuilder.callback(new EmptyTooltipCallback());

                accentTooltip = tipBuilder.build();
                // The tooltip is only shown while the activity is alive and not finishing;
                // otherwise it stays in accentTooltip unshown.
                if (this.getActivity() != null && !this.getActivity().isFinishing()) {
                    accentTooltip.showAtLocation(0, 0);
                }
            }
        }

        presenter.setCurrentIndex(length);
        // While playing, a zero length requests input and any other length focuses the field; when
        // not playing, input is always requested.
        if (presenter.isPlaying()) {
            if (length == 0) {
                answerInput.requestInput();
            } else {
                answerInput.focus();
            }
        } else {
            answerInput.requestInput();
        }

        // Captions are only enabled before submission.
        if (pageAnimator != null && !presenter.isSubmitted()) {
            pageAnimator.enableCaptions(pager);
        }
        scrollToBottom();

        if (length != 0 && presenter.isPlaying()) {

            boolean pinyinHint = featureFlags.shouldShowTooltip("WQ2AC1");
            boolean hintFlag = pinyinHint ||
                    (answeredOnce && featureFlags.shouldShowTooltip("WQ2AC2"));

            if (hintFlag) {

                // A visible scroll tooltip and its queued task are cleared before the answer hint
                // is scheduled.
                if (scrollTooltip != null && scrollTooltip.isVisible()) {
                    if (scrollTooltip != null) {
                        scrollTooltip.dismiss();
                    }
                    scrollTooltip = null;

                    if (scrollHandler != null) {
                        scrollHandler.removeCallbacks(scrollRunnable);
                        scrollHandler = null;
                    }
                }

                if (answerTooltip == null || !answerTooltip.isVisible()) {

                    // WQ2AC1 wins when it is due; otherwise the default WQ2AC2 is used, which only
                    // reaches here after answeredOnce. Example: both flags due gives WQ2AC1.
                    if (pinyinHint) {
                        pendingFlagName = "WQ2AC1";
                    }

                    // A non-null delayHandler means a hint is already queued; KeyedTimerCallback
                    // clears it once the hint shows.
                    if (delayHandler == null) {

                        delayHandler = new Handler();
                        delayHandler.postDelayed(delayRunnable = new DeferredTask(2, this, pendingFlagName), featureFlags.getTooltipDelay(pendingFlagName));
                    }
                }
            }
        }

        if (autoTipShown) {

            // Any earlier hide task is cancelled so only the latest 3-second timer remains.
            if (hideHandler != null) {
                hideHandler.removeCallbacks(hideRunnable);
                hideHandler = null;
            }

            hideRunnable = new DeferredAction(this, 7);
            hideHandler = new Handler();
            hideHandler.postDelayed(hideRunnable, 3000);
        }

        presenter.setProgress(length);
        // Set after the hint logic, so WQ2AC2 is only considered from the next call on.
        if (!answeredOnce && length != 0) {
            answeredOnce = true;
        }
    }

    /**
     * Builds the letter choice grid from the distinct letters of s; s needs at least one non-space
     * character, because GridLayoutManager rejects a span count of 0.
     */
    public final void showLetterGrid(String s) {

        // Spaces are dropped, letters lowercased and duplicates removed in first-seen order: "Ni
        // hao" gives n, i, h, a, o and a five-column grid.
        char[] myArray = s.replaceAll(" ", "").toCharArray();
        Set<Character> myChars = new LinkedHashSet<>();
        for (char c : myArray) {
            myChars.add(Character.toLowerCase(c));
        }

        StringBuilder sb = new StringBuilder();
        for (Character c : myChars) {
            sb.append(c);
        }
        String newString = sb.toString();

        char[] myArrayNew = newString.toCharArray();

        ArrayList<LetterItem> dataSet = new ArrayList<>();
        int columns = 5;
        for (int i = 0; i < myArrayNew.length; i++) {
            char c = myArrayNew[i];
            dataSet.add(new LetterItem(c, 0));
        }

        // Exactly four letters get a blank item of type 3 to fill the fifth column; fewer than
        // four shrink the grid to one column per letter, wrap its width and centre it between the
        // parent's edges. Six letters fill one row of five and start a second.
        if (myArrayNew.length == 4) {
            dataSet.add(new LetterItem(' ', 3));
        } else if (myArrayNew.length < 4) {
            columns = myArrayNew.length;

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) choicesList.getLayoutParams();
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            choicesList.setLayoutParams(params);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(gridContainer);

            constraintSet.connect(R.id.choices_list, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            constraintSet.connect(R.id.choices_list, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);

            // Centre the shortened grid horizontally.
            constraintSet.setHorizontalBias(R.id.choices_list, 0.5f);

            constraintSet.applyTo(gridContainer);
        }

        choicesList.setLayoutManager(new GridLayoutManager(this.getActivity(), columns));
        SpacingItemDecoration decoration = new SpacingItemDecoration(getActivity());
        choicesList.addItemDecoration(decoration);
        WordListAdapter adapter = new WordListAdapter(getActivity(), dataSet);
        adapter.listener = new BoundCallback(this);
        choicesList.setAdapter(adapter);
    }
}
