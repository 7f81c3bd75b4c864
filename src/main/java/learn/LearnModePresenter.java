/*
 * Runs a learn-mode session: it walks the current ObveNiaSession event by event, asks the view to
 * show a fragment for each game entry, and reacts to step results and bus events. The session
 * comes from ObveNiaManager at construction, or restoreObveNia rebuilds it from JSON in
 * AppPreferences. Most session uses call restoreObveNia first, and it sends the view back when
 * nothing can be restored. showItems attaches the view and starts the flow. hideLoading saves the
 * daily goal, drops the bus subscription and pending work, and detaches the view.
 */
package learn;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.gson.ObveNiaSessionGsonAdapter;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.state.GameState;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Lazy;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import app.content.ResponseMapper;
import app.dispatch.MappingFunction;
import app.sync.CoursesErrorAction;
import app.sync.DatabaseTask;
import app.sync.ErrorHandler2;
import app.callbacks3.ErrorHandler;
import app.mapping.RxDispatcher;
import app.util.AppPreferences;
import com.galvenor.fluentu.ui.learn.model.GameEntity;
import io.reactivex.disposables.CompositeDisposable;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.R;

public final class LearnModePresenter implements LearnView, ObveNiaListener {
    public LearnScreenView view;
    public TouchHandler controller;
    /**
     * Holds the work tied to the attached view; hideLoading clears it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Subscription to the RxBus, delivered on the main thread; hideLoading disposes it and sets it
     * to null so showItems can create it again.
     */
    public LambdaObserver eventObserver;
    public LambdaObserver sessionSaveObserver;
    public Gson gson;
    public Lazy<DaoSession> daoSession;
    public ObveNiaManager obveNiaManager;
    public ObveNiaSession obveNia;
    /**
     * Set when onStop has asked the controller to hold, so repeated stops do not call onHold
     * twice; a step result or plan update resets it.
     */
    public boolean eventPending;
    public RxBus rxBus;

    public LearnModePresenter(Lazy<DaoSession> sessionService,
                              ObveNiaManager obveNiaManager, RxBus rxBus) {
        this.daoSession = sessionService;
        this.obveNiaManager = obveNiaManager;
        this.rxBus = rxBus;
        // May be null here; every later use goes through restoreObveNia first.
        obveNia = obveNiaManager.getLastObveNia();

        // Bus events are handled from construction onward, before any view is attached.
        eventObserver = (LambdaObserver) rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxDispatcher(this, 5));
    }

    @Override
    public final void showItems(LearnScreenView view) {
        this.view = view;
        long contentId = this.view.getUserId();
        // A user id below 0 means there is no user, so the database task is skipped.
        if (contentId > -1) {
            disposables.add(Single.fromCallable(new DatabaseTask(this, 2, contentId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MappingFunction(4),
                            new com.google.cloud.speech.v1p1beta1.stub.d_2(4)));
        }

        // A missing or disposed observer is replaced, so the bus is resubscribed after detachView.
        if (eventObserver == null || eventObserver.isDisposed()) {
            eventObserver = (LambdaObserver) rxBus.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxDispatcher(this, 5));
        }

        // goNext runs without waiting for the database load, which is asynchronous.
        goNext();
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void hideLoading() {
        // The daily goal save is not added to disposables, so clearing them below does not cancel
        // it.
        obveNiaManager.saveDailyGoalObservable()
                .doOnError(new ResponseMapper(3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CoursesErrorAction(5));

        if (eventObserver != null) {
            DisposableHelper.dispose(eventObserver);
            eventObserver = null;
        }
        disposables.clear();
        view = null;
    }

    public final void goNext() {
        // If restore fails, obveNia stays null and the view has already been sent back.
        restoreObveNia();
        if (obveNia == null) {
            return;
        }
        ObveNiaEvent event = obveNia.onNext();
        GameEntity gameEntry = event != null ? event.getGameEntry() : null;
        // A missing event, or an event without a game entry, means the plan is exhausted: the view
        // finishes and progress is set to 1.
        if (event == null || gameEntry == null) {
            view.finish();
            view.setProgress(1f);
        } else {
            // Entries of type -1 keep their state; any other entry is marked with state 1 before
            // it is shown.
            if (gameEntry.getType() != -1) {
                gameEntry.setState(1);
            }
            Timber.d("goNext %s", gameEntry);
            // The fragment receives the entry's item id and the view's user id; the returned
            // controller gets the later swipe, hold and release calls.
            Bundle bundle = new Bundle();
            bundle.putLong("definition_id_bundle", gameEntry.getItemId());
            bundle.putLong("content_id_bundle", view.getUserId());
            controller = view.createFragment(gameEntry.getType(), bundle);
            view.setProgress(obveNia.getSessionProgress().getProgress());
        }
    }

    @Override
    public final ObveNiaEvent getPlanEvent() {
        restoreObveNia();
        // Precondition: a session is active or can be restored from preferences.
        return obveNia.getCurrent();
    }

    @Override
    public final void saveLastObveNia() {
        // Gson is built lazily and shared with restoreObveNia so both use the same adapters.
        if (gson == null) {
            initGson();
        }
        Timber.d("Save last game plan");
        // Serializes the whole session, including events, game entries and states through the
        // registered adapters, so restoreObveNia can read it back.
        AppPreferences.getInstance().setObveNia(gson.toJson(obveNia));
    }

    // Restores the last saved session from preferences when none is active.
    public final void restoreObveNia() {
        if (obveNia == null) {
            String lastObveNiaJson = AppPreferences.getInstance().getObveNia();
            // Empty or missing JSON means there is nothing to restore, so the view is sent back.
            if (TextUtils.isEmpty(lastObveNiaJson)) {
                view.goBack();
            } else {
                if (gson == null) {
                    initGson();
                }
                ObveNiaSession obveNiaSession = (ObveNiaSession) gson.fromJson(lastObveNiaJson, ObveNiaSession.class);
                if (obveNiaSession == null) {
                    view.goBack();
                } else {
                    Timber.d("LearnModePresenter setGameRestoredData");
                    // A deserialized session lacks its runtime collaborators, so the fluency util,
                    // the caption and definition DAOs and the fake-definition builder are injected
                    // before use.
                    obveNiaSession.setGameRestoredData(
                            obveNiaManager.getDefinitionStateBuilder()
                                    .getGameFluencyUtil(),
                            daoSession.get().getFCaptionDao(),
                            daoSession.get().getFDefinitionDao(),
                            obveNiaManager.getFakeDefinitionBuilder());
                    obveNia = obveNiaSession;
                }
            }

            // Registering the restored session with the manager keeps both holding the same
            // object.
            if (obveNia != null) {
                obveNiaManager.setObveNia(obveNia);
            } else {
                view.goBack();
            }
        }
    }

    public final void initGson() {
        GsonBuilder builder = new GsonBuilder();
        // One adapter is registered for each of events, game entries and game states; saving and
        // restoring must use this same configuration to round-trip the session.
        builder.registerTypeAdapter(ObveNiaEvent.class, new ObveNiaSessionGsonAdapter<ObveNiaEvent>());
        builder.registerTypeAdapter(GameEntity.class, new ObveNiaSessionGsonAdapter<GameEntity>());
        builder.registerTypeAdapter(GameState.class, new ObveNiaSessionGsonAdapter<GameState>());
        gson = builder.create();
    }

    @Override
    public final void onDayChanged(int errorIndex) {
        view.setVisibility(errorIndex);
    }

    @Override
    public final void onScoreChanged(int timeTook) {
        Timber.d("StreamingRecognizeResponse answerCorrect");
        // If the controller consumes the swipe, the step stays as it is; otherwise the view moves
        // to the given step.
        boolean swipeHandled = controller.onSwipe();
        if (!swipeHandled) {
            view.setStep(timeTook);
        }
    }

    @Override
    public final void onStepChanged(int result) {
        Timber.d("provideNextEvent %s", result);
        eventPending = false;
        // Result codes: 6 and 4 show feedback and recheck the session state; 1 does the same and
        // then advances; 2 disables input and shows a weaker message; 0 advances and hides
        // loading; any other code is ignored.
        switch (result) {
            case 6:
                view.setEnabled(true);
                view.showMessage(view.getContext().getString(R.string.excellent));
                restoreObveNia();
                obveNia.checkState();
                break;
            case 2:
                view.setEnabled(false);
                view.showMessage(view.getContext().getString(R.string.could_be_better));
                break;
            case 4:
                view.showMessage(view.getContext().getString(R.string.nice_effort));
                restoreObveNia();
                obveNia.checkState();
                break;
            case 1:
                view.setEnabled(true);
                view.showMessage(view.getContext().getString(R.string.excellent));
                restoreObveNia();
                obveNia.checkState();
                goNext();
                break;
            case 0:
                goNext();
                view.hideLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPlanUpdated(String starsText, String resultText) {
        eventPending = false;
        // Each text is shown only when it is non-empty, so either one can be left blank.
        if (!TextUtils.isEmpty(resultText)) {
            view.showMessage(resultText);
        }
        if (!TextUtils.isEmpty(starsText)) {
            view.showTitle(starsText);
        }
    }

    @Override
    public final boolean isCheatPlan() {
        return obveNiaManager.isCheatPlan();
    }

    @Override
    public final void syncGameFluencyVocab() {
        obveNiaManager.syncGameFluencyVocab();
    }

    @Override
    public final void onRelease() {
        if (controller != null) {
            controller.onRelease();
        }
    }

    @Override
    public final void onStop() {
        if (controller != null) {
            // onHold is sent only once per pending event; without a controller there is nothing to
            // hold, so the view finishes.
            if (!eventPending) {
                eventPending = true;
                controller.onHold();
            }
        } else {
            view.finish();
        }
    }

    @Override
    public final void onReset() {
        view.showDialog();
    }

    @Override
    public final void onStart() {
        if (view != null) {
            view.showError();
        }
    }

    @Override
    public final boolean isSoundEnabled() {
        // Sound counts as on when the preference has never been written.
        return AppPreferences.getInstance().prefs.getBoolean("sound_flag", true);
    }

    @Override
    public final void saveSession() {
        restoreObveNia();
        // A save that is still running is disposed first, so only the newest save continues.
        if (sessionSaveObserver != null && !sessionSaveObserver.isDisposed()) {
            DisposableHelper.dispose(sessionSaveObserver);
            sessionSaveObserver = null;
        }
        sessionSaveObserver = (LambdaObserver) Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.io())
                .doOnNext(new ErrorHandler(this, 3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandler2(this, 10),
                        new ResponseMapper(6));
    }

    @Override
    public final boolean isStudent() {
        FUser user = daoSession.get().getFUserDao()
                .load((long) AppPreferences.getInstance().getActiveUserId());
        // A missing user row for the active id counts as not a student; otherwise the role code
        // must equal student exactly.
        return user != null && "student".equals(user.getRoleCode());
    }
}
