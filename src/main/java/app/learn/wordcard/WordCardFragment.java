/*
 * Shows one word card in a learn-mode exercise, which the presenter drives through the
 * ExerciseView callbacks: it shows the word, its grammar details and definition, a pager of
 * examples and an answer area that changes with each answer state. Dependencies come from the
 * hosting LearnModeActivity's component in onViewCreated, and presenter.showItems(this) then
 * attaches the fragment. Clue and hint tooltips are posted on their own Handlers, which
 * onDestroyView cancels, while delayed tasks raised by player errors share one handler and are
 * tracked by content id so onPause can cancel them. The examples pager is built only after
 * examplesLayout has been laid out, because its adapter needs that measured height.
 */
package app.learn.wordcard;

import androidx.core.content.ContextCompat;
import dagger.internal.Preconditions;
import timber.log.Timber;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.audio.SecondaryClickListener;
import app.audio.TertiaryClickListener;
import app.browse.view.ViewStateTask;
import app.callbacks.UiRunnable;
import app.tooltips.FeatureFlags;
import app.course.progress.DeferredAction;
import app.databinding.HeaderBinding;
import app.di.DealsModule;
import app.di2.ObveNiaModule2;
import app.learnmode2.DispatchClickListener;
import app.learnmode2.ExampleRowView;
import app.learnmode2.OnEditTextChangedListener;
import app.learnmode2.Validator;
import app.flow.IndexedRunnable;
import com.mimedor.tooltip.TooltipDemo;
import app.tooltip.TooltipClickListener;
import app.ui.callbacks.PlaybackRunnable;
import app.util.ImageUrlBuilder;
import app.util.TextUtils2;

import audio.SpeechPlayer;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.EditTextDividedLetters;
import com.galvenor.fluentu.ui.custom.learn_mode.EditTextDividedLettersGlyphs;
import com.galvenor.fluentu.ui.custom.learn_mode.UnderLinedEditText;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import learn.BaseFragment;
import learn.ClickDispatcher;
import learn.TouchHandler;

import java.util.List;

import javax.inject.Inject;

public final class WordCardFragment extends BaseFragment
    implements ViewPager.OnPageChangeListener, ExerciseView, ExampleRowView.Listener, TouchHandler {

  public static final int INITIAL_INDEX = 0;

  /**
   * Created only on the first layout of examplesLayout in showDefinition, so it stays null for
   * cards without examples; every use in this class is null-checked.
   */
  public ExamplePagerAdapter exampleAdapter;

  /**
   * These three are assigned by hand in onViewCreated; wordRepository decides whether and when
   * tooltips appear, and settingsStore is handed to the example adapter.
   */
  @Inject public PlanView presenter;
  @Inject public FeatureFlags wordRepository;
  @Inject public ImageUrlBuilder settingsStore;

  /**
   * Set in onCreateView and cleared at the end of onDestroyView, which is why the layout listeners
   * check it for null before touching views.
   */
  public HeaderBinding binding;
  public int headerHeight;

  public Handler handler = new Handler();
  /**
   * Holds the tasks posted by onPlayerError, keyed by content id, so onPause can remove each one
   * from handler.
   */
  public SparseArray<Runnable> pendingRunnables = new SparseArray<>();
  /**
   * Handler and runnable that show the clue tooltip; both are created on the first scheduleClue
   * call and released in onDestroyView.
   */
  public Handler hideHandler;
  public ActionRunnable hideRunnable;
  /**
   * Handler and runnable that show the hint tooltip; hintHandler doubles as the "already
   * scheduled" marker in scheduleHint.
   */
  public Handler hintHandler;
  public IndexedRunnable hintRunnable;
  /**
   * Set by scheduleClue; while it is true, scheduleHint returns at once, so a clue and a hint are
   * not both scheduled by this class.
   */
  public boolean clueShowing = false;
  /**
   * A non-null hideTask blocks scheduleHint and is dismissed as soon as the pager starts moving.
   */
  public TooltipDemo hideTask;
  /**
   * A non-null nextTask blocks scheduleClue.
   */
  public TooltipDemo nextTask;
  /**
   * Toggled by onPause and onResume; onFadeOutEnd reads it so that no seek happens while the
   * fragment is paused.
   */
  public boolean paused = false;
  /**
   * Measured height of examplesLayout, passed to the example adapter; showError sets it back to 0.
   */
  public int topMargin;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,

      Bundle savedInstanceState) {
    // The container only supplies layout params here; the fragment system attaches the returned
    // view itself.
    View view = inflater.inflate(R.layout.answer, container, false);
    binding = HeaderBinding.bind(view);
    return view;
  }

  @Override
  public void onDestroy() {
    if (exampleAdapter != null) {
      exampleAdapter.wordActionListener = null;
      exampleAdapter = null;
    }
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // Cancels pending clue and hint posts before the binding is dropped; nulling the handlers also
    // lets scheduleHint and scheduleClue create new ones later.
    if (hintHandler != null) {
      hintHandler.removeCallbacks(hintRunnable);
      hintHandler = null;
    }
    if (hideHandler != null) {
      hideHandler.removeCallbacks(hideRunnable);
      hideHandler = null;
    }
    if (hideTask != null) {
      hideTask.dismiss();
      hideTask = null;
    }
    if (nextTask != null) {
      nextTask.dismiss();
      nextTask = null;
    }

    presenter.showLoading();

    // The fragment was registered through setOnPageChangeListener in showDefinition, so clearing
    // both the listener list and that single slot removes it by either path.
    binding.examplePager.removeOnPageChangeListener(this);
    binding.examplePager.setOnPageChangeListener(null);
    super.onDestroyView();
    // Cleared after super so the layout callbacks and player callbacks that check binding see null
    // from now on.
    binding = null;
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onPause() {
    Timber.d("onPause");
    paused = true;
    presenter.start();
    presenter.onPause();

    if (exampleAdapter != null) {
      exampleAdapter.refreshItems(binding.examplePager);
    }

    resetButtonImages();
    // Removes every delayed task queued by onPlayerError and forgets it, so none runs while the
    // fragment is paused.
    if (pendingRunnables != null) {
      for (int i = 0; i < pendingRunnables.size(); i++) {
        handler.removeCallbacks(pendingRunnables.get(pendingRunnables.keyAt(i)));
      }
      pendingRunnables.clear();
    }
    super.onPause();
  }


  @Override
  public void onResume() {
    paused = false;
    super.onResume();
    presenter.pause();
  }

  @Override
  public void onStop() {
    // Removes everything still queued on the shared handler, whatever posted it.
    handler.removeCallbacksAndMessages(null);
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Dependencies come from the hosting activity's component
    DealsModule component = ((LearnModeActivity) getActivity()).component;
    ObveNiaModule2 module = component.obveNiaModule2;
    SpeechPlayer speechPlayer = component.appComponent.speechPlayer();
    // Dagger's Preconditions checks throw a NullPointerException at once when the component or
    // module returns null, so a broken dependency fails here and not at first use.
    Preconditions.checkNotNullFromComponent(speechPlayer);
    ImageUrlBuilder presenterUrlBuilder = component.appComponent.imageUrlBuilder();
    Preconditions.checkNotNullFromComponent(presenterUrlBuilder);
    PlanView providedPresenter =
        module.provideScoreTracker(speechPlayer, presenterUrlBuilder);
    Preconditions.checkNotNullFromProvides(providedPresenter);
    presenter = providedPresenter;
    FeatureFlags featureFlags = component.appComponent.getFeatureFlagService();
    Preconditions.checkNotNullFromComponent(featureFlags);
    wordRepository = featureFlags;
    ImageUrlBuilder imageUrlBuilder = component.appComponent.imageUrlBuilder();
    Preconditions.checkNotNullFromComponent(imageUrlBuilder);
    settingsStore = imageUrlBuilder;
    // Attaches this view to the presenter only after all three fields are set.
    presenter.showItems(this);

    if (presenter.isPlaying()) {
      DisplayMetrics metrics = getResources().getDisplayMetrics();
      // Paddings are given in dp and converted with the current display metrics, so they scale
      // with screen density.
      int paddingPx = TextUtils2.dpToPx(8, metrics);
      binding.headerLayout.setPadding(paddingPx, paddingPx, paddingPx,
          TextUtils2.dpToPx(16.66f, metrics));
      binding.wordView.setPadding(TextUtils2.dpToPx(14, metrics), 0, TextUtils2.dpToPx(4, metrics),
          TextUtils2.dpToPx(7, metrics));
    }

    binding.replayButton.setOnClickListener(new SecondaryClickListener(this, 7));
    binding.playButton.setOnClickListener(new TertiaryClickListener(this, 5));
    binding.normalSpeechButton.setOnClickListener(new TooltipClickListener(this, 8));
    binding.slowSpeechButton.setOnClickListener(new DispatchClickListener(this, 6));
    binding.normalSpeechButton.setTag(R.id.interaction_type, true);
    binding.slowSpeechButton.setTag(R.id.interaction_type, true);
    binding.extraInfoToggle.setOnClickListener(new ClickDispatcher(this, 2));
  }

  /**
   * Each page change restores the audio buttons, moves the indicator and, after the next layout
   * pass, posts a UiRunnable on examplesLayout.
   */
  @Override public void onPageSelected(int position) {
    Timber.d("onPageSelected");
    resetButtonImages();
    presenter.start();

    binding.indicator.setCurrentVisiblePage(position);
    Timber.d("Wordcard onPageSelected int position = %s", position);
    if (exampleAdapter != null) {
      binding.examplesLayout.getViewTreeObserver().addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
              if (binding != null) {
                // The listener removes itself on its first call, so each page selection posts the
                // runnable only once.
                binding.examplesLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                binding.examplesLayout.post(new UiRunnable(WordCardFragment.this, 4));
              }
            }
          });
    }
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override public void onPageScrollStateChanged(int state) {
    // When the pager settles, the current example is replayed, the pager is laid out again and a
    // hint may be scheduled; while it is still dragging or settling, a visible hint tooltip is
    // dismissed instead.
    if (state == ViewPager.SCROLL_STATE_IDLE) {
      if (binding == null) return;
      ExamplePagerAdapter.replayCurrentItem(binding.examplePager);
      binding.examplePager.requestLayout();
      scheduleHint();
    } else {
      if (hideTask != null) {
        hideTask.dismiss();
        hideTask = null;
      }
    }
  }

  @Override public void setLoading(boolean loading) {
    final View view = binding.playButton;
    // The change is applied 500 ms later through the play button's message queue, carrying the
    // requested flag.
    view.postDelayed(new ClickRunnable(this, loading), 500);
  }

  @Override public void onPlayerStarted(int contentId) {
    if (getActivity() == null) return;
    // Moves the work to the UI thread, because the player's callback thread is not assumed; it
    // returns quietly once the fragment is detached.
    getActivity().runOnUiThread(new PlaybackRunnable(contentId, 1, this));
  }

  @Override public void onPlayerStopped() {

  }

  @Override public void onPlayerError(int contentId) {
    if (getActivity() == null || binding == null) return;
    // The content id is used as a view id; a task is queued only when it resolves to an ImageView,
    // is kept in pendingRunnables so onPause can cancel it, and runs after 10 ms.
    View view = this.binding.rootView.findViewById(contentId);
    if (view instanceof ImageView) {
      pendingRunnables.put(contentId, new ViewStateTask(this, view, contentId));
      handler.postDelayed(pendingRunnables.get(contentId), 10);
    }
  }

  @Override public boolean onSwipe() {
    return false;
  }

  @Override public void showDefinition(DefinitionViewModel definition,
      List<ExampleViewModel> examples, boolean hasClue) {
    Timber.i("bindData definition = %s", definition.getWord());
    binding.wordView.setText(definition.getWord().trim());

    if (presenter.isPlaying()) {
      binding.wordView.setTextSize(TypedValue.COMPLEX_UNIT_SP, presenter.getSpeed());
      binding.replayButton.setVisibility(View.GONE);
      binding.normalSpeechButton.setVisibility(View.GONE);
      binding.pinyinLayout.setVisibility(View.VISIBLE);
      binding.grammarPinyinView.setText(definition.getGrammarPinyin());
    }

    // The tooltip key also picks the anchor in scheduleClue: "CLW" anchors on detailsView and
    // "CGW" on wordView.
    if (hasClue) {
      scheduleClue("CLW");
    } else {
      scheduleClue("CGW");
    }

    // String.format writes the text null for null fields; whitespace runs are collapsed first, and
    // then the second replaceAll removes the word null, since its parentheses are only a regex
    // group.
    String defData = String.format("%s %s %s %s %s %s ", definition.getQuantity(),
        definition.getGender(), definition.getPartOfSpeech(), definition.getTense(),
        definition.getStyle(), definition.getPerson()).replaceAll("\\s+", " ")
        .replaceAll("(null)", "");
    SpannableString details = new SpannableString(defData);
    details.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.caption_default)), 0,
        details.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    details.setSpan(new StyleSpan(Typeface.ITALIC), 0, details.length(), 0);
    binding.detailsView.setText(details);

    // The definition is appended after the grammar details; typedValue.data is used directly as an
    // ARGB color, so the theme attribute must resolve to a plain color.
    if (definition.getDefinition() != null) {
      SpannableString definitionSpan = new SpannableString(definition.getDefinition());
      TypedValue typedValue = new TypedValue();
      Resources.Theme theme = getContext().getTheme();
      theme.resolveAttribute(R.attr.definitionTextColor, typedValue, true);
      definitionSpan.setSpan(new ForegroundColorSpan(typedValue.data), 0, definitionSpan.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      binding.detailsView.append(definitionSpan);
    }

    // The toggle is shown only when there is extra text; setProgress(1) later uses that same text
    // to decide whether to show the toggle again.
    if (!TextUtils.isEmpty(definition.getExtraInfo())) {
      binding.extraInfoToggle.setVisibility(View.VISIBLE);
      binding.extraInfoView.setText(definition.getExtraInfo());
    }

    // Without examples no adapter or pager is set up, exampleAdapter stays null and no hint is
    // scheduled from here.
    if (examples.isEmpty()) {
      return;
    }
    // Waits for the first layout because the adapter needs the measured height of examplesLayout
    // as its top margin.
    binding.examplesLayout.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            if (binding == null) return;
            binding.examplesLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            topMargin = binding.examplesLayout.getHeight();
            Timber.i("bindExamples topMargin=%s", topMargin);
            getArguments().getLong("definition_id_bundle", -1);
            exampleAdapter = new ExamplePagerAdapter(getActivity(), examples,
                presenter.getText(), WordCardFragment.this, topMargin, settingsStore);
            binding.indicator.setItems(examples.size());
            binding.examplePager.setOnPageChangeListener(WordCardFragment.this);
            binding.examplePager.setAdapter(exampleAdapter);
            // If the presenter already reports a valid answer, captions are enabled right away
            // instead of waiting for setProgress(2).
            if (presenter.isAnswerValid()) {
              exampleAdapter.enableCaptions(binding.examplePager);
            }
            // scheduleClue("CLW") ran earlier for this case, and if it scheduled a clue,
            // clueShowing is true and this call returns at once; the hint therefore appears only
            // when the clue tooltip was skipped.
            if (hasClue) {
              scheduleHint();
            }
          }
        });
  }

  @Override public Context getViewContext() {
    return getContext();
  }

  @Override public void showError(ValidationModel model, String input) {
    if (exampleAdapter != null) {
      // Resets the pager heights before the wrong-answer layout is added below.
      topMargin = 0;
      exampleAdapter.itemHeight = 0;
    }
    // With a non-null root, View.inflate attaches the layout and returns answerContainer itself,
    // so bindInputView searches the whole container for its ids.
    bindInputView(View.inflate(getContext(), R.layout.byod_slide_wrong, binding.answerContainer), model,
        input);
  }

  @Override public void setProgress(int justFetchedData) {
    // 0 hides everything below the word; 1 reveals the details and schedules the "CLW" clue; 2
    // also reveals the answer area and the indicator, enables captions and replays the current
    // example; any other value changes no visibility.
    switch (justFetchedData) {
      case 0:
        binding.detailsView.setVisibility(View.INVISIBLE);
        binding.extraInfoView.setVisibility(View.INVISIBLE);
        binding.extraInfoToggle.setVisibility(View.GONE);
        binding.answerContainer.setVisibility(View.INVISIBLE);
        binding.indicator.setVisibility(View.INVISIBLE);
        break;
      case 1:
        binding.detailsView.setVisibility(View.VISIBLE);
        binding.extraInfoView.setVisibility(View.INVISIBLE);
        // The toggle returns only if showDefinition filled in the extra info text.
        if (!TextUtils.isEmpty(binding.extraInfoView.getText().toString())) {
          binding.extraInfoToggle.setVisibility(View.VISIBLE);
        }
        binding.answerContainer.setVisibility(View.INVISIBLE);
        binding.indicator.setVisibility(View.INVISIBLE);
        scheduleClue("CLW");
        break;
      case 2:
        binding.detailsView.setVisibility(View.VISIBLE);
        binding.answerContainer.setVisibility(View.VISIBLE);
        binding.indicator.setVisibility(View.VISIBLE);
        if (exampleAdapter != null) {
          exampleAdapter.enableCaptions(binding.examplePager);
          ExamplePagerAdapter.replayCurrentItem(binding.examplePager);
        }
        scheduleHint();
        break;
    }
    // Runs after every value, including unknown ones, whenever the pager adapter exists.
    if (this.exampleAdapter != null) {
      binding.examplesLayout.post(new DeferredAction(this, 6));
    }
  }

  @Override public void showRetry(ValidationModel model, String input) {
    // As in showError, the inflated layout is attached to answerContainer, and the ids are looked
    // up from there.
    View answerView =
        View.inflate(getContext(), R.layout.byod_slide_wrong_will_try_again, binding.answerContainer);
    bindInputView(answerView, model, input);
  }

  @Override public void showSuccess(ValidationModel model, String input) {
    // The glyph input is built in code and stretched to the container's width below any views
    // already in it.
    EditTextDividedLettersGlyphs answerView = new EditTextDividedLettersGlyphs(getContext(), null);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT);
    binding.answerContainer.addView(answerView, layoutParams);
    answerView.setOnEditTextChangedListener(new OnEditTextChangedListener() {
      @Override public void onTextNonEmpty() {
        String userInput = answerView.getText().trim();
        if (userInput.length() != 0) {
          // When the presenter reports completion, the lowercased input is matched as a prefix
          // against the presenter's word list; otherwise it is matched only against this model's
          // word.
          boolean answer = presenter.isCompleted() ? TextUtils2.hasAnswerPrefix(
            userInput.toLowerCase(), presenter.getWordList()) : TextUtils2.isAnswerPrefix(model,
            userInput.toLowerCase());
          if (answer) {
            answerView.setCorrectColors();
          } else {
            answerView.setWrongColors();
          }
        } else {
          answerView.clearBackground();
        }
      }

      @Override public void onTextEmpty() {
        answerView.clearBackground();
      }

      @Override public void onEditorDone(int id) {
        hideKeyboard(WordCardFragment.this);
        WordCardFragment.this.onHold();
      }

      @Override public void onLetterClicked() {
      }
    });
    // The correct word is shown as a hint on every letter cell, with the user's previous input
    // marked as the wrong answer on top of it.
    answerView.showHint(model.correctWord, true);
    // letterViews is read with valueAt, so keys with gaps are still all visited.
    for (int i = 0; i < answerView.letterViews.size(); i++) {
      answerView.letterViews.valueAt(i).setShowHint(true);
    }
    answerView.setWrongAnswer(input);
  }

  @Override public void showHint(ValidationModel model, String input) {
    EditTextDividedLetters answerView = new EditTextDividedLetters(getContext(), null);
    binding.answerContainer.addView(answerView, new LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT));
    answerView.setOnEditTextChangedListener(new OnEditTextChangedListener() {
      @Override public void onEditorDone(int id) {
        hideKeyboard(WordCardFragment.this);
        WordCardFragment.this.onHold();
      }

      @Override public void onTextNonEmpty() {
      }

      @Override public void onTextEmpty() {
      }

      @Override public void onLetterClicked() {
      }
    });
    // Letter-by-letter check: the first character of cleanedInput, lowercased, is compared with
    // the model's word at currentIndex; the last flag is true when the presenter is enabled and
    // otherwise follows presenter.isVisible().
    answerView.setValidator(new Validator() {
      @Override public boolean validate(int currentIndex, String cleanedInput) {
        // cleanedInput must hold at least one character, since charAt(0) is read without a guard.
        if (presenter.isEnabled()) {
          return TextUtils2.isCharacterCorrect(model, cleanedInput.toLowerCase().charAt(0),
            currentIndex, true);
        }
        return TextUtils2.isCharacterCorrect(model, cleanedInput.toLowerCase().charAt(0),
          currentIndex, presenter.isVisible());
      }
    });
    // Whether the result is shown depends on the inverse of presenter.isVisible(), the same flag
    // the validator uses in its else branch.
    answerView.showResult(model.correctWord, !presenter.isVisible());
    for (int i = 0; i < answerView.letterViews.size(); i++) {
      answerView.letterViews.valueAt(i).setShowHint(true);
    }
    answerView.setWrongAnswer(input);
  }

  @Override public void onSpeechRequested(String source, int speed, String word, boolean playAsGroups) {
    Timber.d("onSpeechWord %s", word);
    presenter.logEvent(source, speed, word, playAsGroups);
  }

  @Override public void onWordClicked(WordViewModel word) {
    // Bundle.getLong returns 0 when content_id_bundle is missing, and getArguments() must not be
    // null here.
    Intent lookup = LearnModeWordLookupActivity.createLearnModeIntent(getActivity(),
        word.getDefinitionId(), false, presenter.isPlaying(), getArguments().getLong("content_id_bundle"));
    startActivity(lookup);
  }

  @Override
  public void onCcClicked(CCViewModel model) {
    openCaptionPlayer(model);
  }

  /**
   * A hint is posted only when no clue is showing, the answer is not yet valid, the "CLW" tooltip
   * is off, the "CTW" tooltip is on and no hint tooltip is visible. The non-null hintHandler stops
   * repeat calls from stacking posts until onDestroyView resets it.
   */
  public void scheduleHint() {
    if (clueShowing) return;
    if (presenter.isAnswerValid()) return;
    boolean isClueEnable = wordRepository.shouldShowTooltip("CLW");
    boolean isHintEnable = wordRepository.shouldShowTooltip("CTW");
    if (isClueEnable || !isHintEnable) return;
    if (hideTask != null) return;
    if (hintHandler == null) {
      hintHandler = new Handler();
      hintRunnable = new IndexedRunnable(this, 4);
      int showTime = wordRepository.getTooltipDelay("CTW");
      hintHandler.postDelayed(hintRunnable, showTime);
    }
  }

  /**
   * Marks clueShowing before posting, so any later scheduleHint call is blocked even while the
   * delay is still running.
   */
  public void scheduleClue(String translationType) {
    if (presenter.isAnswerValid()) return;
    if (!wordRepository.shouldShowTooltip(translationType)) return;
    if (nextTask != null) return;
    clueShowing = true;
    TextView view;
    if ("CLW".equals(translationType)) {
      view = binding.detailsView;
    } else {
      view = binding.wordView;
    }
    int showTime = wordRepository.getTooltipDelay(translationType);
    // The runnable is built on the first call only; later calls post that same runnable again,
    // with the view and type it was first given.
    if (hideHandler == null) {
      hideHandler = new Handler();
      hideRunnable = new ActionRunnable(0, this, view, translationType);
    }
    hideHandler.postDelayed(hideRunnable, showTime);
  }

  /**
   * Does nothing when the fragment is detached or the input service is unavailable.
   */
  public static void hideKeyboard(WordCardFragment fragment) {
    if (fragment.getActivity() != null) {
      InputMethodManager inputManager =
          (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (inputManager != null) {
        inputManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
      }
    }
  }

  @Override public void onHold() {
    // Guarded because the presenter is assigned only in onViewCreated.
    if (presenter != null) {
      presenter.stop();
    }
  }

  @Override public void onRelease() {

  }

  /**
   * Fills the inflated wrong-answer layout: the correct-word row is shown, the incorrect_input
   * string is formatted with the user's input, and the underlined field gets the correct word as
   * its hint plus the listener and the whole-word validator.
   */
  public void bindInputView(View subject, ValidationModel model, String input) {
    subject.findViewById(R.id.correct_word_container).setVisibility(View.VISIBLE);
    ((TextView) subject.findViewById(R.id.incorrectInput)).setText(
        String.format(getString(R.string.incorrect_input), input));
    UnderLinedEditText answerView = (UnderLinedEditText) subject.findViewById(R.id.input);
    answerView.setHint(model.correctWord);
    answerView.setOnEditTextChangedListener(new UnderlinedTextListener(answerView, this, model));
    answerView.setValidator(new UnderlinedTextValidator(answerView, model));
  }

  @Override public boolean onTouchEvent(final MotionEvent ev) {
    // Consumes every touch it receives.
    return true;
  }

  /**
   * Gives all four audio buttons their default drawables and enables them again; binding must be
   * non-null, which holds in onPause and onPageSelected.
   */
  public void resetButtonImages() {
    binding.replayButton.setImageResource(R.drawable.replay_selector);
    binding.replayButton.setEnabled(true);

    binding.playButton.setImageResource(R.drawable.replay_selector);
    binding.playButton.setEnabled(true);

    binding.normalSpeechButton.setImageResource(R.drawable.speech_selector);
    binding.normalSpeechButton.setEnabled(true);

    binding.slowSpeechButton.setImageResource(R.drawable.speech_selector);
    binding.slowSpeechButton.setEnabled(true);
  }

  @Override
  public void onFadeOutEnd() {
    // Seeks only while the fragment is not paused; definition_id_bundle reads as 0 if it is
    // missing.
    if (!paused) {
      presenter.seekTo(getArguments().getLong("definition_id_bundle"));
    }
  }
}
