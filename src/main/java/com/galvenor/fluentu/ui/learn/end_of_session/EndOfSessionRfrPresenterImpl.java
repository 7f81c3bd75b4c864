/*
 * Drives the end-of-session screen for the RFR set. loadData shows a mapped model, then counts RFR
 * definitions plus captions off the main thread and passes the count, the continue-button text and
 * the session accuracy to the bound view. Session progress comes from the manager's last ObveNia
 * session or, failing that, from JSON saved through SharedHelper; when neither exists the view is
 * sent back to browse. processContinueLearning shows the daily goal, reports an empty set, or
 * builds the next session and starts the game. bindView must come before loadData, since the view
 * is used there without null checks.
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public final class EndOfSessionRfrPresenterImpl implements EndOfSessionRfrPresenter {
  /**
   * Set by DaggerLearnModeComponent inside the constructor, so they are ready before initBus runs.
   */
  @Inject DaoSession daoSession;
  @Inject ObveNiaConfig obveNiaConfig;
  @Inject RxBus rxBus;
  @Inject SharedHelper sharedHelper;
  @Inject UserVocabRFRInteractor userVocabRFRInteractor;
  @Inject EventsInteractor eventsInteractor;

  private ObveNiaManager obveNiaManager;
  /**
   * Holds every subscription, including the bus one; clear() in unbindView disposes them but
   * leaves the container usable, so later adds still work.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * Kept apart from the composite so initBus can tell whether the bus subscription is still live.
   */
  private Disposable busDisposable;
  private EndOfSessionRfrView view;
  private Gson gson;
  /**
   * -1 means the count has not loaded yet; only 0 counts as empty, so before loading finishes,
   * continue-learning goes on to build a session.
   */
  private long rfrSetItemsCount = -1;

  @Override
  public void goNext() {
  }

  /**
   * Injection must happen before initBus, which reads rxBus.
   */
  public EndOfSessionRfrPresenterImpl(ObveNiaManager obveNiaManager) {
    this.obveNiaManager = obveNiaManager;
    DaggerLearnModeComponent.builder()
            .applicationComponent(FluentUApplication.Companion.getAppComponent())
            .build().inject(this);
    initBus();
  }

  private void initBus() {
    // After unbindView clears the composite this disposable is disposed, so bindView subscribes
    // again; while it is still live, subscribing again is skipped so errors are not shown twice.
    if (busDisposable != null && !busDisposable.isDisposed()) {
      return;
    }
    busDisposable = rxBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(event -> {
              if (event instanceof NetworkErrorModel) {
                // The bus subscription starts in the constructor, before any view is bound, so
                // events can arrive while view is null.
                if (view != null) {
                  view
                          .showError(view.provideContext().getString(R.string.server_error));
                }
              }
            });
    compositeDisposable.add(busDisposable);
  }

  private void continueLearning() {
    GameMode mode = new GameMode(4);
    // The offline flag comes from a connectivity check at call time, which needs a bound view for
    // its Context.
    mode.setOffline(!Utils.checkConnection(view.provideContext()));

    Observable<ObveNiaSession> observable = obveNiaManager
            .buildNextObveNia(mode);

    // The built session is not used here; success alone triggers startGame.
    compositeDisposable.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(nextObveNiaSession -> {
              if (view != null) {
                view.startGame();
              }
            }, throwable -> {
              throwable.printStackTrace();
              Timber.e(throwable);
              if (view != null) {
                // A host that cannot be resolved is reported as content not available offline.
                if (throwable instanceof UnknownHostException) {
                  view.showError(view.provideContext()
                          .getString(R.string.not_available_offline));
                  return;
                } else if (throwable instanceof HttpException) {
                  // HTTP errors that are token expiry show nothing here; any other HTTP error
                  // shows the server error.
                  if (!Utils.isAccessOrRefreshTokenExpired(throwable)) {
                    view.showError(view.provideContext()
                            .getString(R.string.server_error));
                  }
                  return;
                }
                view.showError(view.provideContext().getString(R.string.server_error));
              }
            }));
  }

  @Override
  public void bindView(EndOfSessionRfrView view) {
    this.view = view;
    initBus();
  }

  @Override
  public void unbindView() {
    // Disposes in-flight loads, event sends and the bus subscription, so no result reaches a view
    // after unbind.
    this.compositeDisposable.clear();
    this.view = null;
  }

  @Override
  public void onDestroy() {
  }

  private void updateContinueText() {
    String buttonText = "";
    // Any non-negative daily-goal value, 0 included, switches the button to the earned-points
    // title; a negative one leaves the title unchanged.
    if (obveNiaManager.getDailyGoalPoints() >= 0) {
      buttonText = view.provideContext().getString(R.string.check_earned_points);
    }
    if (!TextUtils.isEmpty(buttonText)) {
      view.changeButtonTitle(buttonText);
    }
  }

  @Override
  public void loadData(String contentType) {
    // The mapped model is shown at once, before the item count arrives.
    view.bindDataToField(EndOfSessionMapper.mapRFRsetToViewModel());
    compositeDisposable.add(
            Observable.fromCallable(() -> userVocabRFRInteractor.getRfrDefinitionsCount()
                    + userVocabRFRInteractor.getRfrCaptionsCount())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                      rfrSetItemsCount = count;
                      view.setFlashcardSetItemsCount(count);
                      obveNiaConfig.gameMode = new GameMode(4);
                      updateContinueText();
                      // An empty set disables continuing and sends the learned event once per
                      // load.
                      if (count == 0) {
                        view.disableContinueLerning();
                        sendContentLearnedMixPanelEvent();
                      }
                      // May send the view back to browse and return null, in which case accuracy
                      // is not set.
                      SessionProgress sessionProgress = getSessionProgress();
                      if (sessionProgress != null) {
                        view.setAccuracy(sessionProgress.getCorrect(),
                                sessionProgress.getQuestionsCount(),
                                sessionProgress.getIncorrect());
                      }
                    }));
    // Sent on every load, without waiting for the count.
    sendContentLearningMixPanelEvent();
  }

  private void sendContentLearningMixPanelEvent() {
    // Sent only when a connection exists; failures are logged and not retried.
    if (Utils.checkConnection(view.provideContext())) {
      compositeDisposable.add(eventsInteractor.getTrackWatchedEventObservable(view.provideContext(),
              "0", "Learned", "rfr", 0, sharedHelper.redirectedByLink())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(response -> {

              }, throwable -> {
                throwable.printStackTrace();
                Timber.e(throwable);
              }));
    }
  }

  private void sendContentLearnedMixPanelEvent() {
    if (Utils.checkConnection(view.provideContext())) {
      compositeDisposable.add(eventsInteractor.getTrackLearnedEventObservable("0", "rfr", 0)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(response -> {

              }, throwable -> {
                throwable.printStackTrace();
                Timber.e(throwable);
              }));
    }
  }

  @Override
  public boolean isRfrEmpty() {
    // False while the count is still -1, true only after a load returned 0.
    return rfrSetItemsCount == 0;
  }

  @Override
  public void saveObveNiaSessionProgress() {
    if (gson == null) {
      initGson();
    }
    // Order of sources: live session, then saved progress (left as it is), then a saved full
    // session restored into the manager with its progress saved, else back to browse.
    ObveNiaSession obveNiaSession = obveNiaManager.getLastObveNia();
    if (obveNiaSession == null) {
      SessionProgress sessionProgress = getSavedObveNiaSessionProgress();
      if (sessionProgress == null) {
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
    if (!TextUtils.isEmpty(audioIds)) {
      sharedHelper.saveAudioIds(audioIds);
    }
    // Every negative id, e.g. -5, is stored as -1.
    long courseId = obveNiaManager.getCourseId();
    if (courseId > -1) {
      sharedHelper.saveCourseId(courseId);
    } else {
      sharedHelper.saveCourseId(-1);
    }
  }

  private SessionProgress getSessionProgress() {
    ObveNiaSession obveNiaSession = obveNiaManager.getLastObveNia();
    SessionProgress sessionProgress;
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
  public void processContinueLearning() {
    int points = obveNiaManager.getDailyGoalPoints();
    // Daily-goal points take precedence over the empty-set check.
    if (points >= 0) {
      view.showDailyGoal(points, getAccuracy());
      return;
    }

    if (rfrSetItemsCount == 0) {
      view.showMessage(view.provideContext()
              .getString(R.string.flashcard_set_not_has_words_to_learn));
      return;
    }
    view.showProgressBuildingObveNia();
    continueLearning();
  }

  private float getAccuracy() {
    SessionProgress sessionProgress = getSessionProgress();
    float accuracy = -1.0f;
    if (sessionProgress != null) {
      // Correct over questions as floats, e.g. 8 / 10 = 0.8; -1 means no progress was found.
      accuracy = ((float) sessionProgress.getCorrect() / (float) sessionProgress
              .getQuestionsCount());
    }
    return accuracy;
  }

  private void initGson() {
    gson = new GsonBuilder()
            .create();
  }

  private SessionProgress getSavedObveNiaSessionProgress() {
    SessionProgress sessionProgress = null;

    String mObveNiaSessionProgress = sharedHelper.getObveNiaSessionProgress();
    // A null or empty saved string yields null without touching Gson.
    if (!TextUtils.isEmpty(mObveNiaSessionProgress)) {

      if (gson == null) {
        initGson();
      }
      // Malformed JSON makes Gson throw JsonSyntaxException, which reaches the caller.
      sessionProgress = gson.fromJson(mObveNiaSessionProgress, SessionProgress.class);
    }
    return sessionProgress;
  }

  private ObveNiaSession getSavedObveNia() {
    ObveNiaSession obveNiaSession = null;

    String jsonObveNiaSession = sharedHelper.getLastObveNia();
    // Nothing saved sends the view back to browse here, before the method returns null.
    if (TextUtils.isEmpty(jsonObveNiaSession)) {
      view.backToBrowse();
    } else {
      if (gson == null) {
        initGson();
      }
      obveNiaSession = gson.fromJson(jsonObveNiaSession, ObveNiaSession.class);
      if (obveNiaSession == null) {
        view.backToBrowse();
      } else {
        // The restored session gets the fluency util, caption and definition DAOs and fake
        // definition builder from the manager and DaoSession before it is returned.
        obveNiaSession.setGameRestoredData(obveNiaManager.getDefinitionStateBuilder()
                        .getGameFluencyUtil(), daoSession.getFCaptionDao(),
                daoSession.getFDefinitionDao(), obveNiaManager.getFakeDefinitionBuilder());
      }
    }
    return obveNiaSession;
  }
}
