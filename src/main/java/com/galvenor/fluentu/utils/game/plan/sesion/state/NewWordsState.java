/*
 * Runs the new-words stage. obveNiaVariant lists item ids in play order, and each step serves the
 * event whose id matches the id at the progress index. Grading branches on the game entry's own
 * state, not on the grade passed in. Already-known items are recorded and reported without
 * counting, word cards are ignored, and other answers update fluency and the progress counters,
 * with answered words also sent to vocab sync.
 */
package com.galvenor.fluentu.utils.game.plan.sesion.state;

import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.utils.game.plan.sesion.GameAnswerState;
import com.galvenor.fluentu.utils.game.plan.sesion.GameFluencyUtil;
import com.galvenor.fluentu.utils.game.plan.sesion.GameQuestionType;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;

import com.galvenor.fluentu.ui.learn.model.GameEntity;

import java.util.List;

import logging.Logger2;

public class NewWordsState extends GameState {

    public NewWordsState(int[] obveNiaVariant, GameFluencyUtil gameFluencyUtil) {
        this.obveNiaVariant = obveNiaVariant;
        this.gameFluencyUtil = gameFluencyUtil;
        // The progress total is the variant length, not the number of events.
        this.stateProgress = new SessionProgress(obveNiaVariant.length);
    }

    private int[] obveNiaVariant;

    @Override
    public void checkState(int expectedGrade) {
        if (isCheatMode) return;

        GameEntity entry = event.getGameEntry();
        long id = entry.getItemId();

        if (entry.getState() == GameAnswerState.ALREADY_KNOW) {
            gameFluencyUtil.createVocabAlreadyKnow(id);
            obveNiaSessionListener.onSetStateAnsweredDefinition(id);
            return;
        } else if (entry.getType() == GameQuestionType.WORD_CARD) {
            return;
        }

        FuFluency fuFluency = event.getFluency();
        if (fuFluency == null) {
            fuFluency = gameFluencyUtil.createDefinitionFluency(event.getId());
            event.setFluency(fuFluency);
            fuFluency.setLastAnswer(System.currentTimeMillis()/1000);
        }

        // Types above 10 are flagged as near to knowing on a wrong answer, while correct answers
        // use types above 3 for their flag.
        boolean isNearToKnow = event.getGameEntry().getType() > 10;
        if (entry.getState() == GameAnswerState.STATE_ANSWERED) {
            // The sync runs through a subscription. Its result is dropped and any error is logged.
            gameFluencyUtil.addDefinitionToSyncVocab(event.getId())
                    .subscribe(NewWordsState::ignoreResult, NewWordsState::logError);
            if (event.getGameEntry().getType() != GameQuestionType.SPEAKING_WORD_QUESTION) {
                gameFluencyUtil.setFluencyCorrectAnswer(fuFluency, entry.getType() > 3);
            }

            obveNiaSessionListener.onSetStateAnsweredDefinition(id);
            stateProgress.addCorrect();
            stateProgress.addCorrectWords(id);

        }else {
            if (event.getGameEntry().getType() != GameQuestionType.SPEAKING_WORD_QUESTION) {
                gameFluencyUtil.setFluencyIncorrectAnswer(fuFluency, isNearToKnow);
            }

            stateProgress.addIncorect();
        }

        // Every graded answer, right or wrong, counts as one question.
        stateProgress.addQuestionsCount();
    }

    @Override
    public ObveNiaEvent getGameEvent() {
        Logger2.logDebug("getGameEvent");
        for (ObveNiaEvent ev: events) {
            if (ev.getId()==getCurrentObveNiaItemId()) {
                return ev;
            }
        }
        Logger2.logDebug("getGameEvent %s", this.event);
        return null;
    }

    /**
     * Returns -1 once the index passes the variant's end, so no event matches and getGameEvent
     * returns null.
     */
    private long getCurrentObveNiaItemId() {
        if (obveNiaVariant.length > stateProgress.getActualItem()) {
            return obveNiaVariant[stateProgress.getActualItem()];
        } else {
            return -1;
        }
    }

    public int[] getObveNiaVariant() {
        return obveNiaVariant;
    }

    @Override
    public void initGameEvents(List<ObveNiaEvent> events) {
        // Keeps the progress built from the variant instead of resizing it to the list.
        this.events = events;
    }

    @Override
    public void setAlreadyKnow() {
        // The earlier state is passed along, though checkState(int) here reads the entry's state
        // itself.
        int previousState = event.getState();
        event.updateState(10);
        checkState(previousState);
    }

    @Override
    public void checkState() {
        // The argument is not used by this class's checkState(int).
        checkState(1);
    }

    /**
     * Callbacks for the vocab sync subscription.
     */
    public static void ignoreResult(Boolean ignored){}
    public static void logError(Throwable e) {e.printStackTrace(); Logger2.logThrowable(e);}
}
