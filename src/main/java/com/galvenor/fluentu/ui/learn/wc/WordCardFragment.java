/*
 * Shows one word card inside learn mode and forwards user actions to IWordCardPresenter, which
 * pushes data back through bindData, updateCardForStep and the wrong-answer binders. Loading
 * starts only after the entry animation ends, and only while the fragment is not paused. bindData
 * fills in the word and definition at once but builds the example pager in a post, so a step
 * change can arrive before the pager exists; showExamples keeps that step until the pager is
 * built. The speaker buttons go through startPlay and donePlay, which swap icons and the enabled
 * state by view id; their resets are queued on handler and dropped in onPause.
 */
package com.galvenor.fluentu.ui.learn.wc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.FragmentWordCardBinding;
import com.galvenor.fluentu.databinding.ViewWcWrongAnswerBinding;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.LearnWordExampleItem;
import com.galvenor.fluentu.ui.learn.BaseWordLearnFragment;
import com.galvenor.fluentu.ui.learn.IViewGameItem;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Word card of the learn mode: the word (and its pinyin), its definition details and a pager of
 * example sentences. The card opens in steps (word only, definition, examples) as the presenter
 * moves it on; after a missed word question the wrong answer is shown below the card.
 */
public final class WordCardFragment extends BaseWordLearnFragment implements ViewPager.OnPageChangeListener,
        IWordCardView, LearnWordExampleItem.WordActionListener, IViewGameItem {

    public static final String DEFINITION_ID_BUNDLE_KEY = "definition_id_bundle";

    @Inject
    IWordCardPresenter presenter;
    @Inject
    ITooltipManager tooltipManager;
    @Inject
    ImageUrlBuilder imageUrlBuilder;

    public FragmentWordCardBinding binding;
    private WordCardAdapter pagerAdapter;
    /**
     * True between onPause and onResume; onInitialAnimationEnd loads nothing while it is set.
     */
    private boolean paused;
    /**
     * Example visibility from the last step, kept so that a pager adapter built later in
     * bindData's post starts in the same state.
     */
    private boolean showExamples;

    /**
     * Created with the fragment, so it runs on that thread's looper; it carries only the icon
     * resets queued by donePlay, and onPause drops them all.
     */
    private final Handler handler = new Handler();
    /**
     * Pending icon resets keyed by speech control view id, so a new startPlay for the same id can
     * cancel a reset still queued by donePlay.
     */
    private final SparseArray<Runnable> callback = new SparseArray<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWordCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that posted work and late callbacks can tell the view is gone; bindData's
        // post and updateCardForStep both check it.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((LearnModeActivity) getActivity()).getLearnModeComponent().inject(this);
        presenter.bindView(this);
        binding.ivPlayWordWC.setOnClickListener(v -> presenter.speechDefinition(v.getId(), false));
        // The tag_slow tag marks the slow buttons; startPlay and donePlay read it to pick the slow
        // speaker icons.
        binding.ivPlayWordWCSlow.setTag(R.id.tag_slow, true);
        binding.ivPlayWordWCSlow.setOnClickListener(v -> presenter.speechDefinition(v.getId(), true));
        binding.ivPlayWordPinyinWC.setOnClickListener(v -> presenter.speechDefinition(v.getId(), false));
        binding.ivPlayWordPinyinSlowWC.setTag(R.id.tag_slow, true);
        binding.ivPlayWordPinyinSlowWC.setOnClickListener(v -> presenter.speechDefinition(v.getId(), true));
    }

    @Override
    public void onDetach() {
        presenter.unbindView();
        super.onDetach();
    }

    @Override
    public void onResume() {
        paused = false;
        // Bound here as well as in onViewCreated; only onDetach unbinds, so pause and resume keep
        // the same view bound.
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
        // Drops icon resets still queued by donePlay; their entries stay in callback until a
        // startPlay for the same id removes them.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (pagerAdapter != null) {
            // The listener is cleared so the adapter stops calling back into a destroyed fragment.
            pagerAdapter.setWordQuestionListener(null);
            pagerAdapter = null;
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onInitialAnimationEnd() {
        // Content is not loaded while paused.
        if (!paused) {
            presenter.loadContent(getDefinitionId());
        }
    }

    @Override
    public void bindData(DefinitionViewModel definition, List<ExampleViewModel> examples, boolean isPinyin) {
        Timber.i("bindData definition = %s", definition.getWord());
        binding.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, presenter.textSizeForMainWord());
        binding.tvWord.setText(definition.getWord());
        String obreFen = presenter.getUserObreFen(definition);
        // The pinyin row follows presenter.isPinyin() and also needs non-empty text from
        // getUserObreFen; the isPinyin argument only goes to the example adapter.
        if (presenter.isPinyin() && !TextUtils.isEmpty(obreFen)) {
            binding.llPinyin.setVisibility(View.VISIBLE);
            binding.tvWordPinyn.setText(obreFen);
        } else {
            binding.llPinyin.setVisibility(View.GONE);
        }
        binding.tvDefinitions.setText(definition.getDefinition());
        if (!TextUtils.isEmpty(definition.getExtraInfo())) {
            binding.tvExtraInfo.setText(definition.getExtraInfo());
        } else {
            binding.tvExtraInfo.setVisibility(View.GONE);
        }
        // With no examples the indicator is hidden and no adapter is built, so pagerAdapter stays
        // null; every later use checks for that.
        if (examples == null || examples.isEmpty()) {
            binding.cpiPages.setVisibility(View.GONE);
            return;
        }
        // Posted so the scroller's measured height is known before the pager is set up.
        binding.llContainerScroller.post(() -> {
            // The view may be destroyed before the post runs, because onDestroyView sets binding
            // to null.
            if (binding == null) return;
            pagerAdapter = new WordCardAdapter(getActivity(), examples,
                    presenter.getDefinitionUrl(getDefinitionId()), this, isPinyin,
                    binding.llContainerScroller.getMeasuredHeight(), imageUrlBuilder,
                    presenter.getUserLang(), presenter.getHidenSubtitles());
            // The indicator is sized to the number of examples.
            binding.cpiPages.setItems(examples.size());
            binding.pager.setAdapter(pagerAdapter);
            binding.pager.setOnPageChangeListener(this);
            // Applies showExamples as it stands now, which covers a step 2 that arrived before
            // this post ran.
            pagerAdapter.updateVisibility(binding.pager, showExamples);
        });
    }

    private void bindWrongAnswer(String answer) {
        // Inflated without attaching and then added; each call appends another row, and earlier
        // rows stay.
        ViewWcWrongAnswerBinding wrong = ViewWcWrongAnswerBinding.inflate(getLayoutInflater(),
                binding.llAditionalContainer, false);
        wrong.tvWrongAnswer.setText(getString(R.string.incorrect_input, answer));
        binding.llAditionalContainer.addView(wrong.getRoot());
        binding.llAditionalContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindExtraForWq2(ValidationModel text, String difficulty) {
        // Each of the four variants shows its difficulty argument as the wrong answer text.
        bindWrongAnswer(difficulty);
    }

    @Override
    public void bindExtraForWq3(ValidationModel text, String difficulty) {
        bindWrongAnswer(difficulty);
    }

    @Override
    public void bindExtraForWq5(ValidationModel text, String difficulty) {
        bindWrongAnswer(difficulty);
    }

    @Override
    public void bindExtraForWq6(ValidationModel text, String difficulty) {
        bindWrongAnswer(difficulty);
    }

    /**
     * Step 0 shows the word only, step 1 adds the definition, step 2 adds the example sentences.
     */
    @Override
    public void updateCardForStep(int step) {
        if (binding == null) return;
        // INVISIBLE rather than GONE keeps the layout space reserved. At step 1 the definition and
        // grammar tip are visible, while the pager and indicator stay invisible.
        int definitionVisibility = step >= 1 ? View.VISIBLE : View.INVISIBLE;
        binding.tvDefinitions.setVisibility(definitionVisibility);
        binding.tvSeeGrammarTip.setVisibility(definitionVisibility);
        showExamples = step >= 2;
        binding.pager.setVisibility(showExamples ? View.VISIBLE : View.INVISIBLE);
        binding.cpiPages.setVisibility(showExamples ? View.VISIBLE : View.INVISIBLE);
        // The adapter may not exist yet; in that case bindData's post reads showExamples instead.
        if (pagerAdapter != null) {
            pagerAdapter.updateVisibility(binding.pager, showExamples);
        }
    }

    @Override
    public void pronaceWordCard(boolean isSlow) {
        // Passes the id of the slow or normal word button together with the speed, as a click on
        // that button would.
        presenter.speechDefinition(isSlow ? binding.ivPlayWordWCSlow.getId() : binding.ivPlayWordWC.getId(), isSlow);
    }

    @Override
    public long getDefinitionId() {
        // Returns -1 when the argument is missing.
        return getArguments().getLong(DEFINITION_ID_BUNDLE_KEY, -1);
    }

    @Override
    public Context provideContext() {
        return getActivity().getApplicationContext();
    }

    @Override
    public void startPlay(int viewID) {
        if (getActivity() != null) {
            // Runs on the UI thread, and the activity is checked again because the fragment may
            // detach before the runnable runs.
            getActivity().runOnUiThread(() -> {
                if (getActivity() != null) {
                    // Looked up in the whole activity, so whatever view has this id there is
                    // affected; results that are not ImageViews are ignored.
                    View view = getActivity().findViewById(viewID);
                    if (view instanceof ImageView) {
                        // Cancels a reset still queued by donePlay for this button: donePlay
                        // followed by startPlay within 10 ms leaves the button pressed and
                        // disabled.
                        handler.removeCallbacks(callback.get(viewID));
                        callback.remove(viewID);
                        if (view.getTag(R.id.tag_slow) != null) {
                            ((ImageView) view).setImageResource(R.drawable.ic_speaker_slow);
                        } else {
                            ((ImageView) view).setImageResource(R.drawable.ic_loud_pressed);
                        }
                        // Disabled while playing; the reset posted by donePlay enables it again.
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
                // The reset restores the idle icon, enables the button and removes its own entry,
                // so callback holds only resets that are still pending.
                callback.put(viewID, () -> {
                    if (view.getTag(R.id.tag_slow) != null) {
                        ((ImageView) view).setImageResource(R.drawable.speaker_slow_normal);
                    } else {
                        ((ImageView) view).setImageResource(R.drawable.ic_loud_loading);
                    }
                    view.setEnabled(true);
                    callback.remove(viewID);
                });
                // Posted 10 ms ahead instead of run at once, which gives a startPlay for the same
                // id that window to cancel it.
                handler.postDelayed(callback.get(viewID), 10);
            }
        }
    }

    @Override
    public void startLoading(int id) {
    }

    @Override
    public void stopLoading(int id) {
    }

    @Override
    public void langNotSupported() {
        Timber.d("langNotSupported");
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(String errorString) {
    }

    @Override
    public void noInternetError() {
    }

    @Override
    public void provideNextAction() {
        // presenter is checked because this may be called before onViewCreated has injected it.
        if (presenter != null) {
            presenter.provideNextAction();
        }
    }

    @Override
    public boolean isSpeakingQuestion() {
        return false;
    }

    @Override
    public boolean hideKeyboard(MotionEvent event) {
        return true;
    }

    @Override
    public void manualShowRightAnswer() {
        presenter.manualShowRightAnswer();
        // After the presenter handles it, the word itself is toasted as the answer.
        Toast.makeText(getContext(), binding.tvWord.getText(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSoundPlayingEnded() {
    }

    @Override
    public void onSpeechWord(String url, String word, int idPlayController, boolean forceFromUrl) {
        presenter.speechWord(url, word, idPlayController, forceFromUrl);
    }

    @Override
    public void onComprehensibleClick(CCViewModel content) {
        super.watchOrListenCaption(content);
    }

    @Override
    public void onWordClicked(WordViewModel wordViewModel) {
        // Opens word lookup with the content id from the "content_id_bundle" argument (0 when it
        // is absent) and the literal "quiz".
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (pagerAdapter != null) {
            // Lets the adapter cancel current playback for the newly selected position.
            pagerAdapter.cancelPlayCurrent(binding.pager, position);
        }
        binding.cpiPages.setCurrentVisiblePage(position);
        binding.pager.requestLayout();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
