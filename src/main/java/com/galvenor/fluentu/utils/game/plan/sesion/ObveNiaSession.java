/*
 * Drives a study session as a stack of numbered states: stateQueue holds the state numbers still
 * to run, front first, and stateHashMap maps each number to its GameState. onNext asks the front
 * state for its next event, popping states that are missing or have run out, and records the event
 * in current and its state number in currentStatePosition. checkState and setCurrentAlreadyKnow
 * act on that recorded state. The session also listens to its states: it pushes the
 * caption-question state to the front on request and forwards answered definitions and captions to
 * it. Numbers 0 to 3 are cast to review, caption-question, new-words and one-by-one states.
 */
package com.galvenor.fluentu.utils.game.plan.sesion;

import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.utils.game.plan.sesion.state.CaptionQuestionState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.ObveNiaSessionListener;
import com.galvenor.fluentu.utils.game.plan.sesion.state.GameState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.NewWordsState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.OneByOneState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.ReadyForReviewState;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.EmbeddedCaptionBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

import io.reactivex.Observable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.schedulers.Schedulers;

import logging.Logger;

/**
 * for tracking plan of sessions (states)
 *
 */

public class ObveNiaSession implements ObveNiaSessionListener {

  private Map<Integer, GameState> stateHashMap;
  /**
   * Used as a stack: push and peek work at the front, so a pushed state runs before those already
   * queued.
   */
  private ArrayDeque<Integer> stateQueue;
  private ObveNiaEvent current;
  /**
   * -1 means no state is current; onNext sets it to the state it asked and resets it when a
   * missing state is popped.
   */
  private int currentStatePosition = -1;
  private boolean allowCaptionQuestions;
  private ArrayDeque<ObveNiaEvent> obveNiaEvents = new ArrayDeque<>();//not used
  private GameMode gameMode;

  public ObveNiaSession(
      ArrayDeque<Integer> stateQueue,
      Map<Integer, GameState> stateHashMap, GameMode gameMode) {
    this.stateQueue = stateQueue;
    this.stateHashMap = stateHashMap;
    // Each state reports back through this listener; setGameRestoredData registers it again.
    for (GameState state : stateHashMap.values()) {
      state.setObveNiaSessionListener(this);
      Logger.info(state.toString());
    }
    this.gameMode = gameMode;
  }

  public void checkCurrentState(Boolean empty) throws Exception {
    // Calls the no-argument check on the caller's thread, unlike checkState, and does nothing if
    // no state is current.
    if (stateHashMap.get(currentStatePosition) != null) {
      GameState gameState = stateHashMap.get(currentStatePosition);
      gameState.checkState();
    }
  }

  /**
   * Empty consumer for the subscription in checkState; the emitted value carries nothing.
   */
  private static void ignoreCheckState(Boolean empty) throws Exception {
  }

  public void checkState() {
    Logger.debug("checkState currentStatePosition %s", currentStatePosition);
    if (currentStatePosition > -1) {
      // The check runs on the IO scheduler, so it is not done when this returns; errors are only
      // printed. It judges the answer state the item had when asked, not when it runs.
      GameState gameState = stateHashMap.get(currentStatePosition);
      int answerState = current.getState();
      Observable.just(Boolean.TRUE)
          .subscribeOn(Schedulers.io())
          .doOnNext(empty -> gameState.checkState(answerState))
          .subscribe(ObveNiaSession::ignoreCheckState, ObveNiaSession::printError);
    }
  }

  private static void printError(Throwable error) throws Exception {
    error.printStackTrace();
  }

  public ObveNiaEvent getCurrent() {
    return current;
  }

  public GameMode getGameMode() {
    return gameMode;
  }

  /**
   * State number 2 must be a NewWordsState or the cast throws; null is returned when that number
   * is absent.
   */
  public NewWordsState getNewWordsState() {
    return (NewWordsState) stateHashMap.get(2);
  }

  public SessionProgress getSessionProgress() {
    // Adds up the progress of every state, queued or not, starting from zero.
    SessionProgress sessionProgress = new SessionProgress(0);
    for (GameState state : stateHashMap.values()) {
      sessionProgress.add(state.getSessionProgress());
    }
    return sessionProgress;
  }

  public boolean isEmpty() {
    return stateQueue.isEmpty();
  }

  public ObveNiaEvent onNext() {
    // With an empty queue nothing is asked, and current is returned as last set, which is null
    // once the final state has run out.
    if (stateQueue.size() > 0) {
      Logger.debug("onNext stateQueue.size() %s", stateQueue.size());
      int state = stateQueue.peekFirst();
      Logger.debug("onNext stateQueue.peekFirst() %s", state);
      GameState gameState = stateHashMap.get(state);
      Logger.debug("onNext stateHashMap.get(state)) %s", gameState);
      // An unknown state number is dropped and the search starts again; each popped state adds one
      // level of recursion.
      if (gameState == null) {
        popState();
        current = null;//reset
        currentStatePosition = -1;
        return onNext();
      } else {
        current = gameState.onNext();
        Logger.debug("onNext gameState.onNext() %s", current);
        currentStatePosition = state;
        // current and currentStatePosition are set before this check. Example: queue [1, 3] with
        // state 1 out of events pops 1 and repeats with 3.
        if (current == null) {
          popState();
          return onNext();
        }
      }
    }
    Logger.debug("getSessionProgress:%s", getSessionProgress());
    return current;
  }

  @Override
  public void onPushCaptionQuestion() {
    // Pushes only when caption questions are allowed and 1 is not already at the front; a 1 deeper
    // in the queue does not block another push.
    if (allowCaptionQuestions
        && stateQueue.peek() != 1) {//if not already in queue
      stateQueue.push(1);
      //remove events that are asked in the caption question from the other states
      CaptionQuestionState captionState =
          (CaptionQuestionState) stateHashMap.get(1);
      // States 0 and 3 are optional here, but state 1 must exist because its events are read
      // without a null check.
      ReadyForReviewState readyForReviewState =
          (ReadyForReviewState) stateHashMap.get(0);
      if (readyForReviewState != null) {
        readyForReviewState.excludeEvents(captionState.getEvents());
      }
      OneByOneState oneByOneState =
          (OneByOneState) stateHashMap.get(3);
      if (oneByOneState != null) {
        oneByOneState.excludeEvents(captionState.getEvents());
      }
    }
  }

  @Override
  public void onSetStateAnsweredDefinition(long defId) {
    setStateAnsweredDefinition(defId);
  }

  @Override
  public void onStateAnsweredCaption(long captionId) {
    //checkCaptionQuestionState
    GameState captionState = stateHashMap.get(1);
    if (captionState != null) {
      ((CaptionQuestionState) captionState).checkCaption(captionId);
    }
  }

  public void popState() {
    Logger.debug("popState");
    Logger.debug("popState stateQueue %s", stateQueue.toString());
    // Removes the front state number; on an empty queue nothing changes.
    stateQueue.pollFirst();
  }

  public List<String> prepareSessionAudiosList() {
    // The set merges audio ids shared between events or states; the returned list follows HashSet
    // order, not session order.
    Set<String> audios = new HashSet<>();
    for (GameState state : stateHashMap.values()) {
      List<? extends ObveNiaEvent> events = state.getEvents();
      if (events != null && !events.isEmpty()) {
        for (ObveNiaEvent event : events) {
          audios.addAll(event.getAudioIds());
        }
      }
    }
    return new ArrayList<>(audios);
  }

  public void pushState(Integer state) {
    // Goes to the front, so this state is asked on the next onNext.
    stateQueue.push(state);
  }

  /**
   * Drops the speaking entries (word and caption) from every event still to come; the current
   * event keeps its entries, since it is being answered.
   */
  public void deleteSpeakingQuestion() {
    for (GameState state : stateHashMap.values()) {
      // An event held by several states is visited once per state; removing a key it lacks changes
      // nothing.
      if (state.events == null) continue;
      for (ObveNiaEvent event : state.events) {
        if (event == current || event.mapTypeGameEntity == null) continue;
        event.mapTypeGameEntity.remove(GameQuestionType.SPEAKING_WORD_QUESTION);
        event.mapTypeGameEntity.remove(GameQuestionType.SPEAKING_CAPTION_QUESTION);
      }
    }
  }

  public void setAllowCaptionQuestions(boolean allowCaptionQuestions) {
    this.allowCaptionQuestions = allowCaptionQuestions;
  }

  public void setCurrentAlreadyKnow() {
    // Does nothing until onNext has picked a state.
    if (currentStatePosition > -1) {
      GameState gameState = stateHashMap.get(currentStatePosition);
      gameState.setAlreadyKnow();
    }
  }

  public void setGameRestoredData(GameFluencyUtil gameFluencyUtil, FCaptionDao fCaptionDao,
      FDefinitionDao fDefinitionDao, FakeDefinitionBuilder fakeDefinitionBuilder) {
    // Every state gets the fluency helper and this listener again. Review, one-by-one and
    // caption-question states also get the caption DAO, and the caption-question state gets a new
    // embedded caption builder and rebuilds its parts from the definition DAO.
    for (GameState state : stateHashMap.values()) {
      state.setGameFluencyUtil(gameFluencyUtil);
      state.setObveNiaSessionListener(this);
      if (state instanceof ReadyForReviewState) {
        ((ReadyForReviewState) state).setfCaptionDao(fCaptionDao);
      }
      if (state instanceof OneByOneState) {
        ((OneByOneState) state).setfCaptionDao(fCaptionDao);
      }
      if (state instanceof CaptionQuestionState) {
        final CaptionQuestionState captionQuestionState = (CaptionQuestionState) state;
        captionQuestionState.setfCaptionDao(fCaptionDao);
        final EmbeddedCaptionBuilder embeddedCaptionBuilder =
            new EmbeddedCaptionBuilder(gameFluencyUtil, fCaptionDao,
                fakeDefinitionBuilder);
        captionQuestionState.setEmbeddedCaptionBuilder(embeddedCaptionBuilder);
        captionQuestionState.restoreObveNiaParts(fDefinitionDao);
      }
    }
  }

  public void setStateAnsweredDefinition(long defId) {
    //checkCaptionQuestionState
    GameState captionState = stateHashMap.get(1);
    if (captionState != null) {
      ((CaptionQuestionState) captionState).checkDefinition(defId);
    }
  }
}
