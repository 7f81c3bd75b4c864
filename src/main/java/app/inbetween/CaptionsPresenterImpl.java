/*
 * Drives the captions screen: it shows a summary record, loads the cached vocabulary words and the
 * caption ids, listens to the app event bus and queues text on the speech player, reporting each
 * step to an attached CaptionsView. The constructor builds a DealsComponent from the application's
 * static AppComponent, fills the fields from it, loads the active user and locale from
 * AppPreferences and subscribes to the bus. showItems attaches a view; hideLoading detaches it,
 * disposing the live subscriptions and stopping speech. loadContentById, loadCaptions and
 * requestSyncIfNeeded call the view directly, so they must run only while one is attached. The
 * summary and caption loads read on the io scheduler and deliver on the Android main thread.
 */
package app.inbetween;

import android.content.Context;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.speech.TTSException;

import app.actions.MultiCaseHandler;
import app.callbacks2.DispatchCallback;
import app.di.AppComponent;
import app.di.DealsComponent;
import app.mapping.RxDispatcher;
import app.mapping.TaskDispatcher;
import app.settings.LocalStore;
import app.study.ContentRecord;
import app.study.DialogWordsState;
import app.sync.ContentRemoteSource;
import app.sync.EventConsumer;
import app.sync.CallbackDispatcher;
import app.sync.ResponseConsumer;
import app.sync.SwitchingCallback;
import app.util.AppPreferences;
import app.util.TextUtils2;
import audio.PlaybackEventListener;
import audio.SpeechPlayer;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import data.api.IdRepository;
import data.api.UserStatus;
import data.api.VocabCacheRepository;

import dagger.Lazy;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import logging.Logger;
import mappers.VocabWordMapper;

public final class CaptionsPresenterImpl implements CaptionsPresenter {
    @Inject
    public Context context;
    @Inject
    public Lazy<ObveNiaManager> obveNiaManager;
    public Locale locale;
    /**
     * Event-bus subscription; hideLoading disposes it and showItems recreates it when it finds it
     * disposed.
     */
    public LambdaObserver settingsObserver;
    public CaptionsView view;
    @Inject
    public IdRepository vocabRepo;
    @Inject
    public VocabCacheRepository vocabCacheRepository;
    @Inject
    public RxBus repository;
    /**
     * Subscription of the current loadCaptions request; a new load disposes the old one first.
     */
    public LambdaObserver vocabsObserver;
    /**
     * Starts empty so countWords reports 0 until something fills it.
     */
    public List<DialogWordsState> xmlCaptions;
    @Inject
    public ContentRemoteSource vocabsSyncher;
    @Inject
    public SpeechPlayer ttsEngine;
    /**
     * Subscription of the cached-vocabulary load started by loadContentById; each new call
     * disposes the previous one first.
     */
    public LambdaObserver summaryObserver;
    @Inject
    public LocalStore vocabsLoader;
    public FUser user;
    @Inject
    public UserStatus userStatus;
    /**
     * Set by loadCaptions so a second call during a running load does nothing; hideLoading resets
     * it.
     */
    public boolean captionsLoading = false;
    public List<VocabWord> vocabWords;
    /**
     * Subscription made by observeCaptionEvents to the word-list stream.
     */
    public LambdaObserver failureObserver;
    public SyncCaptionsInteractor syncCaptionsOp;
    public boolean isFirstLoad = true;

    // Utterance ids are "vocab_<index>" for words; any other prefix is a caption.
    public static final class WeakCaptionCallback implements PlaybackEventListener {
        /**
         * Held weakly so this listener does not keep the view reachable after it is detached.
         */
        public WeakReference<CaptionsView> viewRef;

        public WeakCaptionCallback(CaptionsView captionsView) {
            this.viewRef = new WeakReference<>(captionsView);
        }

        @Override
        public void onPlayError(String utteranceId) {
            Logger.debug("onErrorPlay %s", utteranceId);
            if (this.viewRef.get() != null) {
                // An id without an underscore is ignored, since the index is read from the second
                // part.
                String[] split = utteranceId.split("_");
                if (split.length < 2) {
                    return;
                }
                // For example "vocab_3" calls showStatus(3), while "caption_3" ends caption 3
                // through onCaptionPlayFinished(3).
                if (split[0].equals("vocab")) {
                    this.viewRef.get().showStatus(Integer.parseInt(split[1]));
                    return;
                }
                this.viewRef.get().onCaptionPlayFinished(Integer.parseInt(split[1]));
            }
        }

        @Override
        public void onPlayStart(String utteranceId) {
            Logger.debug("onStartPlay %s", utteranceId);
            if (this.viewRef.get() != null) {
                String[] split = utteranceId.split("_");
                if (split[0].equals("vocab")) {
                    // The slow flag is true when "slow" appears anywhere in the id, so
                    // "vocab_4_slow" gives updateProgress(4, true).
                    this.viewRef.get().updateProgress(Integer.parseInt(split[1]), utteranceId.contains("slow"));
                } else {
                    this.viewRef.get().onCaptionPlayStarted(Integer.parseInt(split[1]), utteranceId.contains("slow"));
                }
            }
        }

        @Override
        public void onPlayDone(String utteranceId) {
            Logger.debug("onDonePlay %s", utteranceId);
            if (this.viewRef.get() != null) {
                String[] split = utteranceId.split("_");
                // Ids without an underscore are ignored; the others are routed as in onPlayError,
                // e.g. "caption_2" reaches onCaptionPlayFinished(2).
                if (split.length > 1) {
                    if (split[0].equals("vocab")) {
                        this.viewRef.get().showStatus(Integer.parseInt(split[1]));
                    } else {
                        this.viewRef.get().onCaptionPlayFinished(Integer.parseInt(split[1]));
                    }
                }
            }
        }

        @Override
        public void onPlayStopped() {
            if (this.viewRef.get() != null) {
                this.viewRef.get().showLoading();
            }
        }
    }

    @Override
    public void hideLoading() {
        // Tears down in this order: bus subscription, queued speech, the loading flags, the
        // caption and word-list subscriptions, then the view reference; after this,
        // loadContentById and loadCaptions must not run until showItems attaches another view.
        DisposableHelper.dispose(this.settingsObserver);
        this.ttsEngine.stopSpeech();
        this.captionsLoading = false;
        this.isFirstLoad = true;
        if (!(this.vocabsObserver == null || this.vocabsObserver.isDisposed())) {
            DisposableHelper.dispose(this.vocabsObserver);
        }
        if (!(this.failureObserver == null || this.failureObserver.isDisposed())) {
            DisposableHelper.dispose(this.failureObserver);
        }
        this.view = null;
    }

    @Override
    public void showItems(CaptionsView view) {
        this.view = view;
        // Resubscribes only when the old bus subscription was disposed, as after hideLoading, so
        // attaching again never stacks a second listener.
        if (this.settingsObserver != null && this.settingsObserver.isDisposed()) {
            setupListeners();
        }
    }

    @Inject
    public CaptionsPresenterImpl(SyncCaptionsInteractor syncCaptionsInteractor, DaoSession daoSession) {
        this.syncCaptionsOp = syncCaptionsInteractor;
        DealsComponent.Builder builder = DealsComponent.builder();
        AppComponent appComponent = (AppComponent) FluentUApplication.appComponent;
        builder.appComponent = appComponent;
        DealsComponent build = builder.build();
        this.obveNiaManager = DoubleCheck.lazy(build.obveNiaManagerProvider);
        VocabCacheRepository cacheRepository = build.appComponent.vocabCacheRepository();
        Preconditions.checkNotNull(cacheRepository);
        this.vocabCacheRepository = cacheRepository;
        IdRepository idRepository = build.appComponent.idRepository();
        Preconditions.checkNotNull(idRepository);
        this.vocabRepo = idRepository;
        RxBus rxBus = build.appComponent.eventBus();
        Preconditions.checkNotNull(rxBus);
        this.repository = rxBus;
        Context appContext = build.appComponent.provideApplicationContext();
        Preconditions.checkNotNull(appContext);
        this.context = appContext;
        SpeechPlayer speechPlayer = build.appComponent.speechPlayer();
        Preconditions.checkNotNull(speechPlayer);
        this.ttsEngine = speechPlayer;
        this.vocabsLoader = new LocalStore(build.daoSessionProvider);
        UserStatus status = build.appComponent.userStatus();
        Preconditions.checkNotNull(status);
        this.userStatus = status;
        this.vocabsSyncher = build.createHandler();
        // If no user is found, loadContentById returns early and requestSyncIfNeeded treats the
        // user as unsynced.
        this.user = daoSession.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        this.locale = LanguageModel.convertLangToLocale(AppPreferences.getInstance().getUserLang());
        // The bus subscription starts at construction, before any view is attached.
        setupListeners();
        this.vocabWords = new ArrayList<>();
        this.xmlCaptions = new ArrayList<>();
    }

    /**
     * Nothing is queued while no view is attached. Ignored words are stripped first; a
     * RuntimeException from the engine is recorded to Crashlytics as a TTSException whose message
     * joins the raw text and the error text, and the view is switched to showLoading.
     */
    public void speakText(String audioKey, String text, String utteranceId, boolean slow) {
        if (this.view != null) {
            try {
                this.ttsEngine.enqueueText(audioKey, TextUtils2.stripIgnoredWords(text), this.locale, utteranceId, slow);
            } catch (RuntimeException e) {
                FirebaseCrashlytics.getInstance().recordException(new TTSException(new StringBuilder("TTS init failed rfr text = ").append(text)
                        .append(e.getLocalizedMessage()).toString()));
                e.printStackTrace();
                this.view.showLoading();
            }
        }
    }

    /**
     * Null lists count as zero; for example 3 words and 2 captions give 5.
     */
    public int countWords() {
        int size = this.vocabWords == null ? 0 : this.vocabWords.size();
        List<DialogWordsState> list = this.xmlCaptions;
        return size + (list != null ? list.size() : 0);
    }

    public void loadContentById() {
        Logger.info("loadContentById");
        if (this.user == null) {
            return;
        }
        // premium is true only when the application's retryCount is exactly 1.
        boolean z = FluentUApplication.retryCount == 1;
        String string = this.context.getString(R.string.captions_summary_label);
        String string2 = this.context.getString(R.string.captions_summary_description);
        // count is the number of stored captions and timestamp the number of due words, both read
        // directly on the calling thread before the record is shown.
        int c = (int) this.vocabsLoader.countCaptions();
        boolean isPremium = this.userStatus.isPremium(this.user);
        ContentRecord contentRecord = new ContentRecord();
        contentRecord.title = string;
        contentRecord.count = c;
        contentRecord.subtitle = string2;
        contentRecord.enabled = isPremium;
        contentRecord.premium = z;
        contentRecord.timestamp = this.vocabsLoader.countDueWords();
        this.view.showCachedStatus(contentRecord);
        // Disposing the previous summary subscription means only the latest load reaches
        // RxDispatcher.
        if (!(this.summaryObserver == null || this.summaryObserver.isDisposed())) {
            DisposableHelper.dispose(this.summaryObserver);
        }
        // Cached words are read on the io scheduler, passed to ResponseConsumer as a side step,
        // mapped, then handed to RxDispatcher on the main thread, with errors going to
        // CallbackDispatcher.
        this.summaryObserver = (LambdaObserver) this.vocabCacheRepository.getCachedVocab().subscribeOn(Schedulers.io()).doOnNext(new ResponseConsumer(this, 7)).map(words -> {
            // Each word of the set becomes a row of VocabView's list (MediaInfo, as its adapter binds
            // it) in the new-word state (2); the play buttons hand back the pronounced text and audio.
            List mapped = new ArrayList();
            for (VocabWord word : (List<VocabWord>) words) mapped.add(VocabWordMapper.withLevel(word, 2));
            return mapped;
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxDispatcher(this, 4), new CallbackDispatcher(this, 3));
        // loadCaptions skips itself if a caption load is already running.
        loadCaptions();
    }

    /**
     * Assigns settingsObserver without disposing the old one, so it is called only when no live
     * subscription exists, as in the constructor and showItems.
     */
    public void setupListeners() {
        this.settingsObserver = (LambdaObserver) this.repository.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiCaseHandler(this, 3), new EventConsumer(this, 7));
    }

    public void loadCaptions() {
        if (!this.captionsLoading) {
            Logger.info("loadCaptions");
            this.captionsLoading = true;
            this.view.showCaptionsLoading();
            // Disposes a still-running id request so at most one feeds SwitchingCallback.
            if (this.vocabsObserver != null && !this.vocabsObserver.isDisposed()) {
                DisposableHelper.dispose(this.vocabsObserver);
            }
            // Errors from getIds become an empty list, so SwitchingCallback also runs on failure
            // and TaskDispatcher sees only errors raised after that point.
            this.vocabsObserver = (LambdaObserver) this.vocabRepo.getIds().subscribeOn(Schedulers.io()).onErrorReturnItem(new ArrayList<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SwitchingCallback(this, 6), new TaskDispatcher(this, 10));
        }
    }

    public void observeCaptionEvents() {
        // Replaces any live word-list subscription; with no subscribeOn it subscribes on the
        // calling thread, emissions go to DispatchCallback on the main thread and errors are only
        // printed.
        if (!(this.failureObserver == null || this.failureObserver.isDisposed())) {
            DisposableHelper.dispose(this.failureObserver);
        }
        this.failureObserver = (LambdaObserver) this.vocabRepo.getWordLists().observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchCallback(this, 9), Throwable::printStackTrace);
    }

    public void requestSyncIfNeeded() {
        // Synced means a user exists with a positive last sync time; with no user or a null or
        // zero time, the view goes busy and shows the caption count as current and the due-word
        // count as total.
        boolean synced = this.user != null && this.user.getLastFluencSync() != null && this.user.getLastFluencSync().longValue() > 0;
        if (!synced) {
            this.view.setBusy(true);
            this.view.showProgress((int) this.vocabsLoader.countCaptions(), (int) this.vocabsLoader.countDueWords());
        }
    }
}
