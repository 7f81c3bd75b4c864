/*
 * Drives a learn-mode session by stepping through the saved game plan, an ObveNiaSession, and
 * asking the bound view to show a game item for each event. It also routes the item's callbacks
 * back to the view. bindView stores the view, subscribes to the RxBus for error events, loads the
 * active user and shows the first item through goNext. unbindView saves the daily goal, disposes
 * subscriptions and drops the view. When a plan is needed, checkObveNia restores it from a JSON
 * copy in SharedHelper. saveObveNia writes that copy with a Gson that carries custom adapters for
 * events, entities and states.
 */
package com.galvenor.fluentu.ui.learn;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.ui.learn.model.GameEntity;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.gson.ObveNiaSessionGsonAdapter;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.state.GameState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.NewWordsState;
import com.galvenor.fluentu.utils.rxbus.AndroidDisposable;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.instabug.library.Instabug;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public final class LearnModePresenterImpl implements ILearnModePresenter, ILearnModeGameItemPresenter {
    private Lazy<DaoSession> daoSession;
    private RxBus rxBus;
    private SharedHelper sharedHelper;
    private FUser user;
    /**
     * A restored plan is also handed to obveNiaManager, so both refer to the same session.
     */
    private ObveNiaSession obveNia;
    private ObveNiaManager obveNiaManager;
    private Disposable alreadyKnowDisp;
    private Disposable subscription;
    /**
     * Set when a next action is sent to the game item and cleared by provideNextEvent or
     * changeQuestionTitles; it blocks repeated provideNextActions calls in between.
     */
    private boolean waitNextAction;
    /**
     * Built lazily by initGson and reused for both saving and restoring the plan.
     */
    private Gson gson;
    private ILearnModeView view;
    /**
     * The item the view bound for the current event in goNext; null until the first item is shown.
     */
    private IViewGameItem currentViewGameItem;
    /**
     * Holds the content-logging request; unbindView disposes it.
     */
    private AndroidDisposable androidDisposable = new AndroidDisposable();

    public LearnModePresenterImpl(
            Lazy<DaoSession> daoSession,
            ObveNiaManager obveNiaManager,
            RxBus rxBus,
            SharedHelper sharedHelper) {
        this.daoSession = daoSession;
        this.obveNiaManager = obveNiaManager;
        this.sharedHelper = sharedHelper;
        this.rxBus = rxBus;
        // May be null here; checkObveNia restores it from storage on first use.
        this.obveNia = obveNiaManager.getLastObveNia();
        initBus();
    }

    /**
     * Error events from the bus hide the progress indicator and show a server or app-version
     * error; any other event only hides progress. Events that arrive while no view is bound are
     * dropped.
     */
    private void initBus() {
        subscription = rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (view != null) {
                        view.hideProgress();
                        if (event instanceof NetworkErrorModel) {
                            view.showError(view.provideContext().getString(R.string.server_error));
                        } else if (event instanceof ErrorRevisionModel) {
                            view.showError(view.provideContext().getString(R.string.app_version_error));
                        }
                    }
                });
    }

    @Override
    public void bindView(ILearnModeView view) {
        this.view = view;
        logContent();
        // unbindView disposes and nulls the subscription, so a rebind resubscribes here.
        if (subscription == null || subscription.isDisposed()) {
            initBus();
        }
        // The active user is reloaded from SharedHelper's id on every bind, before goNext shows
        // the next item or ends the game.
        user = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        goNext();
    }

    private void logContent() {
        long contentId = view.getContentId();
        // Ids below zero skip the lookup. Otherwise the content row is loaded on the io scheduler,
        // and a missing row becomes a bare FContent so the chain still emits. A non-blank title is
        // set as an Instabug user attribute on the main thread, and errors are only logged.
        if (contentId > -1) {
            androidDisposable.add(Single.fromCallable(() -> {
                FContent fContent = daoSession.get().getFContentDao().load(contentId);
                if (fContent == null) {
                    fContent = new FContent(contentId);
                }
                return fContent;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fContent -> {
                        if (!TextUtils.isEmpty(fContent.getTitleEng())) {
                            Instabug.setUserAttribute("Content", fContent.getTitleEng());
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        Timber.e(throwable);
                    }));
        }
    }

    @Override
    public void unbindView() {
        // Saving the daily goal is fire-and-forget: failures are logged and the result is ignored.
        obveNiaManager.saveDailyGoalObservable()
                .doOnError(throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {

                }, throwable -> {

                });
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        if (alreadyKnowDisp != null && !alreadyKnowDisp.isDisposed()) {
            alreadyKnowDisp.dispose();
        }
        androidDisposable.dispose();
        view = null;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void changeQuestionTitles(String fixedQuestionTitle, String doneTitle) {
        // Clears the wait flag so the next provideNextActions reaches the item again; a blank
        // title leaves the current text unchanged.
        waitNextAction = false;
        if (!TextUtils.isEmpty(doneTitle)) {
            view.changeCheckAnswerButtonTitle(doneTitle);
        }
        if (!TextUtils.isEmpty(fixedQuestionTitle)) {
            view.changeGameItemTitle(fixedQuestionTitle);
        }
    }

    @Override
    public void updateContinueButton(int status) {
        view.highlightAnswerButton(status);
    }

    @Override
    public void provideNextEvent(int eventType) {
        Timber.d("provideNextEvent %s", eventType);
        waitNextAction = false;
        // Every call clears waitNextAction first. Type 0 advances and hides the bubble. Types 1
        // and 6 set the "don't know" title and background, and call checkState only when a plan is
        // held; type 1 then also advances. Type 4 sets "next" and calls checkState if a plan is
        // held. Type 2 sets "check" with the other background flag. Other values change nothing
        // else.
        switch (eventType) {
            case 0:
                goNext();
                view.hideBubble();
                break;
            case 1:
                view.changeCheckAnswerButtonBackground(true);
                view.changeCheckAnswerButtonTitle(view.provideContext().getString(R.string.don_t_know));
                if (!checkObveNia()) {
                    break;
                }
                obveNia.checkState();
                goNext();
                break;
            case 4:
                view.changeCheckAnswerButtonTitle(view.provideContext().getString(R.string.next));
                if (checkObveNia()) {
                    obveNia.checkState();
                }
                break;
            case 6:
                view.changeCheckAnswerButtonBackground(true);
                view.changeCheckAnswerButtonTitle(view.provideContext().getString(R.string.don_t_know));
                if (checkObveNia()) {
                    obveNia.checkState();
                }
                break;
            case 2:
                view.changeCheckAnswerButtonBackground(false);
                view.changeCheckAnswerButtonTitle(view.provideContext().getString(R.string.check));
                break;
        }
    }

    /**
     * Restores the saved plan when none is held; if none can be restored the user is sent back to
     * browse, and obveNia stays null for the caller. Returns whether a plan is held.
     */
    private boolean checkObveNia() {
        if (obveNia == null) {
            obveNia = getSavedObveNia();
            if (obveNia != null) {
                obveNiaManager.setObveNia(obveNia);
            } else {
                view.backToBrowse();
            }
        }
        return obveNia != null;
    }

    @Override
    public void gameViewLoaded() {
        view.enableNextPerformAction();
    }

    @Override
    public void answerCorrect(int type) {
        Timber.d("StreamingRecognizeResponse answerCorrect");
        // Speaking questions skip the points view; currentViewGameItem must already be bound. The
        // view shows the points the answer (its AnswerState) earns in the session.
        if (!currentViewGameItem.isSpeakingQuestion()) {
            view.showPointsView(type == AnswerState.CORRECT ? ObveNiaManager.POINTS_A_RIGHT_ANSWER : 0, false);
        }
    }

    @Override
    public void updateTextToSpeach() {
        // Guarded because the item may call this after unbindView has cleared the view.
        if (view != null) {
            view.updateTextToSpeach();
        }
    }

    @Override
    public void onSoundPlayingEnded() {
        if (currentViewGameItem != null) {
            currentViewGameItem.onSoundPlayingEnded();
        }
    }

    /*
     * Check next action
     */
    @Override
    public void provideNextActions() {
        // With no bound item there is nothing to advance, so the game ends. Otherwise one next
        // action goes to the item until waitNextAction is cleared; for example, two quick taps
        // send only the first.
        if (currentViewGameItem != null) {
            if (!waitNextAction) {
                waitNextAction = true;
                currentViewGameItem.provideNextAction();
            }
        } else {
            view.onEndOfGame();
        }
    }

    private boolean skipSQ = false;

    @Override
    public void disableSpeakingQuestions() {
        // Removes speaking questions from the held plan and tells the manager; for an
        // English-locale user, caption questions are turned off too. Without a plan nothing
        // changes.
        if (obveNia != null) {
            obveNia.deleteSpeakingQuestion();
            final String language = sharedHelper.getUserLanguage();
            if (LanguageUtils.isEnglishLocale(language)) {
                obveNia.setAllowCaptionQuestions(false);
            }
            obveNiaManager.disableSpeakingQuestion();
            skipSQ = true;
        }
    }

    /**
     * Get count of events in game plan
     */
    @Override
    public int getCountOfEventsInObveNia() {
        // Gives the same total as getMaxGameStep, since both read the session progress total.
        return obveNia.getSessionProgress().getTotalCount();
    }

    /**
     * Get max steps count
     */
    @Override
    public int getMaxGameStep() {
        return obveNia.getSessionProgress().getTotalCount();
    }

    /**
     * Sends the already know flag; a previous pending request is disposed first
     */
    @SuppressLint("CheckResult")
    @Override
    public void alreadyKnow() {
        // Restores the plan first because the background step calls setCurrentAlreadyKnow on it.
        checkObveNia();
        if (alreadyKnowDisp != null && !alreadyKnowDisp.isDisposed()) {
            alreadyKnowDisp.dispose();
            alreadyKnowDisp = null;
        }
        // Marks the current event as known on the io scheduler, then advances through
        // provideNextActions on the main thread; errors are swallowed.
        alreadyKnowDisp = Observable.just(true)
                .subscribeOn(Schedulers.io())
                .doOnNext(aBoolean -> obveNia.setCurrentAlreadyKnow())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> provideNextActions(), error -> {

                });
    }

    /**
     * Show right answer
     */
    @Override
    public void checkRightUnswer() {
        if (currentViewGameItem != null) {
            currentViewGameItem.manualShowRightAnswer();
        }
    }

    /**
     * Check if user is a student
     */
    @Override
    public boolean isStudent() {
        // Queried fresh instead of reusing the user loaded in bindView; a missing user counts as
        // not a student.
        FUser fUser = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        return fUser != null ? "student".equals(fUser.getRoleCode()) : false;
    }

    /**
     * Check if current plan was like cheat test
     */
    @Override
    public boolean isCheatPlan() {
        return obveNiaManager.isCheatPlan();
    }

    /**
     * Current game entity, restoring the saved plan if needed
     */
    @Nullable
    @Override
    public GameEntity getCurrentEntity() {
        // Null when no plan can be restored or when the plan has no current event.
        return checkObveNia() && obveNia.getCurrent() != null ? obveNia.getCurrent().getGameEntry() : null;
    }

    /**
     * Current generated variants
     */
    @Nullable
    @Override
    public int[] getObveNiaVariants() {
        // Variants come from the plan's new-words state; null when that state is absent.
        NewWordsState stateTemp = obveNia.getNewWordsState();
        return stateTemp != null ? stateTemp.getObveNiaVariant() : null;
    }

    /**
     * Check if sound now on
     */
    @Override
    public boolean isSoundOn() {
        return sharedHelper.getSoundFlag();
    }

    /**
     * Send progress command for sync current state
     */
    @Override
    public void syncGameProgress() {
        obveNiaManager.syncGameFluencyVocab();
    }

    /**
     * Restore the saved game plan if needed and return its current event
     */
    @Override
    public ObveNiaEvent getObveNiaItem() {
        checkObveNia();
        return obveNia.getCurrent();
    }

    /**
     * Provide next step in state sequence
     */
    @Override
    public void goNext() {
        // Without a plan the user has already been sent back to browse, so nothing else runs.
        if (!checkObveNia()) {
            return;
        }
        // onNext moves the plan forward and returns the new event; a null event, or one with no
        // game entity, ends the game with progress set to full (1f).
        ObveNiaEvent obveNiaEvent = obveNia.onNext();
        GameEntity entity = null;
        if (obveNiaEvent != null) {
            entity = obveNiaEvent.getGameEntry();
        }
        if (obveNiaEvent == null || entity == null) {
            view.onEndOfGame();
            view.updateProgress(1f);
        } else {
            // Entities of type -1 keep their state; all others are set to state 1 before binding.
            if (entity.getType() != -1) {
                entity.setState(1);
            }
            Timber.d("goNext %s", entity);
            // The entity's extra bundle carries the content id to the item. The item the view
            // returns becomes the target of later next actions and sound callbacks.
            Bundle bundle = entity.getExtraDefinition();
            bundle.putLong("content_id_bundle", view.getContentId());
            currentViewGameItem = view.bindNextAction(entity.getType(), bundle);
            // Progress is read after onNext has advanced the plan.
            view.updateProgress(obveNia.getSessionProgress().getProgress());
        }
    }

    @Override
    public void saveObveNia() {
        if (gson == null) {
            initGson();
        }
        Timber.d("Save last game plan");
        // Serialises the whole plan into SharedHelper, where getSavedObveNia reads it back through
        // the same Gson.
        sharedHelper.saveLastObveNia(gson.toJson(obveNia));
    }

    /**
     * The adapters handle the ObveNiaEvent, GameEntity and GameState values inside the plan;
     * saving and restoring share this one Gson, so both use the same adapters.
     */
    private void initGson() {
        gson = new GsonBuilder()
                .registerTypeAdapter(ObveNiaEvent.class, new ObveNiaSessionGsonAdapter<ObveNiaEvent>())
                .registerTypeAdapter(GameEntity.class, new ObveNiaSessionGsonAdapter<GameEntity>())
                .registerTypeAdapter(GameState.class, new ObveNiaSessionGsonAdapter<GameState>())
                .create();
    }

    /**
     * Return game plan or close activity and redirect user to browse page
     */
    private ObveNiaSession getSavedObveNia() {
        String gameJson = sharedHelper.getLastObveNia();
        // An empty saved copy, or JSON that parses to null, sends the user to browse and returns
        // null.
        if (TextUtils.isEmpty(gameJson)) {
            view.backToBrowse();
            return null;
        }
        if (gson == null) {
            initGson();
        }
        ObveNiaSession plan = gson.fromJson(gameJson, ObveNiaSession.class);
        if (plan == null) {
            view.backToBrowse();
            return null;
        }
        Timber.d("LearnModePresenter setGameRestoredData");
        // Before use, the parsed plan is given the fluency util, the caption and definition DAOs,
        // and the fake-definition builder, taken from the manager and the DAO session.
        plan.setGameRestoredData(
                obveNiaManager.getDefinitionStateBuilder().getGameFluencyUtil(),
                daoSession.get().getFCaptionDao(),
                daoSession.get().getFDefinitionDao(),
                obveNiaManager.getFakeDefinitionBuilder());
        return plan;
    }
}
