/*
 * Builds and holds the current game session and pushes its results out. buildNextObveNia first
 * loads saved progress for the mode on the io scheduler, syncs fluency and vocab when online, and
 * builds the session. It then stores the session, clears the persisted session data and preloads
 * its audio. buildNextCheatObveNia takes the same store path through the builder's cheat build and
 * sets the cheat flag. The stored session feeds getDailyGoalPoints, saveDailyGoalObservable and
 * syncGameFluencyVocab. prevProgress, obveNia and cheatPlan are shared state changed from Rx
 * callbacks.
 */
package com.galvenor.fluentu.utils.game.plan;

import android.content.Context;

import com.galvenor.fluentu.FluentUApplication;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUDailyGoalCalendar;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.interactors.DailyGoalInteractor;
import com.galvenor.fluentu.interactors.FluencyInteractor;
import com.galvenor.fluentu.interactors.ISchoolProgressInteractor;
import com.galvenor.fluentu.interactors.VocabInteractor;
import com.galvenor.fluentu.interactors.model.SchoolLearnProgress;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.GameModeType;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;



import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;


import timber.log.Timber;


public class ObveNiaManager {

    /** The daily goal points a right answer earns. */
    public static final int POINTS_A_RIGHT_ANSWER = 20;

    private Provider<DaoSession> daoSession;
    private Context context;
    private Provider<ObveNiaSessionBuilder> builderProvider;
    private FluencyInteractor fluencyInteractor;
    private DailyGoalInteractor dailyGoalInteractor;
    private VocabInteractor vocabInteractor;
    private ObveNiaSession obveNia;
    private String audioIds = "";
    /**
     * -1 until setCourseId is called.
     */
    private long courseId = -1;
    /**
     * Set only by checkSavedProgress when a row exists, so it keeps an earlier mode's value when
     * none is found.
     */
    private ObveNiaProgressModel prevProgress;
    /**
     * Kept so buildNextObveNia can dispose a sync that is still running before it starts its own.
     */
    private Disposable syncFluencySubscription;
    private Provider<SpeechFacade> speechFacadeProvider;
    private ISchoolProgressInteractor schoolProgressInteractor;
    private SharedHelper sharedHelper;
    /**
     * Set to true by applyCheatObveNia and reset to false at the start of buildNextObveNia.
     */
    private boolean cheatPlan;

    public ObveNiaManager(Provider<ObveNiaSessionBuilder> builderProvider,
                           FluencyInteractor fluencyInteractor, VocabInteractor vocabInteractor,
                           Context context, DailyGoalInteractor dailyGoalInteractor,
                           Provider<DaoSession> daoSession,
                           Provider<SpeechFacade> speechFacadeProvider, ISchoolProgressInteractor schoolProgressInteractor,
                           SharedHelper sharedHelper) {
        this.daoSession = daoSession;
        Timber.d("ObveNiaManager cons");
        this.dailyGoalInteractor = dailyGoalInteractor;
        this.builderProvider = builderProvider;
        this.fluencyInteractor = fluencyInteractor;
        this.vocabInteractor = vocabInteractor;
        this.speechFacadeProvider = speechFacadeProvider;
        this.schoolProgressInteractor = schoolProgressInteractor;
        this.context = context;
        this.sharedHelper = sharedHelper;
    }

    public String getAudioIds() {
        return audioIds;
    }

    public void setAudioIds(String audioIds) {
        this.audioIds = audioIds;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getCourseId() {
        return courseId;
    }

    public ObveNiaProgressModel getPrevProgress() {
        return prevProgress;
    }

    public ObveNiaSession getLastObveNia() {
        return obveNia;
    }

    public void setObveNia(ObveNiaSession obveNia) {
        this.obveNia = obveNia;
    }

    /**
     * Progress and mode are read from the last session before subscribing, so the sync uses the
     * values at call time even if obveNia is replaced meanwhile.
     */
    public void syncGameFluencyVocab() {
        GameMode gameMode = null;
        SessionProgress sessionProgress = null;

        ObveNiaSession prevPlan = getLastObveNia();
        if (prevPlan != null) {
            sessionProgress = prevPlan.getSessionProgress();
        }

        if (prevPlan != null) {
            gameMode = prevPlan.getGameMode();
        }

        // Fluency and vocab sync runs on io, then the school progress step runs, and the result
        // arrives on the main thread.
        syncFluencySubscription = getSyncGameFluencyVocabObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(checkSyncProgress(sessionProgress, gameMode))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ObveNiaManager::onSyncComplete, ObveNiaManager::onSyncError);
    }

    public static void onSyncComplete(Boolean success) {
    }

    public static void onSyncError(Throwable error) {
        Timber.e(error);
        error.printStackTrace();
    }

    public Observable<Boolean> saveDailyGoalObservable() {
        // -1 means there is no session or nothing to count; nothing is saved and true is emitted.
        // A session with 3 correct answers saves 60 points, and one with every answer wrong still
        // saves 0.
        if (getDailyGoalPoints() < 0) {
            return Observable.just(true);
        }
        return dailyGoalInteractor.saveGamePoints(getDailyGoalPoints(), new DateTime())
                .toObservable()
                .doOnNext(this::saveOfflineDailyGoal);
    }

    // Without a connection, a reached daily goal is stored locally as completed for today
    public void saveOfflineDailyGoal(Boolean success) throws Exception {
        // Acts only when the save reported success and there is no connection.
        if (success && !Utils.checkConnection(context)) {
            DailyGoalInteractor dailyGoalInteractor = this.dailyGoalInteractor;
            // A calendar row is written only when exactly zero points remain; its date uses the
            // daily streak format and its name is the short weekday, such as "Mon" in an English
            // locale.
            if (dailyGoalInteractor.getRemainingPoints() == 0) {
                FUDailyGoalCalendar calendar = new FUDailyGoalCalendar();
                calendar.setDate(new DateTime().withTimeAtStartOfDay().withTimeAtStartOfDay().toString(Utils.DATE_FORMAT_DAILY_STREAK));
                calendar.setName(DateTimeFormat.forPattern("EEE").print(new DateTime()));
                calendar.setIsCurrent(1);
                calendar.setStatus("completed");
                daoSession.get().getFUDailyGoalCalendarDao().insertOrReplace(calendar);
            }
        }
    }

    /**
     * Progress is cached only when the interactor reports that a sync is needed and a previous
     * session existed; any type other than CONTENT is sent as "flashcard". Online, the result of
     * syncLearnProgress replaces success; offline, the incoming value passes through and the
     * cached progress stays for a later sync.
     */
    private Function<Boolean, ObservableSource<Boolean>> checkSyncProgress(SessionProgress progress, GameMode mode) {
        return success -> {
            if (schoolProgressInteractor.needSyncProgress() && progress != null) {
                schoolProgressInteractor.cacheLearnProgress(new SchoolLearnProgress(mode.getId(), progress.getQuestionsCount(), progress.getCorrect(), mode.getGameModeType() == GameModeType.CONTENT ? "content" : "flashcard"));
                if (Utils.checkConnection(context)) {
                    return schoolProgressInteractor.syncLearnProgress();
                }
            }
            return Observable.just(success);
        };
    }

    /**
     * Offline, this emits true without syncing; online, it runs the fluency sync first and emits
     * the vocab sync's result.
     */
    private Observable<Boolean> getSyncGameFluencyVocabObservable() {
        return Utils.checkConnection(context) ? fluencyInteractor.syncFluency(false)
                .subscribeOn(Schedulers.io())
                .flatMap(response -> vocabInteractor.syncVocab())
                : Observable.just(true);
    }

    public FuFluencyDao getFuFluencyDao() {
        return daoSession.get().getFuFluencyDao();
    }

    public FakeDefinitionBuilder getFakeDefinitionBuilder() {
        return builderProvider.get().getFakeDefinitionBuilder();
    }

    public DefinitionStateBuilder getDefinitionStateBuilder() {
        return builderProvider.get().getDefinitionStateBuilder();
    }

    /**
     * A cheat plan is always built in CONTENT mode for the given content id, with promptMap handed
     * to the builder.
     */
    public Observable<ObveNiaSession> buildNextCheatObveNia(long contentId, Map<Long, List<Integer>> promptMap) {
        GameMode gameMode = new GameMode(GameModeType.CONTENT, contentId);
        return builderProvider.get()
                .setGameMode(gameMode)
                .buildCheat(promptMap)
                .doOnNext(this::applyCheatObveNia);
    }

    public void applyCheatObveNia(ObveNiaSession session) throws Exception {
        // Marks the plan as cheat so callers can treat its results differently; cleared again in
        // buildNextObveNia.
        cheatPlan = true;
        // The persisted progress and last session are blanked because they describe the session
        // being replaced.
        sharedHelper.saveObveNiaSessionProgress("");
        sharedHelper.saveLastObveNia("");
        obveNia = session;
        List<String> audioIds = session.prepareSessionAudiosList();

        if (audioIds != null && !audioIds.isEmpty()) {
            speechFacadeProvider.get().preloadAudiosByIds(audioIds);
        }
    }

    public Observable<ObveNiaSession> buildNextObveNia(GameMode mode) {
        cheatPlan = false;
        // Disposing any pending post-session sync keeps it from overlapping the fluency sync
        // started below.
        if (syncFluencySubscription != null && !syncFluencySubscription.isDisposed()) {
            syncFluencySubscription.dispose();
        }
        // The saved-progress flag and the sync result are only passed along; buildSessionForMode
        // ignores its Boolean.
        return saveProgress(mode)
                .flatMap(success -> getSyncGameFluencyVocabObservable())
                .flatMap(success -> buildSessionForMode(mode, success))
                .doOnNext(this::applyObveNia);
    }

    private Observable<Boolean> saveProgress(GameMode gameMode) {
        return Observable.fromCallable(() -> checkSavedProgress(gameMode))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The lookup matches the content column for CONTENT and the flashcard column for FLASHCARD,
     * and any other type counts as no saved row; greenDAO's unique throws if more than one row
     * matches.
     */
    public Boolean checkSavedProgress(GameMode gameMode) throws Exception {
        FuProgress prevSavedProgress;
        FuProgressDao dao = daoSession.get().getFuProgressDao();
        if (gameMode.getGameModeType() == GameModeType.CONTENT) {
            prevSavedProgress = dao
                    .queryBuilder()
                    .where(FuProgressDao.Properties.Content.eq(gameMode.getId()))
                    .unique();
        } else if (gameMode.getGameModeType() == GameModeType.FLASHCARD) {
            prevSavedProgress = dao
                    .queryBuilder()
                    .where(FuProgressDao.Properties.Flashcard.eq(gameMode.getId()))
                    .unique();
        } else {
            prevSavedProgress = null;
        }
        // Returning false leaves prevProgress as it was.
        if (prevSavedProgress == null) {
            return false;
        }
        prevProgress = ObveNiaProgressModel.fromDb(prevSavedProgress);
        return true;
    }

    public ObservableSource<ObveNiaSession> buildSessionForMode(GameMode gameMode, Boolean success) throws Exception {
        return builderProvider.get()
                .setGameMode(gameMode)
                .buildGameSession();
    }

    /**
     * Same steps as applyCheatObveNia except the cheat flag, which buildNextObveNia has already
     * cleared.
     */
    public void applyObveNia(ObveNiaSession session) throws Exception {
        sharedHelper.saveObveNiaSessionProgress("");
        sharedHelper.saveLastObveNia("");
        obveNia = session;
        List<String> audioIds = session.prepareSessionAudiosList();

        if (audioIds != null && !audioIds.isEmpty()) {
            speechFacadeProvider.get().preloadAudiosByIds(audioIds);
        }
    }

    /**
     * 4 correct gives 80. With 0 correct and 5 questions all incorrect the result is 0. With 0
     * questions, or some answers neither correct nor incorrect, it is -1.
     */
    public int getDailyGoalPoints() {
        if (obveNia == null) {
            return -1;
        }
        SessionProgress progress = obveNia.getSessionProgress();
        if (progress.getCorrect() > 0) {
            return progress.getCorrect() * POINTS_A_RIGHT_ANSWER;
        }
        if (progress.getQuestionsCount() > 0 && progress.getIncorrect() == progress.getQuestionsCount()) {
            return 0;
        }

        return -1;
    }

    /**
     * Sessions built from now on get no speaking questions.
     */
    public void disableSpeakingQuestion() {
        // The flag is static and application-wide, so it affects sessions built by any manager,
        // not only this one.
        FluentUApplication.swqEnabled = false;
    }

    public boolean isCheatPlan() {
        return cheatPlan;
    }
}
