/*
 * Presents the ready-for-review step of the daily plan. The constructor fills its dependencies
 * from the app component and subscribes to the event bus. showItems binds the view and subscribes
 * again only if that subscription was disposed. loadReadyForReview shows the header, runs a
 * background task whose result goes to an event consumer, and tracks the visit when online.
 * continuePlan shows goal progress or a no-words toast, or builds a review session. restoreSession
 * stores session state in AppPreferences, and hideLoading disposes everything and drops the view.
 */
package app.obvenia.presenter;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.schedulers.Schedulers;
import app.content.ResponseMapper;
import app.di.DealsModule;
import dagger.internal.Preconditions;
import app.mapping.TaskDispatcher;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.settings.LocalStore;
import io.reactivex.Observable;
import app.sync.ContentRemoteSource;
import app.sync.EventConsumer;
import app.sync.MultiActionHandler;
import app.sync.SwitchingCallback;
import app.sync.TaskCaller;
import app.util.AppPreferences;
import app.util.TextUtils2;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import model.CacheEntry;

public final class ReadyForReviewPresenter implements ReadyForReviewContract {

    /**
     * Application context used for network checks, tracking and strings, so these keep working
     * after the view is dropped.
     */
    @Inject
    public Context context;
    @Inject
    public ContentRemoteSource apiService;
    @Inject
    public ObveNiaConfig planConfig;
    @Inject
    public RxBus sessionRepository;
    @Inject
    public LocalStore planStore;
    @Inject
    public DaoSession daoSession;


    public ObveNiaManager planManager;
    public CompositeDisposable disposables;

    /**
     * Separate handle on the bus subscription so subscribeProgress can tell whether it is live. It
     * is also in disposables, so hideLoading disposes it.
     */
    private Disposable progressDisposable;

    public ReadyForReviewView view;

    public Gson gson;

    /**
     * -1 while unknown, so hasNoReadyItems stays false and continuePlan skips the no-words toast
     * until a count of 0 is stored.
     */
    public long readyCount = -1;

    public ReadyForReviewPresenter(
            ObveNiaManager planManager) {
        this.disposables = new CompositeDisposable();
        this.planManager = planManager;
        // Builds the component and fills the injected fields by hand.
        DealsModule.Builder builder = new DealsModule.Builder(0);
        builder.appComponent = (app.di.AppComponent) FluentUApplication.appComponent;
        DealsModule component = builder.build();
        DaoSession session = component.appComponent.daoSession();
        Preconditions.checkNotNullFromComponent(session);
        daoSession = session;
        ObveNiaConfig config = component.appComponent.obveNiaConfig();
        Preconditions.checkNotNullFromComponent(config);
        planConfig = config;
        RxBus rxBus = component.appComponent.eventBus();
        Preconditions.checkNotNullFromComponent(rxBus);
        sessionRepository = rxBus;
        Context appContext = component.appComponent.provideApplicationContext();
        Preconditions.checkNotNullFromComponent(appContext);
        context = appContext;
        // Built from the component's DAO session provider instead of being taken from the app
        // component.
        planStore = new LocalStore(component.daoSessionProvider);
        apiService = component.createHandler();
        // Subscribes here; attachView reuses this subscription while it is still live.
        this.subscribeProgress();
    }

    /**
     * Returns null when no progress JSON is stored; the Gson is created once and reused.
     */
    public SessionProgress loadSessionProgress() {
        String json = AppPreferences.getInstance().sharedPreferences.getString("game_plan_session_progress", "");
        if (TextUtils.isEmpty(json)) return null;
        if (gson == null)
            gson = new GsonBuilder().create();
        return gson.fromJson(json, SessionProgress.class);
    }

    /**
     * Binds the view, which must be set before loadReadyForReview, continuePlan or restoreSession
     * write to it.
     */
    @Override
    public void showItems(ReadyForReviewView o) {
        this.view = o;
        subscribeProgress();
    }

    public void subscribeProgress() {
        // Returns early while a live subscription exists, so repeated calls never stack handlers.
        // After hideLoading, the disposed handle lets a new subscription start.
        if (progressDisposable != null && !progressDisposable.isDisposed()) return;
        progressDisposable = sessionRepository.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiActionHandler(this, 8));
        disposables.add(progressDisposable);
    }

    @Override
    public void loadReadyForReview() {
        CacheEntry entry = new CacheEntry();
        entry.key = "Ready For Review";
        entry.value = "Ready For Review";
        view.showItemInfo(entry);
        // The callable runs on the io scheduler, and its result is delivered on the main thread.
        disposables.add(Observable.fromCallable(new TaskCaller(this, 3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventConsumer(this, 9)));

        if (TextUtils2.isNetworkAvailable(context)) {
            // Sent only when online, with id "0", category rfr and flag 0.
            disposables.add(apiService
                    .trackLearnedWithContext(context, "0", "Learned", "rfr", 0, AppPreferences.getInstance().isRedirectedToContent())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new ResponseMapper(5),
                            new ResponseMapper(6)));
        }
    }

    @Override
    public boolean hasNoReadyItems() {
        return readyCount == 0;
    }

    @Override
    public void continuePlan() {
        // Non-negative goal points show progress as correct answers over question count. With no
        // session the ratio is -1 and a no-session notice is also shown. For example, 3 of 4 gives
        // 0.75.
        int totalPoints = planManager.getDailyGoalPoints();
        if (totalPoints >= 0) {
            SessionProgress sessionProgress;
            ObveNiaSession session = planManager.getLastObveNia();
            if (session == null) {
                sessionProgress = loadSessionProgress();
                if (sessionProgress == null) {
                    view.showNoSession();
                }
            } else {
                sessionProgress = session.getSessionProgress();
            }
            float percentage = sessionProgress != null
                    ? sessionProgress.getCorrect() / (float) (sessionProgress.getQuestionsCount()) : -1f;
            view.showGoalProgress(percentage, totalPoints);
        } else if (this.readyCount == 0) {
            view.showToast(context.getString(R.string.msg_no_words_ready));
        } else {
            view.showLoading();
            // Game mode 4 takes no item id, and it is marked offline when the context reports no
            // network.
            GameMode gameMode = new GameMode(4);
            gameMode.setOffline(!TextUtils2.isNetworkAvailable(context));
            Observable<ObveNiaSession> observable = planManager.buildNextObveNia(gameMode);
            // Built on the io scheduler; the session or the error goes to the two handlers on the
            // main thread.
            disposables.add(observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new SwitchingCallback(this, 7),
                            new TaskDispatcher(this, 12)
                    ));
        }
    }

    @Override
    public void onMediaAction() {
    }


    /**
     * Writes the live session's progress JSON. If there is no live session and no stored progress,
     * it restores the saved session JSON and sets it on the manager, or shows the no-session
     * notice and returns. Then it stores non-empty audio ids and the course id.
     */
    @Override
    public void restoreSession() {
        if (gson == null)
            gson = new GsonBuilder().create();

        AppPreferences preferences = AppPreferences.getInstance();
        ObveNiaSession session = planManager.getLastObveNia();

        if (session == null) {
            SessionProgress sessionProgress = loadSessionProgress();
            if (sessionProgress == null) {
                String s = AppPreferences.getInstance().getObveNia();
                if (TextUtils.isEmpty(s)) {
                    view.showNoSession();
                } else {
                    if (gson == null)
                        gson = new GsonBuilder().create();
                    session = gson.fromJson(s, ObveNiaSession.class);
                    if (session == null) {
                        view.showNoSession();
                    } else {
                        session.setGameRestoredData(
                                planManager.getDefinitionStateBuilder().getGameFluencyUtil(),
                                daoSession.getFCaptionDao(),
                                daoSession.getFDefinitionDao(),
                                planManager.getFakeDefinitionBuilder());
                    }
                }
                if (session != null) {
                    planManager.setObveNia(session);
                    preferences.setObveNiaSessionProgress(gson.toJson(session.getSessionProgress()));
                } else {
                    view.showNoSession();
                    return;
                }
            }
        } else {
            preferences.setObveNiaSessionProgress(gson.toJson(session.getSessionProgress()));
        }

        String s = planManager.getAudioIds();
        if (!TextUtils.isEmpty(s))
            preferences.sharedPreferences.edit().putString("game_plan_audio_ids", s).apply();

        long id = planManager.getCourseId();
        // Negative course ids are stored as -1.
        if (id > -1)
            preferences.setObveNiaCourseId(id);
        else
            preferences.setObveNiaCourseId(-1);
    }


    @Override
    public void showLoading() {
    }

    /**
     * Disposes all subscriptions, the bus one included, and drops the view.
     */
    @Override
    public void hideLoading() {
        this.disposables.clear();
        view = null;
    }

}
