/*
 * Runs one typing question in learn mode, where the learner types a word that is shown in a pager
 * of example sentences. The learner can type with the system keyboard or with a grid of shuffled
 * letter buttons. The injected presenter drives the content by calling bindExamples, bindExpresion
 * and setHint, and the fragment reports edits, checks and navigation back through answerChanged,
 * answerValidated, handleAnswer and provideNextAction. onViewCreated injects dependencies and
 * binds the presenter. onResume rebinds it, registers the keyboard layout listener and the
 * answer-field listener, and onPause removes both. Handlers and several flags coordinate deferred
 * work: speaker icon resets, tooltip display and delayed example replay after an answer check.
 */
package com.galvenor.fluentu.ui.learn.wq3;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.mimedor.tooltip.TooltipDemo;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.FragmentWordQuestionThirdBinding;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.LearnValidator;
import com.galvenor.fluentu.ui.custom.learn_mode.LearnWordExampleItem;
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts as the presenter's view, the pager's page listener, the example items' word-action listener
 * and the answer field's edit listener, so most callbacks arriving here come from the adapter, the
 * answer field or the presenter.
 */
public final class WordQuestionThirdFragment extends BaseWordLearnFragment implements ViewPager.OnPageChangeListener,
        IWordQuestionThirdView, LearnWordExampleItem.WordActionListener,IViewGameItem, OnEditTextChangedListener {

    /**
     * Argument key for the definition id; getDefinitionId falls back to -1 when it is absent.
     */
    public static final String DEFINITION_ID_BUNDLE_KEY = "definition_id_bundle";


    @Inject IWordQuestionThirdPresenter presenter;
    @Inject TooltipsManager tooltipManager;

    /**
     * Posts the delayed speaker icon resets. callback holds each pending reset under the id of its
     * view, so a new startPlay for the same id can cancel it.
     */
    private Handler handler = new Handler();
    private SparseArray<Runnable> callback = new SparseArray<>();

    private FragmentWordQuestionThirdBinding binding;
    private WordQuestionAdapter pagerAdapter;
    private LetterRecyclerViewAdapter adapter;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;


    /**
     * Last keyboard state the layout listener acted on. Layout passes that report the same state
     * return early, so tooltip repositioning happens only on a change.
     */
    protected boolean alreadyOpen;


    /**
     * While true, onSoundPlayingEnded does not auto-play the current example. checkRightAnswer
     * sets it when an answer tooltip may appear, and the delayed runnable clears it.
     */
    private boolean playAfterDelay;


    /**
     * Holds at most one pending delayed replay. It is replaced in playQuestionSentenseAfterDelay
     * and cancelled in provideNextAction.
     */
    private Handler audioPlayHandler;
    private Runnable audioPlayRunnable;


    private TooltipDemo tooltipCorrectAnswer;
    private TooltipDemo tooltipAccent;
    private Handler tooltipAnswerHandler;
    /**
     * Becomes true after the first wrong check and stays true. It is what allows the WQ3AC2
     * tooltip to be considered.
     */
    private boolean alreadyIncorrectlyAnswered;
    private Runnable tooltipAnswerRunnable;

    /**
     * Last selected page. When it is not -1, the adapter is asked to stop playback for the new
     * page before the index is updated.
     */
    private int oldPosition;



    /**
     * Guards the first-example auto-play so it runs at most once; nothing here resets it.
     */
    private boolean examplePlay;
    /**
     * Page that is shown first: 0 by default, and 2 when there are exactly three examples.
     */
    private int firstVisibleExample;
    /**
     * True between onPause and onResume. onInitialAnimationEnd checks it so content is not loaded
     * while paused.
     */
    private boolean paused;



    /**
     * The bundle should carry DEFINITION_ID_BUNDLE_KEY and also "content_id_bundle", which
     * onWordClicked reads.
     */
    public static WordQuestionThirdFragment newInstance(Bundle bundle) {
        WordQuestionThirdFragment fragment = new WordQuestionThirdFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The binding lives until onDestroyView nulls it. View work done after that point has no
        // views to reach.
        binding = FragmentWordQuestionThirdBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((LearnModeActivity) getActivity()).getLearnModeComponent().inject(this);
        presenter.bindView(this);
        // Only builds the listener. listenKeyboard attaches it in onResume, and
        // stopListeningKeyboardChange removes it in onPause.
        initGlobalLayoutListener();


        binding.tvHint2.setOnClickListener(v -> onSecondHintClicked());
        binding.tvThirdHint.setOnClickListener(v -> {
            // The third hint puts the next correct letter into the answer field.
            binding.etAnswer.showNextRightLetter();
        });
        binding.lLRemove.setOnClickListener(v -> binding.etAnswer.removeLastChar());

        binding.llSpace.setOnClickListener(v -> binding.etAnswer.inputText(String.valueOf(' ')));

        // Focus on the answer field means the system keyboard is in use, so the letter grid is
        // hidden and that choice is stored in the presenter.
        binding.etAnswer.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                updateTypingBlockVisibility(false);
                binding.tvUseKeyb.setText("Use block");
                presenter.setCustomKeyboard(false);
            }
        });
    }

    /**
     * Decides whether the soft keyboard is open by comparing the root view height with the visible
     * window frame. The threshold is 148 dp: at a density of 3.0 that is 444 px, so a 2400 px root
     * with a 1500 px visible frame gives 900 px and counts as open.
     */
    private void initGlobalLayoutListener() {
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int defaultKeyboardHeightDP = 100;
            private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + 48;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                final int[] location = new int[2];
                try {
                    binding.etAnswer.getLocationInWindow(location);
                } catch (Exception e) {
                    Timber.e(e);
                }

                int estimatedKeyboardPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP,
                        getActivity().getResources().getDisplayMetrics());

                binding.llContainerScroller.getWindowVisibleDisplayFrame(rect);

                // The part of the root view hidden from the visible frame is taken as the soft keyboard
                int heightDiff = binding.llContainerScroller.getRootView().getHeight()
                        - (rect.bottom - rect.top);

                boolean isShown = heightDiff >= estimatedKeyboardPx;

                // Nothing more to do when the keyboard state has not changed or the fragment is no
                // longer attached.
                if (isShown == alreadyOpen || getActivity() == null) {
                    return;
                }
                alreadyOpen = isShown;

                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int screenHeight = size.y;
                // A visible answer tooltip is moved to fit the new space: screenHeight minus
                // heightDiff is the height left above the keyboard, and the visible frame height
                // bounds the tooltip.
                if (tooltipCorrectAnswer != null) {
                    Rect visibleFrame = new Rect();
                    binding.llContainerScroller.getWindowVisibleDisplayFrame(visibleFrame);
                    int screenHeightForTooltip = visibleFrame.bottom - visibleFrame.top;
                    if (tooltipCorrectAnswer.isVisible()) {
                        tooltipCorrectAnswer.updatePosition(isShown, screenHeight - heightDiff, screenHeightForTooltip);
                    }
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        // Clears the pager adapter's listener before the views go away, so it cannot call back
        // into this fragment afterwards.
        if (pagerAdapter != null) {
            pagerAdapter.setListener(null);
        }
        super.onDestroyView();

        if (tooltipAccent != null) {
            if (tooltipAccent.isVisible())
                tooltipAccent.dismiss();
        }

        if (tooltipCorrectAnswer != null) {
            if (tooltipCorrectAnswer.isVisible())
                tooltipCorrectAnswer.dismiss();
        }
        // Visible tooltips are dismissed and their references dropped. The pending answer-tooltip
        // runnable is cancelled so it cannot build a tooltip once the binding is null.
        tooltipCorrectAnswer = null;
        if (tooltipAnswerHandler != null) {
            tooltipAnswerHandler.removeCallbacks(tooltipAnswerRunnable);
            tooltipAnswerHandler = null;
        }
        tooltipAccent = null;
        binding = null;

    }

    /**
     * Posting waits for layout. Scrolling by the height of the last child brings the bottom of the
     * scroll content, where the answer field sits, into view.
     */
    private void updateAnswerFieldVisibility() {
        binding.wq3Scrollview.post(() -> {
            View childView = binding.wq3Scrollview.getChildAt(binding.wq3Scrollview.getChildCount()-1);
            binding.wq3Scrollview.smoothScrollBy(0, childView.getHeight());
        });
    }
    @Override
    public void onPageSelected(int position) {

        Timber.i("onPageSelected: %s", position);

        if (oldPosition != -1) {
            pagerAdapter.cancelPlayCurrent(binding.pager, position);
        }
        oldPosition = position;
        binding.cpiPages.setCurrentVisiblePage(position);

    }

    @Override
    public void onPageScrolled(int position, float arg1, int pixelOffset) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Builds the letter grid from the already-shuffled word. Spaces are removed and repeats
     * dropped while keeping first-seen order. For example, "lpa pe" becomes "lpape" and then
     * "lpae", which is four letters, so one padding cell completes the five-column row. Words with
     * five or more distinct letters get no padding.
     */
    private void initTypingBlock(String word) {
        word = word.replaceAll(" ", "");
        char[] letters = word.toCharArray();
        Set<Character> distinctLetters = new LinkedHashSet<>();
        for (char letter : letters) {
            distinctLetters.add(letter);
        }

        StringBuilder builder = new StringBuilder();
        for (Character letter : distinctLetters) {
            builder.append(letter);
        }
        letters = builder.toString().toCharArray();

        List<Letter> letterList = new ArrayList<>();
        for (int i = 0; i < letters.length; i++) {
            letterList.add(new Letter(0, letters[i]));
        }

        // Pad the grid with empty cells up to a full row
        if (letters.length < 5) {
            int delta = 5 - letters.length;
            for (int i = 0; i < delta; i++) {
                letterList.add(new Letter(3, ' '));
            }
        }

        // Five columns, matching the padding count above.
        binding.rvTypingBlock.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        binding.rvTypingBlock.addItemDecoration(itemDecoration);
        adapter = new LetterRecyclerViewAdapter(getActivity(), letterList);

        adapter.setLetterClickListener(letter -> {

            // Letters of type 1 delete the last character; any other type inserts its own
            // character.
            if (letter.type == 1) {
                binding.etAnswer.removeLastChar();
            } else {
                binding.etAnswer.inputText(String.valueOf(letter.letterChar));
            }
        });
        binding.rvTypingBlock.setAdapter(adapter);

        // Toggles the input method. A visible grid switches to the system keyboard and shows it.
        // Otherwise the grid is shown, focus and the soft keyboard are dropped, and the choice is
        // saved in the presenter.
        binding.llUseKeyb.setOnClickListener(v -> {
            if (binding.rvTypingBlock.getVisibility() == View.VISIBLE) {
                hideTypingBlock(true);
            } else {
                updateTypingBlockVisibility(true);
                binding.tvUseKeyb.setText("Use keyboard");
                binding.etAnswer.clearFocus();
                hideKeyboard();
                presenter.setCustomKeyboard(true);
            }
        });


        // When the grid is not allowed, the grid and its toggle are hidden. When it is allowed,
        // the grid is hidden only if the saved choice was the system keyboard.
        if (!presenter.isLetterBlockAvailable()) {
            updateTypingBlockVisibility(false);
            binding.llUseKeyb.setVisibility(View.GONE);
        } else {
            if (!presenter.isCustomKeyboard()) {
                updateTypingBlockVisibility(false);
                binding.tvUseKeyb.setText("Use block");
            }
        }

    }

    /**
     * Switches to the system keyboard. The argument decides whether the soft keyboard is opened.
     * requestFocus can also trigger the focus listener from onViewCreated, which applies the same
     * hidden state.
     */
    private void hideTypingBlock(boolean hideTypingBlock) {
        updateTypingBlockVisibility(false);
        binding.tvUseKeyb.setText("Use block");
        binding.etAnswer.requestFocus();
        if (hideTypingBlock) {
            showKeyboard();
        }
        presenter.setCustomKeyboard(false);
    }

    /**
     * The grid, the delete key and the space key are always shown or hidden together.
     */
    private void updateTypingBlockVisibility(boolean show) {
        binding.rvTypingBlock.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.lLRemove.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.llSpace.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Reveals the second hint's text in place of its button. The third hint is offered only if the
     * answer field can still supply a correct letter.
     */
    private void onSecondHintClicked() {
        binding.tvHint2.setVisibility(View.GONE);
        binding.tvHint2Info.setVisibility(View.VISIBLE);
        if (binding.etAnswer.isHintCorrectLetterAvailable()) {
            binding.tvThirdHint.setVisibility(View.VISIBLE);
        }

        updateAnswerFieldVisibility();
    }

    /**
     * true disables the third-hint button and greys it out; false enables it in blue.
     */
    private void disableThirdHint(boolean isEditextEmpty) {
        if (isEditextEmpty) {
            binding.tvThirdHint.setEnabled(false);
            binding.tvThirdHint.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_grey_979797, null));
        } else {
            binding.tvThirdHint.setEnabled(true);
            binding.tvThirdHint.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_blue_01abef, null));
        }
    }

    @Override
    public void bindExamples(List<ExampleViewModel> examples) {
        // Posted so that llContainerScroller has been measured. The pager receives that height and
        // a callback that sets the container's top margin whenever the pager reports a new value.
        binding.llContainerScroller.post(() -> {
            binding.pager.parentMesher = binding.llContainerScroller.getMeasuredHeight();
            binding.pager.onLayoutHeightCall = upParentMargin -> {
                binding.pager.parentMesher = binding.llContainerScroller.getMeasuredHeight();
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llContainerScroller.getLayoutParams();
                layoutParams.topMargin = upParentMargin;
            };
            pagerAdapter = new WordQuestionAdapter(getActivity(), examples, presenter.getDefinitionUrl(getDefinitionId()),
                    this, presenter.isPinyin(), presenter.getUserLang(), presenter.getHidenSubtitles());
            int pagesCount = examples.size();
            binding.cpiPages.setItems(pagesCount);
            binding.pager.setOnPageChangeListener(this);
            // Auto-play starts the first visible example once, when the value the adapter reports
            // equals firstVisibleExample.
            if (presenter.isVoiceHintAutoPlayAvailable()) {
                pagerAdapter.setListener(expampleCount -> {
                    if (expampleCount == firstVisibleExample) {
                        if (!examplePlay) {
                            examplePlay = true;
                            pagerAdapter.speechExample(binding.pager, firstVisibleExample);
                        }
                    }
                });
            }
            binding.pager.setAdapter(pagerAdapter);
            // With exactly three examples the pager opens on the last page, index 2, and auto-play
            // targets that page.
            if (pagesCount == 3) {
                firstVisibleExample = 2;
                binding.pager.setCurrentItem(firstVisibleExample);
            }
        });
    }

    @Override
    public void bindExpresion(ValidationModel validationModel) {
        String correctWord = validationModel.correctWord;
        // Only words longer than 100 characters get a length cap here, set to twice the word
        // length, so a 120-character word allows 240.
        if (correctWord.length() > 100) {
            binding.etAnswer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2 * correctWord.length())});
        }
        // Glyph mode is used for Japanese, Korean, and Chinese when pinyin is off.
        if (presenter.isJapanese() ||
                (presenter.isChinese() && !presenter.isPinyin())
                || presenter.isKorean()) {
            binding.etAnswer.setGlyphs(true);
        }
        binding.etAnswer.initWithText(correctWord);
        binding.etAnswer.setValidator(new LearnValidator() {
            @Override
            public boolean isValid(int key, String answer) {
                // A negative key asks for a whole-answer check using the language-specific
                // matcher. A non-negative key checks only the first character of answer,
                // lowercased, against position key of the model.
                if (key < 0) {
                    if (presenter.isJapanese()) {
                        return Utils.isJapanesEquals(answer, presenter.getJapaneseValidationModels());
                    }
                    if (presenter.isChinese()) {
                        return Utils.isChineseMatchNormalized(validationModel, answer);
                    }
                    return Utils.isMatchByWordNormalized(validationModel, answer);
                } else {
                    answer = answer.toLowerCase();
                        return Utils.isMatchByCharNormalized(validationModel, answer.charAt(0), key, true);
                }
            }

            @Override
            public boolean isAttantion(int key) {
                return false;
            }
        });
        updateAnswerFieldVisibility();
        // The grid is built from a shuffled copy of the correct word, not from the word itself.
        String word = Utils.shuffleString(validationModel.correctWord,true);
        initTypingBlock(word);
    }

    @Override
    public long getDefinitionId() {
        if (getArguments() != null) {
            return getArguments().getLong(DEFINITION_ID_BUNDLE_KEY, -1);
        }

        return -1;
    }
    /**
     * Empty hints leave the current text unchanged. The second hint also needs the feature flag;
     * its button is shown, but its text stays hidden until onSecondHintClicked.
     */
    @Override
    public void setHint(Spannable firstHint, String secondHint) {
        if (!TextUtils.isEmpty(firstHint)) {
            binding.tvHint1Info.setText(firstHint);
        }
        if (!TextUtils.isEmpty(secondHint) && presenter.isHint23AvailableFeatureAvailable()) {
            binding.tvHint2Info.setText(secondHint);
            binding.tvHint2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * tag is a view id looked up in the activity. On the UI thread, the pending reset for that id
     * is cancelled, the playing icon is set (the slow variant when tag_slow is present) and the
     * button is disabled while audio plays.
     */
    @Override
    public void startPlay(final int tag) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (getActivity() != null) {
                    View view = getActivity().findViewById(tag);
                    if (view instanceof ImageView) {
                        handler.removeCallbacks(callback.get(tag));
                        callback.remove(tag);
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

    /**
     * The icon reset and re-enable are posted 10 ms later and kept in callback, so a startPlay for
     * the same id in between cancels the reset.
     */
    @Override
    public void donePlay(final int tag) {
        if (getActivity() != null) {
            View view = getActivity().findViewById(tag);
            if (view instanceof ImageView) {
                callback.put(tag, () -> {
                    if (view.getTag(R.id.tag_slow) != null) {
                        ((ImageView) view).setImageResource(R.drawable.speaker_slow_normal);
                    } else {
                        ((ImageView) view).setImageResource(R.drawable.ic_loud_loading);
                    }
                    view.setEnabled(true);
                    callback.remove(tag);
                });
                handler.postDelayed(callback.get(tag), 10);
            }
        }

    }

    /**
     * Validates the field and computes playAfterDelay from whether an answer tooltip could show.
     * An accepted answer is still checked for differing diacritics. The result is then reported to
     * the presenter, with handleAnswer receiving 0 for correct and 1 for wrong.
     * alreadyIncorrectlyAnswered is set only after showAnswerCorrectTooltip runs, so the first
     * wrong answer can only lead to WQ3AC1.
     */
    @Override
    public void checkRightAnswer() {

        boolean result = binding.etAnswer.validate();

            if (!presenter.isCorrectingWrongAnswerAvailable()) {
                playAfterDelay = false;
            } else {
                boolean correctAnswerTooltip = tooltipManager.needShowTooltip("WQ3AC1");
                boolean incorrectAnswerTooltip = alreadyIncorrectlyAnswered &&
                        tooltipManager.needShowTooltip("WQ3AC2");
                playAfterDelay = correctAnswerTooltip || incorrectAnswerTooltip;
            }

        hideKeyboard();

        if (result) {
            // Compares the typed text with the correct word after removeUnprocesebleItems. Wrong
            // characters at a non-negative index lead to a tooltip that lists them in bold and
            // repeats the answer with the wrong parts underlined.
            AccentValidationModel validationModel =
                    Utils.checkDiacritics(this.binding.etAnswer.getText().toString(), Utils.removeUnprocesebleItems(presenter.getValidationModel().correctWord));
            int firstIncorrectIndex = validationModel.getFirstIncorrectPosition();
            List<Character> incorrectAnsweredChars = validationModel.getWrongChars();

            if (incorrectAnsweredChars.size() > 0 && firstIncorrectIndex >= 0) {
                List<CorrectModelPart> correctModelParts = validationModel.getCorrectModelParts();
                SimpleSpanBuilder builder = new SimpleSpanBuilder();

                builder.appendWithSpace(getString(R.string.pay_attention));
                builder.append(TextUtils.join(",", incorrectAnsweredChars), new StyleSpan(Typeface.BOLD));
                builder.append(".\n");

                for (CorrectModelPart correctModelPart : correctModelParts) {
                    if (correctModelPart.isCorrect()) {
                        builder.appendWithSpace(correctModelPart.getAnswer());
                    } else {
                        builder.append(correctModelPart.getAnswer(), new UnderlineSpan(), new StyleSpan(Typeface.BOLD));
                        builder.append(" ");
                    }
                }

                // A new accent tooltip is built only when none is showing.
                if (tooltipAccent == null || (!tooltipAccent.isVisible())) {
                    showAccentTooltip(builder.build(), firstIncorrectIndex);
                }
            }
        }

        presenter.answerValidated(result);
        // The examples are not notified when the language is English.
        if (pagerAdapter != null && !presenter.isEnglish()) {
            pagerAdapter.onAnswerChecked(binding.pager);
        }
        updateAnswerFieldVisibility();
        if (!result && presenter.isCorrectingWrongAnswerAvailable()) {
            showAnswerCorrectTooltip();
        }

        if (playAfterDelay) {
            // Holds back example auto-play for 3000 ms after a check that may show a tooltip.
            playQuestionSentenseAfterDelay(3000);
        }
        if (result) {
            presenter.handleAnswer(0);
        } else {
            presenter.handleAnswer(1);
        }
        if (alreadyIncorrectlyAnswered || result) {
        } else {
            alreadyIncorrectlyAnswered = true;
        }
    }


    /**
     * Points the tooltip arrow at the centre of the first wrong character. The offset is the pixel
     * width of the text before index plus half the width of the character at index. For example, a
     * 40 px prefix and a 10 px character give 45.
     */
    private void showAccentTooltip(CharSequence text, int index) {


        Rect tooltipRect = new Rect();
        Rect shiftRect = new Rect();


        Paint paint = binding.etAnswer.getPaint();
        // Rejects an index outside the text. With a length of 4 and an index of 4, 4 - 5 is -1, so
        // the error is logged to Crashlytics and nothing is shown.
        if (index < 0 || binding.etAnswer.getStringText().length() - (index + 1) < 0) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("showAccentTooltip error: position " + index
                    + "etAnswer.getStringText() " + binding.etAnswer.getStringText() + "etAnswer.getText().toString()"
                    + binding.etAnswer.getText().toString()));
            return;
        }
        paint.getTextBounds(binding.etAnswer.getStringText(), 0, index, tooltipRect);
        paint.getTextBounds(binding.etAnswer.getStringText(), index, index + 1, shiftRect);
        int tooltipMargin = tooltipRect.width();
        int shiftX = shiftRect.width();
        int arrowTopMargin = Utils.convertDpToPixel(8,
                getContext().getResources().getDisplayMetrics());
        tooltipAccent = new TooltipDemo.Builder(getActivity())
                .anchorView(binding.etAnswer)
                .parentView(getView())
                .tooltipMode(2)
                .attachDirection(2)
                .arrowDrawable(R.drawable.ic_triangle_with_shadow)
                .arrowTopMargin(- arrowTopMargin)
                .contentView(R.layout.view_popup_accent, R.id.tvExpression)
                .text(text)
                .callback(new TooltipDemo.TooltipCallbackAdapter() {
                    @Override
                    public void onPopupBecomeVisible() {
                    }
                })
                .build();
        // The tooltip is shown only while the activity is alive and not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            tooltipAccent.showAtTextLocation(0, tooltipMargin + shiftX / 2);
        }
    }

    /**
     * Chooses WQ3AC1 when it is still due; otherwise WQ3AC2 is chosen, which needs an earlier
     * wrong answer. A tooltip is scheduled only when none is visible and none is pending. The
     * handler reference is cleared once the popup becomes visible, which allows a later schedule.
     */
    private void showAnswerCorrectTooltip() {
        boolean correctAnswerTooltip = tooltipManager.needShowTooltip("WQ3AC1");
        boolean incorrectAnswerTooltip = alreadyIncorrectlyAnswered &&
                tooltipManager.needShowTooltip("WQ3AC2");
        if (!(correctAnswerTooltip || incorrectAnswerTooltip)) {
            return;
        }
        String tooltipType;
        if (correctAnswerTooltip) {
            tooltipType = "WQ3AC1";
        } else {
            tooltipType = "WQ3AC2";
        }
        // A final copy so the runnable and callbacks can capture it.
        final String typeForDisplay = tooltipType;
        if ((tooltipCorrectAnswer == null) || (!tooltipCorrectAnswer.isVisible())) {
            if (tooltipAnswerHandler == null) {
                tooltipAnswerHandler = new Handler();
                tooltipAnswerRunnable = () -> {
                    // Any visible instance is dismissed and its showing cancelled before a
                    // replacement is built.
                    if (tooltipCorrectAnswer != null && tooltipCorrectAnswer.isVisible()) {
                        tooltipCorrectAnswer.dismiss();
                        tooltipCorrectAnswer.cancelShowing();
                    }

                    tooltipCorrectAnswer = new TooltipDemo.Builder(getActivity())
                            .anchorView(binding.etAnswer)
                            .attachDirection(2)
                            .arrowDrawable(R.drawable.blue_triangle)
                            .buttonId(R.id.bGotIt)
                            .attachAlignment(3)
                            .arrowMargin((int)getContext().getResources().getDimension(R.dimen.arrow_margin_tap_word_tooltip))
                            .contentView(R.layout.tooltip_content_demo, R.id.tooltip_tv)
                            .text(tooltipManager.textForTooltip(typeForDisplay, getActivity()))
                            .callback(new TooltipDemo.TooltipCallbackAdapter() {
                                @Override
                                public void tooltipGotItClicked() {
                                    // Pressing "got it" records this tooltip type as watched
                                    // through tooltipManager.
                                    tooltipManager.setWatchedState(typeForDisplay);
                                }
                                @Override
                                public void onPopupBecomeVisible() {
                                    tooltipAnswerHandler = null;
                                }
                            })
                            .build();
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        tooltipCorrectAnswer.showAsDropDown(0);
                    }
                };

                // The wait before showing comes from tooltipManager and can differ by type.
                tooltipAnswerHandler.postDelayed(tooltipAnswerRunnable, tooltipManager.delayInMSForTooltip(tooltipType));
            }
        }
    }
    /**
     * Replaces any pending replay. When period elapses, playAfterDelay is cleared first, so the
     * following onSoundPlayingEnded call actually plays the current example.
     */
    private void playQuestionSentenseAfterDelay(int period) {
        if (audioPlayHandler != null) {
            audioPlayHandler.removeCallbacks(audioPlayRunnable);
            audioPlayHandler = null;
        }
        audioPlayHandler = new Handler();
        audioPlayRunnable = () -> {
            playAfterDelay = false;
            onSoundPlayingEnded();
        };
        audioPlayHandler.postDelayed(audioPlayRunnable, period);
    }
    /**
     * Paired with stopListeningKeyboardChange: attached in onResume, detached in onPause.
     */
    private void listenKeyboard() {
        binding.llContainerScroller.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public String getAnswer() {
        return binding.etAnswer.getStringText();
    }
    @Override
    public Context provideContext() {
        return getActivity();
    }
    @Override
    public void manualShowRightAnswer() {
        Toast.makeText(getContext(), presenter.getRightAnswerAsString(), Toast.LENGTH_SHORT).show();
    }
    /**
     * Moves playback on to the current page once a sound ends, unless a delayed replay is still
     * pending.
     */
    @Override
    public void onSoundPlayingEnded() {
        if (!playAfterDelay) {
            if (pagerAdapter != null) {
                pagerAdapter.speechCurrent(this.binding.pager);
            }
        }
    }
    @Override
    public void onLetterClick() {
    }
    /**
     * Returns true for a touch outside all three hint views and not on any pager page's play
     * button. A false result means the touch landed on one of them.
     */
    @Override
    public boolean hideKeyboard(MotionEvent event) {
        int x = Math.round(event.getX());
        int y = Math.round(event.getY());
        boolean totalIsNotPlay = (!ViewsUtil.isPointInsideView(x, y, binding.tvHint1Info)) &&
                (!ViewsUtil.isPointInsideView(x, y, binding.tvHint2)) &&
                (!ViewsUtil.isPointInsideView(x, y, binding.tvThirdHint));
        for (int i = 0; i < binding.pager.getChildCount(); i++) {
            View childAt = binding.pager.getChildAt(i);
            if (childAt instanceof WordQuestionView) {
                boolean playClicked = ((WordQuestionView) childAt).isPlayClicked(x, y);
                if (playClicked) {
                    return false;
                }
            }
        }
        return totalIsNotPlay;
    }
    @Override
    public void showError(String errorMessage) {
    }
    @Override
    public void showProgress() {
    }
    @Override
    public void hideProgress() {
    }
    @Override
    public void noInternetError() {
    }
    @Override
    public void langNotSupported() {
    }
    /**
     * The answer-field listener is detached so no edit callbacks arrive while paused; onResume
     * attaches a new one.
     */
    @Override
    public void onPause() {
        paused = true;
        presenter.onPause();
        if (pagerAdapter != null) {
            pagerAdapter.onPause(binding.pager);
        }
        hideKeyboard();
        binding.etAnswer.setOnEditTextChangedListener(null);
        super.onPause();
        stopListeningKeyboardChange();
    }
    private void stopListeningKeyboardChange() {
        if (globalLayoutListener != null) {
            binding.llContainerScroller.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }
    @Override
    public boolean isSpeakingQuestion() {
        return false;
    }
    @Override
    public void onDetach() {
        if (pagerAdapter != null) {
            presenter.unbindView();
        }
        super.onDetach();
    }

    @Override
    public void startLoading(int itemPosition) {
    }
    @Override
    public void stopLoading(int itemPosition) {
    }

    @Override
    public void onSpeechWord(String url, String path, int itemPosition, boolean slow) {
        presenter.speechWord(url, path, itemPosition, slow);
    }

    @Override
    public void onDestroy() {
        if (pagerAdapter != null) {
            pagerAdapter.setWordQuestionListener(null);
        }
        pagerAdapter = null;
        presenter.onDestroy();
        super.onDestroy();
    }
    /**
     * Rebinds the presenter on each resume and rebuilds the answer-field listener, because onPause
     * cleared it.
     */
    @Override
    public void onResume() {
        paused = false;
        presenter.bindView(this);
        presenter.onResume();
        super.onResume();
        listenKeyboard();
        // The answer field reports empty / non-empty / Done / letter clicks; they reach this
        // fragment's listener methods.
        binding.etAnswer.setOnEditTextChangedListener(new app.learnmode2.OnEditTextChangedListener() {
            @Override public void onTextEmpty() { onClearAllText(); }
            @Override public void onTextNonEmpty() { onEditTextChanged(); }
            @Override public void onEditorDone(int numLetters) { onDoneClicked(numLetters); }
            @Override public void onLetterClicked() { onLetterClick(); }
        });
    }
    /**
     * Opens word lookup with the "content_id_bundle" argument and the "quiz" source, so the
     * fragment's arguments must be present.
     */
    @Override
    public void onWordClicked(WordViewModel model) {
        startActivity(LearnModeWordLookupActivity.buildIntent(getActivity(), true, model.getDefinitionId(),
                false, presenter.isChineseOrJapanese(), getArguments().getLong("content_id_bundle"), "quiz",
                model.captionNative, model.captionEng,
                model.exampleNative, model.exampleEng));
    }
    @Override
    public void onComprehensibleClick(CCViewModel model) {
        super.watchOrListenCaption(model);
    }
    /**
     * Cancels a pending replay so it cannot fire after the question has moved on.
     */
    @Override
    public void provideNextAction() {
        if (audioPlayHandler != null) {
            audioPlayHandler.removeCallbacks(audioPlayRunnable);
            audioPlayHandler = null;
        }
        if (presenter != null) {
            presenter.provideNextAction();
        }
    }
    /**
     * Hides the placeholder, informs the presenter, and enables the third hint only while the
     * field can still supply a correct letter.
     */
    @Override
    public void onEditTextChanged() {
        binding.tvEtHint.setVisibility(View.GONE);
        presenter.answerChanged();
        if (!binding.etAnswer.isHintCorrectLetterAvailable()) {
            disableThirdHint(true);
        } else {
            disableThirdHint(false);
        }
    }
    @Override
    public void onDoneClicked(int length) {
        // The keyboard is hidden first. After 100 ms the question advances only when length is
        // above zero, so Done on an empty field just closes the keyboard.
        hideKeyboard();
        new Handler().postDelayed(() -> {
            if (length > 0) {
                presenter.provideNextAction();
            }
        }, 100);
    }
    @Override
    public void onClearAllText() {
        // Clearing the field shows the placeholder again, enables the third hint and asks the
        // presenter to revert the next action.
        disableThirdHint(false);
        binding.tvEtHint.setVisibility(View.VISIBLE);
        presenter.revertNextAction();
    }
    /**
     * Loads content once the entry animation ends, unless paused. The id is read straight from the
     * arguments rather than through getDefinitionId.
     */
    @Override
    protected void onInitialAnimationEnd() {
        if (!paused) {
            presenter.loadContent(getArguments().getLong(DEFINITION_ID_BUNDLE_KEY));
        }
    }
}
