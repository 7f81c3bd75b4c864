/*
 * Drives the screen shown after a MyVocab game session. It shows the session's accuracy and point
 * state, lets the user continue with a new game or see the daily goal, and saves the session so it
 * can be restored later. The last session comes from ObveNiaManager or, when that holds none, from
 * JSON kept in SharedHelper; if neither exists, the view is sent back to browse. Subscriptions
 * share one CompositeDisposable, and results are delivered on the main thread.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import android.text.TextUtils;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerLearnModeComponent;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.ui.learn.end_of_session.model.EndOfSessionMapper;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public final class EndOfSessionMyVocabPresenterImpl implements EndOfSessionMyVocabPresenter {

    private EndOfSessionMyVocabView view;

    @Inject
    EventsInteractor eventsInteractor;
    @Inject
    SharedHelper sharedHelper;
    @Inject
    Lazy<DaoSession> daoSession;
    @Inject
    ObveNiaConfig obveNiaConfig;
    @Inject
    RxBus rxBus;
    @Inject
    ILearnProgressUtil learnProgressUtil;
    @Inject
    UserVocabRFRInteractor userVocabRFRInteractor;

    private Gson gson;
    private ObveNiaManager obveNiaManager;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set only by checkContinueLearningState, to true when that check reports no definitions;
     * false on a new presenter.
     */
    private boolean isContentAlreadyKnow;

    @Inject
    public EndOfSessionMyVocabPresenterImpl(ObveNiaManager obveNiaManager) {
        this.obveNiaManager = obveNiaManager;
        // Builds a component on top of the application component to fill the @Inject fields here,
        // so they are set before the constructor returns. initBus has to follow because it reads
        // rxBus.
        DaggerLearnModeComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent())
                .build().inject(this);
        initBus();
    }

    @Override
    public boolean isContentAlreadyKnow() {
        return isContentAlreadyKnow;
    }

    private void initBus() {
        // Only NetworkErrorModel events reach the view, as the generic server error text, and only
        // while a view is bound; every other event type is ignored.
        compositeDisposable.add(rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((event -> {
                    if (event instanceof NetworkErrorModel) {
                        if (view != null)
                            view.showError(view.provideContext().getString(R.string.server_error));
                    }
                })));
    }


    private void continueLearning() {
        view.showProgressBuildingObveNia();
        // GameMode 3 matches the mode loadData writes into obveNiaConfig. The offline flag comes
        // from the connection check made before the plan is built.
        final GameMode gameMode = new GameMode(3);
        gameMode.setOffline(!Utils.checkConnection(view.provideContext()));
        final Observable<ObveNiaSession> obveNiaSessionObservable = obveNiaManager.buildNextObveNia(gameMode);

        compositeDisposable.add(obveNiaSessionObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obveNiaSession -> {
                    if (view != null) {
                        view.startGame();
                    }
                }, e -> {
                    Timber.e(e);
                    e.printStackTrace();
                    if (view != null) {
                        // The message depends on the failure: an unresolved host shows the offline
                        // text, an HttpException with an expired access or refresh token shows
                        // nothing, and every other error shows the server error text.
                        if (e instanceof UnknownHostException) {
                            view.showError(view.provideContext().getString(R.string.not_available_offline));
                        } else if (e instanceof HttpException) {
                            if (Utils.isAccessOrRefreshTokenExpired(e))
                                return;
                            else view.showError(view.provideContext().getString(R.string.server_error));
                        } else view.showError(view.provideContext().getString(R.string.server_error));
                    }
                }));
    }


    private void sendContentLearningMixPanelEvent() {
        // Tracking events go out only when a connection is present. The response is ignored and
        // errors are only logged, so a failure never reaches the view.
        if (Utils.checkConnection(view.provideContext())) {
            compositeDisposable.add(eventsInteractor.getTrackWatchedEventObservable(view.provideContext(),
                    "0", "Learned", "vocabulary", 0, sharedHelper.redirectedByLink())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                    }, e -> {
                        e.printStackTrace();
                        Timber.e(e);
                    }));
        }
    }

    private void sendContentLearnedMixPanelEvent() {
        // Same pattern for the learned event, which checkContinueLearningState sends once it finds
        // no definitions left.
        if (Utils.checkConnection(view.provideContext())) {
            compositeDisposable.add(eventsInteractor.getTrackLearnedEventObservable(
                    "0", "vocabulary", 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                    }, e -> {
                        e.printStackTrace();
                        Timber.e(e);
                    }));
        }
    }


    @Override
    public void bindView(EndOfSessionMyVocabView v) {
        view = v;
        // unbindView clears every subscription, including the bus one, so binding subscribes to
        // the bus again.
        initBus();
    }

    @Override
    public void unbindView() {
        compositeDisposable.clear();
        view = null;
    }

    @Override
    public void onDestroy() {
    }

    private void checkContinueLearningState() {
        // Runs on the computation scheduler. A false answer marks the content as known, disables
        // continuing and sends the learned event. When the observable is null, nothing is
        // subscribed and the flag keeps its value.
        final Observable<Boolean> observable = learnProgressUtil
                .myVocabContinueLearningObservable(sharedHelper.getUserActiveId());
        if (observable != null) {
            compositeDisposable.add(observable
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(hasDefinitions -> {
                        this.isContentAlreadyKnow = !hasDefinitions;
                        if (!hasDefinitions) {
                            view.disableContinueLerning();
                            sendContentLearnedMixPanelEvent();
                        }
                    }, e -> {
                        Timber.e(e);
                        e.printStackTrace();
                    }));
        }
    }


    @Override
    public void loadData() {
        // Steps run in this order: view fields and word count, GameMode 3 into the shared config,
        // accuracy if session progress exists, button text, then the asynchronous known-content
        // check and the tracking event. If getSessionProgress sends the view back to browse, the
        // remaining steps still run.
        view.bindDataToField(EndOfSessionMapper.mapMyVocabToViewModel());
        view.setFlashcardSetItemsCount((int) userVocabRFRInteractor.getUserVocabWordsCount());

        obveNiaConfig.gameMode = new GameMode(3);
        final SessionProgress sessionProgress = getSessionProgress();

        if (sessionProgress != null) {
            view.setAccuracy(sessionProgress.getCorrect(),
                    sessionProgress.getQuestionsCount(), sessionProgress.getIncorrect());

        }
        updateContinueText();
        view.hideLearningProgress();
        checkContinueLearningState();
        sendContentLearningMixPanelEvent();
    }

    private SessionProgress getSessionProgress() {
        SessionProgress sessionProgress;
        // Prefers the in-memory session from ObveNiaManager, then the progress saved as JSON. When
        // both are missing, the view goes back to browse and null is returned.
        ObveNiaSession obveNiaSession = obveNiaManager.getLastObveNia();
        if (obveNiaSession == null) {
            sessionProgress = getSavedObveNiaSessionProgress();
            if (sessionProgress == null) {
                view.backToBrowse();
            }
        } else {
            sessionProgress = obveNiaSession.getSessionProgress();

        }
        return sessionProgress;
    }

    @Override
    public void saveObveNiaSessionProgress() {
        // There are three cases. An in-memory session has its progress written as JSON. With none
        // in memory but saved progress present, nothing is rewritten. With neither, the saved
        // session JSON is restored into the manager and its progress saved; if that JSON is also
        // missing, the view goes back to browse and the method returns before audio ids and course
        // id are touched.
        if (gson == null) {
            initGson();
        }
        ObveNiaSession obveNiaSession = obveNiaManager.getLastObveNia();
        if (obveNiaSession == null) {
            if (getSavedObveNiaSessionProgress() == null) {
                obveNiaSession = getSavedObveNia();
                if (obveNiaSession == null) {
                    view.backToBrowse();
                    return;
                }
                obveNiaManager.setObveNia(obveNiaSession);
                sharedHelper.saveObveNiaSessionProgress(gson.toJson(obveNiaSession.getSessionProgress()));
            }
        } else {
            sharedHelper.saveObveNiaSessionProgress(gson.toJson(obveNiaSession.getSessionProgress()));
        }
        String audioIds = obveNiaManager.getAudioIds();
        // An empty audio id string leaves the previously stored ids in place.
        if (!TextUtils.isEmpty(audioIds)) {
            sharedHelper.saveAudioIds(audioIds);
        }
        long courseId = obveNiaManager.getCourseId();
        // Any negative course id is stored as -1, so -5 and -1 both end up as -1.
        if (courseId > -1) {
            sharedHelper.saveCourseId(courseId);
        } else {
            sharedHelper.saveCourseId(-1);
        }
    }

    private void updateContinueText() {
        String message = "";
        // Uses the same >= 0 test as processContinueLearning. With 0 points the button reads the
        // earned-points text and pressing it shows the daily goal. With -1 the default title
        // stays, and pressing it continues learning or reports known content.
        int salvagePoints = obveNiaManager.getDailyGoalPoints();
        if (salvagePoints >= 0) {
            message = view.provideContext().getString(R.string.check_earned_points);
        }
        if (!TextUtils.isEmpty(message)) {
            view.changeButtonTitle(message);
        }
    }

    @Override
    public void processContinueLearning() {
        final int dailyGoalPoints = obveNiaManager.getDailyGoalPoints();
        if (dailyGoalPoints >= 0) {
            view.showDailyGoal(dailyGoalPoints, getAccuracy());
        } else {
            if (!isContentAlreadyKnow())
                continueLearning();
            else {
                view.showMessage(view.provideContext()
                        .getString(R.string.dialog_message_content_already_know));

            }
        }
    }

    private float getAccuracy() {
        // Correct answers divided by question count as a float, so 7 of 10 gives 0.7; -1 signals
        // that no session progress was found.
        final SessionProgress sessionProgress = getSessionProgress();
        if (sessionProgress != null) {
            return (float) sessionProgress.getCorrect() / sessionProgress.getQuestionsCount();
        }
        return -1;
    }

    private void initGson() {
        gson = new GsonBuilder().create();
    }

    private SessionProgress getSavedObveNiaSessionProgress() {
        // Null or empty stored JSON yields null; Gson is created on first use.
        SessionProgress sessionProgress;
        String sessionJson = sharedHelper.getObveNiaSessionProgress();
        if (TextUtils.isEmpty(sessionJson)) {
            return null;
        } else {
            if (gson == null)
                initGson();
            sessionProgress = gson.fromJson(sessionJson, SessionProgress.class);
        }
        return sessionProgress;
    }

    private ObveNiaSession getSavedObveNia() {
        ObveNiaSession obveNiaSession;
        // Empty stored JSON, or JSON that parses to null, sends the view back to browse and
        // returns null. A parsed session gets the fluency util, caption and definition DAOs and
        // fake definition builder reattached through setGameRestoredData.
        String sessionJson = sharedHelper.getLastObveNia();
        if (TextUtils.isEmpty(sessionJson)) {
            view.backToBrowse();
            return null;
        } else {
            if (gson == null)
                initGson();
            obveNiaSession = gson.fromJson(sessionJson, ObveNiaSession.class);
            if (obveNiaSession != null) {
                obveNiaSession.setGameRestoredData(obveNiaManager.getDefinitionStateBuilder().getGameFluencyUtil(),
                        daoSession.get().getFCaptionDao(), daoSession.get().getFDefinitionDao(),
                        obveNiaManager.getFakeDefinitionBuilder());
            } else {
                view.backToBrowse();
                return null;
            }
        }
        return obveNiaSession;
    }

}
