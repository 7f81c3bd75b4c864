/*
 * Scores the answer held by the current game event, either a vocabulary definition or a video
 * caption, and moves the results into three places: fluency records through GameFluencyUtil,
 * session counters in stateProgress, and listener callbacks. Callers set the inherited event field
 * and then call checkState(), which forwards to checkState(int). A caption answer is copied to
 * every caption with the same hash. captionCheckedMap is kept between calls so that repeated wrong
 * attempts on one caption are counted only once. getGameEvent picks the event to show from the
 * events list, using stateProgress.getActualItem().
 */
package com.galvenor.fluentu.utils.game.plan.sesion.state;

import android.util.SparseBooleanArray;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.sesion.GameAnswerState;
import com.galvenor.fluentu.utils.game.plan.sesion.GameFluencyUtil;
import com.galvenor.fluentu.utils.game.plan.sesion.GameQuestionType;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaDefinitionEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaEvent;

import com.galvenor.fluentu.ui.learn.model.GameEntity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import timber.log.Timber;

public class OneByOneState extends GameState {

    /**
     * Loads captions and finds captions with the same hash; the transient keyword leaves it out of
     * Java serialization, so setfCaptionDao must restore it before any caption is scored.
     */
    private transient FCaptionDao fCaptionDao;
    private ObveNiaConfig obveNiaConfig;

    /**
     * Maps caption id to whether the last wrong submission on that caption was STATE_CHECKED; a
     * missing key reads as false.
     */
    private SparseBooleanArray captionCheckedMap = new SparseBooleanArray();

    /**
     * The config is read once here, and checkState uses it to decide whether caption answers are
     * reported to the listener.
     */
    public OneByOneState(GameFluencyUtil gameFluencyUtil, FCaptionDao fCaptionDao) {
        this.gameFluencyUtil = gameFluencyUtil;
        this.fCaptionDao = fCaptionDao;
        obveNiaConfig = gameFluencyUtil.getObveNiaConfig();
    }

    @Override
    public void checkState(int state) {
        // Answered captions are reported only when WQ2 and WQ3 learning are not both enabled
        boolean star = obveNiaConfig.wq2LearnEnabled && obveNiaConfig.wq3LearnEnabled ? false : true;
        // Definition events come first; a caption event is scored only when cheat mode is off.
        if (event instanceof ObveNiaDefinitionEvent) {
            GameEntity entry = event.getGameEntry();
            long definitionId = entry.getItemId();
            FuFluency fuFluency;
            // Already-known words are recorded and reported, then the method returns before any
            // fluency change or progress count, so they never add to the question count.
            if(entry.getState() == GameAnswerState.ALREADY_KNOW){
                gameFluencyUtil.createVocabAlreadyKnow(definitionId);
                obveNiaSessionListener.onSetStateAnsweredDefinition(definitionId);
                return;
            }

            // Word cards are returned from early, before any fluency or progress update.
            if (entry.getType() == GameQuestionType.WORD_CARD) {
                return;
            }
            fuFluency = event.getFluency();
            // If the event has no fluency yet, one is created from the event id and cached on the
            // event, with last-answer time set in epoch seconds.
            if (fuFluency == null) {
                fuFluency = gameFluencyUtil.createDefinitionFluency(event.getId());
                event.setFluency(fuFluency);
                fuFluency.setLastAnswer(System.currentTimeMillis() / 1000);
            }
            // Entry types above 3 count as L2 answers, so type 4 gives true and type 3 gives
            // false.
            final boolean isL2Answer = entry.getType() > 3;

            if(entry.getState() == GameAnswerState.STATE_ANSWERED){
                // The sync call is subscribed only for its side effect, and errors are just
                // logged, so a sync failure does not stop the scoring below.
                gameFluencyUtil.addDefinitionToSyncVocab(event.getId()).subscribe(d->{}, (t)->{
                    t.printStackTrace();
                    Timber.e(t);
                });
                // Speaking questions leave the fluency unchanged but still count in progress and
                // notify the listener.
                if(event.getGameEntry().getType() != GameQuestionType.SPEAKING_WORD_QUESTION)
                    gameFluencyUtil.setFluencyCorrectAnswer(fuFluency, isL2Answer);
                obveNiaSessionListener.onSetStateAnsweredDefinition(definitionId);
                stateProgress.addCorrect();
                stateProgress.addCorrectWords(definitionId);
            }else {
                if(event.getGameEntry().getType() != GameQuestionType.SPEAKING_WORD_QUESTION)
                gameFluencyUtil.setFluencyIncorrectAnswer(fuFluency, isL2Answer);
                stateProgress.addIncorect();
            }

            // Counted for both correct and incorrect answers, but not for already-known words or
            // word cards, which returned above.
            stateProgress.addQuestionsCount();
        } else if (event instanceof ObveNiaCaptionsEvent && !isCheatMode) {
            FuFluency fuFluency = event.getFluency();
            if (fuFluency == null) {
                fuFluency = gameFluencyUtil.createCaptionFluency(event.getId());
                event.setFluency(fuFluency);
                fuFluency.setLastAnswer(System.currentTimeMillis() / 1000);
            }
            // For captions the L2 cut-off is different: types above 10 count as L2.
            final boolean isL2Answer = event.getGameEntry().getType() > 10;

            // The caption row is looked up by the fluency's caption id, and its hash is read
            // below, so that row must exist.
            final FCaption caption = fCaptionDao.load(fuFluency.getCaptionId().longValue());
            if(event.getGameEntry().getState() == GameAnswerState.ALREADY_KNOW){
                // Captions with the same hash get the same result
                QueryBuilder queryBuilder = fCaptionDao.queryBuilder();
                queryBuilder.where(FCaptionDao.Properties.Hash.eq(caption.getHash()));
                final List<FCaption> fCaptions = queryBuilder.list();
                // This loop also reaches the current caption, since its own hash matches; it is
                // then marked again directly through fuFluency.
                if(fCaptions != null && !fCaptions.isEmpty())
                    for (FCaption fCaption : fCaptions) {
                        gameFluencyUtil.setCaptionAlreadyKnow(gameFluencyUtil.createCaptionFluency(fCaption.getPk()));
                    }
                gameFluencyUtil.setCaptionAlreadyKnow(fuFluency);

                stateProgress.addCorrect();
                stateProgress.addCorrectCaption(caption.getPk());
                stateProgress.addQuestionsCount();
                // A correct or already-known result resets the wrong-attempt flag, so the next
                // wrong answer on this caption is counted again.
                captionCheckedMap.put(fuFluency.getCaptionId(), false);
                // isUnderstood is checked after the already-know update, and the current caption
                // is reported first, then each same-hash caption except itself.
                if(star && !gameFluencyUtil.isUnderstood(fuFluency)) {
                    obveNiaSessionListener.onStateAnsweredCaption(caption.getPk());
                    if (fCaptions != null && !fCaptions.isEmpty())
                        for (FCaption fCaption : fCaptions) {
                            if(!fCaption.getPk().equals(caption.getPk()))
                                obveNiaSessionListener.onStateAnsweredCaption(fCaption.getPk());
                        }
                }
            }else if (event.getGameEntry().getState() == GameAnswerState.STATE_ANSWERED) {
                QueryBuilder queryBuilder = fCaptionDao.queryBuilder();
                queryBuilder.where(FCaptionDao.Properties.Hash.eq(caption.getHash()));

                final List<FCaption> fCaptions = queryBuilder.list();
                // Speaking caption questions skip every fluency update, including the same-hash
                // ones, but still count as correct and may still notify the listener.
                if(event.getGameEntry().getType() != GameQuestionType.SPEAKING_CAPTION_QUESTION) {
                    if (fCaptions != null && !fCaptions.isEmpty())
                        for (FCaption fCaption : fCaptions) {
                            if(!fCaption.getPk().equals(caption.getPk()))
                                gameFluencyUtil.setFluencyCorrectAnswer(gameFluencyUtil.createCaptionFluency(fCaption.getPk()), isL2Answer);
                        }

                    gameFluencyUtil.setFluencyCorrectAnswer(fuFluency, isL2Answer);
                }

                stateProgress.addCorrect();
                stateProgress.addCorrectCaption(caption.getPk());
                stateProgress.addQuestionsCount();
                captionCheckedMap.put(fuFluency.getCaptionId(), false);
                if(star && !gameFluencyUtil.isUnderstood(fuFluency)) {
                    obveNiaSessionListener.onStateAnsweredCaption(caption.getPk());
                    if (fCaptions != null && !fCaptions.isEmpty())
                        for (FCaption fCaption : fCaptions) {
                            if(!fCaption.getPk().equals(caption.getPk()))
                                obveNiaSessionListener.onStateAnsweredCaption(fCaption.getPk());
                        }
                }
            } else {
                // Any state other than ALREADY_KNOW or STATE_ANSWERED is scored as incorrect here.
                if(event.getGameEntry().getType() != GameQuestionType.SPEAKING_CAPTION_QUESTION) {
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

                // A wrong answer is counted only when the previous one was not STATE_CHECKED. For
                // example, a first STATE_CHECKED on caption 7 reads false, so it is counted and
                // true is stored; a second wrong submission on caption 7 reads true and is not
                // counted.
                if(!captionCheckedMap.get(fuFluency.getCaptionId())) {
                    stateProgress.addIncorect();
                    stateProgress.addQuestionsCount();
                }
                captionCheckedMap.put(fuFluency.getCaptionId(), event.getGameEntry().getState() == GameAnswerState.STATE_CHECKED);
            }
        }
    }

    @Override
    public ObveNiaEvent getGameEvent() {
        // Returns the event at the current progress index, or null once the index reaches the list
        // size; for example, with 5 events and index 5 it returns null.
        ObveNiaEvent event = null;
        if (events.size() > stateProgress.getActualItem()) {
            event = events.get(stateProgress.getActualItem());
        }
        Timber.d("getGameEvent %s", event);
        return event;
    }

    @Override
    public void setAlreadyKnow() {
        // Does nothing when no event is current; otherwise it updates the event's state before
        // re-scoring so that checkState sees the new state.
        if (event != null) {
            event.updateState(10);
            checkState();
        }
    }

    public void setfCaptionDao(FCaptionDao fCaptionDao) {
        this.fCaptionDao = fCaptionDao;
    }

    /**
     * The int argument does not affect scoring, so 1 is simply the value passed.
     */
    @Override
    public void checkState() {
        checkState(1);
    }

}
