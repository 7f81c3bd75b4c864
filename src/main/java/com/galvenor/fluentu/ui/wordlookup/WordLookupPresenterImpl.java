/*
 * Drives a word-lookup screen. It loads one definition by id on an io thread, maps it to a
 * DefinitionViewModel and hands it to the bound view. It can also add the definition to the user's
 * vocabulary and load its examples plus caption clips. When no clips are stored locally it fetches
 * them from the network first. The stored FDefinition connects the steps, so updateDefinitionModel
 * must complete before updateExamplesModel. Every subscription goes into one CompositeDisposable,
 * which unbindView clears and onDestroy disposes.
 */
package com.galvenor.fluentu.ui.wordlookup;

import android.content.Context;
import android.text.TextUtils;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.interactors.SubscriptionInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.ICCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.common.model.Comprehensible;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;
import com.galvenor.fluentu.utils.speech.BaseTTSCallback;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The expected call order is bindView, then updateDefinitionModel, then updateExamplesModel, with
 * onResume and onPause around them, then unbindView and finally onDestroy. Most methods read the
 * view field without checking it, so they assume a view is bound.
 */
public final class WordLookupPresenterImpl implements WordLookupPresenter {

    @Inject
    ImageUrlBuilder imageUrlBuilder;
    @Inject
    IContentDataInteractor dataInteractor;
    @Inject
    ICCaptionsInteractor icCaptionsInteractor;
    @Inject
    IDefinitionSyncInteractor iDefSyncInteractor;
    @Inject
    SpeechFacade speechFacade;
    @Inject
    SharedHelper sharedHelper;
    @Inject
    DaoSession daoSession;
    @Inject
    RxBus rxBus;
    @Inject
    IVocabInteractor vocabInteractor;
    @Inject
    SyncCaptionsInteractor syncCaptionsInteractor;
    @Inject
    IAnaliticManager analiticManager;
    @Inject
    IAccessCheckInteractor accessCheckInteractor;

    /**
     * Set inside updateDefinitionModel's map step on the io thread. updateExamplesModel and
     * loadDefinitionAndExamplesAudio read it later and need it to be non-null.
     */
    private FDefinition definitionModel = null;
    /**
     * Last mapped view model, returned by getDefinitionViewModel. It stays null until the first
     * definition reaches the main thread.
     */
    private DefinitionViewModel definitionViewModel = null;
    private IWordLookupView view = null;
    private String currentLanguage;
    /**
     * Ensures the detailed lookup analytics event is sent at most once per presenter instance, and
     * only while the user is in trial.
     */
    private boolean eventTrack = false;
    /**
     * Holds every subscription. clear() in unbindView keeps it usable for a later bindView.
     * onDestroy disposes it and sets it to null, so the presenter cannot add subscriptions after
     * that.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Locally tracked vocabulary count. It is loaded from the interactor, then incremented on a
     * successful add and decremented on undo, without reloading.
     */
    private long lastVocabCount = 0;
    /**
     * Saved from updateDefinitionModel. It is combined with the user's plan to cap examples at two
     * and to decide isAddToFeatureAvailable.
     */
    private boolean lockPremiumFeature;
    /**
     * Holds every mapped caption clip from the last mapExampleObjects call. The examples list
     * shown in the view gets at most three of them.
     */
    private List<CCViewModel> ccViewModelList;
    /**
     * Locale derived from the user language in bindView and passed to speech playback in
     * speachWord.
     */
    private Locale primaryLang;

    @Inject
    public WordLookupPresenterImpl() {
    }

    /**
     * Called on each bindView, and unbindView clears the subscriptions. So there is normally one
     * bus subscription per binding.
     */
    private void initBus() {
        compositeDisposable.add(rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Events that arrive while no view is bound are dropped. Event types other
                    // than these two are ignored.
                    if (view != null) {
                        if (event instanceof NetworkErrorModel) {
                            view.showError(view.provideContext().getString(R.string.server_error));
                        } else if (event instanceof ErrorRevisionModel) {
                            view.hideProgress();
                            view.showError(view.provideContext().getString(R.string.app_version_error));
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Disposal is checked first because unbindView may already have cleared the container.
        // Speech is stopped so no audio outlives the screen.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        compositeDisposable = null;
        speechFacade.stopSpeech();
    }

    @Override
    public void bindView(IWordLookupView view) {
        // currentLanguage and primaryLang are read only here, so they reflect the user language at
        // bind time. Mapping and speech use these values until the next bind.
        currentLanguage = sharedHelper.getUserLanguage();
        primaryLang = LanguageModel.convertLangToLocale(currentLanguage);
        this.view = view;
        initBus();
    }

    @Override
    public void unbindView() {
        // clear() rather than dispose() keeps the container reusable. This cancels pending loads
        // so their callbacks do not touch the view after it is nulled below.
        compositeDisposable.clear();
        speechFacade.stopSpeech();
        view = null;
    }

    @Override
    public void updateDefinitionModel(long definitionId, boolean lockPremiumFeature, boolean addToVocab) {
        // The flag is stored for later use by mapExampleObjects and isAddToFeatureAvailable, and
        // is also captured by this method's own subscriber.
        this.lockPremiumFeature = lockPremiumFeature;
        // The id is wrapped in a one-element list. Null results are filtered out, so a missing
        // definition simply emits nothing and leaves the view unchanged.
        compositeDisposable.add(iDefSyncInteractor.getDefinitions(Collections.singletonList(definitionId))
                .subscribeOn(Schedulers.io())
                .filter(definitionModel -> definitionModel != null)
                .doOnNext(definitionModelDownloaded -> {
                    // Only when both hasExample and useExample equal 1 is the example list
                    // requested here on the io thread. The result is discarded, so the call runs
                    // only for its effect of populating the entity's relation before main-thread
                    // code reads it.
                    if (definitionModelDownloaded.getHasExample() != null && definitionModelDownloaded.getHasExample() == 1 && definitionModelDownloaded.getUseExample() != null && definitionModelDownloaded.getUseExample() == 1) {
                        definitionModelDownloaded.getFExampleList();
                    }
                })
                .map((definitionModelResolve) -> {
                    // store instance of the definitionModel
                    definitionModel = definitionModelResolve;
                    // Mapping runs on the io thread because it reads related entities and shared
                    // preferences through the DAO model.
                    return mapingDefinition(definitionModelResolve);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wordLookupDefinitionViewModel -> {
                    // store instance of the definitionViewModel
                    definitionViewModel = wordLookupDefinitionViewModel;
                    // eventTrack is set only after a trial user's first lookup, so non-trial
                    // lookups never flip it and a later trial check can still fire.
                    if (!eventTrack && accessCheckInteractor.isUserInTrial()) {
                        trackLookupEvents(wordLookupDefinitionViewModel);
                        eventTrack = true;
                    }

                    // The premium lock applies only when the caller asked for it and the user's
                    // plan is the free base plan.
                    view.bindDefinitionView(wordLookupDefinitionViewModel, lockPremiumFeature && !isUserHasAccessToAllFeatures());
                    // With addToVocab the count is taken for the view's content. Otherwise content
                    // id 0 is queried.
                    if (addToVocab) {
                        lastVocabCount = vocabInteractor.getVocabCountForContent(view.getContentId());
                    } else {
                        lastVocabCount = vocabInteractor.getVocabCountForContent(0L);
                    }
                    view.updateVocabCount(lastVocabCount);
                    if (addToVocab) {
                        // The add runs after the count is shown, so the increment in
                        // addDefinitionToVocab starts from the value just displayed.
                        addDefinitionToVocab(wordLookupDefinitionViewModel);
                    }
                }, e -> {
                    // Errors are only logged. The view is left in whatever state it had, with no
                    // error message shown.
                    Timber.e(e);
                    e.printStackTrace();
                }));
    }

    private void addDefinitionToVocab(DefinitionViewModel wordLookupDefinitionViewModel) {
        // Definitions without examples are never auto-added. Already-added ones map to false, so
        // only a fresh add emits true.
        if (wordLookupDefinitionViewModel.isHasExamples()) {
            compositeDisposable.add(vocabInteractor.checkDefinitionAddedToVocab(wordLookupDefinitionViewModel.getDefinitionId())
                    .flatMap(isVocab -> {
                        if (!isVocab) {
                            return vocabInteractor.addDefinitionToVocab(wordLookupDefinitionViewModel.getDefinitionId(), view.getContentId());
                        }
                        return Observable.just(false);
                    })
                    .subscribe(newAddedVocab -> {
                        // Example: a count of 4 and a fresh add give 5, and the added popup is
                        // shown. When false, the view still gets the unchanged count.
                        if (newAddedVocab) {
                            lastVocabCount++;
                            this.view.showAddedPopup(wordLookupDefinitionViewModel.getDefinitionId());
                        }
                        if (view != null) {
                            view.updateVocabCount(lastVocabCount);
                        }
                    }, e -> {
                        e.printStackTrace();
                    }));
        }
    }

    private void trackLookupEvents(DefinitionViewModel wordLookupDefinitionViewModel) {
        if (wordLookupDefinitionViewModel != null) {
            String word = wordLookupDefinitionViewModel.getWord();
            String definition = wordLookupDefinitionViewModel.getDefinition();
            String lang = currentLanguage;
            // Each view-dependent field falls back to an empty string when no view is bound. The
            // depth int is turned into its decimal string.
            String openedFrom = view != null ? view.openedFrom() : "";
            String depth = view != null ? "" + view.getDepth() : "";
            String captionInLearn = view != null ? view.getCaptionInLearn() : "";
            String captionInLocale = view != null ? view.getCaptionInLocale() : "";
            String examplenLearn = view != null ? view.getExamplenLearn() : "";
            String exampleInLocale = view != null ? view.getExampleInLocale() : "";

            LanguageModel languageModel = new LanguageModel(sharedHelper.getUserPrimaryLang(sharedHelper.getUserActiveId()));
            long contentId = view.getContentId();
            // Joins language code, locale and content id with hyphens. For example, code "es" and
            // content 42 give "es-<locale>-42".
            String languageInfo = languageModel.getLanguageCode() + "-" + languageModel.locale + "-" + contentId;
            String contentTitle = "";
            String contentTitleAnalytic = "";
            // The content row is looked up only for positive ids. The analytic title falls back to
            // the English title when it is empty, and contentTitle is always the English title.
            if (contentId > 0) {
                FContent fContent = daoSession.getFContentDao().load(contentId);
                if (fContent != null) {
                    contentTitleAnalytic = fContent.getTitleAnalyticEn();
                    contentTitleAnalytic = TextUtils.isEmpty(contentTitleAnalytic) ? fContent.getTitleEng() : contentTitleAnalytic;
                    contentTitle = fContent.getTitleEng();
                }
            }
            analiticManager.trackDetailedWordLookup(word, definition, openedFrom, depth, languageInfo, contentTitle, contentTitleAnalytic,
                    lang, captionInLearn, captionInLocale, examplenLearn, exampleInLocale);
        }
    }

    @Override
    public DefinitionViewModel getDefinitionViewModel() {
        return definitionViewModel;
    }

    /**
     * Maps a database definition to its view model.
     */
    private DefinitionViewModel mapingDefinition(FDefinition definitionModel) {
        DefinitionViewModel definitionViewModel = new DefinitionViewModel();
        definitionViewModel.setDefinitionId(definitionModel.getPk());
        definitionViewModel.setAudio(definitionModel.getAudio());
        definitionViewModel.setWordPronounce(definitionModel.getEntitySimple());
        // Text selection: start from the simplified entity, and for grammar entries use the
        // simplified grammar text when it is non-empty. If traditional text is in use, that choice
        // is replaced by the traditional grammar text, or else the traditional entity.
        String definitionText = definitionModel.getEntitySimple();
        boolean grammar = definitionModel.getIsGrammar() != null && definitionModel.getIsGrammar() == 1;
        if (grammar && !TextUtils.isEmpty(definitionModel.getGrammarEntSimpl())) {
            definitionText = definitionModel.getGrammarEntSimpl();
        }
        if (useTraditional()) {
            definitionText = grammar && !TextUtils.isEmpty(definitionModel.getGrammarEntTrad()) ? definitionModel.getGrammarEntTrad() : definitionModel.getEntityTrad();
        }
        // When isCapitalized is 1, the first character is upper-cased and the rest lower-cased.
        // For example, "bUENOS" becomes "Buenos". Empty text is left as is, which avoids substring
        // errors.
        String processedWord = definitionModel.getIsCapitalized() != null && definitionModel.getIsCapitalized() == 1 && definitionText.length() > 0 ?
                definitionText.substring(0, 1).toUpperCase() + definitionText.substring(1).toLowerCase() : definitionText;
        definitionViewModel.setWord(processedWord);
        // Grammar pinyin wins when it is non-empty. Otherwise the phrase pinyin is used.
        definitionViewModel.setPinyin(TextUtils.isEmpty(definitionModel.getGrammarPinyin()) ? definitionModel.getPhrasePinyin() : definitionModel.getGrammarPinyin());
        definitionViewModel.setDefinition(definitionModel.getEngDefinition());
        // Missing part-of-speech, quantity, tense, style or person relations become empty strings
        // rather than null.
        definitionViewModel.setPartOfSpeech(definitionModel.getFPartOfSpeech() != null ? definitionModel.getFPartOfSpeech().getName() : "");
        definitionViewModel.setGender(definitionModel.getGender());
        definitionViewModel.setQuantity(definitionModel.getFQuantity() != null ? definitionModel.getFQuantity().getName() : "");
        definitionViewModel.setExtraInfo(definitionModel.getExtraInfo());
        definitionViewModel.setTense(definitionModel.getFTense() != null ? definitionModel.getFTense().getName() : "");
        definitionViewModel.setStyle(definitionModel.getFStyle() != null ? definitionModel.getFStyle().getName() : "");
        definitionViewModel.setPerson(definitionModel.getFPerson() != null ? definitionModel.getFPerson().getName() : "");
        definitionViewModel.setHasExamples(definitionModel.getHasExample() != null && definitionModel.getHasExample() == 1 ? true : false);
        definitionViewModel.setUseExamples(definitionModel.getUseExample() != null && definitionModel.getUseExample() == 1 ? true : false);
        definitionViewModel.setHint(definitionModel.getEngDefinition());
        // An image URL is set only for definitions flagged with a poster. Otherwise imageUrl keeps
        // the view model's default.
        if (definitionModel.getIsWithPoster() != null && definitionModel.getIsWithPoster() == 1) {
            definitionViewModel.setImageUrl(imageUrlBuilder.getAndroidImageUrl(definitionModel.getPk(), "definitions-images"));
        }
        return definitionViewModel;
    }

    private boolean useTraditional() {
        // Traditional text is used unless the user has hidden subtitles named "Traditional
        // Chinese" for the language.
        return !sharedHelper.getListUserHidedSubtitlesForLanguage().contains("Traditional Chinese");
    }

    private void loadDefinitionAndExamplesAudio(FDefinition definitionModel) {
        List<String> audioList = new ArrayList<>();
        // The definition's audio comes first, followed by each example's audio in list order. The
        // examples are read from the stored definitionModel field.
        audioList.add(definitionModel.getAudio());
        List<FExample> exampleList = this.definitionModel.getFExampleList();
        if (exampleList != null && !exampleList.isEmpty()) {
            for (FExample example : exampleList) {
                audioList.add(example.getAudio());
            }
        }
        // Preloading is skipped entirely when there is no connection. Nothing is queued for later.
        if (Utils.checkConnection(view.provideContext())) {
            speechFacade.preloadAudiosByIds(audioList);
        }
    }

    @Override
    public void updateExamplesModel() {
        // Requires definitionModel to be set by updateDefinitionModel. The whole chain is
        // subscribed on the io thread, because subscribeOn follows the flatMap.
        compositeDisposable.add(icCaptionsInteractor.getPreviewComprehensible(definitionModel.getPk())
                .flatMap(comprehensibles -> {
                    // With no local clips, the clips are loaded for this definition and content,
                    // then read back from local storage so both branches continue with stored
                    // rows.
                    if (comprehensibles.isEmpty()) {
                        //load captions for view and after that repeat getting local data
                        return icCaptionsInteractor.loadPreviewComprehensibles(definitionModel.getPk(), view.getContentId())
                                .flatMap(ignored -> icCaptionsInteractor.getPreviewComprehensible(definitionModel.getPk()))
                                .flatMap(comprehensiblesFromLoad -> {
                                    // For each clip whose caption words are not marked downloaded
                                    // (null or 0), a content sync is requested. The caption ids
                                    // are then collected into one list and fetched.
                                    Observable<?> observable = Observable.fromIterable(comprehensiblesFromLoad)
                                            .map(Comprehensible::getCaption)
                                            .filter(caption -> caption.getAreWordsDownl() == null || caption.getAreWordsDownl() == 0)
                                            .doOnNext(caption -> {
                                                syncCaptionsInteractor.subscribeToCaptionSync(Collections.singletonList(caption.getContent().longValue()));
                                            })
                                            .map(FCaption::getPk)
                                            .toList()
                                            .toObservable()
                                            .flatMap(ccCaptionsIds -> syncCaptionsInteractor.fetchCaptionsByIds(ccCaptionsIds));
                                    // Zipping a single-item stream with the fetch emits the clip
                                    // list once the fetch emits its first item. If the fetch emits
                                    // nothing, the zip completes without emitting and the
                                    // subscriber below never runs.
                                    return Observable.just(comprehensiblesFromLoad).zipWith(observable, (fromLoad, fromdb) -> fromLoad);
                                });
                    } else {
                        Observable<?> observable = Observable.fromIterable(comprehensibles)
                                .map(Comprehensible::getCaption)
                                .filter(caption -> caption.getAreWordsDownl() == null || caption.getAreWordsDownl() == 0)
                                .doOnNext(caption -> syncCaptionsInteractor.subscribeToCaptionSync(Collections.singletonList(caption.getContent().longValue())))
                                .map(FCaption::getPk)
                                .toList()
                                .toObservable()
                                .flatMap(ccCaptionsIds -> syncCaptionsInteractor.fetchCaptionsByIds(ccCaptionsIds));
                        // Same zip as the load branch. The clip list is passed on only after the
                        // word fetch for undownloaded captions has emitted.
                        return Observable.just(comprehensibles).zipWith(observable, (fromLoad, fromdb) -> fromLoad);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comprehensibles -> {
                    // Three outcomes: stored examples are mapped and their audio preloaded; a
                    // hasExample flag with no stored examples triggers an example sync; otherwise
                    // an empty list is bound.
                    if (definitionModel.getHasExample() != null && definitionModel.getHasExample() == 1) {
                        if (definitionModel.getFExampleList() != null && definitionModel.getFExampleList().size() > 0) {
                            List<ExampleViewModel> exampleViewModels = mapExampleObjects(definitionModel.getFExampleList(), comprehensibles);
                            view.bindExamplesView(exampleViewModels);
                            loadDefinitionAndExamplesAudio(definitionModel);
                        } else {
                            view.showProgress();
                            compositeDisposable.add(iDefSyncInteractor.syncExamples(Collections.singletonList(definitionModel.getPk()))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(rez -> {
                                        view.hideProgress();
                                        // Resetting drops the cached relation, so the next
                                        // getFExampleList reads the newly synced rows.
                                        definitionModel.resetFExampleList();
                                        // This recursion ends once the synced examples are stored;
                                        // if the sync stores none, an empty list is bound instead.
                                        if (definitionModel.getFExampleList() == null || definitionModel.getFExampleList().isEmpty()) {
                                            view.bindExamplesView(Collections.emptyList());
                                        } else {
                                            updateExamplesModel();
                                        }
                                    }, e -> {
                                        e.printStackTrace();
                                        Timber.e(e);
                                        // Only an unknown-host failure shows the no-internet
                                        // error. Every failure hides the progress indicator.
                                        if (e instanceof UnknownHostException) {
                                            view.hideProgress();
                                            view.noInternetError();
                                        } else {
                                            view.hideProgress();
                                        }
                                    }));
                        }
                    } else {
                        view.bindExamplesView(Collections.emptyList());
                    }
                }, e -> {
                    Timber.e(e);
                    e.printStackTrace();
                    // Any failure in loading clips still binds an empty list, so the examples area
                    // is not left waiting.
                    view.bindExamplesView(Collections.emptyList());
                }));

    }


    private List<ExampleViewModel> mapExampleObjects(List<FExample> examples, List<Comprehensible> comprehensibles) {
        List<ExampleViewModel> exampleViewModelList = new ArrayList<>();
        if (examples != null) {
            // Locked free-plan users see at most the first two examples. For example, five
            // examples are cut to two, and one or two are shown unchanged.
            for (FExample example : lockPremiumFeature && !isUserHasAccessToAllFeatures() && examples.size() > 2 ? examples.subList(0, 2) : examples) {
                ExampleViewModel exampleModel = new ExampleViewModel(example.getDefinitionId());
                exampleModel.setAudioId(example.getAudio());
                // Examples are mapped with currentLanguage, while caption clips below use the
                // caption-only mapping. Both get the user locale and hidden-subtitle list.
                CaptionWordsViewModel captionWordsViewModel = CaptionWordsViewModel.mappingDatabaseToViewModel(example, currentLanguage);
                captionWordsViewModel.setLocale(sharedHelper.getUserLocale());
                captionWordsViewModel.setUserHidedSubtitles(sharedHelper.getListUserHidedSubtitlesForLanguage());
                exampleModel.setCaptionWordsViewModel(captionWordsViewModel);
                exampleModel.setPronounceText(generatePronouncePhrase(example.getFWordList()));
                exampleViewModelList.add(exampleModel);
            }
        }

        // comprehensible
        if (comprehensibles != null) {
            // Rebuilt whenever clips are supplied. Clips whose caption is null are skipped and
            // never counted toward the cap.
            ccViewModelList = new ArrayList<>();
            for (Comprehensible comprehensibleDB : comprehensibles) {
                if (comprehensibleDB.getCaption() != null) {
                    CCViewModel ccViewModel = new CCViewModel(comprehensibleDB.getDefinition());
                    ccViewModel.setAudioId(comprehensibleDB.getCaption().getAudio());
                    CaptionWordsViewModel captionWordsViewModel = CaptionWordsViewModel.mappingDatabaseToViewModel(comprehensibleDB.getCaption());
                    captionWordsViewModel.setLocale(sharedHelper.getUserLocale());
                    captionWordsViewModel.setUserHidedSubtitles(sharedHelper.getListUserHidedSubtitlesForLanguage());
                    ccViewModel.setCaptionWordsViewModel(captionWordsViewModel);
                    ccViewModel.setPronounceText(generatePronouncePhrase(comprehensibleDB.getCaption().getFWordList()));
                    ccViewModel.setContentId(comprehensibleDB.getContentId());
                    ccViewModel.setContentType(comprehensibleDB.getContentType());
                    ccViewModel.setCcExample(true);
                    ccViewModelList.add(ccViewModel);
                }
            }
            // At most three clips follow the examples. For example, five mapped clips add only the
            // first three, while ccViewModelList keeps all five.
            exampleViewModelList.addAll(ccViewModelList.size() > 3 ? ccViewModelList.subList(0, 3) : ccViewModelList);
        }
        return exampleViewModelList;
    }

    @Override
    public List<CCViewModel> getComprehensibleClips() {
        return ccViewModelList;
    }

    @Override
    public String currentLanguage() {
        return currentLanguage;
    }

    @Override
    public void undoAddToVocab(long definitionId) {
        // removeFromVocab completes without a value, so andThen(just(true)) turns completion into
        // one item that drives the count update.
        compositeDisposable.add(vocabInteractor.removeFromVocab(definitionId)
                .andThen(Observable.just(true))
                .subscribe((flag) -> {
                            // The count is decremented locally without reloading. For example, 5
                            // becomes 4 after an undo.
                            lastVocabCount--;
                            view.updateVocabCount(lastVocabCount);
                            if (view != null) {
                                view.showRemovedPopup();
                            }
                        },
                        Throwable::printStackTrace
                )
        );
    }

    /**
     * Builds the text to pronounce from the words.
     */
    private String generatePronouncePhrase(List<FWord> fWordList) {
        StringBuilder phrase = new StringBuilder();
        if (fWordList != null) {
            for (FWord fWord : fWordList) {
                // Words whose simplified form is flagged as ignored for speech are skipped. The
                // traditional form is what gets spoken.
                if (Utils.checkWordIsIgnoredToSpeach(fWord.getSimplifyWord())) {
                    continue;
                }
                phrase.append(fWord.getTraditionalWord());
                // No space follows a word ending in an apostrophe, so it joins the next word. For
                // example, "l'" and "homme" give "l'homme ", with a trailing space.
                if (!fWord.getTraditionalWord().endsWith("'")) {
                    phrase.append(" ");
                }
            }
        }
        return phrase.toString();
    }

    @Override
    public void speachWord(String id, String word, int position, boolean useSlowAudio) {
        // Calls with an empty id or no bound view do nothing. The position is passed as its
        // decimal string.
        if (view != null && !TextUtils.isEmpty(id)) {
            try {
                // Runtime exceptions from speech playback are caught and sent to Crashlytics,
                // wrapped in a TTSException that carries the word and the message. They are not
                // rethrown.
                speechFacade.playText(id, Utils.cleanTextToPronance(word), primaryLang, position + "", useSlowAudio);
            } catch (RuntimeException ex) {
                //filter reason of the crash
                FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed wl text = " + word + ex.getLocalizedMessage()));
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean isChineseOrJapanese() {
        return LanguageUtils.isChineseOrJapanese(currentLanguage);
    }

    /**
     * Premium features
     */
    private boolean isUserHasAccessToAllFeatures() {
        // Loads the active user on every call. Full access means the user is not on the free base
        // plan.
        return !accessCheckInteractor.isFreeBasePlan(daoSession.getFUserDao().load(Long.valueOf(sharedHelper.getUserActiveId())));
    }

    @Override
    public void processAddWordClick() {
        view.showAddWordToSets();
    }

    private String getUpgradeSubscriptionUrl() {
        Context context = view.provideContext();
        String rolePlan = daoSession.getFUserDao().load(Long.valueOf(sharedHelper.getUserActiveId())).getRoleCode();
        String upgradeUrl = context.getString(R.string.pricing_url);
        // Teacher and teachers-admin roles get the academic suffix appended to the pricing URL.
        // The result is then wrapped as an auto-login URL with the stored access token.
        if ("teacher".equals(rolePlan) || "teachers-admin".equals(rolePlan)) {
            upgradeUrl = upgradeUrl + context.getString(R.string.pricing_academic_url_suf);
        }
        upgradeUrl = Utils.buildAutologinUrl(context, sharedHelper.getAccessToken(), upgradeUrl);

        return upgradeUrl;
    }

    @Override
    public void processSeeAllExamples() {
        String roleCode = daoSession.getFUserDao().load(Long.valueOf(sharedHelper.getUserActiveId())).getRoleCode();
        // Only the exact role "student" gets the student dialog. Every other role gets the
        // non-student dialog.
        if (roleCode.equals("student")) {
            view.showStudentAccessDialog();
        } else {
            view.showNonStudentAccessDialog();
        }
    }

    @Override
    public boolean isAddToFeatureAvailable() {
        // The add-to feature is available unless the premium lock is on and the user is on the
        // free base plan.
        return !lockPremiumFeature || isUserHasAccessToAllFeatures();
    }

    @Override
    public void onUpgradeSubscriptionClick() {
        FUser user = daoSession.getFUserDao().load(Long.valueOf(sharedHelper.getUserActiveId()));
        // In-app subscription is preferred when available. A paused subscription (flag 1) shows a
        // dialog naming the product. Otherwise the upgrade page opens in the browser.
        if (SubscriptionInteractor.availabilityForAndroidSubscription(user)) {
            view.openPricingActivity();
        } else if (user.getSubscriptionPaused() != null && user.getSubscriptionPaused() == 1) {
            String message = view.provideContext().getString(R.string.subscription_paused, user.getProductNameLocalized());
            DialogsManager.buildDialog(view.provideContext(), message, "Ok", (dialog, which) -> {
                dialog.dismiss();
            }).show();
        } else {
            view.openBrowserWithUrl(getUpgradeSubscriptionUrl());
        }
    }

    @Override
    public void onPause() {
        // Detaching the callback while paused keeps speech events from reaching a view that is not
        // in the foreground.
        speechFacade.setTTSCallback(null);
    }

    @Override
    public void onResume() {
        // A fresh callback is created on each resume, bound to the view that is current at that
        // moment.
        speechFacade.setTTSCallback(new BaseTTSCallback(view));
    }
}
