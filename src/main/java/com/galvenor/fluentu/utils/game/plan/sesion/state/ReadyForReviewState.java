/*
 * Scores the current game event of a review session, for either a vocabulary definition or a
 * caption, and writes the outcome to fluency records, stateProgress counters and the session
 * listener. After the inherited event field is set, checkState() runs checkState(int), which
 * branches on the event kind and the entry's answer state. An answer on a caption is also applied
 * to every caption that shares its hash, using fCaptionDao. captionCheckedMap stays alive between
 * calls so that repeated wrong attempts on a caption are counted once. getGameEvent chooses the
 * next event by the progress index.
 */
package com.galvenor.fluentu.utils.game.plan.sesion.state;

import android.util.SparseBooleanArray;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.utils.game.plan.sesion.GameAnswerState;
import com.galvenor.fluentu.utils.game.plan.sesion.GameFluencyUtil;
import com.galvenor.fluentu.utils.game.plan.sesion.GameQuestionType;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaDefinitionEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaEvent;

import com.galvenor.fluentu.ui.learn.model.GameEntity;

import io.reactivex.internal.observers.BiConsumerSingleObserver;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import timber.log.Timber;

public class ReadyForReviewState extends GameState {

    /**
     * Used for caption loads and hash queries; because it is transient it is lost through Java
     * serialization and must be set again with setfCaptionDao before captions are scored.
     */
    private transient FCaptionDao fCaptionDao;

    /**
     * Holds, for each caption id, whether its last wrong submission was STATE_CHECKED; absent ids
     * read false.
     */
    private SparseBooleanArray captionCheckedMap = new SparseBooleanArray();

    public ReadyForReviewState(GameFluencyUtil gameFluencyUtil, FCaptionDao fCaptionDao) {
        this.gameFluencyUtil = gameFluencyUtil;
        this.fCaptionDao = fCaptionDao;
    }

    @Override
    public void checkState(int state) {
        if (event instanceof ObveNiaDefinitionEvent) {
            GameEntity entry = event.getGameEntry();
            long definitionId = entry.getItemId();
            FuFluency fuFluency;
            // Already-known definitions are recorded and reported, then the method returns without
            // touching progress counters.
            if (entry.getState() == GameAnswerState.ALREADY_KNOW) {
                gameFluencyUtil.createVocabAlreadyKnow(definitionId);
                obveNiaSessionListener.onSetStateAnsweredDefinition(definitionId);
                return;
            }

            // Word cards return with no fluency or progress change.
            if (entry.getType() == GameQuestionType.WORD_CARD) {
                return;
            }
            fuFluency = event.getFluency();
            // A missing fluency is created from the event id, stored on the event for later calls,
            // and stamped with the current epoch seconds.
            if (fuFluency == null) {
                Timber.d("FluencyBug checkState  fluency defId nullll");
                fuFluency = gameFluencyUtil.createDefinitionFluency(event.getId());
                event.setFluency(fuFluency);
                fuFluency.setLastAnswer(System.currentTimeMillis() / 1000);
            }
            // Definition types above 3 are treated as L2 answers.
            final boolean isL2Answer = entry.getType() > 3;

            if (entry.getState() == GameAnswerState.STATE_ANSWERED) {
                // The Single result is discarded and any error is only logged, so scoring goes on
                // whether sync succeeds or fails.
                gameFluencyUtil.addDefinitionToSyncVocab(event.getId()).subscribe(new BiConsumerSingleObserver<>((result, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    Timber.e(throwable);
                }));
                // Speaking word questions skip the fluency update but are still counted and
                // reported.
                if (event.getGameEntry().getType() != GameQuestionType.SPEAKING_WORD_QUESTION)
                    gameFluencyUtil.setFluencyCorrectAnswer(fuFluency, isL2Answer);
                obveNiaSessionListener.onSetStateAnsweredDefinition(definitionId);
                stateProgress.addCorrect();
                stateProgress.addCorrectWords(definitionId);
            } else {
                if (event.getGameEntry().getType() != GameQuestionType.SPEAKING_WORD_QUESTION)
                    gameFluencyUtil.setFluencyIncorrectAnswer(fuFluency, isL2Answer);
                stateProgress.addIncorect();
            }

            stateProgress.addQuestionsCount();
        } else if (event instanceof ObveNiaCaptionsEvent && !isCheatMode) {
            FuFluency fuFluency = event.getFluency();
            if (fuFluency == null) {
                fuFluency = gameFluencyUtil.createCaptionFluency(event.getId());
                event.setFluency(fuFluency);
                fuFluency.setLastAnswer(System.currentTimeMillis() / 1000);
            }
            // Caption types above 10 are treated as L2 answers.
            final boolean isL2Answer = event.getGameEntry().getType() > 10;

            // The caption must exist for this fluency's caption id, since its hash is read in
            // every branch below.
            final FCaption caption = fCaptionDao.load(fuFluency.getCaptionId().longValue());
            if (event.getGameEntry().getState() == GameAnswerState.ALREADY_KNOW) {
                // Captions with the same hash get the same result
                QueryBuilder queryBuilder = fCaptionDao.queryBuilder();
                queryBuilder.where(FCaptionDao.Properties.Hash.eq(caption.getHash()));
                final List<FCaption> fCaptions = queryBuilder.list();
                // The loop covers the current caption as well, since its own hash matches; unlike
                // the answered path, this branch never notifies the listener.
                if (fCaptions != null && !fCaptions.isEmpty())
                    for (FCaption fCaption : fCaptions) {
                        gameFluencyUtil.setCaptionAlreadyKnow(gameFluencyUtil.createCaptionFluency(fCaption.getPk()));
                    }
                gameFluencyUtil.setCaptionAlreadyKnow(fuFluency);

                stateProgress.addCorrect();
                stateProgress.addCorrectCaption(caption.getPk());
                stateProgress.addQuestionsCount();
                // Clearing the flag means that a later wrong answer on this caption is counted
                // again.
                captionCheckedMap.put(fuFluency.getCaptionId(), false);
            } else if (event.getGameEntry().getState() == GameAnswerState.STATE_ANSWERED) {
                QueryBuilder queryBuilder = fCaptionDao.queryBuilder();
                queryBuilder.where(FCaptionDao.Properties.Hash.eq(caption.getHash()));

                final List<FCaption> fCaptions = queryBuilder.list();
                // Entries of type 1 skip all fluency updates, for this caption and its same-hash
                // captions alike, yet still count as correct.
                if (event.getGameEntry().getType() != 1) {
                    if (fCaptions != null && !fCaptions.isEmpty())
                        for (FCaption fCaption : fCaptions) {
                            // The current caption is left out of the loop because it is updated
                            // once through fuFluency just after.
                            if(!fCaption.getPk().equals(caption.getPk()))
                                gameFluencyUtil.setFluencyCorrectAnswer(gameFluencyUtil.createCaptionFluency(fCaption.getPk()), isL2Answer);
                        }

                    gameFluencyUtil.setFluencyCorrectAnswer(fuFluency, isL2Answer);
                }

                stateProgress.addCorrect();
                stateProgress.addCorrectCaption(caption.getPk());
                stateProgress.addQuestionsCount();
                captionCheckedMap.put(fuFluency.getCaptionId(), false);
            } else {
                if (event.getGameEntry().getType() != 1) {
                    QueryBuilder queryBuilder = fCaptionDao.queryBuilder();
                    queryBuilder.where(FCaptionDao.Properties.Hash.eq(caption.getHash()));

                    final List<FCaption> fCaptions = queryBuilder.list();
                    if (fCaptions != null && !fCaptions.isEmpty())
                        for (FCaption fCaption : fCaptions) {
                            if(!fCaption.getPk().equals(caption.getPk()))
                                gameFluencyUtil.setFluencyIncorrectAnswer(gameFluencyUtil.createCaptionFluency(fCaption.getPk()), isL2Answer);
                        }

                    gameFluencyUtil.setFluencyIncorrectAnswer(fuFluency, isL2Answer);
                }

                // Counts the wrong attempt only when the stored flag is false. For example,
                // STATE_CHECKED on a new caption is counted and stores true, and a following wrong
                // submission on it is then skipped.
                if (!captionCheckedMap.get(fuFluency.getCaptionId())) {
                    stateProgress.addIncorect();
                    stateProgress.addQuestionsCount();
                }
                captionCheckedMap.put(fuFluency.getCaptionId(), event.getGameEntry().getState() == GameAnswerState.STATE_CHECKED);
            }
        }
    }

    @Override
    public ObveNiaEvent getGameEvent() {
        // Null is returned once the progress index is at or past the end of events.
        ObveNiaEvent event = null;
        if (events.size() > stateProgress.getActualItem()) {
            event = events.get(stateProgress.getActualItem());
        }
        Timber.d("getGameEvent %s", event);
        return event;
    }

    @Override
    public void setAlreadyKnow() {
        // The current event must be non-null, since it is updated before checkState re-scores it.
        event.updateState(10);
        checkState();
    }

    public void setfCaptionDao(FCaptionDao fCaptionDao) {
        this.fCaptionDao = fCaptionDao;
    }

    @Override
    public void checkState() {
        checkState(1);
    }

}
