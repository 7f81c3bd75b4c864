/*
 * Runs one learn-mode question in which the learner types a word into a divided-letter answer
 * field, using either the system keyboard or a grid of letter buttons, while example sentences
 * play in a looping pager above it. The injected presenter drives the screen: it calls
 * bindExamples and then bindWord or bindExpresion to fill it, and the fragment reports edits, Done
 * taps and check results back through answerChanged, answerValidated and handleAnswer. Speaker,
 * answer-correction and accent tooltips are posted on handlers after a delay, and a global layout
 * listener moves them when the soft keyboard opens or closes. The presenter must be injected
 * before the views are set up, the keyboard listener is active only between onResume and onPause,
 * and pending tooltip posts are cancelled in onDestroyView.
 */
package com.galvenor.fluentu.ui.learn.wq2;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mimedor.tooltip.TooltipDemo;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.CircleIndicator;
import com.galvenor.fluentu.ui.custom.learn_mode.IEditTextDividedLetters;
import com.galvenor.fluentu.ui.custom.learn_mode.LearnValidator;
import com.galvenor.fluentu.ui.custom.learn_mode.LearnWordExampleItem;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.galvenor.fluentu.ui.custom.learn_mode.OnEditTextChangedListener;
import com.galvenor.fluentu.ui.custom.learn_mode.WordQuestionView;
import com.galvenor.fluentu.ui.learn.BaseWordLearnFragment;
import com.galvenor.fluentu.ui.learn.IViewGameItem;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.ui.learn.typing.ItemOffsetDecoration;
import com.galvenor.fluentu.ui.learn.typing.Letter;
import com.galvenor.fluentu.ui.learn.typing.LetterRecyclerViewAdapter;
import com.galvenor.fluentu.ui.learn.wq1.WordQuestionAdapter;
import com.galvenor.fluentu.utils.SimpleSpanBuilder;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.ViewsUtil;
import com.galvenor.fluentu.utils.game.AccentValidationModel;
import com.galvenor.fluentu.utils.game.CorrectModelPart;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts as the presenter's view, as the pager's page-change listener and as the listener for words
 * tapped in example items. It also receives touch events to decide whether the keyboard should
 * hide. The presenter is reached only after onViewCreated has injected it.
 */
public final class WordQuestionSecondFragment extends BaseWordLearnFragment implements ViewPager.OnPageChangeListener, IWordQuestionSecondView,
        LearnWordExampleItem.WordActionListener, IViewGameItem {
    public static final String DEFINITION_ID_BUNDLE_KEY = "definition_id_bundle";
    public static final String QUESTION_TYPE_BUNDLE_KEY = "question_type";
    /**
     * Question types read from QUESTION_TYPE_BUNDLE_KEY. Only WQ5 changes behaviour, choosing the
     * five layout and a horizontal tooltip offset; every other value, including a missing key,
     * gets the two layout.
     */
    public static final int WQ2 = 2;
    public static final int WQ5 = 5;
    private TextView tvHint2Info;
    private TextView tvThirdHint;
    private TextView tvHint1Info;

    @Inject
    IWordQuestionSecondPresenter presenter;
    private Handler handler = new Handler();
    /**
     * Holds the pending icon-restore runnables from donePlay, keyed by view id, so that startPlay
     * can cancel a restore that has not yet run for the same button.
     */
    private SparseArray<Runnable> callback = new SparseArray<>();

    private LoopViewPager pager;
    private CircleIndicator cpiPages;
    private WordQuestionAdapter pagerAdapter;
    private TextView tvHint2;
    /**
     * -1 means no page has been selected yet, so the first onPageSelected does not cancel
     * playback.
     */
    private int oldPosition = -1;
    /**
     * Set only at the end of the first wrong check. The second correction tooltip key can
     * therefore apply only from the next wrong answer onward.
     */
    private boolean alreadyIncorrectlyAnswered;
    /**
     * When true, onSoundPlayingEnded does not start the current example. The delayed runnable in
     * playQuestionSentenseAfterDelay clears the flag and then calls onSoundPlayingEnded itself.
     */
    private boolean playAfterDelay;
    /**
     * Makes the automatic example playback in bindExamples happen at most once for this fragment.
     */
    private boolean examplePlay;
    /**
     * Last keyboard state seen by the layout listener. Tooltips are moved only when a new
     * measurement differs from it.
     */
    private boolean alreadyOpen;
    private int firstVisibleExample;
    private ViewGroup llContainerScroller;
    private RecyclerView rvTypingBlock;
    private ConstraintLayout constraintLayout;
    @Inject
    TooltipsManager tooltipManager;

    private IEditTextDividedLetters etDivideLetters;

    /**
     * Created in initViews but attached only in onResume and detached in onPause, so keyboard
     * tracking stops while the fragment is paused.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    private ScrollView scrollView;

    private TooltipDemo tooltipCorrectAnswer;
    /**
     * A non-null tooltip handler means a tooltip post is pending. The show methods skip scheduling
     * while it is set, and onPopupBecomeVisible resets it to null so a later call can schedule
     * again.
     */
    private Runnable tooltipRunnable;
    private Runnable tooltipAnswerRunnable;
    private Handler tooltipHandler;
    private Handler tooltipAnswerHandler;
    private TooltipDemo tooltipSpeaker;
    private TooltipDemo tooltipAccent;
    private TextView tvUseKeyb;
    private LinearLayout llUseKeyb;
    LetterRecyclerViewAdapter adapter;
    private LinearLayout llRemove;
    /**
     * Blocks loading content in onInitialAnimationEnd once the fragment has been paused.
     */
    private boolean paused;

    /**
     * Delayed restart of example audio after a check. provideNextAction and any new delay cancel
     * it first.
     */
    private Handler audioPlayHandler;
    private Runnable audioPlayRunnable;

    private Handler videoPlayHandler;
    private Runnable videoPlayRunnable;

    /**
     * The bundle must be non-null and carry the definition id and question type. onCreateView,
     * getDefinitionId and onInitialAnimationEnd read getArguments() without a null check.
     */
    public static WordQuestionSecondFragment newInstance(Bundle bundle) {
        WordQuestionSecondFragment fragment = new WordQuestionSecondFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        final int questionType = getArguments().getInt(QUESTION_TYPE_BUNDLE_KEY, -1);

        final int viewId = (questionType == WQ5)
                ? R.layout.fragment_word_question_five
                : R.layout.fragment_word_question_two;

        return inflater.inflate(viewId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((LearnModeActivity) getActivity()).getLearnModeComponent().inject(this);
        initViews(view);

        presenter.bindView(this);
        final Rect rect = new Rect();
        llContainerScroller.getWindowVisibleDisplayFrame(rect);

        // Connects the answer field to the presenter. Edits re-evaluate the third hint, Done may
        // advance, clearing all text undoes the next action, and tapping a letter switches to the
        // system keyboard.
        etDivideLetters.setOnEditTextChangedListener(new OnEditTextChangedListener() {
            @Override
            public void onEditTextChanged() {
                // The third hint stays enabled only while the field reports that a further correct
                // letter can still be revealed.
                if (etDivideLetters.isHintCorrectLetterAvailable()) {
                    disableThirdHint(false);
                } else {
                    disableThirdHint(true);
                }
                presenter.answerChanged();
            }

            @Override
            public void onDoneClicked(final int textSize) {
                hideKeyboard();
                // Advances after 100 ms, and only when text was entered. A Done tap on an empty
                // field just hides the keyboard.
                new Handler().postDelayed(() -> {
                    if (textSize > 0)
                        presenter.provideNextAction();
                }, 100);
            }

            @Override
            public void onClearAllText() {
                disableThirdHint(false);
                // With the field empty, the presenter is told to undo whatever next action an
                // earlier answer made available.
                presenter.revertNextAction();
            }

            @Override
            public void onLetterClick() {
                // A direct tap on a letter cell means the learner is typing with the system
                // keyboard, so the block is hidden and that mode is saved in the presenter.
                updateTypingBlockVisibility(false);
                tvUseKeyb.setText("Use block");
                presenter.setCustomKeyboard(false);
            }
        });


    }

    /**
     * Finds the views and wires their click handlers, then sets the first visibility of the letter
     * block from presenter settings. It needs an injected presenter.
     */
    private void initViews(View view) {
        etDivideLetters = (IEditTextDividedLetters) view.findViewById(R.id.etDivideLetters);
        scrollView = (ScrollView) view.findViewById(R.id.scrollWq2);
        llContainerScroller = view.findViewById(R.id.llContainerScroller);
        tvHint2Info = view.findViewById(R.id.tvHint2Info);
        tvThirdHint = view.findViewById(R.id.tvThirdHint);
        tvHint1Info = view.findViewById(R.id.tvHint1Info);
        cpiPages = (CircleIndicator) view.findViewById(R.id.cpiPages);
        pager = (LoopViewPager) view.findViewById(R.id.pager);
        tvHint2 = (TextView) view.findViewById(R.id.tvHint2);
        tvUseKeyb = view.findViewById(R.id.tvUseKeyb);
        constraintLayout = view.findViewById(R.id.ccLayout);
        rvTypingBlock = view.findViewById(R.id.rvTypingBlock);
        tvHint2.setOnClickListener(v -> onSecondHintClicked());
        llUseKeyb = view.findViewById(R.id.llUseKeyb);
        llRemove = view.findViewById(R.id.lLRemove);
        tvThirdHint.setOnClickListener(v -> etDivideLetters.showNextRightLetter());
        // Toggles between the letter block and the system keyboard. Each label names the mode the
        // next tap will switch to, and the choice is stored through setCustomKeyboard.
        llUseKeyb.setOnClickListener(v -> {
                    if (rvTypingBlock.getVisibility() == View.VISIBLE) {
                        updateTypingBlockVisibility(false);
                        tvUseKeyb.setText("Use block");
                        // Focusing the last letter lets the system keyboard continue where typing
                        // stopped. In block mode, focus is cleared and the keyboard hidden so only
                        // the grid takes input.
                        etDivideLetters.requestFocusLastLetter();
                        presenter.setCustomKeyboard(false);
                    } else {
                        updateTypingBlockVisibility(true);
                        tvUseKeyb.setText("Use keyboard");
                        etDivideLetters.clearFocus();
                        hideKeyboard();
                        presenter.setCustomKeyboard(true);
                    }
                }

        );
        llRemove.setOnClickListener(v ->
                etDivideLetters.deleteLetter()
        );
        view.findViewById(R.id.llContainerAnswer).setOnClickListener(v ->
                etDivideLetters.requestFocusLastLetter());

        initGlobalLayoutListener();

        // The block keeps its layout visibility only when it is available and custom-keyboard mode
        // is saved. When the block is not available at all, the toggle is hidden too.
        if (presenter.isLetterBlockAvailable()) {
            if (!presenter.isCustomKeyboard()) {
                updateTypingBlockVisibility(false);
                tvUseKeyb.setText("Use block");
            }
        } else {
            updateTypingBlockVisibility(false);
            llUseKeyb.setVisibility(View.GONE);
        }

    }

    /**
     * The grid and its remove button always show or hide together.
     */
    private void updateTypingBlockVisibility(boolean visible) {
        rvTypingBlock.setVisibility(visible ? View.VISIBLE : View.GONE);
        llRemove.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Detects soft keyboard show/hide by comparing the root height with the visible frame
    // and repositions visible tooltips accordingly.
    private void initGlobalLayoutListener() {
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int defaultKeyboardHeightDP = 100;
            // The threshold is 148 dp in pixels. At density 3.0 that is 444 px: with a 2200 px
            // root and a 1400 px visible frame, the difference is 800 px, so the keyboard counts
            // as shown.
            private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + 48;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
                int estimatedKeyboardHeight = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, displayMetrics);
                llContainerScroller.getWindowVisibleDisplayFrame(rect);
                int heightDifference = llContainerScroller.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDifference >= estimatedKeyboardHeight;

                // Only an open/closed transition moves tooltips, which keeps repeated layout
                // passes from doing the work again.
                if (isShown == alreadyOpen) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }


                alreadyOpen = isShown;

                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                // Full display height. Subtracting the keyboard estimate gives the height the
                // tooltips may use.
                int MaxHeight = size.y;

                if (tooltipCorrectAnswer != null) {
                    Rect visibleFrame = new Rect();
                    llContainerScroller.getWindowVisibleDisplayFrame(visibleFrame);
                    int usefullHeight = visibleFrame.bottom - visibleFrame.top;
                    final int questionType = getArguments() != null && getArguments().containsKey(QUESTION_TYPE_BUNDLE_KEY) ?
                            getArguments().getInt(QUESTION_TYPE_BUNDLE_KEY, -1) : -1;
                    int offset = 0;
                    // In the WQ5 layout the answer field sits at a horizontal offset inside the
                    // pager, so the correction tooltip is shifted by the field's left edge.
                    if (WQ5 == questionType) {
                        int x = pager.getRelativeLeft(etDivideLetters.getView());
                        offset = x;
                    }
                    // With the keyboard open, the tooltip is placed against the visible frame
                    // height. With it closed, it is placed against the answer field's top within
                    // the pager.
                    if (tooltipCorrectAnswer.isVisible()) {
                        if (isShown) {
                            tooltipCorrectAnswer.updateByWordPosition(true, MaxHeight - heightDifference,
                                    usefullHeight, 0, offset);
                        } else {
                            tooltipCorrectAnswer.updateByWordPosition(false, MaxHeight - heightDifference,
                                    pager.getRelativeTop(etDivideLetters.getView()), 0, offset);
                        }
                    }
                }

                if (tooltipSpeaker != null) {
                    WordQuestionView currentView = pager.findViewWithTag(pager.getCurrentItem());
                    // Without a tagged page for the current item there is no speaker icon to
                    // follow, and the update ends here.
                    if (currentView == null) return;
                    int x = pager.getRelativeLeft(currentView.getIvPlayExample()) / 2;
                    int y;
                    y = tvHint1Info != null ? pager.getRelativeTop(currentView.getIvPlayExample()) : 0;
                    Rect visibleFrame = new Rect();
                    llContainerScroller.getWindowVisibleDisplayFrame(visibleFrame);
                    // Vertical shift equal to the keyboard height, minus the answer field's top in
                    // the pager, plus the field's height. It is added to the speaker icon's top.
                    int offset = (heightDifference) - pager.getRelativeTop(etDivideLetters.getView())
                            + etDivideLetters.getView().getHeight();
                    if (tooltipSpeaker.isVisible()) {
                        if (isShown) {
                            tooltipSpeaker.updateBySpeakerPosition(true, MaxHeight - heightDifference,
                                    y + offset, etDivideLetters.getView(), x, tvHint1Info.getHeight() / 2);
                        } else {
                            tooltipSpeaker.updateBySpeakerPosition(false, MaxHeight - heightDifference,
                                    y + offset, etDivideLetters.getView(), x, tvHint1Info.getHeight() / 2);

                        }
                    }
                }


            }
        };

    }

    /**
     * Builds the letter grid from a word. Spaces are removed, letters are lowercased, and
     * duplicates are dropped in first-seen order, so "Hello World" becomes h,e,l,o,w,r,d: seven
     * cells in five columns over two rows. The word must keep at least one non-space character,
     * since GridLayoutManager rejects a span count of 0.
     */
    private void initTypingBlock(String correctWord) {
        char[] questionWordChar = correctWord.replaceAll(" ", "").toCharArray();
        Set<Character> distinctLetters = new LinkedHashSet<>();
        for (char c : questionWordChar) {
            c = Character.toLowerCase(c);
            distinctLetters.add(c);
        }
        StringBuilder builder = new StringBuilder();
        for (Character c : distinctLetters) {
            builder.append(c);
        }
        questionWordChar = builder.toString().toCharArray();
        List<Letter> letterList = new ArrayList<>();

        int maxCellNum = 5;
        for (int i = 0; i < questionWordChar.length; i++) {
            letterList.add(new Letter(0, questionWordChar[i]));
        }

        // Exactly four letters get a space filler of type 3 so the five-column row is full. With
        // fewer than four, the column count equals the letter count and the grid is narrowed and
        // centred; "ab" gives a two-column grid.
        if (questionWordChar.length == 4) {
            letterList.add(new Letter(3, ' '));
        } else if (questionWordChar.length < 4) {
            maxCellNum = questionWordChar.length;

            ViewGroup.LayoutParams params = rvTypingBlock.getLayoutParams();
            ConstraintLayout.LayoutParams cparams = (ConstraintLayout.LayoutParams) params;
            cparams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            rvTypingBlock.setLayoutParams(cparams);

            ConstraintSet constraints = new ConstraintSet();
            constraints.clone(constraintLayout);
            constraints.connect(R.id.rvTypingBlock, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            constraints.connect(R.id.rvTypingBlock, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            // A bias of 0.5 with both sides tied to the parent centres the wrap-content grid
            // horizontally.
            constraints.setHorizontalBias(R.id.rvTypingBlock, 0.5f);
            constraints.applyTo(constraintLayout);
        }
        rvTypingBlock.setLayoutManager(new GridLayoutManager(getActivity(), maxCellNum));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        rvTypingBlock.addItemDecoration(itemDecoration);

        adapter = new LetterRecyclerViewAdapter(getActivity(), letterList);
        adapter.setLetterClickListener(letter -> {
            // A letter of type 1 acts as the delete key. Every other type, including the type-3
            // space filler, inserts its character into the answer field.
            if (letter.type == 1) {
                etDivideLetters.deleteLetter();
            } else {
                etDivideLetters.insertText(String.valueOf(letter.letterChar));
            }
        });
        rvTypingBlock.setAdapter(adapter);
    }

    /**
     * Dismisses any visible tooltip and drops its reference, then cancels pending tooltip posts,
     * so nothing is shown over a view that is gone.
     */
    @Override
    public void onDestroyView() {
        if (pagerAdapter != null) {
            pagerAdapter.setListener(null);
        }

        if (tooltipSpeaker != null && tooltipSpeaker.isVisible()) {
            tooltipSpeaker.dismiss();
        }
        tooltipSpeaker = null;

        if (tooltipAccent != null && tooltipAccent.isVisible()) {
            tooltipAccent.dismiss();
        }
        tooltipAccent = null;

        if (tooltipCorrectAnswer != null && tooltipCorrectAnswer.isVisible()) {
            tooltipCorrectAnswer.dismiss();
        }
        tooltipCorrectAnswer = null;

        stopTooltipHandlers();

        super.onDestroyView();
    }

    @Override
    public void onPageSelected(int position) {

        Timber.i("onPageSelected: %s", position);

        // Stops playback on the page being left. The first selection is skipped because nothing
        // has played yet.
        if (oldPosition != -1) {
            pagerAdapter.cancelPlayCurrent(pager, position);
        }

        oldPosition = position;

        cpiPages.setCurrentVisiblePage(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is the pager's idle state. The speaker tooltip is scheduled only once scrolling
        // has settled, and any scroll dismisses it and drops its reference.
        if (state == 0 && pager != null) {
            Timber.d("Wordcard onPageScrollStateChanged call showTapWordTooltip");
            showSpeakerTooltip();
        } else {
            Timber.d("Wordcard onPageScrollStateChanged reset tooltip");
            if (tooltipSpeaker != null) {
                tooltipSpeaker.dismiss();
                tooltipSpeaker = null;
            }
        }
    }

    /**
     * Shows the second hint's text in place of its button and makes the third hint reachable, then
     * scrolls to keep the answer field in view.
     */
    private void onSecondHintClicked() {
        tvThirdHint.setVisibility(View.VISIBLE);
        tvHint2.setVisibility(View.GONE);
        tvHint2Info.setVisibility(View.VISIBLE);
        updateAnswerFieldVisibility();
    }

    /**
     * Posting waits for the pending layout, so the scroll uses the last child's measured height.
     * The null check inside runs again when the post executes.
     */
    private void updateAnswerFieldVisibility() {
        if (scrollView != null) {
            scrollView.post(() -> {
                if (scrollView != null) {
                    View lastChild = scrollView.getChildAt(scrollView.getChildCount() - 1);
                    scrollView.smoothScrollBy(0, lastChild.getHeight());
                }
            });
        }
    }

    /**
     * Enabled state and colour change together, grey for disabled and blue for enabled.
     */
    private void disableThirdHint(boolean disable) {
        if (disable) {
            tvThirdHint.setEnabled(false);
            tvThirdHint.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_grey_979797, null));
        } else {
            tvThirdHint.setEnabled(true);
            tvThirdHint.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_blue_01abef, null));
        }
    }

    @Override
    public void bindExamples(List<ExampleViewModel> exampleViewModel) {


        // Posted so the container has been measured. The pager's height calculations and the
        // top-margin callback rely on that measurement.
        llContainerScroller.post(() -> {

                    pager.parentMesher = llContainerScroller.getMeasuredHeight();
                    // Called by the pager with a new top margin. It remeasures, applies the margin
                    // and, if the keyboard is open, scrolls again so the answer field stays
                    // visible.
                    pager.onLayoutHeightCall = topMargin -> {
                        pager.parentMesher = llContainerScroller.getMeasuredHeight();
                        RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) llContainerScroller.getLayoutParams();
                        params.topMargin = topMargin;

                        if (alreadyOpen){
                            updateAnswerFieldVisibility();
                        }
                    };
                    pagerAdapter = new WordQuestionAdapter(getActivity(),
                            exampleViewModel, presenter.getDefinitionUrl(getDefinitionId()), this, presenter.isPinyin(), presenter.getUserLang(), presenter.getHidenSubtitles());

                    cpiPages.setItems(exampleViewModel.size());

                    pager.setOnPageChangeListener(this);
                    if (presenter.isVoiceHintAutoPlayAvailable()) {
                        // When auto-play is allowed, the first callback for the tracked example
                        // index starts its audio after 100 ms, and examplePlay stops any later
                        // callback from doing so.
                        pagerAdapter.setListener(i -> {
                            if (i == firstVisibleExample && !examplePlay) {
                                examplePlay = true;
                                new Handler().postDelayed(() -> {
                                    pagerAdapter.speechExample(pager, firstVisibleExample);
                                }, 100);
                            }
                        });
                    }
                    pager.setAdapter(pagerAdapter);
                    showSpeakerTooltip();

                }
        );
    }


    private void stopTooltipHandlers() {
        if (tooltipHandler != null) {
            tooltipHandler.removeCallbacks(tooltipRunnable);
            tooltipHandler = null;
        }
        if (tooltipAnswerHandler != null) {
            tooltipAnswerHandler.removeCallbacks(tooltipAnswerRunnable);
            tooltipAnswerHandler = null;
        }
    }

    /**
     * Skips when the manager says the key is not needed, when the tooltip is already visible, or
     * when a post is pending. Otherwise it shows the tooltip on the current page's speaker icon
     * after the manager's delay.
     */
    private void showSpeakerTooltip() {
        if (!tooltipManager.needShowTooltip("WQUS")) {
            return;
        }
        if (tooltipSpeaker != null && tooltipSpeaker.isVisible()) {
            return;
        }
        if (tooltipHandler == null) {
            tooltipHandler = new Handler();

            tooltipRunnable = () -> {
                WordQuestionView currentView = pager.findViewWithTag(pager.getCurrentItem());
                if (currentView == null) return;
                ImageView anchorView = currentView.getIvPlayExample();

                if (anchorView != null) {
                    tooltipSpeaker = new TooltipDemo.Builder(getActivity())
                            .anchorView(anchorView)
                            .attachDirection(1)
                            .arrowDrawable(R.drawable.blue_triangle)
                            .buttonId(R.id.bGotIt)
                            .arrowRotation(180)
                            .arrowMargin((int) getContext().getResources().getDimension(R.dimen.arrow_margin_learn_word_tooltip))
                            .attachAlignment(1)
                            .contentView(R.layout.tooltip_content_demo, R.id.tooltip_tv)
                            .text(tooltipManager.textForTooltip("WQUS", getActivity()))
                            .callback(new TooltipDemo.TooltipCallbackAdapter() {
                                @Override
                                public void tooltipGotItClicked() {
                                    tooltipManager.setWatchedState("WQUS");
                                }

                                @Override
                                public void onPopupBecomeVisible() {
                                    // Clearing the handler once the popup appears lets a later
                                    // idle scroll schedule it again.
                                    tooltipHandler = null;
                                }
                            }).build();
                    if (!getActivity().isFinishing()) {
                        tooltipSpeaker.showAsDropDown(0);
                    }

                }
            };
            tooltipHandler.postDelayed(tooltipRunnable, tooltipManager.delayInMSForTooltip("WQUS"));
        }
    }

    /**
     * The first correction key takes precedence. The second is considered only after an earlier
     * wrong answer, and nothing happens when neither applies.
     */
    private void showCorrectAnswerTooltip() {
        boolean tooltipWQ2AC1 = tooltipManager.needShowTooltip("WQ2AC1");
        final boolean tooltipWQ2AC2 = alreadyIncorrectlyAnswered && tooltipManager.needShowTooltip("WQ2AC2");
        if (!tooltipWQ2AC1 && !tooltipWQ2AC2) {
            return;
        }
        // A visible speaker tooltip is dismissed, and its pending post cancelled, so the two
        // tooltips never overlap.
        if (tooltipSpeaker != null && tooltipSpeaker.isVisible()) {
            if (tooltipSpeaker != null) {
                tooltipSpeaker.dismiss();
            }
            tooltipSpeaker = null;

            if (tooltipHandler != null) {
                tooltipHandler.removeCallbacks(tooltipRunnable);
                tooltipHandler = null;
            }
        }

        if (tooltipCorrectAnswer != null && tooltipCorrectAnswer.isVisible()) {
            return;
        }

        final String type = tooltipWQ2AC1 ? "WQ2AC1" : "WQ2AC2";
        if (tooltipAnswerHandler == null) {
            tooltipAnswerHandler = new Handler();

            tooltipAnswerRunnable = () -> {

                // Chinese without pinyin, Japanese and Korean answers use tooltip mode 1 with
                // alignment 3, shown as a drop-down. All other answers use mode 2, shown at a
                // location.
                boolean isChineseLayout = ((presenter.isChinese() && !presenter.isPinyin()) || presenter.isJapanese() || presenter.isKorean());
                // Anchored to the first wrong letter. With no such letter, no tooltip is built.
                View anchorView = etDivideLetters.getFirstIncorrectLetterView();

                if (anchorView != null) {
                    if (tooltipCorrectAnswer != null && tooltipCorrectAnswer.isVisible()) {
                        tooltipCorrectAnswer.dismiss();
                        tooltipCorrectAnswer.cancelShowing();
                    }
                    tooltipCorrectAnswer = new TooltipDemo.Builder(getActivity())
                            .anchorView(anchorView)
                            .parentView(getView())
                            .tooltipMode(isChineseLayout ? 1 : 2)
                            .attachDirection(2)
                            .attachAlignment(isChineseLayout ? 3 : 1)

                            .arrowDrawable(R.drawable.blue_triangle)
                            .arrowTopMargin(-Utils.convertDpToPixel(2, getContext().getResources().getDisplayMetrics()))

                            .buttonId(R.id.bGotIt)
                            .contentView(R.layout.tooltip_content_demo, R.id.tooltip_tv)
                            .text(tooltipManager.textForTooltip(type, getActivity()))
                            .callback(new TooltipDemo.TooltipCallbackAdapter() {
                                @Override
                                public void tooltipGotItClicked() {
                                    tooltipManager.setWatchedState(type);
                                }

                                @Override
                                public void onPopupBecomeVisible() {
                                    tooltipAnswerHandler = null;
                                }
                            }).build();
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (isChineseLayout) {
                            tooltipCorrectAnswer.showAsDropDown(0);
                        } else {
                            tooltipCorrectAnswer.showAtLocation(0, 0);
                        }
                    }
                }
            };
            tooltipAnswerHandler.postDelayed(tooltipAnswerRunnable, tooltipManager.delayInMSForTooltip(type));
        }
    }

    /**
     * Waits t ms, then clears playAfterDelay and resumes example playback through
     * onSoundPlayingEnded. A pending earlier delay is cancelled first, so only the latest one
     * fires.
     */
    private void playQuestionSentenseAfterDelay(int t) {
        if (audioPlayHandler != null) {
            audioPlayHandler.removeCallbacks(audioPlayRunnable);
            audioPlayHandler = null;
        }

        audioPlayHandler = new Handler();

        audioPlayRunnable = () -> {
            playAfterDelay = false;
            onSoundPlayingEnded();
        };
        audioPlayHandler.postDelayed(audioPlayRunnable, t);
    }

    @Override
    public void bindWord(final ValidationModel validationModel) {

        // Posted so the answer field and grid are set up after the current layout.
        llContainerScroller.post(() -> {
            // Letter-by-letter layout is requested for every language except Chinese.
            etDivideLetters.initWithText(validationModel.correctWord, !presenter.isChinese());
            etDivideLetters.setValidator(new LearnValidator() {
                @Override
                public boolean isValid(int index, String value) {
                    Timber.w("isValid =  %s, piniyn = %1s", value, presenter.isPinyin());
                    // An empty entry is never valid; otherwise only the first character,
                    // lowercased, is checked against position index.
                    if (value.length() > 0)
                        if (presenter.isPinyin()) {
                            return Utils.isPinyinMatchByCharNormalized(validationModel, value.toLowerCase().charAt(0), index);
                        } else {
                            return Utils.isMatchByCharNormalized(validationModel, value.toLowerCase().charAt(0), index, presenter.isChinese());
                        }
                    else {
                        return false;
                    }
                }

                @Override
                public boolean isAttantion(int i) {
                    return false;
                }
            });

            updateAnswerFieldVisibility();
            // The grid gets the shuffled word, so its cell order follows the shuffle rather than
            // the answer.
            initTypingBlock(Utils.shuffleString(validationModel.correctWord, false));
        });
    }

    @Override
    public void bindExpresion(final ValidationModel validationModel) {
        // Sets up the answer field for a multi-part expression. The validator treats a negative
        // index as a check of the whole value; non-negative indexes are checked by single
        // character.
        llContainerScroller.post(() -> {

            etDivideLetters.initWithExpression(validationModel.correctWord, !presenter.isChinese());
            etDivideLetters.setValidator(new LearnValidator() {
                @Override
                public boolean isValid(int index, String value) {
                    // A whole-value check is dispatched by language: Japanese against the
                    // presenter's models, Chinese by normalized match, and any other language by
                    // the Korean matcher.
                    if (index < 0) {
                        if (presenter.isJapanese()) {
                            return Utils.isJapanesEquals(value, presenter.getJapaneseValidationModels());
                        } else if (presenter.isChinese()) {
                            return Utils.isChineseMatchNormalized(validationModel, value);
                        } else {
                            return Utils.isMatchByCharKorean(validationModel, value);
                        }

                    } else {
                        // Single positions always take the Chinese-normalized path, which passes
                        // true, and an empty value is rejected.
                        return value.length() > 0 && Utils.isMatchByCharNormalized(validationModel, value.toLowerCase().charAt(0), index, true);
                    }
                }

                @Override
                public boolean isAttantion(int i) {
                    return false;
                }
            });
            updateAnswerFieldVisibility();
            initTypingBlock(Utils.shuffleString(validationModel.correctWord, false));
        });

    }

    @Override
    public long getDefinitionId() {
        // -1 when the argument is absent.
        return getArguments().getLong(DEFINITION_ID_BUNDLE_KEY, -1);
    }

    @Override
    public void setHint(final Spannable hint, final String secondHint) {

        // Empty hints leave the current text in place. The second hint's button appears only when
        // the presenter's feature check also passes.
        if (!TextUtils.isEmpty(hint))
            tvHint1Info.setText(hint);

        if (!TextUtils.isEmpty(secondHint) && presenter.isHint23AvailableFeatureAvailable()) {
            tvHint2.setVisibility(View.VISIBLE);
            tvHint2Info.setText(secondHint);
        }
    }

    @Override
    public void startPlay(int viewID) {
        // Runs on the UI thread. It cancels a pending restore for the same button, so an earlier
        // donePlay cannot reset the icon during playback, then shows the playing icon and disables
        // the button.
        if (getActivity() != null) getActivity().runOnUiThread(() -> {
            if (getActivity() != null) {
                View v = getActivity().findViewById(viewID);

                if (v instanceof ImageView) {
                    handler.removeCallbacks(callback.get(viewID));
                    callback.remove(viewID);
                    // A tag_slow tag marks the slow-speed button, which has its own icons.
                    if (v.getTag(R.id.tag_slow) != null) {
                        ((ImageView) v).setImageResource(R.drawable.ic_speaker_slow);
                    } else {
                        ((ImageView) v).setImageResource(R.drawable.ic_loud_pressed);
                    }
                    v.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void donePlay(int viewID) {
        if (getActivity() != null) {
            View v = getActivity().findViewById(viewID);
            if (v instanceof ImageView) {
                // The icon is restored 10 ms later through the shared handler. The runnable is
                // kept in callback until it runs, so startPlay can still cancel it.
                callback.put(viewID, () -> {
                    if (v.getTag(R.id.tag_slow) != null) {
                        ((ImageView) v).setImageResource(R.drawable.speaker_slow_normal);
                    } else {
                        ((ImageView) v).setImageResource(R.drawable.ic_loud_loading);
                    }
                    v.setEnabled(true);
                    callback.remove(viewID);
                });
                handler.postDelayed(callback.get(viewID), 10);
            }
        }

    }

    @Override
    public void checkRightAnswer() {

        // A result of 0 (every letter right) is a right answer everywhere below; any other value
        // (1 wrong, 2 partly right) counts as wrong.
        int answer = etDivideLetters.validate();
        // Delayed playback is requested only when correction is enabled and one of the correction
        // tooltips may still show. It is decided before the shared flag is used below.
        if (presenter.isCorrectingWrongAnswerAvailable()) {
            boolean tooltipWQ2AC1 = tooltipManager.needShowTooltip("WQ2AC1");
            final boolean tooltipWQ2AC2 = alreadyIncorrectlyAnswered && tooltipManager.needShowTooltip("WQ2AC2");
            playAfterDelay = tooltipWQ2AC1 || tooltipWQ2AC2;
        } else
            playAfterDelay = false;


        hideKeyboard();
        // A fully correct answer is compared again for diacritics, so an accent tooltip can point
        // out accent mistakes in an otherwise accepted word.
        if (answer == 0) {

            Timber.w("checkRightAnswer user answer = %s, correct word = %1s", etDivideLetters.getText(), Utils.removeUnprocesebleItems(presenter.getValidationModel().correctWord));
            AccentValidationModel accentModel = Utils.checkDiacritics(etDivideLetters.getText(), Utils.removeUnprocesebleItems(presenter.getValidationModel().correctWord));
            Timber.w("checkRightAnswer incorrect position = %s", accentModel.getFirstIncorrectPosition());

            int position = accentModel.getFirstIncorrectPosition();
            // The tooltip is shown only when wrong characters exist and the position is valid.
            if (accentModel.getWrongChars().size() > 0 && position >= 0) {
                List<CorrectModelPart> correctModel = accentModel.getCorrectModelParts();

                // Message format: the pay-attention text, the wrong characters in bold joined by
                // commas, a period and line break, then each answer part, with wrong parts
                // underlined and bold.
                SimpleSpanBuilder spanBuilder = new SimpleSpanBuilder();
                spanBuilder.appendWithSpace(getString(R.string.pay_attention));

                spanBuilder.append(TextUtils.join(",", accentModel.getWrongChars()), new StyleSpan(Typeface.BOLD));
                spanBuilder.append(".\n");
                for (CorrectModelPart part : correctModel) {
                    if (part.isCorrect()) {
                        spanBuilder.appendWithSpace(part.getAnswer());
                    } else {
                        spanBuilder.append(part.getAnswer(), new UnderlineSpan(), new StyleSpan(Typeface.BOLD));
                        spanBuilder.append(" ");
                    }
                }
                Timber.w("checkRightAnswer result = %s", spanBuilder.toString());
                showAccentTooltip(spanBuilder.build(), position);
            }
        }
        presenter.answerValidated(answer);

        // With correction enabled, a wrong answer locks only its correct letters so the rest can
        // be fixed. Otherwise, or when the answer is right, the whole field is locked.
        if (presenter.isCorrectingWrongAnswerAvailable()) {
            if (answer == 0) {
                etDivideLetters.disableTextChange();
            } else {
                etDivideLetters.disableCorrectLettersChange();
            }
        } else {
            etDivideLetters.disableTextChange();
        }

        // Only non-English questions tell the pager that the answer was checked.
        if (pagerAdapter != null && !presenter.isEnglish()) {
            pagerAdapter.onAnswerChecked(pager);
        }
        updateAnswerFieldVisibility();
        if (answer != 0 && presenter.isCorrectingWrongAnswerAvailable()) {
            showCorrectAnswerTooltip();
        }
        if (playAfterDelay) {
            playQuestionSentenseAfterDelay(3000);
        }
        presenter.handleAnswer(answer);

        // Set after every use above, so the check that first fails still sees false.
        if (!alreadyIncorrectlyAnswered && answer != 0) {
            alreadyIncorrectlyAnswered = true;
        }
    }

    /**
     * The anchor is the letter view at position inside the answer field's container, so position
     * must be below that container's child count.
     */
    private void showAccentTooltip(CharSequence spannable, int position) {

        Timber.w("showAccentTooltip word = %s, position %1s", spannable, position);

        FlexboxLayout flexboxLayout = (FlexboxLayout) etDivideLetters.findView(R.id.llDefinitionsContainer);

        tooltipAccent = new TooltipDemo.Builder(getActivity())
                .anchorView(flexboxLayout.getChildAt(position))
                .parentView(getView())
                .tooltipMode(2)
                .attachDirection(2)
                .arrowDrawable(R.drawable.ic_triangle_with_shadow)
                .arrowTopMargin(-Utils.convertDpToPixel(8, getContext().getResources().getDisplayMetrics()))
                .tooltipTopMargin(Utils.convertDpToPixel(2, getContext().getResources().getDisplayMetrics()))
                .contentView(R.layout.view_popup_accent, R.id.tvExpression)
                .text(spannable)
                .callback(new TooltipDemo.TooltipCallbackAdapter() {
                    @Override
                    public void onPopupBecomeVisible() {

                    }
                }).build();
        if (getActivity() != null && !getActivity().isFinishing()) {
            tooltipAccent.showAtLocation(0, 0);
        }
    }

    @Override
    public String getAnswer() {
        return etDivideLetters.getText();
    }

    @Override
    public Context provideContext() {
        return getActivity();
    }

    @Override
    public void manualShowRightAnswer() {
        Toast.makeText(getContext(), presenter.getRightAnswerAsString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSoundPlayingEnded() {
        if (!playAfterDelay) {
            if (pagerAdapter != null) pagerAdapter.speechCurrent(pager);
        }
    }

    @Override
    public boolean isSpeakingQuestion() {
        return false;
    }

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
    public void noInternetError() {

    }

    @Override
    public void langNotSupported() {
    }

    @Override
    public void startLoading(int id) {

    }

    @Override
    public void stopLoading(int id) {

    }

    /**
     * Returns true only when the touch lies outside the three hint views and not on a play button
     * in any page of the pager. The loop stops at the first play button hit.
     */
    @Override
    public boolean hideKeyboard(MotionEvent ev) {

        int x = Math.round(ev.getX());
        int y = Math.round(ev.getY());
        boolean hide = !ViewsUtil.isPointInsideView(x, y, tvHint1Info);
        hide &= !ViewsUtil.isPointInsideView(x, y, tvHint2);
        hide &= !ViewsUtil.isPointInsideView(x, y, tvThirdHint);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i);
            if (v instanceof WordQuestionView) {
                if (((WordQuestionView) v).isPlayClicked(x, y)) {
                    hide &= false;
                    break;
                }
            }
        }
        return hide;
    }

    private void listenKeyboard() {
        llContainerScroller.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void onPause() {
        paused = true;
        presenter.onPause();
        if (pagerAdapter != null) pagerAdapter.onPause(pager);

        hideKeyboard();
        super.onPause();

        // Detached after super.onPause, so no keyboard transition is handled while the fragment is
        // paused.
        stopListeningKeyboardChange();
    }

    private void stopListeningKeyboardChange() {
        if (globalLayoutListener != null)
            llContainerScroller.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void onDetach() {
        // The presenter is unbound here only when the examples were bound.
        if (pagerAdapter != null) presenter.unbindView();
        super.onDetach();

    }

    @Override
    public void onSpeechWord(String url, String word, int viewID, boolean slow) {
        presenter.speechWord(url, word, viewID, slow);
    }

    @Override
    public void onDestroy() {
        // Clears the adapter's question listener so it holds no reference to this fragment, then
        // lets the presenter release its own resources.
        if (pagerAdapter != null) {
            pagerAdapter.setWordQuestionListener(null);
            pagerAdapter = null;
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        paused = false;
        // Binds again on every resume, and starts keyboard tracking only after super.onResume.
        presenter.bindView(this);
        presenter.onResume();
        super.onResume();
        listenKeyboard();
    }

    @Override
    public void onWordClicked(WordViewModel wordViewModel) {
        // Opens word lookup for the tapped word with the "quiz" source. The content id comes from
        // the "content_id_bundle" argument and defaults to 0 when absent.
        startActivity(LearnModeWordLookupActivity.buildIntent(getActivity(), true,
                wordViewModel.getDefinitionId(), false,
                presenter.isChineseOrJapanese(), getArguments().getLong("content_id_bundle"),
                "quiz", wordViewModel.captionNative,
                wordViewModel.captionEng, wordViewModel.exampleNative, wordViewModel.exampleEng));
    }

    @Override
    public void onComprehensibleClick(CCViewModel ccViewModel) {
        super.watchOrListenCaption(ccViewModel);
    }

    @Override
    public void provideNextAction() {
        // Cancels pending example playback so it cannot start after the learner moves on.
        if (audioPlayHandler != null) {
            audioPlayHandler.removeCallbacks(audioPlayRunnable);
            audioPlayHandler = null;
        }


        if (presenter != null) presenter.provideNextAction();
    }

    @Override
    protected void onInitialAnimationEnd() {
        // Content for the definition id loads only if the fragment was not paused when the entry
        // animation finished.
        if (!paused) {
            presenter.loadContent(getArguments().getLong(DEFINITION_ID_BUNDLE_KEY));
        }
    }

}
