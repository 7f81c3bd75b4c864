/*
 * Fragment that shows one word's definition: the word, an optional image, a grey italic grammar
 * line followed by the definition text, optional extra info, and a list of example sentences with
 * play buttons. onViewCreated finds the views, sets the click listeners and builds the presenter
 * and its dependencies by hand from the application's AppComponent. It then calls showItems(this)
 * so the presenter holds this view, and loadDefinition with the ids from the arguments Bundle that
 * buildArguments produces. The presenter answers through showDefinition, which asks it for
 * examples that arrive in showExamples. onPause, onDestroyView and onDestroy cancel pending
 * handler tasks, dismiss dialogs and release the presenter's subscriptions.
 */
package definitions;

import dagger.internal.Preconditions;
import timber.log.Timber;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.audio.ClickActionHandler;
import app.audio.ClickHandler2;
import app.audio.PrimaryClickListener;
import app.audio.SecondaryClickListener;
import app.audio.ViewActionHandler;
import app.audio.ViewClickListener;
import app.base.FlowClickRouter;
import app.base.ScreenClickRouter;
import app.base.SettingsClickRouter;
import app.browse.view.DismissClickListener;
import app.callbacks.FragmentTaskRunnable;
import app.content.DelayedViewTask;
import app.di.AppComponent;
import app.di.ComponentHolder;
import app.flashcard.ui.FlashcardCreateDialog;
import app.flashcard.ui.ItemListDialog;
import app.learn.question.ShowExamplesTask;
import app.sync.PremiumChecker;
import com.mimedor.tooltip.TooltipDemo;
import app.util.AppPreferences;
import app.util.DialogFactory;
import app.util.ImageUrlBuilder;
import app.util.LanguageUtils;
import app.util.TextUtils2;

import audio.SpeechPlayer;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.galvenor.fluentu.ui.custom.caption.DefinitionView;
import com.galvenor.fluentu.ui.BaseActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;

import data.api.ContentInteractor;
import data.api.SettingsInteractor;
import data.api.UserStatus;
import data.api.VocabRepository;

import app.tooltips.NotificationHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

/**
 * Shows a word definition together with its examples.
 */
public final class DefinitionFragment extends Fragment implements DefinitionView2 , DefinitionListener {
    public static final int DEFAULT_POSITION = 0;
    public FrameLayout  imageContainer;
    /**
     * Assigned by hand in onViewCreated, not through an injector call. maybeShowTutorial uses it
     * to decide whether the WLAT and CNSE tooltips are due and how long to wait before showing
     * CNSE.
     */
    @Inject
    public NotificationHelper contentHelper;

    /**
     * Declared as the contract, but every use casts it to WordLookupPresenter, so it must be that
     * class. It is null until onViewCreated builds it.
     */
    @Inject
    public WordLookupContract presenter;
    public SimpleDraweeView  imageView;

    /**
     * Builds the thumbnail URL of each clip example in showExamples from the example's content id.
     */
    @Inject
    public ImageUrlBuilder mediaUrlBuilder;


    public TextView grammarView;

    public TextView extraInfoView;

    public TextView wordView;

    public TextView titleView;

    public TextView pinyinView;

    /**
     * A ViewStub inflates only once and then leaves its parent. That is why showDefinition and
     * showNoExamples both check getParent() before inflating it.
     */
    public ViewStub emptyStub;
    public TextView ctaView;

    public LinearLayout examplesContainer;

    public LinearLayout    detailsContainer;

    public ImageView   playButton;
    public ImageView speakerButton;

    public ImageView   slowPlayButton;

    public TextView    expandView;

    public java.util.HashSet   seenItems;
    public androidx.appcompat.widget.Toolbar   toolbar;
    public ProgressBar progressBar;
    public ItemListDialog simpleDialog;
    public app.flashcard.ui.FlashcardCreateDialog lookupDialog;
    /**
     * Read from the arguments in onViewCreated and used again by onActivityResult to reload the
     * same definition after the pricing screen.
     */
    public long    definitionId;
    /**
     * While this is non-null, maybeShowTutorial schedules nothing. cancelPending dismisses it if
     * it is visible and then resets it to null.
     */
    public TooltipDemo    tooltip;
    /**
     * Anchor view for the examples tooltip. showExamples sets it from the first example only and
     * never replaces it after that.
     */
    public View captionView;
    /**
     * Non-null while a tooltip task is posted, which stops maybeShowTutorial from posting a second
     * one. cancelPending removes the task and nulls the handler so a later call can schedule
     * again.
     */
    public Handler delayHandler;
    public Runnable delayedTask;
    /**
     * cancelPending removes switchTask from this handler and then nulls it.
     */
    public Handler switchHandler;
    public FragmentTaskRunnable switchTask;
    /**
     * Comes from the "lock_premium_feature" argument. It is passed to loadDefinition, and in
     * showExamples it forces the tooltip anchor to be the definitions container.
     */
    public boolean lockPremium;

    /**
     * Definition currently shown
     */
    public DefinitionViewModel definition;
    /**
     * A plain new Handler() binds to the Looper of the thread that builds the fragment.
     * onPlayerError posts its icon reset tasks here.
     */
    public Handler handler=new Handler();

    /**
     * Pending icon reset tasks, keyed by view id
     */
    public SparseArray<Runnable> pendingTasks=new SparseArray<Runnable>();
    /**
     * Set in onAttach only when the context is a BaseActivity, otherwise left null.
     */
    public  BaseActivity host;

    public DefinitionFragment() {
        // required
    }

    /**
     * Packs the keys that onCreateView and onViewCreated read. A null title is left out, so
     * getString("title_extra_key") returns null later. This method never writes
     * "prev_word_extra_key", so a Bundle built only here leads onViewCreated to hide the speaker
     * button.
     */
    public static Bundle buildArguments(final long contentId, long definitionId, String
            title, boolean allowHighlight, boolean lockPremium, boolean isTwoCharacterLang) {
        Bundle bundle
                = new Bundle();
        bundle.putLong("content_id_bundle", contentId);
        bundle.putLong("definition_id_bundle", definitionId);
        if (title != null) {
            bundle.putString("title_extra_key",
                    title);
        }
        bundle.putBoolean("learn_mode_key", allowHighlight);
        bundle.putBoolean("is_ch_or_jp_key", isTwoCharacterLang);
        bundle.putBoolean("lock_premium_feature", lockPremium);
        return bundle;
    }


    /**
     * Returns while the fragment is detached. runOnUiThread runs the DelayedViewTask at once when
     * already on the UI thread and posts it otherwise.
     */
    @Override public void onPlayerStarted(final int id) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new DelayedViewTask(id, 2, this));

    }

    @Override public void onPlayerStopped() {
    }

    /**
     * The id names the button that started playback. Only an ImageView with that id gets a
     * ResetIconTask, run 10 ms later on handler. Storing the task under the same id in
     * pendingTasks replaces any earlier entry for that id.
     */
    @Override public void onPlayerError(final int id) {
        if (getActivity() == null) {
            return;
        }
        View view=getView();
        if (view != null) {
            // Example play buttons get their ids at run time in showExamples, so this lookup also
            // finds them, not only the header buttons.
            View imageView=view.findViewById(id);
            if (! (imageView instanceof ImageView)) {
                return;
            }
            ResetIconTask task=new ResetIconTask(this, id, imageView);
            pendingTasks.put(id, task);
            handler.postDelayed(pendingTasks.get(id),
                    10);
        }
    }

    @Override public Context getViewContext() {
        return getActivity();
    }

    /**
     * Returns 0 when there are no arguments or the key is missing.
     */
    @Override public long getContentId() {
        if (getArguments() != null && getArguments().containsKey("content_id_bundle")) {
            return getArguments().getLong("content_id_bundle");
        }
        return 0L;
    }

    /**
     * Called by the presenter once the definition is loaded. It also stores the model in
     * definition, and showExamples reads that field later for its definition id.
     */
    @Override public void showDefinition(final DefinitionViewModel definition, final boolean
            recordOptionsVisible) {
        detailsContainer.setVisibility(recordOptionsVisible ? View.VISIBLE : View.GONE);
        this.definition = definition;
        wordView.setText(definition.getWord());
        // pinyinView is null-checked because findViewById returns null when the inflated layout
        // has no R.id.pinyin.
        if (LanguageUtils.isChineseOrJapanese(((WordLookupPresenter) presenter).languageCode)) {
            if (pinyinView != null) pinyinView.setText(definition.getPinyin());
        }

        // With an empty or null URL the container's visibility is left untouched. Otherwise Fresco
        // loads the image through a new controller, and animated images start by themselves.
        if (!TextUtils.isEmpty(definition.getImageUrl())) {
            imageContainer.setVisibility(View.VISIBLE);
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setOldController(null);
            controllerBuilder.setImageRequest(ImageRequest.fromUri(definition.getImageUrl()));
            controllerBuilder.setAutoPlayAnimations(true);
            imageView.setController(controllerBuilder.build());

        }

        // The six attributes are formatted with spaces, and a null value prints as "null". Runs of
        // whitespace are then collapsed, every "null" is removed (the parentheses only group in
        // the regex) and a literal "()" is dropped. Example: quantity "sing.", part of speech
        // "noun", the rest null gives "sing. null noun null null null ", which becomes "sing.
        // noun    ".
        SpannableString attribute = new SpannableString(String.format("%s %s %s %s %s %s ", definition.getQuantity(), definition.getGender(), definition.getPartOfSpeech(), definition.getTense(), definition.getStyle(), definition.getPerson()).replaceAll("\\s+", " ").replaceAll("(null)", "").replace("()", ""));
        // Grey and italic cover the grammar text only. The definition appended below carries its
        // own colour span, so it is not grey.
        attribute.setSpan(new ForegroundColorSpan(Color.GRAY), 0, attribute.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        attribute.setSpan(new StyleSpan(Typeface.ITALIC), 0, attribute.length(), 0);
        grammarView.setText(attribute);

        if (definition.getDefinition() != null) {
            SpannableString def = new SpannableString(definition.getDefinition());
            TypedValue colorTypedValue = new TypedValue();
            // Resolves colorOnSurface from the current theme so the definition text follows the
            // theme colour. getContext() must be non-null here.
            getContext().getTheme().resolveAttribute(R.attr.colorOnSurface, colorTypedValue, true);
            int color = colorTypedValue.data;
            def.setSpan(new ForegroundColorSpan(color), 0, def.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            grammarView.append(def);
        }

        // Examples arrive later through showExamples. With no examples, a "no example" message is
        // inflated in their place.
        if (definition.isHasExamples()) {
            ((WordLookupPresenter) presenter).loadExamples();
        } else if (emptyStub.getParent() != null) {
            // A ViewStub can inflate only once, so this is skipped once the stub has left the
            // layout. showNoExamples inflates the same stub.
            TextView txtExamples = (TextView) emptyStub.inflate();
            txtExamples.setText( R.string.no_example_for_this_word);
            txtExamples.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Uses 30 dp left and right and 58 dp top, converted to pixels for the current screen
            // density.
            txtExamples.setPadding(TextUtils2.dpToPx(30.0f, dm), TextUtils2.dpToPx(58.0f, dm), TextUtils2.dpToPx(30.0f, dm), 0);
        }
        if (!TextUtils.isEmpty(definition.getExtraInfo())) {
            expandView.setVisibility(View.VISIBLE);
            extraInfoView.setText(definition.getExtraInfo());
        }

        // Runs the listener set on playButton in onViewCreated, as if the user had tapped it, each
        // time a definition is shown.
        playButton.callOnClick();

    }

    /**
     * Hides the progress bar first so an error never leaves the spinner running.
     */
    @Override public void showError(final String error) {
        hideProgress();
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();

    }

    @Override public void hideProgress() {
        if (progressBar != null)
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Unlike hideProgress this has no null check, so it may only be called after onViewCreated.
     */
    @Override public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when the stub was already inflated, for example by showDefinition's "no
     * example" branch.
     */
    @Override public void showNoExamples() {
        if (emptyStub != null && emptyStub.getParent() != null) {
            TextView view = (TextView) emptyStub.inflate();
            view.setText( R.string.nothing_here_yet);
        }
    }

    @Override public void showMessageDialog() {
        DialogFactory.createDialog(getContext(), R.string.something_went_wrong, R.string.ok, new DismissClickListener(2)).show();
    }

    @Override public void openPricing() {
        // Request code 104 is matched in onActivityResult, which reloads the definition when
        // pricing returns RESULT_OK.
        startActivityForResult(PricingActivity.createIntent(getContext()), 104);
    }

    /**
     * Returns early while the WLAT tooltip is due and the CTA is shown; the condition matches the
     * one that makes ctaView visible. Otherwise CNSE must be due, no tooltip may be open, an
     * anchor must exist and no task may be pending. Only then is ShowExamplesTask posted after the
     * CNSE delay from contentHelper.
     */
    public void maybeShowTutorial() {
        if (contentHelper.shouldShowTooltip("WLAT") && (!((WordLookupPresenter)
                presenter).premiumLocked || ((WordLookupPresenter)presenter).isUnpaid())) {
            return;
        }
        if (!contentHelper.shouldShowTooltip("CNSE")) {
            return;
        }

        if (tooltip != null) {
            return;
        }
        if (captionView != null && delayHandler == null) {
            delayHandler = new Handler();
            delayedTask = new ShowExamplesTask(2, this, captionView);
            delayHandler.postDelayed(delayedTask, contentHelper.getTooltipDelay("CNSE"));
        }
    }

    /**
     * Without a network connection this shows an error toast and does not fire the VIEW intent.
     */
    @Override public void openUrl(String url) {
        if (!TextUtils2.isNetworkAvailable(getContext())) {
            showError(getActivity().getString( R.string.no_internet_connection));
            return;
        }

        Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Rebuilds the whole list on each call. An empty list leaves the container empty and only
     * reaches the tooltip check.
     */
    @Override public void showExamples(List<ExampleViewModel> examples) {

        if (getActivity() == null) {
            return;
        }
        examplesContainer.removeAllViews();
        final LayoutInflater inflater=getActivity().getLayoutInflater();
        DisplayMetrics dm = getResources().getDisplayMetrics();

        List<CCViewModel> captionList = new ArrayList<>();

        if (!examples.isEmpty()) {

            // Index of the first clip example in examples, passed to each clip's
            // CaptionClickListener with its own position. Example: [text, clip, clip] gives
            // captionPosition 1, so the listeners get (1, 1) and (2, 1).
            int captionPosition=-1;
            for (int position=0; position < examples.size(); position++) {
                ExampleViewModel example=examples.get(position);
                View element;
                if (example.isCcExample() && example instanceof CCViewModel) {
                    // Save first position
                    if (captionPosition == -1) {
                        captionPosition = position;
                    }
                    CCViewModel model = (CCViewModel) example;
                    captionList.add(model);
                    element = inflater.inflate( R.layout.layout_element_caption,
                            examplesContainer, false);
                    long contentId = model.getContentId();
                    // Only clip examples get a thumbnail and a play video button. Text examples
                    // use the plain example layout.
                    String url = mediaUrlBuilder.buildImageUrl(contentId, "content");
                    ((ImageView) element.findViewById( R.id.image_thumbnail)).setImageURI(Uri.parse(url));
                    ((ImageView) element.findViewById( R.id.button_play_video)).setOnClickListener(new CaptionClickListener(this, position, captionPosition));
                }else {
                    element = inflater.inflate( R.layout.layout_element_example, examplesContainer, false);
                }
                ImageView playBtn = element.findViewById( R.id.play_button);
                // A random id lets onPlayerStarted and onPlayerError find this button by id later,
                // because every row inflates the same layout id.
                playBtn.setId(new Random().nextInt(Integer.MAX_VALUE));
                ImageView slowPlayBtn = element.findViewById( R.id.play_button_slow);
                // The slow button's id is the hash of "slow" plus the pronounce text, so examples
                // with the same text share an id. Math.abs leaves Integer.MIN_VALUE negative.
                int hash = Math.abs(new StringBuilder("slow").append(example.getPronounceText()).toString
                        ().hashCode());
                slowPlayBtn.setId(hash);
                if (LanguageUtils.isChineseOrJapanese(((WordLookupPresenter) presenter).languageCode)) {
                    // Chinese and Japanese rows pad the play button 7, 8, 7 and 5 dp on the left,
                    // top, right and bottom.
                    int lPadding = TextUtils2.dpToPx(7.0f, dm);
                    int tPadding = TextUtils2.dpToPx(8.0f, dm);
                    int rPadding = TextUtils2.dpToPx(7.0f, dm);
                    int bPadding = TextUtils2.dpToPx(5.0f, dm);
                    playBtn.setPadding(lPadding, tPadding, rPadding, bPadding);
                }
                playBtn.setOnClickListener(new ClickHandler2(this, 7));
                slowPlayBtn.setOnClickListener(new ViewClickListener(this, 11));
                CaptionView captionView=element.findViewById(R.id.caption);
                captionView.setOnClickListener(new WordClickListener(this, 1));

                examplesContainer.addView(element);
                // Only the first example picks the anchor. It is the definitions container when
                // the English translation is empty or premium is locked, and the translation view
                // otherwise.
                if (this.captionView == null) {
                    if (TextUtils.isEmpty(example.getCaptionWordsViewModel().getEnglish()) ||
                            lockPremium) {
                        this.captionView = captionView.getLlDefinitionsContainer();
                    } else {
                        this.captionView = captionView.getTvTranslation();
                    }
                }
                // Reads this.definition, so showDefinition must have run before examples are
                // shown.
                captionView.populate(example.getCaptionWordsViewModel(), DefinitionView.DefinitionViewType.WORD_LOOKUP, this
                        .definition.getDefinitionId());

                // The click listeners read the example from these tags. The slow_state tag marks
                // the slow button for slow playback.
                playBtn.setTag(example);
                slowPlayBtn.setTag(example);
                // Set example to play slowly
                slowPlayBtn.setTag( R.id.slow_state, true);
            }


        }
        // The tutorial is only tried once an anchor exists, which needs at least one example.
        if (this.captionView != null) {
            maybeShowTutorial();
        }

    }

    /**
     * Chinese and Japanese definitions use their own layout, picked from the "is_ch_or_jp_key"
     * argument. Missing arguments select the default layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Chinese and Japanese definitions use their own layout
        boolean isChineseOrJapanese = getArguments() != null && getArguments().getBoolean("is_ch_or_jp_key", false);
        View view = inflater.inflate(isChineseOrJapanese ? R.layout.fragment_wordlookup_chjp : R.layout.fragment_wordlookup, container, false);
        seenItems = new HashSet<>();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        grammarView =  view.findViewById( R.id.text_grammar);
        extraInfoView =  view.findViewById( R.id.extra_info);
        wordView =  view.findViewById( R.id.word);
        pinyinView =  view.findViewById( R.id.pinyin);
        ctaView =  view.findViewById( R.id.cta_view);
        speakerButton =  view.findViewById( R.id.speaker_button);
        emptyStub =  view.findViewById( R.id.empty_view);
        imageView =  view.findViewById( R.id.image);
        playButton =  view.findViewById( R.id.button_play);
        slowPlayButton =  view.findViewById( R.id.button_slow_play);
        // Tags the header slow button the same way showExamples tags each example's slow button.
        slowPlayButton.setTag( R.id.slow_state, true);
        examplesContainer =  view.findViewById( R.id.examples_container);
        toolbar =  view.findViewById( R.id.toolbar);
        titleView =  view.findViewById( R.id.action_bar_title);
        progressBar =  view.findViewById( R.id.progress_bar);
        imageContainer =  view.findViewById( R.id.fl_image_container);
        detailsContainer =  view.findViewById( R.id.words_details_container);
        expandView =  view.findViewById( R.id.tv_expand);

        // The integer passed to each shared listener class selects which action it performs on
        // this fragment.
        expandView.setOnClickListener(new ScreenClickRouter(this, 8));
        speakerButton.setOnClickListener(new ClickActionHandler(this, 5));
        playButton.setOnClickListener(new FlowClickRouter(this, 8));
        slowPlayButton.setOnClickListener(new SettingsClickRouter(this, 8));
        ctaView.setOnClickListener(new ViewActionHandler(this, 9));
        view.findViewById( R.id.icon_flashcard).setOnClickListener(new PrimaryClickListener(this, 9));
        view.findViewById( R.id.icon_add).setOnClickListener(new SecondaryClickListener(this, 11));
        // setSupportActionBar needs an AppCompatActivity host. A host of another type makes the
        // cast throw ClassCastException.
        AppCompatActivity activityCompat=(AppCompatActivity) getActivity();
        if (activityCompat != null) {
            activityCompat.setSupportActionBar(toolbar);
            activityCompat.getSupportActionBar().setDisplayShowTitleEnabled(false);

        }
        // getBoolean is called on the bundle without a null check, so the fragment must be created
        // with arguments, for example from buildArguments.
        Bundle bundle=getArguments();
        // Outside learn mode the toolbar loses its padding, gets a navigation click handler and
        // shows the title argument.
        if (!bundle.getBoolean("learn_mode_key", false)) {
            toolbar.setPadding(0, 0, 0, 0);
            toolbar.setTitle("");
            toolbar.setNavigationOnClickListener(new WordClickListener(this, 0));

            titleView.setText(bundle.getString("title_extra_key"));
        }
        // A non-empty previous word replaces the title. Without one the speaker button is hidden.
        if(!TextUtils.isEmpty(bundle.getString("prev_word_extra_key"))){
            titleView.setText(bundle.getString("prev_word_extra_key"));
        }else {
            speakerButton.setVisibility(View.GONE);
        }

        // Inject dependencies from the application component
        ComponentHolder componentHolder = new ComponentHolder(0);
        // Dependencies are pulled from the application's AppComponent by hand. Each
        // checkNotNullFromComponent call throws a NullPointerException if the component returns
        // null.
        componentHolder.appComponent = (AppComponent) ((FluentUApplication) getActivity().getApplication()).getApplicationComponent();
        AppComponent appComponent = componentHolder.appComponent;
        Context helperContext = appComponent.provideApplicationContext();
        Preconditions.checkNotNullFromComponent(helperContext);
        SettingsInteractor helperSettings = appComponent.syncSettingsInteractor();
        Preconditions.checkNotNullFromComponent(helperSettings);
        // The helper receives context and settings in its constructor, and both fields are then
        // assigned again from fresh component calls.
        NotificationHelper notificationHelper = new NotificationHelper(helperContext, helperSettings);
        Context injectedContext = appComponent.provideApplicationContext();
        Preconditions.checkNotNullFromComponent(injectedContext);
        notificationHelper.context = injectedContext;
        SettingsInteractor injectedSettings = appComponent.syncSettingsInteractor();
        Preconditions.checkNotNullFromComponent(injectedSettings);
        notificationHelper.preferences = injectedSettings;
        contentHelper = notificationHelper;
        // Every field of the presenter must be set before showItems below, which subscribes to
        // ttsHelper at once.
        WordLookupPresenter wordLookupPresenter = new WordLookupPresenter();
        DefinitionDataSource dataSource = appComponent.definitionDataSource();
        Preconditions.checkNotNullFromComponent(dataSource);
        wordLookupPresenter.repository = dataSource;
        VocabRepository vocabRepository = appComponent.vocabRepository();
        Preconditions.checkNotNullFromComponent(vocabRepository);
        wordLookupPresenter.wordRepository = vocabRepository;
        SyncCaptionsInteractor interactor = appComponent.mSyncCaptionsInteractor();
        Preconditions.checkNotNullFromComponent(interactor);
        wordLookupPresenter.captionSync = interactor;
        RxBus rxBus = appComponent.eventBus();
        Preconditions.checkNotNullFromComponent(rxBus);
        wordLookupPresenter.ttsHelper = rxBus;
        ImageUrlBuilder presenterUrlBuilder = appComponent.imageUrlBuilder();
        Preconditions.checkNotNullFromComponent(presenterUrlBuilder);
        wordLookupPresenter.urlBuilder = presenterUrlBuilder;
        DaoSession session = appComponent.daoSession();
        Preconditions.checkNotNullFromComponent(session);
        wordLookupPresenter.daoSession = session;
        SpeechPlayer speechPlayer = appComponent.speechPlayer();
        Preconditions.checkNotNullFromComponent(speechPlayer);
        wordLookupPresenter.speechEngine = speechPlayer;
        ContentInteractor contentInteractor = appComponent.contentInteractor();
        Preconditions.checkNotNullFromComponent(contentInteractor);
        wordLookupPresenter.definitionRepo = contentInteractor;
        UserStatus userStatus = appComponent.userStatus();
        Preconditions.checkNotNullFromComponent(userStatus);
        wordLookupPresenter.subscriptionChecker = userStatus;
        presenter = wordLookupPresenter;
        ImageUrlBuilder urlBuilder = appComponent.imageUrlBuilder();
        Preconditions.checkNotNullFromComponent(urlBuilder);
        mediaUrlBuilder = urlBuilder;

        ((WordLookupPresenter) presenter).showItems(this);


        // A freshly built presenter still has premiumLocked false, because loadDefinition sets it
        // only further down, so this shows the CTA.
        ctaView.setVisibility((!((WordLookupPresenter)
                presenter).premiumLocked || ((WordLookupPresenter)presenter).isUnpaid())
                ? View.VISIBLE : View.GONE);

        definitionId = bundle.getLong("definition_id_bundle");
        bundle.getLong("content_id_bundle");

        // Stored so that onActivityResult can reload with the same flag.
        lockPremium = getArguments().getBoolean("lock_premium_feature");

        ((WordLookupPresenter)
                presenter).loadDefinition(definitionId, lockPremium);

    }

    /**
     * With a host that is not a BaseActivity, host stays null and the exception only goes to
     * Timber.e.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try
        {
            // A host that is not a BaseActivity leaves host null and only hands the exception to
            // Timber.e.
            host = (BaseActivity) context;
        }
        catch(ClassCastException e)
        {
           Timber.e(e);
        }
    }


    /**
     * Called by ItemListDialog once the word went to Already Known.
     */
    public void launchVideoLookup() {
        if (getActivity() != null) {
            Toast.makeText(getContext(), getActivity().getString(R.string.added_to, " Already Known"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both dialogs are dismissed first, then DispatchTask runs 200 ms later on a Handler bound to
     * the calling thread's Looper.
     */
    public void showDialogDelayed(final String state) {
        if (lookupDialog != null && lookupDialog.isVisible()) {
            lookupDialog.dismiss();
        }

        if (simpleDialog != null && simpleDialog.isVisible()) {
            simpleDialog.dismiss();
        }

        new Handler().postDelayed(new DispatchTask(0, this, state), 200);
    }

    /**
     * showLoading disposes and nulls the presenter's CompositeDisposable. No load call may reach
     * the presenter after this.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        ((WordLookupPresenter) presenter).showLoading();
    }

    /**
     * hideLoading clears the subscriptions but keeps the container usable, stops speech and drops
     * the presenter's view reference.
     */
    @Override public void onDestroyView() {
        examplesContainer.removeAllViews();
        if (simpleDialog != null && simpleDialog.isVisible()) {
            simpleDialog.dismiss();
        }
        if (lookupDialog != null && lookupDialog.isVisible()) {
            lookupDialog.dismiss();
        }
        ((WordLookupPresenter) presenter).hideLoading();
        super.onDestroyView();
    }

    /**
     * Cancels tooltip tasks first, then detaches the fragment from the speech engine's listener.
     */
    @Override public void onPause() {
        cancelPending();
        ((WordLookupPresenter) presenter).speechEngine.setListener(null);
        super.onPause();
    }

    /**
     * Removes pending tooltip and switch tasks and dismisses a visible tooltip. Nulling the
     * handlers and the tooltip lets maybeShowTutorial schedule again later.
     */
    public void cancelPending() {

        if (delayHandler != null) {
            delayHandler.removeCallbacks(delayedTask);
            delayHandler = null;
        }
        if (tooltip != null && tooltip.isVisible()) {
            tooltip.dismiss();
        }
        tooltip = null;
        if (switchHandler != null) {
            switchHandler.removeCallbacks(switchTask);
            switchHandler = null;
        }
    }


    /**
     * Only request 104 (pricing) with RESULT_OK reloads the definition, using the stored id and
     * lock flag.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                ((WordLookupPresenter) presenter).loadDefinition(definitionId, lockPremium);
            }
        }
    }

    /**
     * Loads the active user. Without premium it opens pricing. With subscriptionPaused equal to 1
     * it shows a message dialog. Otherwise it opens an autologin URL built from the auth token,
     * where the roles "teacher" and "teachers-admin" get an extra suffix on the target. Strings
     * are fetched by raw resource id.
     */
    @Override public void onPremiumClick() {
        WordLookupPresenter lookupPresenter = (WordLookupPresenter) presenter;
        FUser user = lookupPresenter.daoSession.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        if (!PremiumChecker.isPremium(user)) {
            lookupPresenter.view.openPricing();
        } else if (user.getSubscriptionPaused() != null && user.getSubscriptionPaused().intValue() == 1) {
            String message = lookupPresenter.view.getViewContext().getString(2131887015, user.getProductNameLocalized());
            DialogFactory.createMessageDialog(lookupPresenter.view.getViewContext(), message, "Ok", new DismissClickListener(3)).show();
        } else {
            DefinitionView2 lookupView = lookupPresenter.view;
            Context context = lookupView.getViewContext();
            String roleCode = lookupPresenter.daoSession.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId()).getRoleCode();
            String url = context.getString(2131886856);
            // Teachers get an extra suffix on the target address
            String target = "teacher".equals(roleCode) || "teachers-admin".equals(roleCode)
                    ? url + context.getString(2131886841) : url;
            lookupView.openUrl(com.galvenor.fluentu.utils.Utils.buildAutologinUrl(context, AppPreferences.getInstance().getAuthToken(), target));
        }
    }

    /**
     * Builds the dialog from the current definition id argument and registers this fragment as its
     * listener. It is shown only while an activity is attached.
     */
    @Override
    public void showLookupDialog() {

        long lookupDefinitionId = getArguments().getLong("definition_id_bundle");
        ItemListDialog dialog = new ItemListDialog();
        Bundle arguments = new Bundle();
        arguments.putLong("definition_id_bundle", lookupDefinitionId);
        dialog.setArguments(arguments);
        simpleDialog = dialog;
        dialog.setListener(this);
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            simpleDialog.show(getActivity().getSupportFragmentManager(), "simple dialog");
        }
    }
}
