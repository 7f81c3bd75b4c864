/*
 * Drives the my-vocabulary screen: it shows a summary record, loads the cached vocabulary into
 * MediaInfo rows, enables or disables the play button and stops speech on detach. The constructor
 * keeps the injected bus and context, fills the other fields from a hand-built DealsComponent,
 * loads the active user and locale from AppPreferences, and subscribes to the bus with a
 * CallbackDispatcher. showItems attaches a view and resubscribes if that bus subscription was
 * disposed; hideLoading disposes it, clears the composite, stops speech and drops the view.
 * Vocabulary loads read on the io scheduler and deliver on the Android main thread.
 */
package app.inbetween;

import io.reactivex.Observable;
import android.content.Context;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import app.actions.MultiCaseHandler;
import audio.PlaybackEventListener;
import audio.SpeechPlayer;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.di.AppComponent;
import app.di.DealsComponent;
import data.api.UserStatus;
import data.api.VocabCacheRepository;
import app.dispatch.CallbackDispatcher;
import app.dispatch.DispatchConsumer;
import app.settings.LocalStore;
import app.streak.ActionDispatcher;
import app.study.ContentRecord;
import app.study.MediaInfo;
import app.sync.ContentRemoteSource;
import app.sync.ProgressManager;
import app.sync.ResultDispatcher;
import app.sync.StepFunction;
import app.util.AppPreferences;

import dagger.Lazy;


import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import logging.Logger;

public final class MyVocabPresenterImpl implements MyVocabPresenter {
    /**
     * Starts false in the constructor; updateButtonState enables play only when it is true.
     */
    public boolean autoPlayed;
    public Context context;
    /**
     * Cleared rather than disposed by hideLoading, so it can still take new subscriptions after a
     * view returns.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    public Lazy<ObveNiaManager> obveNiaManager;
    public Locale locale;
    public LambdaObserver loadObserver;
    public RxBus repository;
    /**
     * Subscription of the latest showSummary load; each new call disposes the previous one.
     */
    public LambdaObserver summaryObserver;
    @Inject
    public ProgressManager userSettings;
    @Inject
    public VocabCacheRepository vocabCacheRepository;
    public List<VocabWord> vocabWords;
    @Inject
    public LocalStore vocabsLoader;
    @Inject
    public ContentRemoteSource vocabsSyncher;
    @Inject
    public SpeechPlayer ttsEngine;
    public FUser user;
    @Inject
    public UserStatus userStatus;
    public MyVocabView view;

    @Inject
    public MyVocabPresenterImpl(RxBus rxBus, DaoSession daoSession, Context context) {
        this.repository = rxBus;
        this.context = context;
        DealsComponent.Builder builder = DealsComponent.builder();
        AppComponent appComponent = (AppComponent) FluentUApplication.appComponent;
        builder.appComponent = appComponent;
        DealsComponent build = builder.build();
        this.obveNiaManager = DoubleCheck.lazy(build.obveNiaManagerProvider);
        ProgressManager progressManager = build.appComponent.progressManager();
        Preconditions.checkNotNull(progressManager);
        this.userSettings = progressManager;
        VocabCacheRepository cacheRepository = build.appComponent.vocabCacheRepository();
        Preconditions.checkNotNull(cacheRepository);
        this.vocabCacheRepository = cacheRepository;
        this.vocabsLoader = new LocalStore(build.daoSessionProvider);
        UserStatus status = build.appComponent.userStatus();
        Preconditions.checkNotNull(status);
        this.userStatus = status;
        this.vocabsSyncher = build.createHandler();
        SpeechPlayer speechPlayer = build.appComponent.speechPlayer();
        Preconditions.checkNotNull(speechPlayer);
        this.ttsEngine = speechPlayer;
        this.user = daoSession.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        this.locale = LanguageModel.convertLangToLocale(AppPreferences.getInstance().getUserLang());
        // Subscribes with a success handler only, so an error on the bus stream goes to RxJava's
        // global error handling.
        this.loadObserver = (LambdaObserver) repository.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackDispatcher(this, 7));
        this.autoPlayed = false;
        this.vocabWords = new ArrayList<>();
    }

    /**
     * Does nothing without a view. Play is enabled only for a user without a subscription once
     * autoPlayed is true; if hasSubscription throws IllegalArgumentException it is logged and play
     * is disabled. For example, no subscription with autoPlayed true gives setPlayEnabled(true),
     * and the constructor's autoPlayed false gives false.
     */
    public void updateButtonState() {
        if (this.view != null) {
            boolean notSubscribed;
            try {
                notSubscribed = !this.userStatus.hasSubscription();
            } catch (IllegalArgumentException e) {
                Logger.error(e);
                notSubscribed = false;
            }
            MyVocabView myVocabView = this.view;
            myVocabView.setPlayEnabled(notSubscribed && this.autoPlayed);
        }
    }

    @Override
    public void showItems(MyVocabView view) {
        this.view = view;
        LambdaObserver lambdaObserver = this.loadObserver;
        // A null subscription is left alone; only one disposed by hideLoading is replaced, so a
        // live one is never doubled.
        if (lambdaObserver != null && lambdaObserver.isDisposed()) {
            this.loadObserver = (LambdaObserver) this.repository.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackDispatcher(this, 7));
        }
    }

    /**
     * Does nothing without a user; otherwise it shows the summary at once and then starts the
     * vocabulary load, so a view must be attached.
     */
    public void showSummary() {
        if (this.user != null) {
            boolean z = true;
            if (FluentUApplication.retryCount != 1) {
                z = false;
            }
            String string = this.context.getString(R.string.vocabs_summary_label);
            String string2 = this.context.getString(R.string.vocabs_all_summary_description);
            boolean isPremium = this.userStatus.isPremium(this.user);
            ContentRecord contentRecord = new ContentRecord();
            contentRecord.title = string;
            // The count is fixed at 0 here; enabled follows the user's premium status, and premium
            // is true only when retryCount is exactly 1.
            contentRecord.count = 0;
            contentRecord.subtitle = string2;
            contentRecord.enabled = isPremium;
            contentRecord.premium = z;
            this.view.showCachedStatus(contentRecord);
            // Disposing a still-running load lets only the newest feed DispatchConsumer, with
            // errors going to ResultDispatcher.
            if (!(this.summaryObserver == null || this.summaryObserver.isDisposed())) {
                DisposableHelper.dispose(this.summaryObserver);
            }
            this.summaryObserver = (LambdaObserver) loadVocabItems().subscribe(new DispatchConsumer(this, 6), new ResultDispatcher(this, 7));
        }
    }

    /**
     * Each word goes through the mapper, the results are gathered into one list emitted once, and
     * ActionDispatcher turns that list into the count map; an empty input still yields one empty
     * list, so ActionDispatcher runs in that case too.
     */
    public Observable<Map<Long, Integer>> groupVocabCounts(List<VocabWord> list) {
        return Observable.fromIterable(list).map(new com.google.cloud.speech.v1p1beta1.stub.c_2(7)).toList().toObservable().flatMap(new ActionDispatcher(this, 4));
    }

    /**
     * The cache is read on the io scheduler, MultiCaseHandler sees each emission as a side step on
     * that thread, StepFunction expands it into MediaInfo lists, and results arrive on the main
     * thread where subscribers may touch the view.
     */
    public Observable<List<MediaInfo>> loadVocabItems() {
        return this.vocabCacheRepository.loadCachedVocab().subscribeOn(Schedulers.io()).doOnNext(new MultiCaseHandler(this, 2)).flatMap(new StepFunction(this, 3)).observeOn(AndroidSchedulers.mainThread());
    }

    // Utterance ids are the item index, with a "_slow" suffix for slow playback.
    public static final class WeakVocabCallback implements PlaybackEventListener {
        /**
         * Held weakly so this listener does not keep a detached view reachable.
         */
        public WeakReference<MyVocabView> viewRef;

        public WeakVocabCallback(MyVocabView myVocabView) {
            this.viewRef = new WeakReference<>(myVocabView);
        }

        @Override
        public void onPlayError(String utteranceId) {
            Logger.debug("onErrorPlay %s", utteranceId);
            if (this.viewRef.get() != null) {
                // Error ids are parsed from the part before any "_slow" suffix.
                this.viewRef.get().showStatus(Integer.parseInt(utteranceId.split("_")[0]));
            }
        }

        @Override
        public void onPlayStart(String utteranceId) {
            Logger.debug("onStartPlay %s", utteranceId);
            if (this.viewRef.get() != null) {
                // For example "5_slow" gives updateProgress(5, true) and "5" gives
                // updateProgress(5, false).
                if (utteranceId.contains("slow")) {
                    String[] split = utteranceId.split("_");
                    this.viewRef.get().updateProgress(Integer.parseInt(split[0]), true);
                    return;
                }
                this.viewRef.get().updateProgress(Integer.parseInt(utteranceId), false);
            }
        }

        @Override
        public void onPlayDone(String utteranceId) {
            Logger.debug("onDonePlay %s", utteranceId);
            if (this.viewRef.get() != null) {
                // Both "5_slow" and "5" end with showStatus(5).
                if (utteranceId.contains("slow")) {
                    String[] split = utteranceId.split("_");
                    this.viewRef.get().showStatus(Integer.parseInt(split[0]));
                    return;
                }
                this.viewRef.get().showStatus(Integer.parseInt(utteranceId));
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
        // Order: bus subscription, the composite, queued speech, then the view reference.
        LambdaObserver lambdaObserver = this.loadObserver;
        if (lambdaObserver != null && !lambdaObserver.isDisposed()) {
            DisposableHelper.dispose(this.loadObserver);
        }
        this.disposables.clear();
        this.ttsEngine.stopSpeech();
        this.view = null;
    }
}
