/*
 * Drives the content detail screen. loadContentById reads the content row and the active user from
 * the local DAO session, works out the premium lock and cached status, and then starts background
 * loads on the io scheduler whose results come back on the main thread to the attached
 * ContentView2. attach must run before the loading methods and before detach, because view and
 * contentObserver are used without null checks in several places. detach disposes the
 * subscriptions and clears view. lastStrength, lastLearnState and firstLoad persist between
 * showProgress calls, so a later call can send an update instead of a full redraw. The nested
 * PlayerListener maps speech ids of the form prefix_index back to view callbacks.
 */
package app.content;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.internal.DoubleCheck;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import android.text.TextUtils;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.speech.TTSException;

import dagger.Lazy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.LambdaObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import app.di.DealsComponent;

import app.util.AppPreferences;
import app.util.ImageUrlBuilder;
import app.util.TextUtils2;

import app.sync.ContentRemoteSource;
import app.sync.ContentStatusRepository;
import app.sync.CoursesErrorAction;
import app.sync.DispatchFunction;
import app.sync.ModelMapper;
import app.sync.MultiActionHandler;
import app.sync.MultiFunctionAdapter;
import app.sync.CaptionMapper2;
import app.sync.MultiRoleAdapter;
import app.sync.TaskCaller;
import app.sync.ProgressManager;
import app.sync.ResultDispatcher;
import app.sync.SchoolProgressSource;
import app.sync.SwitchingCallback;
import app.sync.SyncResultConsumer;
import app.sync.SyncTaskHandler;

import audio.SpeechPlayer;
import audio.PlaybackEventListener;
import app.callbacks.FunctionAdapter;
import app.callbacks.ResultHandler;
import app.callbacks.SwitchAdapter;
import app.callbacks2.DispatchCallback;
import app.actions.MultiCaseHandler;
import app.mapping.OfflineConnectionFactory;
import app.mapping.TaskDispatcher;
import app.dispatch.CheatSessionMapper;
import app.streak.RxCallbacks;
import app.audio.ActionDispatcher;
import app.study.ContentRecord;
import app.study.DialogWordsState;

import data.api.ContentInteractor;
import data.api.ContentRepository;
import data.api.LessonStore;
import data.api.UserStatus;
import data.api.VocabCacheRepository;

import com.galvenor.fluentu.utils.rxbus.RxBus;
import mappers.VocabWordMapper;

public final class ContentPresenter implements ContentPresenterContract {
    public ContentView2 view;
    /**
     * Static, so it is shared by every instance. attach sets it to 5 when retryCount is 1 and to 2
     * otherwise.
     */
    public static int columnCount = 2;

    @Inject
    public SpeechPlayer ttsManager;


    public Locale locale;
    public FContent content;
    public FUser user;
    /**
     * Set by loadContentById and used as the primary key for every status, learning and progress
     * lookup below.
     */
    public long contentId;
    public List<VocabWord> vocabWords;
    public List<DialogWordsState> sentences;

    public ContentRepository bestContentRepository;
    @Inject
    public UserStatus premiumChecker;
    public String contentType;
    @Inject
    public VocabCacheRepository learningRepository;



    public boolean progressFlag;
    public boolean watchedFlag;
    public AppPreferences userPrefs;
    @Inject
    public ContentStatusRepository contentRepository;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set in loadContentById. With retryCount 0 it is false only when the content has premium plan
     * 1 and the user is an admin. With any other retryCount it is the negation of notBestContent.
     */
    public boolean premiumLocked;
    /** Cleared by the content screen when it resumes. */
    public boolean isPaused;
    @Inject
    public ProgressManager progressRepository;
    public ContentInteractor pageLoader;
    public SchoolProgressSource settings;
    public SyncCaptionsInteractor captionsInteractor;
    /**
     * contentObserver holds the event bus subscription made in attach. progressObserver holds the
     * status sync made in loadContentById and is disposed before the next sync starts.
     */
    public LambdaObserver contentObserver, progressObserver;
    public AppRoomDatabase database;
    /**
     * Holds the offline caption pipeline from observeProgress. It is disposed on each new call and
     * on detach.
     */
    public LambdaObserver syncObserver;
    public LambdaObserver statusObserver;
    /**
     * Lets prepareContent request the online caption sync at most once until it is reset.
     * loadContentById, detach and the offline branch reset it.
     */
    public boolean captionsSynced = false;
    /**
     * States from the previous showProgress call, 0 before the first one. They are compared with
     * the new states to choose which view call to make.
     */
    public int lastLearnState;
    public int lastStrength;
    @Inject
    public RxBus syncManager;
    @Inject
    public LessonStore vocabRepository;
    /**
     * Set true by markWatched and false once showProgress has drawn a progress. While it is true,
     * showProgress may send an incremental update instead of a full state.
     */
    public boolean firstLoad;
    @Inject
    public ImageUrlBuilder offlineRepository;

    public ContentRecord contentState;


    @Inject
    public ContentRemoteSource appComponent;
    /** Sends the content-detail visit event (the content screen calls it when it opens). */
    public com.galvenor.fluentu.interactors.EventsInteractor contentApi;
    @Inject
    public Lazy<DaoSession> daoSession;

    @Inject
    public Lazy<ObveNiaManager> obveNiaManager;

    /**
     * Dependencies that are not passed in are taken from a DealsComponent built over the static
     * application component, so that component must exist before any presenter is constructed. The
     * two Lazy fields wrap providers with DoubleCheck, so each one resolves once, on its first
     * get. The locale comes from the stored user language.
     */
    @javax.inject.Inject
    public ContentPresenter(
            SyncCaptionsInteractor captionsInteractor,
            SchoolProgressSource settings,

           AppRoomDatabase database,

            ContentRepository bestContentRepository,
            ContentInteractor pageLoader) {

        this.captionsInteractor = captionsInteractor;
        this.database = database;

        DealsComponent.Builder builderC = DealsComponent.builder();
        builderC.appComponent = (app.di.AppComponent) FluentUApplication.appComponent;
        DealsComponent componentC = builderC.build();
        obveNiaManager = DoubleCheck.lazy(componentC.obveNiaManagerProvider);
        ttsManager = componentC.appComponent.speechPlayer();
        progressRepository = componentC.appComponent.progressManager();
        contentRepository = componentC.appComponent.contentStatusRepository();
        learningRepository = componentC.appComponent.vocabCacheRepository();
        syncManager = componentC.appComponent.eventBus();
        daoSession = DoubleCheck.lazy(componentC.daoSessionProvider);
        offlineRepository = componentC.appComponent.imageUrlBuilder();
        premiumChecker = componentC.appComponent.userStatus();
        vocabRepository = componentC.appComponent.lessonStore();
        appComponent = componentC.createHandler();
        contentApi = FluentUApplication.getAppComponent().eventsInteractor();

        this.bestContentRepository = bestContentRepository;

        userPrefs = AppPreferences.getInstance();

        locale = LanguageModel.convertLangToLocale(AppPreferences.getInstance().getUserLang());


        vocabWords = new ArrayList<>();
        sentences = new ArrayList<>();

        this.pageLoader = pageLoader;
        this.settings = settings;

    }

    /**
     * Does nothing when no view is attached. A RuntimeException from the speech queue is reported
     * to Crashlytics as a TTSException carrying the content id and the text, and the view is put
     * into its loading state instead of the error propagating.
     */
    public final void speakText(final String text, String voice, String id, Boolean slow) {
        if (view != null) {
            try {
                ttsManager.enqueueText(id, text, locale, voice, slow);
            } catch (RuntimeException e) {
                FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed content " + this.contentId
                        + " text = " + text + e.getLocalizedMessage()));
                e.printStackTrace();
                view.showLoading();

            }
        }
    }

    /**
     * Runs QueryCallable on the io scheduler and hands its result to RatingConsumer on the main
     * thread. The subscription goes into disposables, so detach cancels it.
     */
    public final void loadCaptions() {
        disposables.add(Single.fromCallable(new QueryCallable(this, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RatingConsumer(this, 0), new RxCallbacks(1)));

    }

    /**
     * Works on the current contentId and content, so it must follow loadContentById. A null
     * content would throw at getContentType.
     */
    public final void markWatched() {
        FuContentStatus status = daoSession.get().getFuContentStatusDao().load(contentId);
        // A missing status row is created, keyed by the content id.
        if (status == null) {
            status = new FuContentStatus();
            status.setPk(contentId);
        }

        status.setIsWatched(1);
        status.setWatchStatus(1);
        // A null count is treated as 0, so the first watch stores 1.
        status.setWatchCount((status.getWatchCount() == null ? 0 : status.getWatchCount()) + 1);
       daoSession.get().getFuContentStatusDao().insertOrReplace(status);
        // An offline connection record for the status key is stored next to the status row.
        FuOfflineConnection connection = OfflineConnectionFactory.createForContentStatus(status.getPk());
        daoSession.get().getFuOfflineConnectionDao().insertOrReplace(connection);

        String type = content.getContentType();

        // Also stamps the learning row. firstLoad is then set, so the next showProgress compares
        // its states against the stored ones.
        saveLearningProgress();
        watchedFlag = true;
        firstLoad = true;
        // Types other than video and audio change no view. A null type would make the string
        // switch throw NullPointerException.
        switch (type) {
            case "video":
                if (view != null) {
                    view.showVideo();
                }
                break;
            case "audio":
                if (view != null) {
                    view.showAudio();
                }
                break;
        }

    }

    /**
     * True only when isWatched is set and nonzero and watchStatus is null or nonzero. For example,
     * isWatched 1 with watchStatus 0 gives false.
     */
    public final boolean isWatched() {
        FuContentStatus status = daoSession.get().getFuContentStatusDao().load(contentId);
        return status != null && status.getIsWatched() != null
                && status.getIsWatched() != 0
                && (status.getWatchStatus() == null || (status.getWatchStatus() != 0));

    }


    /**
     * With retryCount 1 the answer is best-content membership. Otherwise the content is loaded
     * when it is missing and a positive id is known. The result is true for plan 0, and true for
     * plan 1 only when there is no subscription. Plan 1 with a subscription, any other plan, no
     * content, or an IllegalArgumentException all give false.
     */
    public final boolean isPremium() {
        if(FluentUApplication.retryCount ==1){
            return isBestContent();
        }else {
            try {
                // An empty content type is only reported; the check carries on.
                if (TextUtils.isEmpty(contentType)) {
                    FirebaseCrashlytics.getInstance().recordException(new Throwable("Empty ContentType  and contentId = " + contentId));
                }


                if (content == null && contentId > 0) {
                    content = daoSession.get().getFContentDao().load(contentId);
                }
                if (content != null) {
                    if (content.getPremiumPlan() == 1 && !premiumChecker.hasSubscription()) {
                        return true;
                    }

                    return content.getPremiumPlan() == 0;
                }
                return false;
            } catch (IllegalArgumentException e) {
                Timber.e(e);
                return false;
            }
        }
    }



    /**
     * Maps each word, collects the mapped values into one list and flat-maps that list through
     * MultiCaseHandler into the Map stream. An empty input still reaches the handler, as an empty
     * list.
     */
    public final Observable<Map<Long, Integer>> buildVocabCounts(List<VocabWord> vocabs) {
        return Observable.fromIterable(vocabs)
                .map(new ActionDispatcher(5))
                .toList()
                .toObservable()
                .flatMap(new MultiCaseHandler(this, 3));
    }

    /**
     * When online, the caption sync for this id is requested once per captionsSynced cycle. When
     * offline, the view is cleared and the local caption pipeline runs on this.contentId, not on
     * the argument. view must be attached, since provideContext is called without a check.
     */
    public final void prepareContent(long contentId) {
        if(TextUtils2.isNetworkAvailable(view.provideContext())) {
            if (!captionsSynced) {
                captionsSynced = true;
                captionsInteractor.subscribeToCaptionSync(Collections.singletonList(contentId));
            }
        }else {
            captionsSynced = false;
            view.clearState();
            view.clearContent();
            observeProgress(this.contentId);
        }
    }

    /**
     * Entry point for a content screen: it records the id and type, then starts every load. A
     * missing content row shows the not-found view and returns before any background work starts.
     */
    public final void loadContentById(long contentId, String contentType, boolean watched) {
        Timber.d("loadContentById contentType = " + contentType + ", id " + contentId);
        this.contentId = contentId;
        this.contentType = contentType;
        content = daoSession.get().getFContentDao().load(contentId);
        // Content is not found return empty view
        if (content == null) {
            Timber.e("Content not found in database id = %s", contentId);
            view.showNotFound();
            return;
        }

        // Reset before prepareContent, so each newly loaded content requests its own caption sync.
        captionsSynced = false;

        prepareContent(contentId);

        user = daoSession.get().getFUserDao().load((long)AppPreferences.getInstance().getActiveUserId());

        // Without an active user row, premiumLocked and contentState keep whatever an earlier call
        // left in them.
        if (user != null) {

            // true when the best content list is known and this content is not in it
            boolean notBestContent = false;
            // The best-content list is consulted only with retryCount 1. A null list leaves
            // notBestContent false, so the content counts as best.
            if(FluentUApplication.retryCount ==1){
                List<BestContent> bestContentsList = bestContentRepository.searchContents(user.getLanguageLevel(), userPrefs.getUserLang(), userPrefs.getUserLocale());
                if (bestContentsList != null) {
                    boolean contains = false;
                    for (BestContent bestContent : bestContentsList) {
                        if (bestContent.getContentId() == this.contentId) {
                            contains = true;
                            break;
                        }
                    }
                    notBestContent = !contains;
                }
            }
            boolean premium;
            // Example: retryCount 0, plan 1 and an admin user give premium false, and every other
            // combination under 0 gives true. Under any other retryCount, content missing from a
            // known list gives false.
            if(FluentUApplication.retryCount ==0) {
                premium = !(content != null && content.getPremiumPlan() == 1 && premiumChecker.isAdmin(user));
            }else {

                premium = !notBestContent;
            }
                premiumLocked = premium;
                contentState = VocabWordMapper.map(content, premiumChecker.isPremium(user), notBestContent);
                view.showCachedStatus(contentState);

            // content is non-null here, because the missing case returned earlier.
            if (content.getContentType().equals("audio")) {
                obveNiaManager.get().setAudioIds(view.getAudioIds());
            }
        }

        FirebaseCrashlytics.getInstance().setCustomKey("content_id", Long.toString(contentId));


        loadCaptions();
        // TaskCaller runs on io, and its result goes to ErrorConsumer on the main thread.
        disposables.add(Single.fromCallable(new TaskCaller(this, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorConsumer(this, 0), new CoursesErrorAction(1)));


        // A sync from an earlier load is disposed, so it stops delivering into this screen.
        if (progressObserver != null && !progressObserver.isDisposed()) {
            progressObserver.dispose();
        }

        Timber.d("syncContentStatus");
        // progressUpdated is true exactly when firstLoad is false. Both progress consumers below
        // receive it.
        boolean progressUpdated = false;
        if (!firstLoad) {
            progressUpdated = true;

        }
        // Stored progress is shown from the local source, apart from the network checks below.
        progressRepository.getProgressForContent(this.contentId)
                .filter(new ResultHandler(3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CachedStatusConsumer(this, progressUpdated, 0), new LoggingConsumer(0));
        if (TextUtils2.isNetworkAvailable(view.provideContext())) {
            if (settings.isOnline()) {
                // When the device is online and the settings source reports online, the watched
                // ids are passed to removeItems. An empty list skips that call.
                ArrayList<Long> watchedContentIds = contentRepository.getWatchedContentIds();
                if (!watchedContentIds.isEmpty()) {
                    settings.removeItems(watchedContentIds)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseMapper(0), new CoursesErrorAction(2));
                }
            }
            Observable<Boolean> statusSingle = contentRepository.syncContentStatus();
            // The network is checked again here, and if it has dropped, a single TRUE replaces the
            // server sync. Errors are also turned into TRUE, so a failed sync still goes on to
            // SyncTaskHandler.
            progressObserver = (LambdaObserver) (!TextUtils2.isNetworkAvailable(view.provideContext()) ? Observable.just(Boolean.TRUE) : statusSingle)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturnItem(Boolean.TRUE)
                    .flatMap(new SyncTaskHandler(this, 8))
                    .filter(new ResultHandler(3))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CachedContentPresenterAction(this, progressUpdated), new ActionDispatcher(2));
        }

        // Vocabulary counts are zipped with the same list, so the handler receives the counts and
        // the words together. Skipped when the list is null or empty.
        if (vocabWords != null && !vocabWords.isEmpty()) {
            disposables.add(Observable.zip(buildVocabCounts(vocabWords),
                            Observable.just(vocabWords),
                            new SwitchAdapter(4))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MultiActionHandler(this, 7),
                            new ContentResultConsumer(this, 0)));
        }
        // Sentences follow the same pattern: they are filtered, mapped, counted through
        // MultiCaseHandler and zipped with the full list.
        if (sentences != null && !sentences.isEmpty()) {
            disposables.add(Observable.zip(
                            Observable.fromIterable(sentences).filter(new FunctionAdapter(2)).map(new com.google.cloud.speech.v1.stub.c_2(3)).toList().toObservable().flatMap(new MultiCaseHandler(this, 3)), Observable.just(sentences),
                            new FunctionAdapter(3))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SwitchingCallback(this, 3),
                            new TaskDispatcher(this, 6)));
        }
        // Marking as watched writes the status and learning rows on the calling thread, after all
        // loads have been started.
        if (watched) {
            markWatched();
        }

    }

    /**
     * Creates the learning row with favorite 0 when it is missing, and refreshes addDate in whole
     * seconds on every call; for example, 1234567 ms becomes 1234. A new offline connection of
     * type FuLearning carrying the content id is stored alongside it.
     */
    public final void saveLearningProgress() {
        FuLearning learning = daoSession.get().getFuLearningDao().load(contentId);
        if(learning == null) {
            learning = new FuLearning();
            learning.setPk(contentId);
            learning.setIsFavorite(0);
        }
        learning.setAddDate(System.currentTimeMillis()/1000);

        FuOfflineConnection connection = new FuOfflineConnection();
        connection.setObjectId(String.valueOf(contentId));
        connection.setType("FuLearning");
        daoSession.get().getFuLearningDao().insertOrReplace(learning);
        daoSession.get().getFuOfflineConnectionDao().insertOrReplace(connection);
    }

    /**
     * Contract entry point that attaches the view.
     */
    @Override
    public final void showItems(ContentView2 view) {
        attach(view);
    }

    /**
     * Contract entry point that runs detach, which tears down the subscriptions and releases the
     * view.
     */
    @Override
    public final void hideLoading() {
        detach();
    }

    /**
     * Must follow attach, since contentObserver is used without a null check. disposables.clear
     * cancels its members but leaves the container usable for a later attach. Speech is stopped
     * and view is cleared, so later callbacks that check view do nothing.
     */
    public final void detach() {
        contentObserver.dispose();
        disposables.clear();
        ttsManager.stopSpeech();
        captionsSynced = false;
        if (syncObserver != null && !syncObserver.isDisposed())   syncObserver.dispose();
        view = null;
    }

    /**
     * Offline caption pipeline: the id is mapped through CaptionMapper2, flattened by ModelMapper,
     * filtered and gathered into one list. That list is then zipped with counts computed from its
     * filtered and mapped items. Errors yield an empty list, so SwitchingCallback still gets a
     * result when loading fails.
     */
    public final void observeProgress(long contentId) {
        // Any earlier pipeline is disposed, so only the latest call reports.
        if (syncObserver != null && !syncObserver.isDisposed()) syncObserver.dispose();
        syncObserver = (LambdaObserver)
                Observable.just(contentId)
                        .subscribeOn(Schedulers.io())
                        .map(new CaptionMapper2(this, 1, contentId))
                        .flatMap(new ModelMapper(4))
                        .doOnNext(new com.google.cloud.speech.v1p1beta1.stub.c_2(0))
                        .filter(new MultiFunctionAdapter(3))
                        .toList()
                        .toObservable()
                        .flatMap(captions -> Observable.zip(Observable.fromIterable((List) captions).filter(new MultiRoleAdapter(3)).map(new com.google.cloud.speech.v1p1beta1.stub.e_2(4)).toList().toObservable().flatMap(new MultiCaseHandler(this, 3)), Observable.just(captions), new MultiFunctionAdapter(5)))
                        .doOnNext(new DispatchCallback(this, 6))

                        .onErrorReturnItem(new ArrayList<>())

                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SwitchingCallback(this, 3), new CheatSessionMapper(4));
    }

    /**
     * Linear search of the best-content list for the user's level, language and locale; a null or
     * empty list gives false. user must be loaded first, because its level is read without a
     * check.
     */
    public final boolean isBestContent() {
        boolean result = false;
        List<BestContent> bestContentsList = bestContentRepository.searchContents(user.getLanguageLevel(), userPrefs.getUserLang(), userPrefs.getUserLocale());
        if (bestContentsList != null && !bestContentsList.isEmpty()) {
            for (int i = 0; i < bestContentsList.size(); i++) {
                if (bestContentsList.get(i).getContentId() == contentId) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Bus events go to ResultDispatcher on the main thread until detach disposes contentObserver.
     * columnCount is recomputed from retryCount on every attach.
     */
    public final void attach(Object t) {
        view = (ContentView2) t;
        if(FluentUApplication.retryCount ==1) {
            columnCount = 5;
        }else {
            columnCount = 2;
        }
        contentObserver = (LambdaObserver) syncManager.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultDispatcher(this, 4), new com.google.cloud.speech.v1p1beta1.stub.d_2(1));
    }

    /**
     * Turns progress percentages into a learn state and a strength state, with null fields counted
     * as 0. The shown value is learned while learned is under 100, and strength once it reaches
     * 100. Example: learned 100, strength 80 and watchStatus 2 give strengthState 2, learnState 3
     * and a shown value of 80.
     */
    public final void showProgress(FuProgress progress, boolean animate) {
        Timber.d("Show progress called");
        // Evaluated before the null checks, so it may load the content even when nothing is drawn.
        boolean withHelper = isPremium();
        if (progress != null && view != null) {
            FuContentStatus status = daoSession.get().getFuContentStatusDao().load(contentId);
            float learnedValue = progress.getLearned() == null ? 0.0F : progress.getLearned();
            float strengthValue = progress.getStrength() == null ? 0.0F : progress.getStrength();
            // once fully learned the shown percent is the strength
            float shownValue = learnedValue == 100.0F ? strengthValue : learnedValue;
            int strengthState;
            int learnState;
            if (learnedValue == 100.0F) {
                strengthState = strengthValue == 100.0F ? 3 : 2;
                if (status != null && status.getWatchStatus() != null) {
                    int watchStatus = status.getWatchStatus();
                    if (watchStatus == 1) {
                        learnState = 1;
                    } else if (watchStatus == 2 || watchStatus == 3) {
                        learnState = 3;
                    } else {
                        learnState = 2;
                    }
                } else {
                    learnState = 2;
                }
                // With firstLoad set, a changed strength takes priority over a changed learn
                // state. The checks for values above 0 skip the comparison when no earlier call
                // has stored states.
                if (firstLoad) {
                    if (lastStrength > 0 && lastStrength != strengthState) {
                        view.updateStrength((int) shownValue, learnState, strengthState);
                    } else if (lastLearnState > 0 && learnState != lastLearnState) {
                        view.showStatus(strengthState, withHelper, animate);
                    } else {
                        view.showLearnState(learnState, strengthState, (int) shownValue, withHelper, animate);
                    }
                } else {
                    view.showLearnState(learnState, strengthState, (int) shownValue, withHelper, animate);
                }
            } else if (status != null && status.getIsWatched() != null && status.getIsWatched() != 0) {
                strengthState = 1;
                learnState = 1;
                if (firstLoad && lastLearnState == 2) {
                    view.showStatus(1, withHelper, animate);
                } else {
                    view.showLearnState(1, 1, (int) shownValue, withHelper, animate);
                }
            } else {
                // Neither fully learned nor watched gives learn state 2 and strength 1, always
                // drawn in full.
                strengthState = 1;
                learnState = 2;
                view.showLearnState(2, 1, (int) shownValue, withHelper, animate);
            }
            // The stored states feed the comparisons of the next call. firstLoad is cleared, so
            // later calls draw in full until markWatched sets it again.
            lastStrength = strengthState;
            lastLearnState = learnState;
            firstLoad = false;
        }
    }


    /**
     * Holds the view weakly, and every callback does nothing once the view is gone. Ids are split
     * on underscore: vocab_3 routes index 3 to the vocabulary callbacks, and any other prefix goes
     * to the general ones. An id without an underscore is ignored, and a non-numeric second part
     * throws NumberFormatException.
     */
    public static final class PlayerListener
            implements PlaybackEventListener {
        public WeakReference<ContentView2> view;

        public PlayerListener(ContentView2 view) {
            this.view = new WeakReference<>(view);
        }

        @Override
        public final void onPlayError(String id) {
            Timber.i("onErrorPlay %s", id);
            if (view.get() != null) {
                String[] item = id.split("_");
                if (item.length > 1) {
                    if (item[0].equals("vocab")) {
                        view.get().onVocabPlaybackError(Integer.parseInt(item[1]));
                    } else {
                        view.get().onPlaybackError(Integer.parseInt(item[1]));
                    }
                }
            }
        }

        @Override
        public final void onPlayStart(String id) {
            Timber.i("onStartPlay %s", id);
            if (view.get() != null) {
                String[] item = id.split("_");
                if (item.length > 1) {
                    if (item[0].equals("vocab")) {
                        // slow is true when the id contains "slow" anywhere; for example,
                        // vocab_3_slow splits into three parts and gives index 3 with slow true.
                        view.get().onVocabPlayStart(Integer.parseInt(item[1]), id.contains("slow"));
                    } else {
                        view.get().onPlayStart(Integer.parseInt(item[1]), id.contains("slow"));
                    }
                }
            }
        }

        /**
         * Completion uses the same id parsing and the same callbacks as onPlayError.
         */
        @Override
        public final void onPlayDone(String id) {
            Timber.i("onDonePlay %s", id);
            if (view.get() != null) {
                String[] item = id.split("_");
                if (item.length > 1) {
                    if (item[0].equals("vocab")) {
                        view.get().onVocabPlaybackError(Integer.parseInt(item[1]));
                    } else {
                        view.get().onPlaybackError(Integer.parseInt(item[1]));
                    }
                }
            }
        }

        @Override
        public final void onPlayStopped() {
            if (view.get() != null) {
                view.get().showLoading();
            }
        }


    }
}
