/*
 * Drives a content detail screen: it loads one content item from the local database and shows its
 * rating, favorite flag, learning progress, caption dialogues and vocabulary lists, then starts
 * playback or a game session from it. bindView subscribes to the RxBus and must come before
 * loadData, which reads the content and user, works out access flags and starts caption sync. Sync
 * results come back as bus events, which call loadContentVocabAndDialogues; that loads the
 * dialogues first and then the vocabulary derived from them. The background chains share
 * currentContentId, hasAccessVocabDialog, the cached lists and the progress-comparison fields, and
 * they check the view for null because unbindView and onDestroy clear it.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import android.content.Context;
import android.text.TextUtils;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerInbetweenComponent;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuLearningDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuPlaylistItem;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuRating;
import com.galvenor.fluentu.db.dao.FuRatingDao;
import com.galvenor.fluentu.db.mapping.ContentMapper;
import com.galvenor.fluentu.db.mapping.OfflineDataMapper;
import com.galvenor.fluentu.db.mapping.PlaylistMapper;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.db.room.FAssignment;
import com.galvenor.fluentu.interactors.ContentStatusInteractor;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.ISchoolProgressInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.SubscriptionInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor;
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.DialogWordsViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.inbetween_flow.mapper.InbetweenDataMapper;
import com.galvenor.fluentu.ui.inbetween_flow.model.DialogueModel;
import com.galvenor.fluentu.ui.inbetween_flow.model.InbetweenDataModel;
import com.galvenor.fluentu.ui.wordlookup.WordItem;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel;
import com.galvenor.fluentu.utils.speech.ITTSCallback;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public class InbetweenPresenterImpl implements InbetweenPresenter{
    private FContent content;
    private FUser user;

    private InbetweenView view;
    /**
     * While true, the bus handler ignores caption sync events; watchOrListenClicked sets it and
     * setPlayerStarted lets the view reset it.
     */
    private boolean isPlayerStarted;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * States from the previous showProgress call; both start at 0, which the checks in
     * showProgress (lastLearnState > 0, lastMediaState <= 0) treat as having no earlier state.
     */
    int lastMediaState, lastLearnState;
    /**
     * Id passed to loadData; every database query, bus filter and interactor call below uses it
     * instead of re-reading content.
     */
    private long currentContentId;
    private Disposable subscription;
    /**
     * Guards loadCaptions so one sync subscription runs per loading cycle; bus events, offline
     * loading and unbindView set it back to false.
     */
    private boolean captionsAreLoading = false;
    private String contentType;
    /**
     * The current dialogue-loading chain, disposed before a restart and on unbind so a stale query
     * cannot overwrite newer lists.
     */
    private Disposable captionsDisposable;

    @Inject
    SpeechFacade speechFacade;
    @Inject
    ProgressInteractor progressInteractor;
    @Inject
    IVocabInteractor vocabInteractor;
    @Inject
    ImageUrlBuilder imageUrlBuilder;
    @Inject
    Lazy<DaoSession> daoSession;
    @Inject
    Lazy<ObveNiaManager> obveNiaManager;
    @Inject
    RxBus rxBus;
    @Inject
    IAccessCheckInteractor accessCheckInteractor;
    @Inject
    ContentStatusInteractor statusInteractor;
    @Inject
    IPlaylistInteractor playlistInteractor;
    @Inject
    EventsInteractor eventsInteractor;

    /**
     * Set when the player or a game is launched, so the next showProgress compares against the
     * stored states to choose between animating and updating; showProgress resets it after one
     * use.
     */
    private boolean checkProgressChange;
    private Disposable vocabAddedDisposable;
    /**
     * Most recent progress given to showProgress; buildObveNia uses it to set withoutRFR.
     */
    private FuProgress lastProgress;
    /**
     * Vocabulary derived from the dialogues, kept so updateVocabLearningState can refresh statuses
     * without querying again.
     */
    private List<VocabWord> vocabWords;
    /**
     * Full dialogue list; the view may receive only its truncated head, but this field keeps all
     * items.
     */
    private List<DialogueModel> dialogueModels;
    private Disposable vocabDisposable;
    /**
     * Set while the first caption sync runs for a language whose progress was never synced; one
     * later SyncContentModel event then reloads the lists and clears it.
     */
    private boolean firstSyncInProgress;
    /**
     * Holds the last list emitted by loadAddedContentVocab.
     */
    private List<VocabWord> addedVocabWords;

    /**
     * When false, every list sent to the view is cut to VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT items
     * while the full size is still reported.
     */
    private boolean hasAccessVocabDialog;

    /**
     * Static, so all instances share it; bindView rewrites it to 5 when userState is 1 and to 2
     * otherwise.
     */
    private static int VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT = 2;

    private IBestContentInteractor bestContentInteractor;
    private SharedHelper sharedHelper;
    private Locale primaryLang;
    private Disposable progressSubscription;
    private SyncCaptionsInteractor syncCaptionsInteractor;
    private IContentDataInteractor dataInteractor;
    private ISchoolProgressInteractor schoolProgressInteractor;
    private InbetweenDataModel inbetweenDataModel;
    private AppRoomDatabase appRoomDatabase;

    public static final int ACTIVITY_INTERNET_RESULT = 102;
    public static final int ACTIVITY_INBETWEEN_RESULT = 103;
    public static final int ACTIVITY_PRICING_RESULT = 104;

    /**
     * The Dagger component must inject the fields before any method uses speechFacade, daoSession
     * or rxBus; the lists start empty so updateVocabLearningState finds empty lists, not null, on
     * a new presenter.
     */
    @Inject
    public InbetweenPresenterImpl(SyncCaptionsInteractor syncCaptionsInteractor,
                                  ISchoolProgressInteractor schoolProgressInteractor,
                                  AppRoomDatabase appRoomDatabase,
                                  IBestContentInteractor bestContentInteractor,
                                  IContentDataInteractor dataInteractor,
                                  SharedHelper sharedHelper) {
        this.syncCaptionsInteractor = syncCaptionsInteractor;
        this.appRoomDatabase = appRoomDatabase;
        DaggerInbetweenComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent())
                .build().inject(this);
        this.bestContentInteractor = bestContentInteractor;
        this.sharedHelper = sharedHelper;
        // Locale for text-to-speech, derived once from the user language saved at construction
        // time.
        this.primaryLang = LanguageModel.convertLangToLocale(sharedHelper.getUserLanguage());
        vocabWords = new ArrayList<>();
        dialogueModels = new ArrayList<>();
        this.dataInteractor = dataInteractor;
        this.schoolProgressInteractor = schoolProgressInteractor;
    }

    /**
     * Subscribes once per bindView and delivers events on the main thread, since every branch
     * touches the view; the disposable is kept in subscription for unbindView and onDestroy.
     */
    private void initBus() {
        subscription = rxBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(busEvent -> {
                    // Caption events are dropped once playback has started, so a late sync cannot
                    // reset the screen under the player.
                    if (busEvent instanceof CaptionsSyncEvent && !isPlayerStarted) {
                        Timber.d("CaptionsSyncEvent");
                        final CaptionsSyncEvent event = (CaptionsSyncEvent) busEvent;
                        // A non-error state for the current content means captions are ready: the
                        // sync spinner is hidden and dialogues and vocabulary are loaded from the
                        // database.
                        if (event.getCaptionStateSyncObject().contentId == currentContentId &&
                                event.getCaptionStateSyncObject().syncState !=
                                        SyncCaptionsInteractor.ContentCaptionSyncState.ERROR) {
                            captionsAreLoading = false;
                            view.hideProgressCaptionSync();
                            view.captionsLoaded();
                            loadContentVocabAndDialogues(currentContentId);
                        } else if (event.getCaptionStateSyncObject().contentId == currentContentId) {
                            captionsAreLoading = true;
                            view.showProgressCaptionSync();
                            // If progress was never synced for the current language, a later
                            // SyncContentModel event will reload the lists once that sync
                            // finishes.
                            if (!sharedHelper.getProgressPreviosSynced(sharedHelper.getUserLanguage())) {
                                firstSyncInProgress = true;
                            }
                        } else if (event.getCaptionStateSyncObject().syncState ==
                                SyncCaptionsInteractor.ContentCaptionSyncState.ERROR) {
                            Timber.d("CaptionsSyncEvent ERROR");
                            captionsAreLoading = false;
                            captionsLoadingError();
                        }
                    } else if (busEvent instanceof ErrorRevisionModel &&
                            ((ErrorRevisionModel) busEvent).getEventType() == 1) {
                        Timber.d("ErrorRevisionModel %s", ((ErrorRevisionModel) busEvent).getEventType());
                        view.showError(view.provideContext().getString(R.string.app_version_error));
                    } else if (busEvent instanceof NetworkErrorModel) {
                        view.showError(view.provideContext().getString(R.string.server_error));
                    } else if (busEvent instanceof SyncContentModel && firstSyncInProgress) {
                        firstSyncInProgress = false;
                        loadContentVocabAndDialogues(currentContentId);
                    }
                }, Throwable::printStackTrace);
    }

    private void captionsLoadingError() {
        view.captionsLoadingError(view.provideContext().getString(R.string.error_loading_captions));
    }

    @Override
    public void setPlayerStarted(boolean playerStarted) {
        isPlayerStarted = playerStarted;
    }


    /**
     * Final teardown: disposes the bus subscription and the progress sync, stops speech and drops
     * the view so pending callbacks find it null.
     */
    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        speechFacade.stopSpeech();
        unsubscribeStatusAndProgress();
        view = null;
    }

    /**
     * Each call replaces the bus subscription and recomputes the shared list limit from userState.
     */
    @Override
    public void bindView(InbetweenView view) {
        this.view = view;
        initBus();
        VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT =
                FluentUApplication.userState == 1 ? 5 : 2;
    }

    @Override
    public void enableTTSEngineCallback() {
        speechFacade.setTTSCallback(new TTSCallback(view));
    }

    /**
     * Uses clear rather than dispose, so compositeDisposable still accepts disposables after a
     * later bindView.
     */
    @Override
    public void unbindView() {
        subscription.dispose();
        compositeDisposable.clear();
        speechFacade.stopSpeech();
        // Reset so a later loadCaptions subscribes to caption sync again instead of assuming a
        // sync is running.
        captionsAreLoading = false;
        if (captionsDisposable != null && !captionsDisposable.isDisposed()) captionsDisposable.dispose();
        // The link-redirect flag is read by onCreate to report "1" in the content detail event;
        // clearing it here makes later screens report "0".
        if (sharedHelper.redirectedByLink()) {
            sharedHelper.setRedirectedByLink(false);
            sharedHelper.saveWeeklyNewContentLink(null);
        }
        view = null;
    }

    @Override
    public boolean isHasAccessVocabDialog() {
        return hasAccessVocabDialog;
    }

    /**
     * Requires a bound view. Loads everything for one content id: rating, caption sync, access
     * flags and view data, favorites, progress and vocabulary statuses, and can start the player
     * straight away.
     */
    @Override
    public void loadData(String contentType, long id, boolean openPlayer) {
        Timber.d("loadContentById contentType = " + contentType + ", id " + id);
        currentContentId = id;
        this.contentType = contentType;
        content = daoSession.get().getFContentDao().load(id);

        // A missing row ends loading at once; none of the later steps run, so the access flags
        // keep their previous values.
        if (content == null) {
            Timber.e("Content not found in database id = %s", id);
            view.finishLoading();
            return;
        }

        // Reset before loadCaptions so this load always starts its own caption sync.
        captionsAreLoading = false;
        updateContentRating();
        loadCaptions(id);
        // Without a user row, no view data is bound and hasAccessVocabDialog keeps its earlier
        // value, false on a new presenter.
        user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());

        if (user != null) {
            boolean isNotBestContent = false;

            // isNotBestContent stays false unless the best-content list exists and lacks this id;
            // for example, a null list leaves it false and access is granted below.
            if (FluentUApplication.userState == 1) {
                List<BestContent> bestContents =
                        bestContentInteractor.getBestContent(sharedHelper.getUserLanguage(),
                                user.getLanguageLevel(), sharedHelper.getUserLocale());
                if (bestContents != null) {
                    isNotBestContent = true;
                    for (BestContent best : bestContents) {
                        if (best.getContentId() == currentContentId) {
                            isNotBestContent = false;
                            break;
                        }
                    }
                }
            }

            // With userState 0, access is denied only for content with premium plan 1 when the
            // user is on the free base plan; any other userState uses the best-content result,
            // which is true unless userState is 1.
            if (FluentUApplication.userState == 0) {
                // based on subscription result
                hasAccessVocabDialog = !checkAccessVocabDialog(user);
            } else {
                // depends on best content
                hasAccessVocabDialog = !isNotBestContent;
            }

            // The view model gets the free-plan flag and the best-content flag computed above.
            inbetweenDataModel = InbetweenDataMapper.mapFromContentModel(content,
                    accessCheckInteractor.isFreePlan(user), isNotBestContent);
            view.bindData(inbetweenDataModel);

            // For audio content, the game manager receives the audio ids the view already holds.
            if (content.getContentType().equals("audio")) {
                obveNiaManager.get().setAudioIds(view.getAudioIds());
            }
        }

        // Crash reports after this point carry the content id as a custom key.
        FirebaseCrashlytics.getInstance().setCustomKey("content_id", id);
        updateFavoritesState();
        checkContentProgress();
        updateVocabLearningState();

        // openPlayer takes the same path as the watch or listen button, including the watched
        // bookkeeping.
        if (openPlayer) {
            watchOrListenClicked(id);
        }
    }

    /**
     * Maps stored progress and watch status to the view's two states. learnState is 3 when learned
     * and strength are both 100, 2 when only learned is 100, else 1. For example, learned 100,
     * strength 80 and watchStatus 2 give learnState 2 and mediaState 3.
     */
    private void showProgress(FuProgress progress, boolean animate) {
        Timber.d("Show progress called");
        lastProgress = progress;
        final boolean isHasAccessToLearn = isHasAccessToLearn();
        // lastProgress is recorded even when the view is gone, because buildObveNia reads it to
        // decide whether RFR is excluded.
        if (progress != null && view != null) {
            int learnState, mediaState;
            FuContentStatus status = daoSession.get().getFuContentStatusDao().load(currentContentId);
            // Null learned or strength counts as 0, so a progress row without values shows as not
            // learned.
            final float learned = progress.getLearned() == null ? 0 : progress.getLearned();
            final float strength = progress.getStrength() == null ? 0f : progress.getStrength();
            if (learned == 100.0f) {
                learnState = strength == 100.0f ? 3 : 2;
                // With learned at 100, watchStatus 1 gives mediaState 1, 2 or 3 give 3, and 0,
                // null, any other value or a missing status row give 2.
                if (status == null || status.getWatchStatus() == null) {
                    mediaState = 2;
                } else {
                    final int watchStatus = status.getWatchStatus();
                    if (watchStatus == 0) {
                        mediaState = 2;
                    } else if (watchStatus == 1) {
                        mediaState = 1;
                    } else if (watchStatus == 2 || watchStatus == 3) {
                        mediaState = 3;
                    } else {
                        mediaState = 2;
                    }
                }
                // Animates only when a comparison is armed and an earlier learn state exists and
                // differs; for example, lastLearnState 2 and a new 3 animate.
                if (checkProgressChange && lastLearnState > 0 && lastLearnState != learnState) {
                    view.animateLearnedState((int) learned, mediaState, learnState);
                } else if (!checkProgressChange || lastMediaState <= 0 || mediaState == lastMediaState) {
                    view.updateLearningState(isHasAccessToLearn, mediaState, learnState, (int) learned, animate);
                }
            } else {
                mediaState = 2;
                learnState = 1;

                // Below 100 learned, a non-zero isWatched gives mediaState 1; the update is
                // skipped only when a comparison is armed and the previous media state was 2.
                if (status != null && status.getIsWatched() != null && status.getIsWatched() != 0) {
                    mediaState = 1;
                    if (!checkProgressChange || lastMediaState != 2) {
                        view.updateLearningState(isHasAccessToLearn, mediaState, learnState, (int) learned, animate);
                    }
                } else {
                    view.updateLearningState(isHasAccessToLearn, mediaState, learnState, (int) learned, animate);
                }
            }
            // Stored for the next comparison, and the flag is cleared so only the first progress
            // after the player or a game is compared.
            lastLearnState = learnState;
            lastMediaState = mediaState;
            checkProgressChange = false;
        }
    }

    /**
     * Collects the definition ids of all words into one list and asks the progress interactor for
     * a map from definition id to learn status; an empty word list still sends one empty id list.
     */
    private Observable<Map<Long, Integer>> learnStatusObservable(List<VocabWord> list) {
        return Observable.fromIterable(list)
                .map(VocabWord::getDefinitionId)
                .toList().toObservable()
                .flatMap(ids -> progressInteractor.checkVocabProgressState(ids));
    }

    /**
     * Only captions with positive word and unique-word counts are checked, the same rule that sets
     * containLearningWords in loadContentVocabAndDialogues; the map is keyed by caption pk.
     */
    private Observable<Map<Long, Integer>> captionsLearnStatusObservable(List<FCaption> list) {
        return Observable.fromIterable(list)
                .filter(caption -> caption.getWordsCount() != null && caption.getWordsCount() > 0
                        && caption.getUniqueWords() != null && caption.getUniqueWords() > 0)
                .map(FCaption::getPk)
                .toList().toObservable()
                .flatMap(ids -> progressInteractor.checkCaptionsProgressState(ids));
    }

    /**
     * Uses the flag set on each model instead of recounting words, and keys the request by the
     * dialogue model's id.
     */
    private Observable<Map<Long, Integer>> dialogsLearnStatusObservable(List<DialogueModel> list) {
        return Observable.fromIterable(list)
                .filter(DialogueModel::isContainLearningWords)
                .map(DialogueModel::getId)
                .toList().toObservable()
                .flatMap(ids -> progressInteractor.checkCaptionsProgressState(ids));
    }

    /**
     * Loading vocabulary words added by user
     *
     * @param contentId - ID of content
     */
    private void loadAddedContentVocab(long contentId) {
        // Disposing the previous chain keeps a slower, older load from overwriting the list for
        // the current content.
        if (vocabAddedDisposable != null && !vocabAddedDisposable.isDisposed()) {
            vocabAddedDisposable.dispose();
        }
        vocabAddedDisposable = vocabInteractor.loadContentVocab(contentId)
                .doOnNext(list -> {
                    addedVocabWords = list;
                    loadAudiosForVocabWords(list);
                })
                .subscribeOn(Schedulers.io())
                .flatMap(list -> Observable.zip(learnStatusObservable(list),
                        Observable.just(list), (states, dbVocabList) -> {
                            List vocabInfoList = new ArrayList<>();
                            for (VocabWord vocabWord : dbVocabList) {
                                final Integer status = states.get(vocabWord.getDefinitionId());
                                vocabInfoList.add(InbetweenDataMapper.mapVocabWord(vocabWord, status));
                            }
                            return vocabInfoList;
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fullList -> {
                    if (view != null) {
                        Timber.d("prepareVocabListUsingDialogues subscribe");
                        // Without access, only the first VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT items
                        // are shown, while the full count is still passed; for example, 7 words
                        // with limit 2 show 2 items and report 7.
                        final List list = hasAccessVocabDialog ?
                                fullList : (fullList.size() > VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT ? fullList.subList(0, VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT) : fullList);

                        view.setAddedVocabList(list, fullList.size());
                    }
                }, e -> {
                    e.printStackTrace();
                    Timber.e(e);
                    if (view != null) {
                        view.setAddedVocabList(new ArrayList<>(), 0);
                    }
                });
    }

    /**
     * Starts two independent chains: user-added vocabulary, and dialogues from which the main
     * vocabulary list is then built.
     */
    private void loadContentVocabAndDialogues(long contentId) {
        loadAddedContentVocab(contentId);
        if (captionsDisposable != null && !captionsDisposable.isDisposed()) {
            captionsDisposable.dispose();
        }
        // Captions for the content are read on the io thread in ascending start-time order, which
        // fixes the order of dialogues and of the vocabulary derived from them.
        captionsDisposable = Observable.just(contentId)
                .subscribeOn(Schedulers.io())
                .map(id -> daoSession.get()
                        .getFCaptionDao()
                        .queryBuilder()
                        .where(FCaptionDao.Properties.Content.eq(contentId))
                        .orderAsc(FCaptionDao.Properties.StartTime)
                        .build()
                        .list())
                .flatMap(Observable::fromIterable)
                // trigger loading of vocab words
                .doOnNext(FCaption::getFWordList)
                .filter(caption -> caption != null)
                .toList()
                .toObservable()
                .flatMap(list -> Observable.zip(captionsLearnStatusObservable(list),
                        Observable.just(list), (states, dbCaptionsList) -> {
                            // containLearningWords uses null-as-zero counts, matching the filter
                            // in captionsLearnStatusObservable, so a caption flagged here has a
                            // status lookup; the status is set only when the map holds one.
                            List<DialogueModel> dialogueModels = new ArrayList<>();
                            for (FCaption caption : dbCaptionsList) {
                                DialogueModel dialogueModel = new DialogueModel();
                                int wordsCount = caption.getWordsCount() == null ? 0 : caption.getWordsCount();
                                int uniqWordsCount = caption.getUniqueWords() == null ? 0 : caption.getUniqueWords();

                                dialogueModel.setContainLearningWords(wordsCount > 0 && uniqWordsCount > 0);
                                dialogueModel.setCaption(DialogWordsViewModel.mappingDatabaseToViewModel(caption));

                                Integer status = states.get(caption.getPk());
                                if (status != null) {
                                    dialogueModel.setLearnStatus(status);
                                }
                                dialogueModels.add(dialogueModel);
                            }
                            return dialogueModels;
                        }))
                .doOnNext(dialogueModels -> {
                    loadAudiosForCaptions(dialogueModels);
                    prepareVocabListUsingDialogues(dialogueModels);
                })
                .onErrorReturnItem(new ArrayList<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dialogueModels -> {
                    // The full list is cached for updateVocabLearningState, and only the possibly
                    // truncated head goes to the view.
                    InbetweenPresenterImpl.this.dialogueModels = dialogueModels;
                    final List<DialogueModel> list = hasAccessVocabDialog ?
                            dialogueModels : (dialogueModels.size() > VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT
                            ? dialogueModels.subList(0, VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT) : dialogueModels);

                    view.setDialogueList(list);
                }, e -> {
                    e.printStackTrace();
                    Timber.e(e);
                });
    }

    /**
     * Preparing vocabword list from the given dialogues
     * @param orderedCaptions - list of captions filtered by content id
     */
    private void prepareVocabListUsingDialogues(List<DialogueModel> orderedCaptions) {
        // Caches the dialogues here as well, since this is called from the io thread before the
        // main-thread subscriber assigns them.
        dialogueModels = orderedCaptions;

        // Cancels a previous vocabulary derivation so only the latest dialogues produce the shown
        // list.
        if (vocabDisposable != null && !vocabDisposable.isDisposed()) {
            vocabDisposable.dispose();
        }
        // The interactor derives the word list from the ordered captions; statuses and truncation
        // then follow the same steps as loadAddedContentVocab, but the result goes to
        // setVocabList.
        vocabDisposable = vocabInteractor.getVocabListForCaptions(orderedCaptions)
                .doOnNext(list -> {
                    vocabWords = list;
                    loadAudiosForVocabWords(list);
                })
                .subscribeOn(Schedulers.io())
                .flatMap(list -> Observable.zip(learnStatusObservable(list),
                        Observable.just(list), (states, dbVocabList) -> {
                            List vocabInfoList = new ArrayList<>();
                            for (VocabWord vocabWord : dbVocabList) {
                                final Integer status = states.get(vocabWord.getDefinitionId());
                                vocabInfoList.add(InbetweenDataMapper.mapVocabWord(vocabWord, status));
                            }
                            return vocabInfoList;
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fullList -> {
                    if (view != null) {
                        Timber.d("prepareVocabListUsingDialogues subscribe");
                        final List list = hasAccessVocabDialog
                                ? fullList : (fullList.size() > VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT
                                ? fullList.subList(0, VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT) : fullList);

                        view.setVocabList(list, fullList.size());
                    }
                }, e -> {
                    e.printStackTrace();
                    Timber.e(e);
                    if (view != null) {
                        view.setVocabList(new ArrayList<>(), 0);
                    }
                });
    }

    /**
     * Adds the audio of every dialogue with a caption without checking for empty values, and
     * preloads only when at least one was added.
     */
    private void loadAudiosForCaptions(List<DialogueModel> dialogueModels) {
        List<String> audios = new ArrayList<>();
        for (DialogueModel m : dialogueModels) {
            if (m.getCaption() != null) {
                audios.add(m.getCaption().getAudio());
            }
        }
        if (!audios.isEmpty()) {
            speechFacade.preloadAudiosByIds(audios);
        }
    }

    /**
     * Empty or null audio entries are skipped, so words without recorded audio are not preloaded.
     */
    private void loadAudiosForVocabWords(List<VocabWord> vocabWords) {
        if (vocabWords != null && !vocabWords.isEmpty()) {
            List<String> audios = new ArrayList<>();
            for (VocabWord w : vocabWords) {
                if (!TextUtils.isEmpty(w.getAudio())) {
                    audios.add(w.getAudio());
                }

            }
            if (!audios.isEmpty()) {
                speechFacade.preloadAudiosByIds(audios);
            }
        }
    }

    /**
     * Image URL for the current content with the fixed type "content".
     */
    @Override
    public String getImageUrl() {
        return imageUrlBuilder.getAndroidImageUrl(currentContentId, "content");
    }

    /**
     * Watched means isWatched is non-zero and watchStatus is null or non-zero; for example,
     * isWatched 1 with watchStatus 0 returns false.
     */
    @Override
    public boolean isContentWatched() {
        FuContentStatus status = daoSession.get()
                .getFuContentStatusDao().load(currentContentId);
        return status != null && status.getIsWatched() != null
                && status.getIsWatched() != 0 && (status.getWatchStatus() == null || status.getWatchStatus() != 0);
    }

    /**
     * Runs on the caller's thread. It creates the status row if missing, sets watchStatus to 1 and
     * increments watchCount, counting null as 0, so a first call stores 1.
     */
    @Override
    public void setIsWatched(boolean isWatched) {
        FuContentStatus status = daoSession.get().getFuContentStatusDao().load(currentContentId);
        if (status == null) {
            status = new FuContentStatus();
            status.setPk(currentContentId);
        }
        status.setIsWatched(isWatched ? 1 : 0);
        status.setWatchStatus(1);
        final int watchCount = (status.getWatchCount() == null ? 0 : status.getWatchCount()) + 1;
        status.setWatchCount(watchCount);
        daoSession.get().getFuContentStatusDao().insertOrReplace(status);

        // An offline-connection record keyed by the status pk is written next to the updated
        // status row.
        FuOfflineConnection connection = OfflineDataMapper.createForContentStatus(status.getPk());
        daoSession.get().getFuOfflineConnectionDao().insertOrReplace(connection);
    }

    /**
     * Dereferences user, so it must run after loadData has found a user; true only when the
     * best-content list contains this id.
     */
    @Override
    public boolean isBestContent() {
        List<BestContent> bestContents =
                bestContentInteractor.getBestContent(sharedHelper.getUserLanguage(),
                        user.getLanguageLevel(), sharedHelper.getUserLocale());
        if (bestContents != null) {
            for (BestContent best : bestContents) {
                if (best.getContentId() == currentContentId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Downloaded means the audio load status equals the mapper's downloaded constant; other
     * statuses, such as partial ones, count as not downloaded.
     */
    @Override
    public boolean isDownloadedContent() {
        final int audioLoadStatus = dataInteractor.getAudioLoadStatus(currentContentId);
        return audioLoadStatus == ContentMapper.INSTANCE.getSTATUS_DOWNLOADED();
    }

    /**
     * Online, it subscribes to sync only if no sync is running, and the result comes back as a
     * CaptionsSyncEvent. Offline, captions already in the database are treated as loaded and the
     * lists are read at once.
     */
    @Override
    public void loadCaptions(long contentId) {
        if (Utils.checkConnection(view.provideContext())) {
            if (!captionsAreLoading) {
                captionsAreLoading = true;
                List<Long> list = new ArrayList<>();
                list.add(contentId);
                syncCaptionsInteractor.subscribeToCaptionSync(list);
            }
        } else {
            captionsAreLoading = false;
            view.hideProgressCaptionSync();
            view.captionsLoaded();
            loadContentVocabAndDialogues(currentContentId);
        }
    }

    /**
     * Builds the next game session for this content on the io thread; the mode is marked offline
     * when there is no connection.
     */
    private void buildObveNia() {
        GameMode gameMode = new GameMode(1, currentContentId);
        gameMode.setOffline(!Utils.checkConnection(view.provideContext()));
        // RFR is excluded unless the last progress reports learned at 100; a missing progress or a
        // null learned value also excludes it.
        gameMode.withoutRFR = lastProgress == null
                || lastProgress.getLearned() == null || lastProgress.getLearned() < 100;

        final Disposable disposible = obveNiaManager.get().buildNextObveNia(gameMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ObveNiaSession s) -> {
                    if (view != null) {
                        if (!s.isEmpty()) {
                            saveLearningStatus();
                            obveNiaManager.get().setCourseId(-1L);
                            checkProgressChange = true;
                            view.startGame();
                        } else {
                            view.startEndOfSession(currentContentId);
                        }
                    }
                }, e -> {
                    Timber.e(e);
                    e.printStackTrace();
                    if (view != null) {
                        // Errors are reported and shown unless they are an HttpException for which
                        // isAccessOrRefreshTokenExpired is true.
                        if (!(e instanceof HttpException) || !Utils.isAccessOrRefreshTokenExpired(e)) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            view.showError(view.provideContext().getString(R.string.server_error));
                        }
                    }
                });
        // Tracked so unbindView can cancel a build that has not finished.
        compositeDisposable.add(disposible);
    }


    /**
     * Reloads the content row and reports true only when its captions-downloaded flag equals 1;
     * returns false when no view is bound.
     */
    @Override
    public boolean isCaptionsDownloaded() {
        if (view != null) {
            FContent fContent = daoSession.get()
                    .getFContentDao().load(currentContentId);
            return fContent.getAreCaptDownl() == 1;
        }
        return false;
    }

    /**
     * Learn mode needs loaded content with at least one featured word.
     */
    @Override
    public boolean isAvailableLearnMode() {
        return content != null && content.getFeaturedWords() > 0;
    }

    /**
     * userState 1 defers to best-content membership. Otherwise premium plan 0 always grants
     * access, plan 1 grants it only when the user is not on a free plan, and any other plan value
     * or a missing content row denies it.
     */
    private boolean isHasAccessToLearn() {
        if (FluentUApplication.userState == 1) {
            return isBestContent();
        }
        try {
            // An empty contentType is only reported to crash logs; the access check still goes on.
            if (TextUtils.isEmpty(contentType)) {
                FirebaseCrashlytics.getInstance().recordException(new Throwable("Empty ContentType " +
                        " and contentId = " + currentContentId));
            }
            // Content is reloaded lazily when it was not set but an id is known, such as a call
            // made before loadData finished.
            if (content == null && currentContentId > 0) {
                content = daoSession.get().getFContentDao().load(currentContentId);
            }
            if (content != null) {
                final int premiumPlan = content.getPremiumPlan();
                return (premiumPlan == 1 && !accessCheckInteractor.isFreePlan()) ||
                        premiumPlan == 0;
            }
        } catch (IllegalArgumentException e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Cancels only the network-backed progress sync; the cached progress subscription started in
     * syncContentStatus is not tracked here.
     */
    private void unsubscribeStatusAndProgress() {
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
    }

    /**
     * Cancels the previous progress sync before starting a new one so two syncs do not both update
     * the view.
     */
    private void checkContentProgress() {
        unsubscribeStatusAndProgress();
        syncContentStatus();
    }

    /**
     * Plays through the speech facade in the user's language locale; the tag later tells
     * TTSCallback which row to highlight.
     */
    @Override
    public void speachWord(String text, String tag, String audioUrl, Boolean isSpeedSlow) {
        if (view != null) {
            try {
                speechFacade.playText(audioUrl, text, primaryLang, tag, isSpeedSlow);
            } catch (RuntimeException e) {
                FirebaseCrashlytics.getInstance().recordException(
                        new TTSException("TTS init failed content " + currentContentId + " text = "
                                + text + e.getLocalizedMessage()));
                e.printStackTrace();
                view.updateTextToSpeach();
            }
        }
    }

    @Override
    public boolean isChineseOrJapanese() {
        return LanguageUtils.isChineseOrJapanese(sharedHelper.getUserLanguage());
    }

    /**
     * Shows cached progress first, then syncs status over the network and shows the refreshed
     * progress. changeThrowGame captures checkProgressChange at call time, so both subscriptions
     * use the same value even after showProgress clears the field.
     */
    private void syncContentStatus() {
        Timber.d("syncContentStatus");
        final boolean changeThrowGame = !checkProgressChange;
        progressInteractor.loadContentProgressObservable(currentContentId)
                .filter(fuContentProgresses -> !fuContentProgresses.isEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fuProgressList -> {
                    Timber.d("checkCachedContentStatus " + fuProgressList.get(0).getLearned() + " " + fuProgressList.get(0).getStrength());
                    // The cached result animates only when a comparison was armed, meaning the
                    // call follows the player or a game, and the model's watch-learn lock is off.
                    showProgress(fuProgressList.get(0), !changeThrowGame && inbetweenDataModel != null
                            && !inbetweenDataModel.isWatchLearnLocked());
                }, Throwable::printStackTrace);

        // Offline, only the cached progress is shown.
        if (!Utils.checkConnection(view.provideContext())) {
            return;
        }

        // Watched content ids are pushed to school progress only when the interactor reports a
        // sync is needed and at least one id exists.
        if (schoolProgressInteractor.needSyncProgress()) {
            List<Long> list = statusInteractor.watchedContentObservable();
            if (list != null && !list.isEmpty()) {
                schoolProgressInteractor.syncWatchProgress(list)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(updateList -> {
                            Timber.d("Sync content for school: %s", updateList);
                        }, Throwable::printStackTrace);
            }
        }

        Observable<Boolean> contentStatusObservable = statusInteractor.syncContentStatus();
        // Connectivity is checked again; if it dropped since the earlier check, a single true
        // stands in for the status sync so progress is still reloaded.
        Observable<Boolean> syncStatusObservable = !Utils
                .checkConnection(view.provideContext()) ? Observable.just(true)
                : contentStatusObservable;

        progressSubscription = syncStatusObservable
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(true)
                .flatMap(aBoolean -> progressInteractor.loadContentProgressObservable(currentContentId))
                .filter(fuContentProgresses -> !fuContentProgresses.isEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fuProgressList -> {
                    // After the player or a game only the cached result is shown; the refreshed
                    // one is shown when no comparison was armed.
                    if (changeThrowGame) {
                        Timber.d("checkCachedContentStatus after   " + fuProgressList.get(0).getLearned() + " " + fuProgressList.get(0).getStrength());
                        showProgress(fuProgressList.get(0), inbetweenDataModel != null
                                && !inbetweenDataModel.isWatchLearnLocked());
                    }
                }, e -> {
                    e.printStackTrace();
                    Timber.e(e);
                });
    }

    /**
     * Toggles the favorite on the io thread: a missing row becomes favorite 1, an existing 1
     * becomes 0, and any other value becomes 1. The add date is stored in epoch seconds, and an
     * offline-connection record of type "FuLearning" is written with it.
     */
    @Override
    public void addToFavorites() {
        Single.fromCallable(() -> {
            FuLearning learning = daoSession.get().getFuLearningDao().load(currentContentId);
            final boolean isAdded;
            if (learning == null) {
                learning = new FuLearning();
                learning.setPk(currentContentId);
                learning.setIsFavorite(1);
                isAdded = true;
            } else {
                if (learning.getIsFavorite() == 1) {
                    learning.setIsFavorite(0);
                    isAdded = false;
                } else {
                    learning.setIsFavorite(1);
                    isAdded = true;
                }
            }
            learning.setAddDate(System.currentTimeMillis() / 1000);
            FuOfflineConnection connection = new FuOfflineConnection();
            connection.setObjectId(String.valueOf(currentContentId));
            connection.setType("FuLearning");

            daoSession.get().getFuLearningDao().insertOrReplace(learning);
            daoSession.get().getFuOfflineConnectionDao().insertOrReplace(connection);
            return isAdded;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isAdded -> {
                            // The view gets the new state, then a message built from the added_to
                            // and favorites strings.
                            view.updateFavoriteState(isAdded);
                            view.showError(view.provideContext().getString(R.string.added_to,
                                    view.provideContext().getString(R.string.favorites)));
                        }, Timber::e
                );
    }

    /**
     * Inserts a playlist item for this content, then runs the playlist sync and shows a message
     * with the playlist name when it completes.
     */
    @Override
    public void addToPlaylist(String playlistId, String playlistName) {
        Observable.fromCallable(() -> {
            FuPlaylistItem item = PlaylistMapper.Companion.createPlaylistItem((int) currentContentId, "content", playlistId);
            // The insert's returned row id becomes the item's pk, and the offline-connection
            // record is keyed by that pk.
            item.setPk(daoSession.get().getFuPlaylistItemDao().insertOrReplace(item));

            FuOfflineConnection connection = new FuOfflineConnection();
            connection.setObjectId(String.valueOf(item.getPk()));
            connection.setType("FuPlaylistItem");

            daoSession.get().getFuOfflineConnectionDao().insertOrReplace(connection);
            return true;
        }).flatMap(bool -> playlistInteractor.syncPlaylists())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bool -> {
                            if (view != null) {
                                view.showError(view.provideContext().getString(R.string.added_to, playlistName));
                            }
                        },
                        Timber::e);
    }

    /**
     * Only a user with role code "student" gets the student dialog; a null user or any other role
     * gets the non-student dialog.
     */
    @Override
    public void detectUserRoleCode() {
        if (user != null && "student".equals(user.getRoleCode())) {
            view.showStudentAccessDialog();
        } else {
            view.showNonStudentAccessDialog();
        }
    }

    /**
     * Does nothing without a user. Otherwise it opens in-app pricing when Android subscription is
     * available, shows a dialog with the product name when the subscription is paused (flag 1), or
     * opens the upgrade page in a browser.
     */
    @Override
    public void onUpgradeSubscriptionClick() {
        if (user != null) {
            if (SubscriptionInteractor.availabilityForAndroidSubscription(user)) {
                view.openPricingActivity();
            } else {
                if (user.getSubscriptionPaused() != null && user.getSubscriptionPaused() == 1) {
                    String message = view.provideContext().getString(R.string.subscription_paused, user.getProductNameLocalized());
                    DialogsManager.buildDialog(view.provideContext(), message, "Ok", (di, i) -> {
                        di.dismiss();
                    }).show();
                } else {
                    view.openBrowserWithUrl(getUpgradeSubscriptionUrl());
                }
            }
        }
    }

    /**
     * Reads the first rating row for this content and type "content" on the io thread; with no row
     * the view shows 0 average, not rated and count 0.
     */
    @Override
    public void updateContentRating() {
        Disposable disposable = Single.fromCallable(() -> daoSession.get().getFuRatingDao().queryBuilder()
                .where(FuRatingDao.Properties.EntityF.eq(currentContentId),FuRatingDao.Properties.Type.eq("content"))
                .list())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (view != null) {
                        if (list != null && list.size() > 0) {
                            FuRating data = list.get(0);
                            // rated greater than zero is passed as whether the user has rated the
                            // content.
                            view.showRating(data.getAvg(), data.getRated() > 0, data.getCount());
                        } else {
                            view.showRating(0.0F, false, 0);
                        }
                    }
                }, e -> {
                    e.printStackTrace();
                    Timber.e(e);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Detaching the callback while paused stops speech events from reaching a view in the
     * background.
     */
    @Override
    public void onPause() {
        speechFacade.setTTSCallback(null);
    }

    /**
     * A new TTSCallback wraps the view currently bound.
     */
    @Override
    public void onResume() {
        enableTTSEngineCallback();
    }

    /**
     * Only a favorite row with IsFavorite 1 makes the view show the favorite state; when none is
     * found the view is not called.
     */
    @Override
    public void updateFavoritesState() {
        Disposable disposable = Single.fromCallable(() -> {
            FuLearning fuLearning = daoSession.get().getFuLearningDao().queryBuilder()
                    .where(FuLearningDao.Properties.Pk.eq(currentContentId),
                            FuLearningDao.Properties.IsFavorite.eq(1))
                    .unique();

            return fuLearning != null;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isFavorite -> {
                            if (isFavorite && view != null) {
                                view.updateFavoriteState(true);
                            }
                        },
                        e -> {
                            e.printStackTrace();
                            Timber.e(e);
                        });
        compositeDisposable.add(disposable);
    }

    /**
     * Needs a loaded user with a non-null role code. Teacher roles get the academic pricing
     * suffix, and the URL is wrapped in an auto-login link built with the saved access token.
     */
    private String getUpgradeSubscriptionUrl() {
        String roleCode = user.getRoleCode();
        Context context = view.provideContext();
        String url = context.getString(R.string.pricing_url);

        if (roleCode.equals("teacher") || roleCode.equals("teachers-admin")) {
            url = url + context.getString(R.string.pricing_academic_url_suf);
        }

        return Utils.buildAutologinUrl(context, sharedHelper.getAccessToken(), url);
    }

    /**
     * With access, a watched content starts building a game session; an unwatched one shows a
     * watch or listen prompt, and an empty message for other content types. Without access, the
     * role-based access dialog is shown.
     */
    @Override
    public void processQuiz() {
        if(isHasAccessToLearn()) {
            if (isContentWatched())  {
                view.showProgressBuildingObveNia();
                buildObveNia();
            } else {
                String message = "";
                if (content != null && content.getContentType().equals("video")) {
                    message = view.provideContext().getString(R.string.dialog_message_watch_video);
                } else if (content != null && content.getContentType().equals("audio")) {
                    message = view.provideContext().getString(R.string.dialog_message_listen_to_audio);
                }

                view.showMessage(message);
            }
        } else {
            detectUserRoleCode();
        }

    }

    /**
     * Marks the content watched and saves learning status before opening the player, and sets the
     * flags that mute caption events and arm the progress comparison; content types other than
     * video and audio get only this bookkeeping.
     */
    @Override
    public void watchOrListenClicked(long contentId) {
        setIsWatched(true);
        String contentType  = content.getContentType();
        saveLearningStatus();
        isPlayerStarted = true;
        checkProgressChange = true;
        switch (contentType) {
            case "video":
                if (view != null) {
                    view.watchVideo();
                }
                break;
            case "audio":
                if (view != null) {
                    view.listenAudio();
                }
                break;
        }
    }

    /**
     * True means the vocabulary and dialogue lists are restricted: premium plan 1 content for a
     * user on the free base plan; loadData negates it into hasAccessVocabDialog.
     */
    private boolean checkAccessVocabDialog(FUser user) {
        return content != null
                && content.getPremiumPlan() == 1
                && accessCheckInteractor.isFreeBasePlan(user);
    }

    /**
     * Refreshes learn statuses of the cached lists, for example after returning from a game; it
     * does nothing while both lists are empty, as they are on a new presenter.
     */
    private void updateVocabLearningState() {
        if (vocabWords != null && !vocabWords.isEmpty()) {
            compositeDisposable.add(Observable.zip(learnStatusObservable(vocabWords), Observable.just(vocabWords), (map, list) -> {
                        List vocabInfoList = new ArrayList<>();
                        for (VocabWord vocabWord : list) {
                            vocabInfoList.add(InbetweenDataMapper
                                    .mapVocabWord(vocabWord, map.get(vocabWord.getDefinitionId())));
                        }
                        return vocabInfoList;
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(fullList -> {
                                        // Truncation follows the same rule as the initial load, so
                                        // counts stay consistent across refreshes.
                                        final List list = hasAccessVocabDialog ?
                                                fullList :
                                                (fullList.size() > VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT ?
                                                        fullList.subList(0, VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT) : fullList);
                                        view.setVocabList(list, fullList.size());
                                    }
                                    , e -> {
                                        Timber.e(e);
                                        e.printStackTrace();
                                        view.setVocabList(new ArrayList<>(), 0);
                                    }));
        }

        if (dialogueModels != null && !dialogueModels.isEmpty()) {
            // Statuses are written into the cached models in place, and the same list is emitted
            // and stored again.
            compositeDisposable.add(Observable.zip(dialogsLearnStatusObservable(dialogueModels), Observable.just(dialogueModels), (lMap, list) -> {
                for (DialogueModel dialogueModel : list) {
                    final Integer status = lMap.get(dialogueModel.getCaption().getId());
                    if (status != null) {
                        dialogueModel.setLearnStatus(status);
                    }
                }
                return list;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fullList -> {
                                InbetweenPresenterImpl.this.dialogueModels = fullList;
                                final List<DialogueModel> list = hasAccessVocabDialog ?
                                        fullList : (fullList.size() > VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT ?
                                        fullList.subList(0, VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT) : fullList);

                                view.setDialogueList(list);
                            }
                            , e -> {
                                Timber.e(e);
                                e.printStackTrace();
                                view.setVocabList(new ArrayList<>(), 0);
                            }));
        }
    }

    /**
     * The due value is in epoch seconds and is multiplied by 1000 for Date; for example, 86400
     * becomes 86,400,000 ms, one day after the epoch. It is formatted as "MMM dd, yyyy" with the
     * default locale and time zone, and only a positive due value is shown.
     */
    @Override
    public void checkAssignmentsDate(long contentId) {
        FAssignment assignment = appRoomDatabase.getFAssignmentDao().loadUserContentAssignment(contentId);
        if (assignment.getDue() > 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
            String date = formatter.format(new Date(assignment.getDue() * 1000L));
            view.showAssignmentDueDate(date);
        }

    }

    /**
     * Runs on the caller's thread. A new row starts with favorite 0 and an existing row keeps its
     * favorite flag; only the add date moves to the current epoch seconds, and an
     * offline-connection record of type "FuLearning" is written alongside.
     */
    private void saveLearningStatus() {
        FuLearning learning = daoSession.get().getFuLearningDao().load(currentContentId);
        if (learning == null) {
            learning = new FuLearning();
            learning.setPk(currentContentId);
            learning.setIsFavorite(0);
        }
        learning.setAddDate(System.currentTimeMillis() / 1000);
        FuOfflineConnection connection = new FuOfflineConnection();
        connection.setObjectId(String.valueOf(currentContentId));
        connection.setType("FuLearning");

        daoSession.get().getFuLearningDao().insertOrReplace(learning);
        daoSession.get().getFuOfflineConnectionDao().insertOrReplace(connection);
    }

    /**
     * Sends a content detail event with "1" when the screen was opened from a link and "0"
     * otherwise; the response body is ignored.
     */
    @Override
    public void onCreate(String type, long contentId) {
        eventsInteractor.contentDetailEventObservable("content", (int) contentId,
                sharedHelper.redirectedByLink() ? "1" : "0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                }, e -> e.printStackTrace());
    }

    /**
     * Alternative definitions for a word come straight from the vocabulary interactor.
     */
    @Override
    public List<WordItem> getAlternativeWords(WordViewModel wordViewModel) {
        return vocabInteractor.getMappedDefinitions(wordViewModel);
    }

    /**
     * Static and holding only a weak reference to the view, so the speech facade does not keep the
     * view or presenter alive. Tags are split on "_": a first part of "vocab" targets vocabulary
     * rows, any other first part targets dialogue rows, and the second part is parsed as the row
     * index.
     */
    private static class TTSCallback implements ITTSCallback {
        WeakReference<InbetweenView> viewWeakReference;

        TTSCallback(InbetweenView view) {
            this.viewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void onStartPlay(String tag) {
            Timber.i("onStartPlay %s", tag);
            if (viewWeakReference.get() != null) {
                // For example, "vocab_3_slow" calls startVocabPlay(3, true); a tag without "_" is
                // ignored, and a non-numeric second part makes parseInt throw.
                String[] splits = tag.split("_");
                if (splits.length > 1) {
                    if (splits[0].equals("vocab")) {
                        viewWeakReference.get().startVocabPlay(Integer.parseInt(splits[1]), tag.contains("slow"));
                    } else {
                        viewWeakReference.get().startDialogPlay(Integer.parseInt(splits[1]), tag.contains("slow"));
                    }
                }
            }
        }

        @Override
        public void onDonePlay(String tag) {
            Timber.i("onDonePlay %s", tag);
            if (viewWeakReference.get() != null) {
                String[] splits = tag.split("_");
                if (splits.length > 1) {
                    if (splits[0].equals("vocab")) {
                        viewWeakReference.get().doneVocabPlay(Integer.parseInt(splits[1]));
                    } else {
                        viewWeakReference.get().doneDialogPlay(Integer.parseInt(splits[1]));
                    }
                }
            }
        }

        /**
         * A playback error is reported to the view as done, so the row's playing state is reset
         * the same way as after normal completion.
         */
        @Override
        public void onErrorPlay(String tag) {
            Timber.i("onErrorPlay %s", tag);
            if (viewWeakReference.get() != null) {
                String[] splits = tag.split("_");
                if (splits.length > 1) {
                    if (splits[0].equals("vocab")) {
                        viewWeakReference.get().doneVocabPlay(Integer.parseInt(splits[1]));
                    } else {
                        viewWeakReference.get().doneDialogPlay(Integer.parseInt(splits[1]));
                    }
                }
            }
        }

        /**
         * Loading notifications need no view change on this screen.
         */
        @Override
        public void startLoading(String tag) {
        }

        @Override
        public void stopLoading(String tag) {
        }

        /**
         * When the language is not supported, the view is asked to update its text-to-speech
         * state.
         */
        @Override
        public void notSupportedLangError() {
            if (viewWeakReference.get() != null) {
                viewWeakReference.get().updateTextToSpeach();
            }
        }
    }
}
