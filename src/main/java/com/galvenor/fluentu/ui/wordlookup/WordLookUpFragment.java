/*
 * Shows one dictionary definition: the word, its grammar and definition text, an optional image,
 * example sentences with audio, and actions to add the word to vocabulary or flashcard sets.
 * Launch options travel in the argument bundle built by prepareBundle and are read back by getters
 * that fall back to defaults. onViewCreated injects the presenter and binds it, then asks it to
 * load the definition; the presenter answers through bindDefinitionView, which in turn triggers
 * the examples load that ends in bindExamplesView. Audio buttons move through loading, playing and
 * idle states keyed by view id, with pending resets held in a shared handler and SparseArray.
 * Tooltips, toasts and popups are scheduled on handlers and cancelled together in
 * stopTooltipHandler when the fragment pauses.
 */
package com.galvenor.fluentu.ui.wordlookup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources.Theme;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mimedor.tooltip.TooltipDemo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerWordLookupComponent;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.galvenor.fluentu.ui.custom.caption.DefinitionView;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.wordlookup.add_word.view.AddWordDialogFragment;
import com.galvenor.fluentu.ui.wordlookup.add_word.view.NewFlashcardSetFragment;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts both as the view the presenter drives and as the AddWordCallback that the add-word and
 * new-set dialogs report back to, so dialog results end up dismissing dialogs and showing toasts
 * here.
 */
public final class WordLookUpFragment extends Fragment implements IWordLookupView, AddWordCallback {

    /**
     * Argument keys written by prepareBundle and the second newInstance, and read back by the
     * getters below, each of which returns a default when its key is missing.
     */
    public static final String CONTENT_ID_BUNDLE_KEY = "content_id_bundle";
    public static final String DEFINITION_ID_BUNDLE_KEY = "definition_id_bundle";
    public static final String OPENED_FROM_SCREEN = "opened_from";
    public static final String LOOK_UP_STEP = "step";
    public static final String TITLE_BUNDLE_KEY = "title_extra_key";
    public static final String PREVIOUS_WORD_BUNDLE_KEY = "prev_word_extra_key";
    public static final String IS_CHINESE_OR_JAPANESE = "is_ch_or_jp_key";
    public static final String FROM_LEARN_MODE = "learn_mode_key";
    public static final String CAPTION_IN_NATIVE_LANG = "caption_in_native";
    public static final String CAPTION_LEARN = "caption_learn";
    public static final String EXAMPLE_IN_NATIVE_LANG = "example_in_native";
    public static final String EXAMPLE_LEARN = "example_learn";
    public static final String LOCK_PREMIUM_FEATURE = "lock_premium_feature";
    public static final String ADD_TO_MY_VOCAB = "add_to_vocab";

    public static final int WORD_LOOKUP_RESULT = 107;


    /**
     * Bound to the looper of the thread that constructs the fragment; it runs the delayed button
     * resets posted by donePlay and stopLoading.
     */
    private Handler handler = new Handler();
    /**
     * Pending reset runnable per button view id. startPlay and startLoading cancel and drop the
     * entry for their id, so a late reset cannot undo a newer state; put replaces any earlier
     * entry, so there is at most one per id.
     */
    private SparseArray<Runnable> callbacks = new SparseArray<>();

    private DefinitionViewModel definitionViewModel;
    /**
     * Both sets are created in onCreateView, so they are null until the view exists;
     * resetPlayButtons reads playingButtons without a null check.
     */
    private Set<Integer> playingButtons;
    private Set<Integer> loadingButtons;
    private boolean lockPremiumFeature;
    private boolean addToVocab;

    private AbstractDraweeController draweeController;

    /**
     * Assigned in onAttach only when the host implements FragmentCallback; otherwise it stays
     * null. It is used when a word inside an example caption is tapped.
     */
    private FragmentCallback fragmentCallback;
    /**
     * One handler and runnable are shared by the add-to tooltip and the native-speaker tooltip; a
     * non-null tooltipHandler means one of them is already scheduled, which stops a second from
     * being queued.
     */
    private Handler tooltipHandler;
    private Runnable tooltipRunnable;
    private TooltipDemo tooltip;
    private Handler toastHandler;
    private Runnable toastRunnable;
    private NewFlashcardSetFragment newFlashcardSetFragment;

    private AddWordDialogFragment addWordFragment;

    /**
     * popupOpenHandler delays showing the added-to-vocab popup and popupHandler delays its
     * dismissal; stopTooltipHandler cancels both.
     */
    private Runnable popupRunnable;
    private Handler popupHandler;
    private Handler popupOpenHandler;
    private Runnable popupOpenRunnable;

    /**
     * Copied from the arguments in onViewCreated and reused by onActivityResult to reload the same
     * definition.
     */
    private long definitionId;
    private long contentId;

    /**
     * Set from the first example row that bindExamplesView builds and only assigned while null, so
     * it keeps pointing at that first row's view across rebinds.
     */
    private View tooltipCaptionAnchor;

    /**
     * Injected in onViewCreated, not onAttach, so the presenter and tooltip manager are null
     * before the view is created.
     */
    @Inject
    WordLookupPresenter presenter;

    @Inject
    TooltipsManager tooltipManager;


    private LinearLayout viewContainer;
    private TextView tvDefinitions;
    private TextView tvExtraInfo;
    private TextView tvWord;
    private TextView tvWordPinyn;
    private TextView tvAddTo;
    private ViewStub vsStub;
    private SimpleDraweeView ivDefinitionImage;
    private ImageView ivPlayWord;
    private ImageView ivPlayWordSlow;
    private View popupView;
    private LinearLayout llExamples;
    private ScrollView scrollView;
    private Toolbar toolbar;
    private TextView tvVocabCount;
    private FrameLayout flImageContainer;
    private ProgressBar pbLoadingExamples;
    private TextView tvSeeGrammarTip;
    private LinearLayout limitAccess;
    private TextView tvToolbarTitle;
    private ImageView ivQuitLookup;

    private PopupWindow popupWindow;

    @Inject
    ImageUrlBuilder imageUrlBuilder;

    /**
     * Primitives are always written; the four caption and example strings and the title are stored
     * only when non-null. Their getters then return an empty string instead of null.
     */
    private static Bundle prepareBundle(String screenName, long contentId, long definitionId, String title, boolean fromLearn,
                                        boolean lockPremiumFeature, boolean isChineseOrJapanese, String captionInNative, String captionLearn,
                                        String exampleInNative, String exampleLearn, boolean addToVocab) {
        Bundle bundle = new Bundle();
        bundle.putLong(CONTENT_ID_BUNDLE_KEY, contentId);
        bundle.putString(OPENED_FROM_SCREEN, screenName);
        bundle.putLong(DEFINITION_ID_BUNDLE_KEY, definitionId);
        if (title != null) {
            bundle.putString(TITLE_BUNDLE_KEY, title);
        }
        bundle.putBoolean(FROM_LEARN_MODE, fromLearn);
        bundle.putBoolean(IS_CHINESE_OR_JAPANESE, isChineseOrJapanese);
        bundle.putBoolean(LOCK_PREMIUM_FEATURE, lockPremiumFeature);
        if (captionInNative != null) {
            bundle.putString(CAPTION_IN_NATIVE_LANG, captionInNative);
        }
        if (captionLearn != null) {
            bundle.putString(CAPTION_LEARN, captionLearn);
        }
        if (exampleLearn != null) {
            bundle.putString(EXAMPLE_LEARN, exampleLearn);
        }
        if (exampleInNative != null) {
            bundle.putString(EXAMPLE_IN_NATIVE_LANG, exampleInNative);
        }
        bundle.putBoolean(ADD_TO_MY_VOCAB, addToVocab);
        return bundle;
    }

    /**
     * Writes neither a previous word nor a step, so getDepth returns 1 and onViewCreated hides the
     * quit button.
     */
    public static WordLookUpFragment newInstance(String screenName, long contentId, long definitionId, String title,
                                                 boolean fromLearn, boolean lockPremiumFeature, boolean isChineseOrJapanese,
                                                 String captionInNative, String captionLearn, String exampleInNative,
                                                 String exampleLearn, boolean addToVocab) {
        WordLookUpFragment wordLookUpFragment = new WordLookUpFragment();
        Bundle bundle = prepareBundle(screenName, contentId, definitionId, title, fromLearn,
                lockPremiumFeature, isChineseOrJapanese, captionInNative, captionLearn, exampleInNative, exampleLearn, addToVocab);
        wordLookUpFragment.setArguments(bundle);
        return wordLookUpFragment;
    }

    /**
     * Used for a lookup opened from within another one: addToVocab is always false here, and the
     * previous word and step are stored even when prevWord is null.
     */
    public static WordLookUpFragment newInstance(String screenName, long contentId, long definitionId, String title,
                                                 boolean fromLearn, boolean lockPremiumFeature, String prevWord,
                                                 boolean isChineseOrJapanese, int step, String captionInNative,
                                                 String captionLearn, String exampleInNative, String exampleLearn) {
        WordLookUpFragment wordLookUpFragment = new WordLookUpFragment();
        Bundle bundle = prepareBundle(screenName, contentId, definitionId, title, fromLearn, lockPremiumFeature,
                isChineseOrJapanese, captionInNative, captionLearn, exampleInNative, exampleLearn, false);
        bundle.putString(PREVIOUS_WORD_BUNDLE_KEY, prevWord);
        bundle.putInt(LOOK_UP_STEP, step);
        wordLookUpFragment.setArguments(bundle);
        return wordLookUpFragment;
    }

    /**
     * The layout depends on the argument flag; tvWordPinyn is looked up from either layout, and
     * bindDefinitionView checks it for null before using it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (isChineseOrJapanese()) {
            view = inflater.inflate(R.layout.fragment_wordlookup_chjp, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_wordlookup, container, false);
        }
        playingButtons = new HashSet<>();
        loadingButtons = new HashSet<>();
        return view;
    }

    private boolean isChineseOrJapanese() {
        return getArguments() != null
                && getArguments().getBoolean(IS_CHINESE_OR_JAPANESE, false);
    }

    @Override
    public Context provideContext() {
        return getActivity();
    }

    /**
     * Returns 0 when the arguments or the key are missing.
     */
    @Override
    public long getContentId() {
        if (getArguments() != null && getArguments().containsKey(CONTENT_ID_BUNDLE_KEY)) {
            return getArguments().getLong(CONTENT_ID_BUNDLE_KEY);
        } else {
            return 0;
        }
    }

    /**
     * Nothing is shown at once: the popup opens 2000 ms after this call and closes itself 4000 ms
     * after that, about 6000 ms from the call, unless undo is tapped or stopTooltipHandler cancels
     * it first.
     */
    @Override
    public void showAddedPopup(final long definitionId) {

        popupOpenRunnable = () -> {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            // Inflated with a null parent because the PopupWindow owns this view rather than the
            // fragment's hierarchy.
            @SuppressLint("InflateParams") View addedView = layoutInflater.inflate(R.layout.layout_added_to_vocab, null);
            TextView tvUndo = (TextView) addedView.findViewById(R.id.tvUndo);
            popupWindow = new PopupWindow(addedView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // Anchored to popupView and shifted left by 100 dp, converted to pixels with the
            // screen metrics.
            popupWindow.showAsDropDown(popupView, -Utils.convertDpToPixel(100, getContext().getResources().getDisplayMetrics()), 0, Gravity.CENTER);
            // Undo closes the popup, cancels the pending auto-dismiss so it cannot act on a later
            // popup, and then asks the presenter to undo the add for the definitionId captured
            // when the popup was scheduled.
            tvUndo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    if (popupHandler != null) {
                        popupHandler.removeCallbacks(popupRunnable);
                        popupHandler = null;
                    }
                    presenter.undoAddToVocab(definitionId);
                }
            });

            popupHandler = new Handler();
            // Checks popupWindow for null because undo may already have dismissed it and cleared
            // the field.
            popupRunnable = () -> {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            };
            popupHandler.postDelayed(popupRunnable, 4000);
        };
        popupOpenHandler = new Handler();
        popupOpenHandler.postDelayed(popupOpenRunnable, 2000);
    }

    @Override
    public String openedFrom() {
        if (getArguments() != null && getArguments().containsKey(OPENED_FROM_SCREEN)) {
            return getArguments().getString(OPENED_FROM_SCREEN);
        } else {
            return "";
        }
    }

    /**
     * The step is written only by the second newInstance; any lookup without it counts as depth 1.
     */
    @Override
    public long getDepth() {
        if (getArguments() != null && getArguments().containsKey(LOOK_UP_STEP)) {
            return getArguments().getInt(LOOK_UP_STEP, 1);
        } else {
            return 1;
        }
    }

    /**
     * Like the other string getters, this returns an empty string when the key is missing; because
     * prepareBundle stores these values only when non-null, the result is never null.
     */
    @Override
    public String getCaptionInLearn() {
        if (getArguments() != null && getArguments().containsKey(CAPTION_LEARN)) {
            return getArguments().getString(CAPTION_LEARN);
        } else {
            return "";
        }
    }

    @Override
    public String getCaptionInLocale() {
        if (getArguments() != null && getArguments().containsKey(CAPTION_IN_NATIVE_LANG)) {
            return getArguments().getString(CAPTION_IN_NATIVE_LANG);
        } else {
            return "";
        }
    }

    @Override
    public void langNotSupported() {

    }

    @Override
    public String getExamplenLearn() {
        if (getArguments() != null && getArguments().containsKey(EXAMPLE_LEARN)) {
            return getArguments().getString(EXAMPLE_LEARN);
        } else {
            return "";
        }
    }

    @Override
    public String getExampleInLocale() {
        if (getArguments() != null && getArguments().containsKey(EXAMPLE_IN_NATIVE_LANG)) {
            return getArguments().getString(EXAMPLE_IN_NATIVE_LANG);
        } else {
            return "";
        }
    }

    /**
     * String concatenation turns the count into text; for a count of 12 the badge shows 12 and
     * becomes visible.
     */
    @Override
    public void updateVocabCount(long vocabCount) {
        tvVocabCount.setText("" + vocabCount);
        tvVocabCount.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the added popup, this one is shown immediately, 90 dp to the left of the anchor, and
     * is dismissed after 2000 ms; it reuses the popupWindow, popupHandler and popupRunnable
     * fields.
     */
    @Override
    public void showRemovedPopup() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        @SuppressLint("InflateParams") View addedView = layoutInflater.inflate(R.layout.layout_removed_popup, null);
        popupWindow = new PopupWindow(addedView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(popupView, -Utils.convertDpToPixel(90, getContext().getResources().getDisplayMetrics()), 0, Gravity.CENTER);

        popupHandler = new Handler();
        popupRunnable = () -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        };
        popupHandler.postDelayed(popupRunnable, 2000);
    }

    /**
     * Example rows are removed and open dialogs dismissed with state loss allowed, since this can
     * run after the instance state has been saved. The presenter is unbound before super so it
     * stops calling into views that are being destroyed.
     */
    @Override
    public void onDestroyView() {
        llExamples.removeAllViews();
        if (addWordFragment != null && addWordFragment.isVisible()) {
            addWordFragment.dismissAllowingStateLoss();
        }
        if (newFlashcardSetFragment != null && newFlashcardSetFragment.isVisible()) {
            newFlashcardSetFragment.dismissAllowingStateLoss();
        }
        presenter.unbindView();
        super.onDestroyView();
    }

    /**
     * Order matters: initViews must fill the view fields before the toolbar is used, injection
     * must come before bindView, and bindView must come before updateDefinitionModel so the
     * presenter has a view to call back.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Outside learn mode the toolbar's navigation acts as a back button that reports
        // RESULT_OK, and the title comes from the title argument.
        if (!getArguments().getBoolean(FROM_LEARN_MODE, false)) {
            toolbar.setPadding(0, 0, 0, 0);
            toolbar.setTitle("");
            toolbar.setNavigationOnClickListener(v -> {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().onBackPressed();
            });
            tvToolbarTitle.setText(getArguments().getString(TITLE_BUNDLE_KEY));
        }
        // A previous word replaces the title; the quit button stays visible only for such nested
        // lookups.
        if (!TextUtils.isEmpty(getArguments().getString(PREVIOUS_WORD_BUNDLE_KEY))) {
            tvToolbarTitle.setText(getArguments().getString(PREVIOUS_WORD_BUNDLE_KEY));
        } else {
            ivQuitLookup.setVisibility(View.GONE);
        }
        // The Dagger component is built from the application object's component and fills the
        // @Inject fields of this fragment.
        FluentUApplication fluentUApplication = (FluentUApplication) getActivity().getApplication();
        DaggerWordLookupComponent
                .builder()
                .applicationComponent(fluentUApplication.getApplicationComponent())
                .build()
                .inject(this);
        presenter.bindView(this);

        // The add-to action is shown only when the presenter reports the feature as available.
        tvAddTo.setVisibility(presenter.isAddToFeatureAvailable() ? View.VISIBLE : View.GONE);

        definitionId = getArguments().getLong(DEFINITION_ID_BUNDLE_KEY);
        contentId = getArguments().getLong(CONTENT_ID_BUNDLE_KEY);
        lockPremiumFeature = getArguments().getBoolean(LOCK_PREMIUM_FEATURE);
        addToVocab = getArguments().getBoolean(ADD_TO_MY_VOCAB);
        // Starts the definition load; the presenter answers through bindDefinitionView.
        presenter.updateDefinitionModel(definitionId, lockPremiumFeature, addToVocab);

    }

    private void initViews(View v) {
        viewContainer = (LinearLayout) v.findViewById(R.id.view_container);
        tvDefinitions = (TextView) v.findViewById(R.id.tvDefinitions);
        tvExtraInfo = (TextView) v.findViewById(R.id.tvExtraInfo);
        tvWord = (TextView) v.findViewById(R.id.tvWord);
        tvWordPinyn = (TextView) v.findViewById(R.id.tvWordPinyn);
        tvAddTo = (TextView) v.findViewById(R.id.tvAddTo);
        tvVocabCount = (TextView) v.findViewById(R.id.tvVocabCount);
        ivQuitLookup = (ImageView) v.findViewById(R.id.ivQuitLookup);
        vsStub = (ViewStub) v.findViewById(R.id.vsStub);
        ivDefinitionImage = (SimpleDraweeView) v.findViewById(R.id.ivDefinitionImage);
        ivPlayWord = (ImageView) v.findViewById(R.id.ivPlayWordWL);
        ivPlayWordSlow = (ImageView) v.findViewById(R.id.ivPlayWordSlowWL);
        // The tag_slow tag marks slow-speed buttons; startPlay, donePlay, startLoading,
        // stopLoading and resetPlayButtons read it to pick the icon and to decide whether to
        // animate.
        ivPlayWordSlow.setTag(R.id.tag_slow, true);
        llExamples = (LinearLayout) v.findViewById(R.id.llExamples);
        scrollView = (ScrollView) v.findViewById(R.id.wordlookupScroll);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        tvToolbarTitle = (TextView) v.findViewById(R.id.toolbar_title);
        pbLoadingExamples = (ProgressBar) v.findViewById(R.id.pbLoadingExamples);
        flImageContainer = (FrameLayout) v.findViewById(R.id.flImageContainer);
        limitAccess = (LinearLayout) v.findViewById(R.id.llLimitAccess);
        tvSeeGrammarTip = ((TextView) v.findViewById(R.id.tvSeeGrammarTip));
        tvSeeGrammarTip.setOnClickListener(this::seeGrammarClicked);
        ivQuitLookup.setOnClickListener(quitButton -> quitLookupClicked());
        // Both word buttons pass themselves, so the presenter gets the button's view id and can
        // report its state back through startLoading and startPlay.
        ivPlayWord.setOnClickListener(playButton -> onTvWordClick(playButton, false));
        ivPlayWordSlow.setOnClickListener(playButton -> onTvWordClick(playButton, true));
        tvAddTo.setOnClickListener(addButton -> presenter.processAddWordClick());
        v.findViewById(R.id.bSeeExamples).setOnClickListener(seeExamplesButton -> presenter.processSeeAllExamples());
        v.findViewById(R.id.ivBack).setOnClickListener(backButton -> {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().onBackPressed();
        });
        popupView = v.findViewById(R.id.addedPopupView);
    }

    /**
     * Cancels pending tooltips, toasts and popups before the presenter pauses, so none of them
     * fires while the fragment is in the background.
     */
    @Override
    public void onPause() {
        stopTooltipHandler();
        presenter.onPause();
        super.onPause();
    }

    /**
     * The extra grammar info is revealed in place of the link that was tapped.
     */
    private void seeGrammarClicked(View v) {
        v.setVisibility(View.GONE);
        tvExtraInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the toolbar and back buttons, which go back one step, this finishes the whole
     * activity with RESULT_OK.
     */
    private void quitLookupClicked() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * A host that does not implement FragmentCallback is only logged, leaving fragmentCallback
     * null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            fragmentCallback = (FragmentCallback) context;
        } catch (ClassCastException e) {
            Timber.e(e);
        }
    }

    /**
     * The dialog is built for the definition id from the arguments and reports back to this
     * fragment; it is shown only when an activity is attached.
     */
    @Override
    public void showAddWordToSets() {
        addWordFragment = AddWordDialogFragment.Companion.newInstance(getArguments().getLong(DEFINITION_ID_BUNDLE_KEY));
        addWordFragment.setAddWordCallback(this);
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            addWordFragment.show(getActivity().getSupportFragmentManager(), "simple dialog");
    }

    /**
     * Runs only when the WLAT tooltip still needs showing and the add-to feature is available. An
     * existing tooltip or an already scheduled handler stops a second one from being created.
     */
    private void showAddToToolTip() {
        if (!tooltipManager.needShowTooltip("WLAT") || !presenter.isAddToFeatureAvailable()) {
            return;
        }
        if (tooltip != null) {
            return;
        }
        if (tooltipHandler == null) {
            tooltipHandler = new Handler();
            tooltipRunnable = () -> {
                // Built when the delay expires, not at scheduling time, so it uses the activity
                // attached at that moment.
                tooltip = new TooltipDemo.Builder(getActivity())
                        .anchorView(tvAddTo)
                        .arrowDrawable(R.drawable.blue_triangle)
                        .buttonId(R.id.bGotIt)
                        .contentView(R.layout.tooltip_content_demo, R.id.tooltip_tv)
                        .attachDirection(1)
                        .arrowAlignment(2)
                        .attachAlignment(2)
                        .arrowRotation(180)
                        .arrowMargin((int) getContext().getResources().getDimension(R.dimen.arrow_margin_browse_tooltip))
                        .text(tooltipManager.textForTooltip("WLAT", getActivity()))
                        .callback(new TooltipDemo.TooltipCallbackAdapter() {
                            @Override
                            public void onPopupBecomeVisible() {
                            }

                            @Override
                            public void tooltipGotItClicked() {
                                // Marking WLAT as watched means needShowTooltip should return
                                // false for it, which also lets showNativeSpeakerTooltip go ahead
                                // on a later call.
                                tooltipManager.setWatchedState("WLAT");
                            }
                        })
                        .build();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    tooltip.showAsDropDown(0);
                }

            };
            // The delay before showing comes from the tooltip manager for the WLAT key.
            tooltipHandler.postDelayed(tooltipRunnable, tooltipManager.delayInMSForTooltip("WLAT"));
        }
    }

    /**
     * Gives way to the add-to tooltip: it returns whenever that one would be shown, then needs the
     * CNSE tooltip to be pending, no tooltip already built and an anchor row from
     * bindExamplesView.
     */
    public void showNativeSpeakerTooltip() {
        if (tooltipManager.needShowTooltip("WLAT") && presenter.isAddToFeatureAvailable()) {
            return;
        }
        if (!tooltipManager.needShowTooltip("CNSE")) {
            return;
        }
        if (tooltip != null) {
            return;
        }
        if (tooltipCaptionAnchor == null) {
            return;
        }
        if (tooltipHandler == null) {
            tooltipHandler = new Handler();
            // The anchor is copied at scheduling time, so the tooltip attaches to the view that
            // was current when it was queued.
            View anchor = tooltipCaptionAnchor;
            tooltipRunnable = () -> {
                if (getActivity() != null) {
                    tooltip = new TooltipDemo.Builder(getActivity())
                            .anchorView(anchor)
                            .attachDirection(lockPremiumFeature ? 2 : 1)
                            .arrowDrawable(R.drawable.blue_triangle)
                            .attachAlignment(3)
                            .buttonId(R.id.bGotIt)
                            .contentView(R.layout.tooltip_content_demo, R.id.tooltip_tv)
                            .arrowRotation(lockPremiumFeature ? 0 : 180)
                            .arrowMargin((int) getContext().getResources().getDimension(R.dimen.arrow_margin_tap_word_tooltip))
                            .text(tooltipManager.textForTooltip("CNSE", getActivity()))
                            .callback(new TooltipDemo.TooltipCallbackAdapter() {
                                @Override
                                public void onPopupBecomeVisible() {
                                    // Clearing the handler once the tooltip is visible lets a
                                    // later call schedule again; the add-to tooltip leaves its
                                    // handler set until stopTooltipHandler runs.
                                    tooltipHandler = null;
                                }

                                @Override
                                public void tooltipGotItClicked() {
                                    tooltipManager.setWatchedState("CNSE");
                                }
                            })
                            .build();
                }
                if (getActivity() != null && !getActivity().isFinishing()) {
                    tooltip.showAsDropDown(0);
                }
            };
            tooltipHandler.postDelayed(tooltipRunnable, tooltipManager.delayInMSForTooltip("CNSE"));
        }
    }

    /**
     * Despite its name, it also cancels the pending vocab toast and both popup handlers. Clearing
     * tooltip lets onFragmentResume schedule the tooltips again.
     */
    private void stopTooltipHandler() {
        if (tooltipHandler != null) {
            tooltipHandler.removeCallbacks(tooltipRunnable);
            tooltipHandler = null;
        }
        if (tooltip != null && tooltip.isVisible()) {
            tooltip.dismiss();
        }
        tooltip = null;
        if (toastHandler != null) {
            toastHandler.removeCallbacks(toastRunnable);
            toastHandler = null;
        }
        if (popupHandler != null) {
            popupHandler.removeCallbacks(popupRunnable);
            popupHandler = null;
        }
        if (popupOpenHandler != null) {
            popupOpenHandler.removeCallbacks(popupOpenRunnable);
            popupOpenHandler = null;
        }
    }

    /**
     * Does nothing until a definition with audio is bound; the button's view id travels to the
     * presenter, which uses it to address this button in its state callbacks.
     */
    private void onTvWordClick(View v, boolean slow) {
        if (definitionViewModel != null && !TextUtils.isEmpty(definitionViewModel.getAudio())) {
            presenter.speachWord(definitionViewModel.getAudio(), definitionViewModel.getWordPronounce(), v.getId(), slow);
        }
    }

    /**
     * The premium-lock banner follows the flag the presenter passes, not the argument read in
     * onViewCreated.
     */
    @Override
    public void bindDefinitionView(final DefinitionViewModel viewModel, boolean lockPremiumFeature) {
        limitAccess.setVisibility(lockPremiumFeature ? View.VISIBLE : View.GONE);
        this.definitionViewModel = viewModel;
        tvWord.setText(viewModel.getWord());
        if (presenter.isChineseOrJapanese() && tvWordPinyn != null) {
            tvWordPinyn.setText(viewModel.getPinyin());
        }
        // The image container is made visible only for a non-empty URL; the controller auto-plays
        // animated images.
        if (!TextUtils.isEmpty(viewModel.getImageUrl())) {
            flImageContainer.setVisibility(View.VISIBLE);
            draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(ImageRequest.fromUri(viewModel.getImageUrl()))
                    .setAutoPlayAnimations(true)  // Auto-play images
                    .build();
            ivDefinitionImage.setController(draweeController);
        }
        // The six grammar fields are joined with spaces; runs of whitespace are then collapsed,
        // every occurrence of the text null left by missing fields is removed, and empty
        // parentheses are dropped. The result is set in grey italics.
        Spannable wordGrammarSpn = new SpannableString(String.format("%s %s %s %s %s %s ", viewModel.getQuantity(), viewModel.getGender(), viewModel.getPartOfSpeech(), viewModel.getTense(), viewModel.getStyle(), viewModel.getPerson()));
        wordGrammarSpn = new SpannableString(wordGrammarSpn.toString().replaceAll("\\s+", " ").replaceAll("(null)", "").replace("()", ""));
        wordGrammarSpn.setSpan(new ForegroundColorSpan(Color.GRAY), 0, wordGrammarSpn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordGrammarSpn.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0, wordGrammarSpn.length(), 0);
        tvDefinitions.setText(wordGrammarSpn);
        // The definition is appended after the grammar line in the colour resolved from the theme
        // attribute, so it follows the current theme.
        if (viewModel.getDefinition() != null) {
            Spannable wordDescSpn = new SpannableString(viewModel.getDefinition());
            TypedValue typedValue = new TypedValue();
            Theme theme = getContext().getTheme();
            theme.resolveAttribute(R.attr.base_white_black, typedValue, true);
            @ColorInt int textColor = typedValue.data;
            wordDescSpn.setSpan(new ForegroundColorSpan(textColor), 0, wordDescSpn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDefinitions.append(wordDescSpn);
        }
        // With examples, the presenter loads them and calls bindExamplesView; without them, the
        // stub shows a no-examples message with no icon.
        if (viewModel.isHasExamples()) {
            presenter.updateExamplesModel();
        } else if (vsStub.getParent() != null) {
            // ViewStub.inflate may run only once, so it is skipped once the stub has left the
            // layout. noInternetError inflates the same stub.
            TextView tvNoExamplesTitle = (TextView) vsStub.inflate();
            tvNoExamplesTitle.setText(R.string.no_examples);
            tvNoExamplesTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int px15 = Utils.convertDpToPixel(30, displayMetrics);
            int px8 = Utils.convertDpToPixel(58, displayMetrics);
            // The padding is 30 dp on both sides and 58 dp on top, converted with the display
            // metrics.
            tvNoExamplesTitle.setPadding(px15, px8, px15, 0);
        }
        // Extra info stays hidden behind the see-grammar link until that link is tapped.
        if (!TextUtils.isEmpty(viewModel.getExtraInfo())) {
            tvSeeGrammarTip.setVisibility(View.VISIBLE);
            tvExtraInfo.setText(viewModel.getExtraInfo());
        }
        // Plays the word at normal speed on every bind, just as a tap on the play button would.
        ivPlayWord.callOnClick();
    }

    /**
     * Returns on an empty list; otherwise the clips are serialised to JSON with Gson and the
     * player opens at the given index with request code 102.
     */
    protected void watchOrListenCaption(List<CCViewModel> ccViewModels, int position) {
        if (ccViewModels.isEmpty()) {
            return;
        }
        String model = new Gson().toJson(ccViewModels);
        Intent playerIntent = PlayerBaseActivity.buildIntent(getActivity(), model, position);
        startActivityForResult(playerIntent, 102);
    }

    /**
     * Rebuilds all example rows from scratch. list collects only the CC examples, in order, which
     * gives each clip's position among the clips.
     */
    @Override
    public void bindExamplesView(final List<ExampleViewModel> exampleViewModels) {
        if (getActivity() != null) {
            llExamples.removeAllViews();
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            List<CCViewModel> list = new ArrayList<>();
            if (!exampleViewModels.isEmpty()) {
                for (int i = 0; i < exampleViewModels.size(); i++) {
                    ExampleViewModel model = exampleViewModels.get(i);
                    View exampleView;
                    // A row uses the clip layout only when the model both says it is a CC example
                    // and is a CCViewModel; otherwise it uses the plain example layout.
                    if (model.isCcExample() && model instanceof CCViewModel) {
                        CCViewModel ccViewModel = (CCViewModel) model;
                        list.add(ccViewModel);
                        exampleView = layoutInflater.inflate(R.layout.item_comprehensible, llExamples, false);
                        long ccContentId = ccViewModel.getContentId();
                        // The clip thumbnail URL is built from the clip's content id.
                        String url = imageUrlBuilder.getAndroidImageUrl(ccContentId, "content");
                        ((ImageView) exampleView.findViewById(R.id.ivComprehImage)).setImageURI(Uri.parse(url));
                        int finalI = list.size() - 1;
                        // The clip index counts only CC examples, so non-CC rows don't shift the
                        // position. For example, with CC rows at 2 and 4, the second clip opens at
                        // position 1. This assumes the
                        // presenter's clip list holds the same CC examples in the same order.
                        exampleView.findViewById(R.id.ccPlayIv).setOnClickListener(v -> watchOrListenCaption(
                                presenter.getComprehensibleClips(),
                                finalI)
                        );
                    } else {
                        exampleView = layoutInflater.inflate(R.layout.item_example, llExamples, false);
                    }
                    final ImageView play = (ImageView) exampleView.findViewById(R.id.ivPlayExample);
                    // The random id is what the presenter reports back, letting findViewById
                    // locate this button in startPlay and the related methods.
                    play.setId(new Random().nextInt(Integer.MAX_VALUE));
                    final ImageView playSlow = (ImageView) exampleView.findViewById(R.id.ivPlayExampleSlow);
                    // The slow button's id is derived from the pronounce text, so the same text
                    // gives the same id on every rebuild.
                    playSlow.setId(Math.abs(("slow" + model.getPronounceText()).hashCode()));
                    if (presenter.isChineseOrJapanese()) {
                        int px5 = Utils.convertDpToPixel(7, displayMetrics);
                        int px6 = Utils.convertDpToPixel(8, displayMetrics);
                        int px3 = Utils.convertDpToPixel(5, displayMetrics);
                        play.setPadding(px5, px6, px5, px3);
                    }
                    // The model is read from the view's tag at click time; the tags are set at the
                    // end of this loop body.
                    play.setOnClickListener(v -> {
                        ExampleViewModel exampleViewModel = (ExampleViewModel) v.getTag();
                        presenter.speachWord(exampleViewModel.getAudioId(), exampleViewModel.getPronounceText(), v.getId(), false);
                    });

                    playSlow.setOnClickListener(v -> {
                        ExampleViewModel exampleViewModel = (ExampleViewModel) v.getTag();
                        presenter.speachWord(exampleViewModel.getAudioId(), exampleViewModel.getPronounceText(), v.getId(), true);
                    });
                    CaptionView captionView = (CaptionView) exampleView.findViewById(R.id.tvExample);
                    captionView.setOnClickListener(v -> {
                        // Taps do nothing when userState equals 1 and premium features are locked.
                        if (FluentUApplication.userState == 1 && lockPremiumFeature) {
                            return;
                        }
                        WordViewModel wordViewModel = (WordViewModel) v.getTag();
                        String translation = model.getPronounceText();
                        wordViewModel.exampleEng = model.getCaptionWordsViewModel() != null ? model.getCaptionWordsViewModel().getEnglish() : "";
                        wordViewModel.exampleNative = translation;
                        // Opens the tapped word only when it is not ignored, has a definition id
                        // other than -1 and is not the word already shown. Tooltips and button
                        // states are cleared first so nothing carries over to the next word.
                        if (!wordViewModel.isIgnored() && wordViewModel.getDefinitionId() != -1
                                && wordViewModel.getDefinitionId() != presenter.getDefinitionViewModel().getDefinitionId()) {
                            stopTooltipHandler();
                            resetPlayButtons();
                            fragmentCallback.openNextWord(
                                    presenter.getDefinitionViewModel().getWord(),
                                    wordViewModel, "");
                        }
                    });

                    llExamples.addView(exampleView);

                    // Only the first row sets the anchor: its translation line when it has English
                    // text and premium is not locked, otherwise its definitions container.
                    if (tooltipCaptionAnchor == null) {
                        if (!TextUtils.isEmpty(model.getCaptionWordsViewModel().getEnglish()) && !lockPremiumFeature) {
                            tooltipCaptionAnchor = captionView.getTvTranslation();
                        } else {
                            tooltipCaptionAnchor = captionView.getLlDefinitionsContainer();
                        }
                    }

                    // The caption is given the current definition id, so the looked-up word can be
                    // told apart from the other words in the sentence.
                    captionView.setCaption(model.getCaptionWordsViewModel(), DefinitionView.DefinitionViewType.WORD_LOOKUP,
                            definitionViewModel.getDefinitionId(), false, presenter.currentLanguage());
                    play.setTag(model);
                    playSlow.setTag(model);
                    playSlow.setTag(R.id.tag_slow, true);
                }
            }
            // Runs after all rows are added, so an anchor from the first row is already in the
            // layout.
            if (tooltipCaptionAnchor != null) {
                showNativeSpeakerTooltip();
            }
        }
    }

    /**
     * The progress bar is hidden first so a failed load doesn't leave the spinner running.
     */
    @Override
    public void showError(String errorMsg) {
        hideProgress();
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        pbLoadingExamples.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Checked for null because the presenter may call this before initViews or after the view
        // is gone.
        if (pbLoadingExamples != null) {
            pbLoadingExamples.setVisibility(View.GONE);
        }
    }

    /**
     * isShown is true only when the bar and all of its ancestors are visible.
     */
    public boolean isProgressShowing() {
        return pbLoadingExamples != null && pbLoadingExamples.isShown();
    }

    /**
     * The work runs on the UI thread, and the activity and view are checked again inside because
     * the fragment may lose its view before the runnable runs. Any pending reset for this id is
     * cancelled so it cannot swap the playing icon back.
     */
    @Override
    public void startPlay(final int viewID) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                FragmentActivity activity = getActivity();
                View view = getView();
                if (activity == null || view == null) {
                    return;
                }
                View imageView = view.findViewById(viewID);
                if (imageView instanceof ImageView) {
                    playingButtons.add(viewID);
                    handler.removeCallbacks(callbacks.get(viewID));
                    callbacks.remove(viewID);
                    if (imageView.getTag(R.id.tag_slow) == null) {
                        ((ImageView) imageView).setImageResource(R.drawable.ic_loud_pressed);
                    } else {
                        ((ImageView) imageView).setImageResource(R.drawable.ic_speaker_slow);
                    }
                    imageView.setEnabled(false);
                }
            });
        }
    }

    /**
     * The reset is not applied at once: it is stored in callbacks and posted 10 ms later, so a
     * startPlay for the same id before then cancels it.
     */
    @Override
    public void donePlay(final int viewID) {
        if (getActivity() != null) {
            View view = getView();
            if (view == null) {
                return;
            }
            final View imageView = view.findViewById(viewID);
            if (imageView instanceof ImageView) {

                // The reset removes itself from callbacks, so a finished reset leaves no entry for
                // startPlay or startLoading to cancel.
                callbacks.put(viewID, () -> {
                    playingButtons.remove(viewID);
                    if (imageView.getTag(R.id.tag_slow) == null) {
                        ((ImageView) imageView).setImageResource(R.drawable.ic_loud_loading);
                    } else {
                        ((ImageView) imageView).setImageResource(R.drawable.speaker_slow_normal);
                    }
                    imageView.setEnabled(true);
                    callbacks.remove(viewID);
                });
                handler.postDelayed(callbacks.get(viewID), 10);
            }
        }
    }

    /**
     * Returns early when nothing is playing; otherwise every playing button gets its idle icon
     * back and is enabled, and its pending reset entry is dropped. Posted runnables are not
     * removed from the handler here.
     */
    public void resetPlayButtons() {
        if (playingButtons.isEmpty()) {
            return;
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                FragmentActivity activity = getActivity();
                View view = getView();
                if (activity == null || view == null) {
                    return;
                }
                for (Integer play : playingButtons) {
                    View imageView = view.findViewById(play);
                    if (imageView instanceof ImageView) {
                        if (imageView.getTag(R.id.tag_slow) == null) {
                            ((ImageView) imageView).setImageResource(R.drawable.ic_loud_loading);
                        } else {
                            ((ImageView) imageView).setImageResource(R.drawable.speaker_slow_normal);
                        }
                        imageView.setEnabled(true);
                        callbacks.remove(play);
                    }
                }
                playingButtons.clear();
            });
        }
    }

    /**
     * Only normal-speed buttons animate, by starting their drawable as an Animatable; slow buttons
     * keep their icon and are just disabled.
     */
    @Override
    public void startLoading(final int viewID) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                FragmentActivity activity = getActivity();
                View view = getView();
                if (activity == null || view == null) {
                    return;
                }
                final View imageView = view.findViewById(viewID);
                if (imageView instanceof ImageView) {
                    loadingButtons.add(viewID);
                    handler.removeCallbacks(callbacks.get(viewID));
                    callbacks.remove(viewID);
                    if (imageView.getTag(R.id.tag_slow) == null) {
                        ((Animatable) ((ImageView) imageView).getDrawable()).start();
                    }
                    imageView.setEnabled(false);
                }
            });
        }
    }

    /**
     * After 500 ms the loading animation stops and the button is enabled again. A click is then
     * posted on it, so the same button's click listener runs again once loading is done.
     */
    @Override
    public void stopLoading(int viewID) {
        if (getActivity() != null) {
            View view = getView();
            if (view == null) {
                return;
            }
            final View imageView = view.findViewById(viewID);
            if (imageView instanceof ImageView) {
                callbacks.put(viewID, () -> {
                    loadingButtons.remove(viewID);
                    if (imageView.getTag(R.id.tag_slow) == null) {
                        ((Animatable) ((ImageView) imageView).getDrawable()).stop();
                        ((ImageView) imageView).setImageResource(R.drawable.ic_loud_loading);
                    }
                    imageView.setEnabled(true);
                    callbacks.remove(viewID);
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.callOnClick();
                        }
                    });
                });
                // The 500 ms delay and the stored runnable let a startLoading for the same id in
                // that window cancel this reset.
                handler.postDelayed(callbacks.get(viewID), 500);
            }
        }
    }

    /**
     * Shows a dialog whose Update button opens the store page for the text-to-speech engine named
     * in the URI.
     */
    @Override
    public void updateTextToSpeach() {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
        dlgAlert.setMessage(getActivity().getString(R.string.error_not_installe_tts));
        dlgAlert.setPositiveButton("Update", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.tts"))));
        dlgAlert.create().show();
    }

    @Override
    public void noInternetError() {
        // vsStub still refers to the stub after it has been inflated, so only a stub still in the
        // layout is inflated.
        if (vsStub != null && vsStub.getParent() != null) {
            TextView tvNotAvailableOffline = (TextView) vsStub.inflate();
            tvNotAvailableOffline.setText(R.string.not_available_offline);
        }
    }

    /**
     * The presenter is released only after super, once the fragment itself is being destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * The toast runnable is created once and reused, and it is posted 200 ms after the dialog is
     * dismissed; stopTooltipHandler can still cancel it in that window.
     */
    @Override
    public void wordAddedToVocab() {
        if (addWordFragment != null) {
            addWordFragment.dismissAllowingStateLoss();
        }
        if (toastHandler == null) {
            toastHandler = new Handler();
            toastRunnable = () -> {
                if (getActivity() != null) {
                    Toast.makeText(getContext(), getActivity().getString(R.string.added_to_my_vocab), Toast.LENGTH_SHORT).show();
                }
            };
        }
        toastHandler.postDelayed(toastRunnable, 200);
    }

    /**
     * Replaces the add-word dialog with the new-set dialog for the same definition; the new dialog
     * reports back to this fragment too.
     */
    @Override
    public void createNewFlashcardSet() {
        if (addWordFragment != null && addWordFragment.isVisible()) {
            addWordFragment.dismissAllowingStateLoss();
        }
        newFlashcardSetFragment = NewFlashcardSetFragment.Companion.newInstance(getArguments().getLong(DEFINITION_ID_BUNDLE_KEY));
        newFlashcardSetFragment.setAddWordCallback(this);
        if (getActivity() != null) {
            newFlashcardSetFragment.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Request code 104 is the one openPricingActivity uses; after a successful return the
     * definition is reloaded with the values read in onViewCreated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            presenter.updateDefinitionModel(definitionId, lockPremiumFeature, addToVocab);
        }
    }

    /**
     * Both dialogs are closed before the toast names the set. That handler is not stored in a
     * field, so stopTooltipHandler cannot cancel this toast.
     */
    @Override
    public void wordAddedToFlashcardSet(final String groupName) {
        if (newFlashcardSetFragment != null && newFlashcardSetFragment.isVisible()) {
            newFlashcardSetFragment.dismissAllowingStateLoss();
        }
        if (addWordFragment != null && addWordFragment.isVisible()) {
            addWordFragment.dismissAllowingStateLoss();
        }
        new Handler().postDelayed(() -> {
            if (getActivity() != null) {
                Toast.makeText(getContext(), getActivity().getString(R.string.added_to, groupName), Toast.LENGTH_SHORT).show();
            }
        }, 200);
    }

    /**
     * Uses the same added-to message as a set, with the already-known label in place of the group
     * name, shown 200 ms later.
     */
    @Override
    public void wordAddedToAlreadyKnown() {
        if (addWordFragment != null && addWordFragment.isVisible()) {
            addWordFragment.dismissAllowingStateLoss();
        }
        new Handler().postDelayed(() -> {
            if (getActivity() != null) {
                Toast.makeText(getContext(), getActivity().getString(R.string.added_to, " Already Known"), Toast.LENGTH_SHORT).show();
            }
        }, 200);
    }

    @Override
    public void showStudentAccessDialog() {
        // The dialog has one OK button that only dismisses it.
        DialogsManager.buildDialog(getContext(), R.string.student_limit_access_dialog_message, R.string.ok, (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void showNonStudentAccessDialog() {
        // The presenter decides how to offer the upgrade; openPricingActivity is one of its
        // callbacks.
        presenter.onUpgradeSubscriptionClick();
    }

    /**
     * Without a connection an error toast is shown and no browser intent is sent.
     */
    @Override
    public void openBrowserWithUrl(String url) {
        if (!Utils.checkConnection(getContext())) {
            showError(getActivity().getString(R.string.internet_error));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void openPricingActivity() {
        // Started for a result so that onActivityResult can reload the definition after an
        // upgrade.
        startActivityForResult(PricingActivity.buildIntent(getContext(), false), 104);
    }

    /**
     * Reads the id from the presenter's current model, not from the definitionId field taken from
     * the arguments.
     */
    public long getDefinitionId() {
        return presenter.getDefinitionViewModel().getDefinitionId();
    }

    /**
     * Public and not a lifecycle override, so the host must call it. It rebinds the presenter,
     * resumes it and schedules the tooltips; the native-speaker tooltip needs an anchor, which
     * exists only after examples have been bound.
     */
    public void onFragmentResume() {
        presenter.bindView(this);
        presenter.onResume();
        showAddToToolTip();
        if (tooltipCaptionAnchor != null) {
            showNativeSpeakerTooltip();
        }
    }

}
