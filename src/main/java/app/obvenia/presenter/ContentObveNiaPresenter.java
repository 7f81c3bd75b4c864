/*
 * Drives the screen for a single content item or flashcard in the daily plan. saveSessionData must
 * run first. It records the mode and id, loads the item from the DAO, pushes its header and last
 * session stats to the view, sets the plan's game mode and starts the progress, learned-status and
 * tracking streams. startSession then chooses between the finished-plan view, goal progress, or
 * building the next session on the io scheduler. Session progress comes from the manager's last
 * session, or else from JSON in AppPreferences that saveProgress writes. All subscriptions share
 * one CompositeDisposable, which hideLoading clears.
 */
package app.obvenia.presenter;

import android.text.TextUtils;

import app.actions.MultiCaseHandler;
import app.analytics.AnalyticsManager;
import app.api.ApiClient;
import io.reactivex.schedulers.Schedulers;
import app.content.ResponseMapper;
import app.di.DealsModule;
import app.sync.ErrorConsumer;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.mapping.TaskDispatcher;
import app.mapping.RxDispatcher;
import app.stats.ProgressResult;
import app.stats.UserModel;
import io.reactivex.disposables.CompositeDisposable;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import app.streak.ActionDispatcher;
import app.sync.ContentRemoteSource;
import app.sync.CoursesErrorAction;
import app.sync.EventConsumer;
import app.sync.ResponseConsumer;
import app.util.AppPreferences;
import app.util.TextUtils2;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.ObveNiaProgressModel;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Lazy;

import javax.inject.Inject;

import model.CacheEntry;

public final class ContentObveNiaPresenter implements MyVocabPresenter {

    /**
     * DoubleCheck.lazy creates the DAO session on the first get() and reuses it after that.
     */
    @Inject
    public Lazy<DaoSession> daoSession;
    /**
     * Shared plan config: saveSessionData writes its gameMode, and its allowCaptionQuestions flag
     * picks the content progress and status queries.
     */
    @Inject
    public ObveNiaConfig planConfig;
    @Inject
    public AnalyticsManager settingsStore;
    @Inject
    public RxBus sessionRepository;
    @Inject
    public UserModel questionRepository;
    @Inject
    public ContentRemoteSource apiService;
    @Inject
    public ApiClient contentRepository;

    /**
     * Holds every subscription; showItems uses its size to tell whether the bus subscription is
     * still live.
     */
    public CompositeDisposable disposables;

    public ObveNiaManager planManager;
    /**
     * Null until showItems and again after hideLoading; each method that writes to the view needs
     * it set.
     */
    public ObveNiaView2 view;

    public Gson gson;

    /**
     * Plan-wide progress, compared with the item's progress in isSessionComplete and
     * hasPendingWork, which both return false while either field is null.
     */
    public ObveNiaProgressModel planProgress;
    public FuProgress progress;
    /**
     * Set by saveSessionData. "Flashcard" selects flashcard loading, flashcard queries and game
     * mode type 2; any other value is handled as content.
     */
    public String mode;
    /**
     * Id of the current item, which getCourseId also returns.
     */
    public long itemId;
    /**
     * Only read by startSession: when true and the daily goal points are negative, an unfinished
     * plan gets a toast instead of a new session.
     */
    public boolean blocked;
    /**
     * Loaded by saveSessionData; its content type also decides between audio playback and the
     * video prompt.
     */
    public FContent content;
    public FuFlashcard flashcard;

    @Inject
    public ContentObveNiaPresenter(ObveNiaManager planManager) {
        this.disposables = new CompositeDisposable();
        this.planManager = planManager;
        // Builds the component and fills the injected fields by hand.
        DealsModule.Builder builder = new DealsModule.Builder(0);
        builder.appComponent = (app.di.AppComponent) FluentUApplication.appComponent;
        DealsModule component = builder.build();
        daoSession = DoubleCheck.lazy(component.daoSessionProvider);
        ObveNiaConfig config = component.appComponent.obveNiaConfig();
        // Each component value is checked, and a null throws before the field is assigned.
        Preconditions.checkNotNullFromComponent(config);
        planConfig = config;
        AnalyticsManager analyticsManager = component.appComponent.analyticsManager();
        Preconditions.checkNotNullFromComponent(analyticsManager);
        settingsStore = analyticsManager;
        RxBus rxBus = component.appComponent.eventBus();
        Preconditions.checkNotNullFromComponent(rxBus);
        sessionRepository = rxBus;
        UserModel userModel = component.appComponent.userModel();
        Preconditions.checkNotNullFromComponent(userModel);
        questionRepository = userModel;
        ApiClient apiClient = component.appComponent.apiClient();
        Preconditions.checkNotNullFromComponent(apiClient);
        contentRepository = apiClient;
        apiService = component.createHandler();

        // Subscribes to the bus here; attachView subscribes again only after hideLoading has cleared
        // the bag, so each event reaches one handler.
        disposables.add(sessionRepository.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiCaseHandler(this, 4)));
    }

    /**
     * True when this item has just finished a plan goal. For example, item learned 100 with plan
     * learned 80 is true. Item learned and strength 100 with plan learned 100 and strength 90 is
     * true. Plan learned and strength both 100 is false.
     */
    public boolean isSessionComplete() {
        boolean learnedPrimaryGoal = planProgress != null && progress != null &&
                progress.getLearned() == 100 && planProgress.getLearned() < 100;

        boolean learnedSecondaryGoal = (planProgress != null && progress != null) &&
                progress.getLearned() == 100 && planProgress.getLearned() == 100 &&
                progress.getStrength() == 100 && planProgress.getStrength() < 100;
        return learnedPrimaryGoal || learnedSecondaryGoal;
    }

    /**
     * Binds the view. The bag is empty only once hideLoading has cleared it, so the bus
     * subscription is added again only in that case.
     */
    @Override
    public void showItems(ObveNiaView2 o) {
        this.view = o;
        if (disposables.size() == 0)
            disposables.add(sessionRepository.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MultiCaseHandler(this, 4)));
    }

    @Override
    public long getCourseId() {
        return itemId;
    }

    /**
     * Ratio of correct answers in the latest session, from the manager or else the stored progress
     * JSON. With neither, it returns -1 and tells the view there is no session. For example, 7
     * correct of 10 gives 0.7. With 0 questions the float division gives NaN or infinity instead
     * of throwing.
     */
    public float getCorrectRatio() {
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
        return sessionProgress != null ? sessionProgress.getCorrect() / (float) (sessionProgress.getQuestionsCount()) : -1;
    }

    /**
     * Entry point for a new item; it must run after showItems because it writes to the view
     * straight away.
     */
    @Override
    public void saveSessionData(long itemId, String mode) {
        this.mode = mode;
        this.itemId = itemId;
        GameMode gameMode;
        if ("Flashcard".equals(mode)) {
            flashcard = daoSession.get().getFuFlashcardDao().load(itemId);
            CacheEntry entry = new CacheEntry();
            entry.timestamp = flashcard.getPk();
            entry.key = "Flashcard";
            entry.value = flashcard.getName();
            view.showItemInfo(entry);
            gameMode = new GameMode(2, this.itemId);
        } else {
            content = daoSession.get().getFContentDao().load(itemId);
            CacheEntry entry = new CacheEntry();
            entry.timestamp = content.getPk();
            // Only audio and video set a key; any other content type leaves the entry's key unset.
            switch (content.getContentType()) {
                case "audio":
                    entry.key = "Audio";
                    break;
                case "video":
                    entry.key = "Video";
                    break;
            }
            entry.source = content.getDurationHMC();
            entry.value = content.getTitleEng();
            view.showItemInfo(entry);
            gameMode = new GameMode(1, this.itemId);
        }
        // Game mode type 2 for flashcards and 1 for content items, stored in the shared config for
        // later session building.
        this.planConfig.gameMode = gameMode;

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
        if (sessionProgress != null) {
            view.showSessionStats(sessionProgress.getCorrect(),
                    sessionProgress.getQuestionsCount(),
                    sessionProgress.getIncorrect(),
                    sessionProgress.getCorrectW(),
                    sessionProgress.getCorrectC());
        }

        // Flashcard progress ignores the caption setting, while content progress passes it
        // through.
        Observable<ProgressResult> progressObserver = "Flashcard".equals(this.mode) ?
                questionRepository.getProgress(this.itemId)
                : questionRepository.getProgressForMode(this.itemId, planConfig.allowCaptionQuestions);

        // Runs on the computation scheduler, and the result or error goes to the two dispatchers
        // on the main thread.
        disposables.add(progressObserver.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new ActionDispatcher(this, 8),
                        new RxDispatcher(this, 7)
                ));

        Observable<Boolean> observable = null;
        switch (this.mode) {
            case "Flashcard":
                observable = questionRepository.hasLearnedCard(this.itemId);
                break;
            default:
                observable = questionRepository.updateCardStatus(AppPreferences.getInstance().getActiveUserId(), this.itemId, planConfig.allowCaptionQuestions);
                break;
        }
        if (observable != null)
            disposables.add(observable.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new EventConsumer(this, 8),
                            new ErrorConsumer(8)));
        // Tracking runs only with a network. The id is the content key, else the flashcard key,
        // else "0". "Flashcard", "My Vocab" and "Ready For Review" map to flashcard, vocabulary
        // and rfr, and anything else maps to content. The numeric flag is 1 only for the Audio or
        // Video modes.
        if (TextUtils2.isNetworkAvailable(view.getContext())) {
            String contentId = content != null ? content.getPk().toString() : flashcard != null ? flashcard.getPk().toString() : "0";
            disposables.add(apiService
                    .trackLearnedWithContext(view.getContext(), contentId, "Learned",
                            "Flashcard".equals(this.mode) ? "flashcard" : "My Vocab".equals(this.mode) ? "vocabulary" : "Ready For Review".equals(this.mode) ? "rfr" : "content",
                            ("Audio".equals(this.mode) || "Video".equals(this.mode)) ? 1 : 0,
                            AppPreferences.getInstance().isRedirectedToContent())

                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new ResponseMapper(5),
                            new CoursesErrorAction(7)));
        }
    }

    /**
     * Falls back to the ids that saveProgress stored under game_plan_audio_ids, and to an empty
     * string when neither source has any.
     */
    public String getAudioIdsOrDefault() {
        String s = planManager.getAudioIds();
        return TextUtils.isEmpty(s) ? AppPreferences.getInstance().sharedPreferences.getString("game_plan_audio_ids", "") : s;
    }

    /**
     * Plays audio content and prompts for video content; flashcards and other content types do
     * nothing.
     */
    @Override
    public void clearQueue() {
        if (isAudioItem()) {
            view.playAudio(getAudioIdsOrDefault());
        } else if (content != null && content.getContentType().equals("video")) {
            view.showVideoPrompt();
        }
    }

    /**
     * Like the first case of isSessionComplete, but it also needs the item's strength below 100.
     * For example, item learned 100 and strength 60 with plan learned 90 gives true.
     */
    @Override
    public boolean hasPendingWork() {
        return planProgress != null && progress != null &&
                progress.getLearned() == 100 && planProgress.getLearned() < 100 &&
                progress.getStrength() < 100;
    }

    /**
     * With non-negative daily goal points it shows the finished-plan view or goal progress. With
     * negative points and not blocked it shows the finished-plan view or builds the next session.
     * Otherwise it shows a toast.
     */
    @Override
    public void startSession() {
        int total = planManager.getDailyGoalPoints();
        if (total >= 0) {
            if (isSessionComplete()) {
                String s = null;
                if (isAudioItem())
                    s = getAudioIdsOrDefault();
                long id = planManager.getCourseId();
                // A manager course id of -1 falls back to the id saveProgress stored, and stays -1
                // when nothing was stored.
                if (id == -1) id = AppPreferences.getInstance().sharedPreferences.getLong("game_plan_course_id", -1L);
                view.showObveNia(s,
                        id,
                        planManager.getDailyGoalPoints(),
                        getCorrectRatio());
            } else {
                view.showGoalProgress(getCorrectRatio(), total);
            }
        } else if (!blocked) {
            if (isSessionComplete()) {
                String s = null;
                if (isAudioItem())
                    s = getAudioIdsOrDefault();
                long id = planManager.getCourseId();
                if (id == -1) id = AppPreferences.getInstance().sharedPreferences.getLong("game_plan_course_id", -1L);
                view.showObveNia(s,
                        id,
                        planManager.getDailyGoalPoints(),
                        getCorrectRatio());
            } else {
                view.showLoading();
                GameMode gameMode;
                if ("Flashcard".equals(mode)) {
                    gameMode = new GameMode(2, this.itemId);
                } else {
                    gameMode = new GameMode(1, this.itemId);
                }
                gameMode.setOffline(!TextUtils2.isNetworkAvailable(view.getContext()));
                // Built on the io scheduler; the session or the error reaches the two handlers on
                // the main thread.
                Observable<ObveNiaSession> observable = planManager.buildNextObveNia(gameMode);
                disposables.add(observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new TaskDispatcher(this, 11),
                                new ResponseConsumer(this, 8)
                        ));
            }
        } else {
            view.showToast(view.getContext().getString(R.string.no_more_questions_today));
        }
    }


    /**
     * Reads the progress JSON that saveProgress writes. It returns null when nothing is stored,
     * and it creates the Gson once and reuses it.
     */
    public SessionProgress loadSessionProgress() {
        String json = AppPreferences.getInstance().sharedPreferences.getString("game_plan_session_progress", "");
        if (TextUtils.isEmpty(json)) return null;
        if (gson == null)
            gson = new GsonBuilder().create();
        return gson.fromJson(json, SessionProgress.class);
    }

    public boolean isAudioItem() {
        return (content != null && content.getContentType().equals("audio"));
    }

    /**
     * Persists session state for later restore. With a live session, only its progress JSON is
     * written. Without one, stored progress is left alone. If there is no stored progress, the
     * saved session JSON is parsed, reattached to the caption and definition DAOs and builders,
     * set on the manager, and its progress written. If that fails, the view gets the no-session
     * notice and the method returns early.
     */
    @Override
    public void saveProgress() {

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
                                daoSession.get().getFCaptionDao(),
                                daoSession.get().getFDefinitionDao(),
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
        // Empty ids are not written, so an earlier stored value survives.
        if (!TextUtils.isEmpty(s))
            preferences.sharedPreferences.edit().putString("game_plan_audio_ids", s).apply();

        long id = planManager.getCourseId();
        // Any negative id is stored as -1, which startSession treats as missing.
        if (id > -1)
            preferences.setObveNiaCourseId(id);
        else
            preferences.setObveNiaCourseId(-1);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Disposes every subscription and drops the view; the emptied bag lets the next showItems
     * subscribe to the bus again.
     */
    @Override
    public void hideLoading() {
        disposables.clear();
        view = null;
    }


}
