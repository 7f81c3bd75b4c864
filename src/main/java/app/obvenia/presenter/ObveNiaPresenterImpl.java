/*
 * Drives the game plan screen: attaches an ObveNiaView, fills it with session info, progress and
 * goal text, starts or refuses new sessions, and saves session state to AppPreferences. The
 * constructor wires each collaborator from the application component and subscribes to RxBus
 * events on the main thread. showItems sets the view and resubscribes when the disposable bag is
 * empty, while hideLoading disposes all subscriptions and drops the view. startMyVocab and
 * openPlan dereference view, so they must run between showItems and hideLoading. Progress is
 * looked up first in the manager's last session, then in JSON stored in preferences, parsed with a
 * lazily created Gson.
 */
package app.obvenia.presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;
import com.google.gson.Gson;

import app.audio.ActionDispatcher;
import app.callbacks2.DispatchCallback;
import app.callbacks3.ErrorHandler;
import app.di.AppComponent;
import app.di.DealsModule;
import app.dispatch.MappingFunction;
import app.settings.LocalStore;
import app.sync.ContentRemoteSource;
import app.sync.ErrorHandler2;
import app.sync.SyncResultConsumer;
import app.util.AppPreferences;
import app.util.TextUtils2;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;


import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import model.CacheEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.stats.UserModel;

public final class ObveNiaPresenterImpl implements ObveNiaPresenter {
    /**
     * Created on first need by saveSession or loadSavedProgress, then reused for all JSON reads
     * and writes.
     */
    public Gson gson;
    /**
     * Null before showItems and again after hideLoading.
     */
    public ObveNiaView view;
    /**
     * Holds the bus subscription and the Rx subscriptions started by startMyVocab and openPlan, so
     * hideLoading can cancel them together.
     */
    public CompositeDisposable disposables;
    /**
     * Read by openPlan when the daily goal points are negative: true shows the paywall limit error
     * instead of building a session.
     */
    public boolean limitReached;

    @Inject
    public RxBus dataStore;
    public ObveNiaManager obveNiaManager;
    @Inject
    public LocalStore timeProvider;
    @Inject
    public ObveNiaConfig obveNiaConfig;

    @Inject
    public Lazy<DaoSession> daoSession;
    @Inject
    public ContentRemoteSource vocabService;
    @Inject
    public UserModel sessionRepo;
    @Inject
    public Context context;

    @Inject
    public ObveNiaPresenterImpl(ObveNiaManager manager) {
        this.disposables = new CompositeDisposable();
        this.obveNiaManager = manager;
        // Dependencies are pulled from the application component by hand
        DealsModule.Builder builder = new DealsModule.Builder(0);
        AppComponent appComponent = (AppComponent) FluentUApplication.appComponent;
        builder.appComponent = appComponent;
        DealsModule sessionRepoModule = builder.build();
        // DoubleCheck.lazy makes the DaoSession be created on the first get and returns that same
        // instance afterwards.
        this.daoSession = DoubleCheck.lazy(sessionRepoModule.daoSessionProvider);
        ObveNiaConfig obveNiaManagerConfig = sessionRepoModule.appComponent.obveNiaConfig();
        // Each checkNotNullFromComponent throws if the component returned null, so construction
        // fails instead of leaving a null collaborator.
        Preconditions.checkNotNullFromComponent(obveNiaManagerConfig);
        this.obveNiaConfig = obveNiaManagerConfig;
        RxBus rxBus = sessionRepoModule.appComponent.eventBus();
        Preconditions.checkNotNullFromComponent(rxBus);
        this.dataStore = rxBus;
        Context context = sessionRepoModule.appComponent.provideApplicationContext();
        Preconditions.checkNotNullFromComponent(context);
        this.context = context;
        UserModel sessionRepository = sessionRepoModule.appComponent.userModel();
        Preconditions.checkNotNullFromComponent(sessionRepository);
        this.sessionRepo = sessionRepository;
        // LocalStore receives the raw DaoSession provider, not the lazy wrapper built above.
        this.timeProvider = new LocalStore(sessionRepoModule.daoSessionProvider);
        // The remote source used for tracking in startMyVocab comes from the module rather than
        // the component.
        this.vocabService = sessionRepoModule.createHandler();
        // Subscribes to bus events on the main thread already at construction; attachView
        // subscribes again only after hideLoading has cleared the bag.
        this.disposables.add(
                this.dataStore.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandler(this, 4))
        );
    }

    @Override
    public final void showItems(ObveNiaView obj) {
        this.view = obj;
        // size counts every disposable in the bag, including those from startMyVocab and openPlan,
        // so any still-held subscription also prevents a second bus subscription.
        if (this.disposables.size() == 0)
            this.disposables.add(this.dataStore.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandler(this, 4)));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public final void hideLoading() {
        // clear, unlike dispose, keeps the bag reusable, so later showItems, startMyVocab and
        // openPlan calls can add to it again.
        this.disposables.clear();
        this.view = null;
    }

    @Override
    public final void startMyVocab() {
        ObveNiaView view = this.view;
        // The session info given to the view uses the same text as both key and value.
        CacheEntry entry = new CacheEntry();
        entry.value = "My Vocab";
        entry.key = "My Vocab";
        view.showSessionInfo(entry);
        // The count from timeProvider is narrowed with an int cast before it reaches the view.
        this.view.setQuestionCount((int) this.timeProvider.countVocab());
        // The new mode is stored on the shared config object, replacing whatever mode it held
        // before.
        this.obveNiaConfig.gameMode = new GameMode(3);
        ObveNiaSession session = this.obveNiaManager.getLastObveNia();
        SessionProgress progress = null;
        // Fallback order: the manager's last session, then progress saved in preferences, else the
        // empty state with no progress line shown.
        if (session == null) {
            progress = this.loadSavedProgress();
            if (progress == null) {
                this.view.showEmptyState();
            }
        } else {
            progress = session.getSessionProgress();
        }
        if (progress != null) {
            this.view.showProgress(progress.getCorrect(), progress.getQuestionsCount(), progress.getIncorrect());
        }
        String goalText = "";
        // goalText stays empty when the daily goal points are negative, so the check below skips
        // showGoalText; at 0 or more, the daily_goal string is used.
        if (this.obveNiaManager.getDailyGoalPoints() >= 0) {
            goalText = this.context.getString(R.string.daily_goal);
        }
        if (!TextUtils.isEmpty((CharSequence) goalText)) {
            this.view.showGoalText(goalText);
        }
        this.view.showContent();
        // The observable may be null, which is checked below; values arrive on the main thread at
        // ErrorHandler2 and errors go to the ResponseMapper.
        Observable<Boolean> uploadProfile = this.sessionRepo.hasCompletedCourse(
                AppPreferences.getInstance().getActiveUserId()
        );
        if (uploadProfile != null) {
            this.disposables.add(uploadProfile.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandler2(this, 11), new app.content.ResponseMapper(6)));
        }
        // Tracking is attempted only while the network is available; its results go to
        // ActionDispatcher and its errors to MappingFunction.
        if (TextUtils2.isNetworkAvailable(this.context)) {
            this.disposables.add(
                    this.vocabService.trackLearnedWithContext(
                            this.context, "0", "Learned", "vocabulary", 0, AppPreferences.getInstance().isRedirectedToContent()
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionDispatcher(6), new MappingFunction(5)));
        }
    }

    @Override
    public final void openPlan() {
        // The sign of the daily goal points picks the branch: 0 or more shows goal progress; a
        // negative value starts a session unless limitReached, which shows the paywall error
        // instead.
        int dailyProgress = this.obveNiaManager.getDailyGoalPoints();
        if (dailyProgress >= 0) {
            ObveNiaView view = this.view;
            ObveNiaSession session = this.obveNiaManager.getLastObveNia();
            SessionProgress progress = null;
            if (session == null) {
                progress = this.loadSavedProgress();
                if (progress == null) {
                    this.view.showEmptyState();
                }
            } else {
                progress = session.getSessionProgress();
            }
            // Ratio of correct answers to question count, e.g. 3 of 4 gives 0.75, while -1 means
            // no progress was found; a zero question count gives NaN or Infinity under float
            // division.
            float progressP = progress != null ? (float) progress.getCorrect() / progress.getQuestionsCount() : -1f;
            view.showGoalProgress(progressP, dailyProgress);
        } else if (!this.limitReached) {
            // The view is told that a session is starting before the asynchronous build, whose
            // session arrives on the main thread at DispatchCallback and whose failures go to
            // SyncResultConsumer.
            this.view.startSession();
            GameMode gameMode = new GameMode(3);
            // Offline is set exactly when the network is unavailable.
            gameMode.setOffline(!TextUtils2.isNetworkAvailable(this.context));
            Observable<ObveNiaSession> session = this.obveNiaManager.buildNextObveNia(gameMode);
            this.disposables.add(session.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchCallback(this, 10), new SyncResultConsumer(this, 9)));
        } else {
            this.view.showError(this.context.getString(R.string.paywall_limit_exceeded));
        }
    }

    @Override
    public final void saveSession() {
        if (this.gson == null) {
            this.gson = new com.google.gson.GsonBuilder().create();
        }
        AppPreferences helper = AppPreferences.getInstance();
        // Three cases: a live session has its progress written; no session and no saved progress
        // triggers a restore from the stored session JSON; no session but saved progress writes
        // nothing here and moves on to the audio ids and course id.
        ObveNiaSession session = this.obveNiaManager.getLastObveNia();
        if (session == null) {
            if (this.loadSavedProgress() == null) {
                // Session JSON from preferences; a blank string or a null parse result shows the
                // empty state and ends the method before anything is written.
                String session2 = AppPreferences.getInstance().getObveNia();
                if (TextUtils.isEmpty((CharSequence) session2)) {
                    this.view.showEmptyState();
                    session = null;
                } else {
                    if (this.gson == null) {
                        this.gson = new com.google.gson.GsonBuilder().create();
                    }
                    session = (ObveNiaSession) this.gson.fromJson(session2, ObveNiaSession.class);
                    if (session == null) {
                        this.view.showEmptyState();
                    } else {
                        // Before it is handed to the manager, the parsed session receives the
                        // manager's fluency util and fake definition builder plus the caption and
                        // definition DAOs.
                        session.setGameRestoredData(this.obveNiaManager.getDefinitionStateBuilder().getGameFluencyUtil(), this.daoSession.get().getFCaptionDao(), this.daoSession.get().getFDefinitionDao(), this.obveNiaManager.getFakeDefinitionBuilder());
                    }
                }
                if (session == null) {
                    this.view.showEmptyState();
                    return;
                } else {
                    // The restored session becomes the manager's current one, and its progress is
                    // saved just like a live session's.
                    this.obveNiaManager.setObveNia(session);
                    helper.setObveNiaSessionProgress(this.gson.toJson(session.getSessionProgress()));
                }
            }
        } else {
            helper.setObveNiaSessionProgress(this.gson.toJson(session.getSessionProgress()));
        }
        String id = this.obveNiaManager.getAudioIds();
        // Audio ids are stored only when non-empty, so an empty value leaves any earlier one in
        // place; apply writes to disk asynchronously.
        if (!TextUtils.isEmpty((CharSequence) id)) {
            SharedPreferences prefs = helper.prefs;
            prefs.edit().putString("game_plan_audio_ids", id).apply();
        }
        long courseId = this.obveNiaManager.getCourseId();
        // Any negative course id is stored as -1, e.g. -5 becomes -1, while 12 is kept as 12.
        if (courseId > -1L) {
            helper.setObveNiaCourseId(courseId);
        } else {
            helper.setObveNiaCourseId(-1L);
        }
    }

    /**
     * Returns progress parsed from the game_plan_session_progress preference, or null when that
     * key is missing or empty; malformed JSON makes Gson throw to the caller.
     */
    public final SessionProgress loadSavedProgress() {
        SessionProgress progress = null;
        SharedPreferences prefs = AppPreferences.getInstance().prefs;
        String progressStr = prefs.getString("game_plan_session_progress", "");
        if (TextUtils.isEmpty((CharSequence) progressStr)) {
            progress = null;
        } else {
            if (this.gson == null) {
                this.gson = new com.google.gson.GsonBuilder().create();
            }
            progress = (SessionProgress) this.gson.fromJson(progressStr, SessionProgress.class);
        }
        return progress;
    }
}
