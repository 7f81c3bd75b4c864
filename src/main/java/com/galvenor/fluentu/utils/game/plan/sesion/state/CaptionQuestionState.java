/*
 * Runs the caption-question stage of a game session. It builds an event list from initial entries
 * and from the captions or definitions the user taps, serves events by the progress index, and
 * grades answers. Grading updates the fluency of the answered caption and of every stored caption
 * with the same hash, and counts results in stateProgress. Depending on two config flags and
 * whether the caption is understood, it then tells the session listener which captions are
 * answered. The DAO and builder are transient, so after a restore they must be supplied again
 * through setfCaptionDao and setEmbeddedCaptionBuilder.
 */
package com.galvenor.fluentu.utils.game.plan.sesion.state;

import android.util.SparseBooleanArray;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.ui.common.model.CaptionViewModel;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.sesion.GameFluencyUtil;
import com.galvenor.fluentu.utils.game.plan.sesion.GameQuestionType;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.EmbeddedCaptionBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import logging.Logger2;

public class CaptionQuestionState extends GameState {

    private transient FCaptionDao fCaptionDao;
    private transient EmbeddedCaptionBuilder embeddedCaptionBuilder;
    private List<CaptionViewModel> captionViewModels;
    private ObveNiaConfig obveNiaConfig;

    public CaptionQuestionState(List<CaptionViewModel> captionViewModels,
                                FCaptionDao fCaptionDao,
                                GameFluencyUtil gameFluencyUtil,
                                EmbeddedCaptionBuilder embeddedCaptionBuilder) {
        this.captionViewModels = captionViewModels;
        this.fCaptionDao = fCaptionDao;
        this.gameFluencyUtil = gameFluencyUtil;
        // The config is read once here, so the notification rule in checkState uses the flags as
        // they were at construction.
        this.obveNiaConfig = gameFluencyUtil.getObveNiaConfig();
        this.embeddedCaptionBuilder = embeddedCaptionBuilder;
        // Progress starts with a total of zero, and each embedded event adds one to the total.
        this.stateProgress = new SessionProgress(0);
        this.events = new ArrayList<>();
    }

    /**
     * Per caption id, this is true when the last wrong answer had grade 3, and a missing key reads
     * as false. A true entry keeps a repeated miss from being counted again.
     */
    private SparseBooleanArray captionCheckedMap = new SparseBooleanArray();

    /**
     * Appends every event to the list and grows the total by one for each. With isAnswerReady, the
     * listener gets one onPushCaptionQuestion per appended event. Null or empty input does
     * nothing.
     */
    private void embedCaptionsEventInGame(List<ObveNiaEvent> captionEvent,
                                          boolean isAnswerReady) {
        if (captionEvent != null && !captionEvent.isEmpty()) {
            for (ObveNiaEvent eventCaption : captionEvent) {
                events.add(eventCaption);
                stateProgress.addTotalCount();
                if (isAnswerReady) {
                    obveNiaSessionListener.onPushCaptionQuestion();
                }
            }
        }
    }

    /**
     * Asks the builder for caption questions tied to the tapped caption id and queues them
     * mid-game, notifying the listener. It is skipped in cheat mode.
     */
    public void checkCaption(long id) {
        if (isCheatMode) return;
        embedCaptionsEventInGame(embeddedCaptionBuilder
                .checkCaption(id, captionViewModels), true);
    }

    /**
     * Same as checkCaption, but the builder works from a tapped definition id.
     */
    public void checkDefinition(long id) {
        if (isCheatMode) return;
        embedCaptionsEventInGame(embeddedCaptionBuilder
                .checkDefinition(id, captionViewModels), true);
    }

    @Override
    public void checkState(int expectedGrade) {
        if (this.event == null || isCheatMode) {
            return;
        }
        // A missing fluency is created on first grading and stamped with the current time in
        // seconds.
        FuFluency fuFluency = this.event.getFluency();
        if (fuFluency == null) {
            fuFluency = gameFluencyUtil.createCaptionFluency(this.event.getId());
            this.event.setFluency(fuFluency);
            fuFluency.setLastAnswer(System.currentTimeMillis() / 1000);
        }

        // Question types above 10 pass true as the flag to the fluency update calls below.
        boolean isCorrectAnswer = this.event.getGameEntry().getType() > 10;

        // The main caption is found through the fluency's caption id, not the event id. Its hash
        // then selects every stored caption with the same hash.
        FCaption mainCaption = fCaptionDao.load((long) fuFluency.getCaptionId());
        // state 10: already known, state 2: answered correctly
        if (expectedGrade == 10) {
            // Each caption sharing the hash, the main one included, gets a fresh fluency marked as
            // already known.
            QueryBuilder<FCaption> queryBuilder = fCaptionDao.queryBuilder();
            queryBuilder.where(FCaptionDao.Properties.Hash.eq(mainCaption.getHash()));
            List<FCaption> allCaptionList = queryBuilder.list();
            if (allCaptionList != null && !allCaptionList.isEmpty()) {
                for (FCaption cap : allCaptionList) {
                    FuFluency fl = gameFluencyUtil.createCaptionFluency(cap.getPk());
                    gameFluencyUtil.setCaptionAlreadyKnow(fl);
                }
            }
            gameFluencyUtil.setCaptionAlreadyKnow(fuFluency);
            captionCheckedMap.put(fuFluency.getCaptionId(), false);

            // The listener is told only when it is not the case that wq2 is enabled and either wq3
            // is enabled or the caption is understood. For example, with wq2 on, wq3 off and the
            // caption not understood, the main caption is reported first, then each same-hash
            // sibling.
            if (!(obveNiaConfig.wq2LearnEnabled
                    && (obveNiaConfig.wq3LearnEnabled
                    || gameFluencyUtil.isUnderstood(fuFluency)))) {
                obveNiaSessionListener.onStateAnsweredCaption(mainCaption.getPk());
                if (allCaptionList != null && !allCaptionList.isEmpty()) {
                    for (FCaption caption : allCaptionList) {
                        if (!caption.getPk().equals(mainCaption.getPk())) {
                            obveNiaSessionListener.onStateAnsweredCaption(caption.getPk());
                        }
                    }
                }
            }
        } else if (expectedGrade == 2) {
            QueryBuilder<FCaption> queryBuilder = fCaptionDao.queryBuilder();
            queryBuilder.where(FCaptionDao.Properties.Hash.eq(mainCaption.getHash()));
            List<FCaption> allCaptionList = queryBuilder.list();
            // Speaking questions skip the fluency updates but are still counted as correct below.
            if (this.event.getGameEntry().getType() != GameQuestionType.SPEAKING_CAPTION_QUESTION) {
                if (allCaptionList != null && !allCaptionList.isEmpty()) {
                    for (FCaption cap : allCaptionList) {
                        if (!cap.getPk().equals(mainCaption.getPk())) {
                            FuFluency fl = gameFluencyUtil.createCaptionFluency(cap.getPk());
                            gameFluencyUtil.setFluencyCorrectAnswer(fl, isCorrectAnswer);
                        }
                    }
                }
                gameFluencyUtil.setFluencyCorrectAnswer(fuFluency, isCorrectAnswer);
            }
            stateProgress.addCorrect();
            stateProgress.addCorrectCaption(mainCaption.getPk());

            stateProgress.addQuestionsCount();
            captionCheckedMap.put(fuFluency.getCaptionId(), false);

            if (!(obveNiaConfig.wq2LearnEnabled
                    && (obveNiaConfig.wq3LearnEnabled
                    || gameFluencyUtil.isUnderstood(fuFluency)))) {
                Logger2.logDebug("CHECK STATE FOR CAPTION");
                obveNiaSessionListener.onStateAnsweredCaption(mainCaption.getPk());
                if (allCaptionList != null && !allCaptionList.isEmpty()) {
                    for (FCaption caption : allCaptionList) {
                        if (!caption.getPk().equals(mainCaption.getPk())) {
                            obveNiaSessionListener.onStateAnsweredCaption(caption.getPk());
                        }
                    }
                }
            }

        } else {
            // Any other grade is a wrong answer, so the siblings and the main caption each get an
            // incorrect fluency update.
            QueryBuilder<FCaption> queryBuilder = fCaptionDao.queryBuilder();
            queryBuilder.where(FCaptionDao.Properties.Hash.eq(mainCaption.getHash()));
            List<FCaption> allCaptionList = queryBuilder.list();
            if (allCaptionList != null && !allCaptionList.isEmpty()) {
                for (FCaption cap : allCaptionList) {
                    if (!cap.getPk().equals(mainCaption.getPk())) {
                        FuFluency fl = gameFluencyUtil.createCaptionFluency(cap.getPk());
                        gameFluencyUtil.setFluencyIncorrectAnswer(fl, isCorrectAnswer);
                    }
                }
            }
            gameFluencyUtil.setFluencyIncorrectAnswer(fuFluency, isCorrectAnswer);

            // Example for one caption: grade 3 counts one incorrect question and stores true. A
            // second grade 3 is not counted. A later grade 4 is also not counted but stores false,
            // so the next miss counts again.
            if (!captionCheckedMap.get(fuFluency.getCaptionId())) {
                stateProgress.addIncorect();
                stateProgress.addQuestionsCount();
            }
            captionCheckedMap.put(fuFluency.getCaptionId(), expectedGrade == 3);
        }
    }

    @Override
    public List<ObveNiaEvent> getEvents() {
        return events;
    }

    @Override
    public ObveNiaEvent getGameEvent() {
        Logger2.logDebug("getGameEvent");
        ObveNiaEvent ev = null;
        // Events are picked by the progress's current item index. Past the end this returns null,
        // which onNext treats as no event.
        if (events.size() > stateProgress.getActualItem()) {
            ev = events.get(stateProgress.getActualItem());
        }
        Logger2.logDebug("getGameEvent %s", ev);
        return ev;
    }

    @Override
    public void initGameEvents(List<ObveNiaEvent> entries) {
        // Appends rather than replaces, so the zero-sized progress from the constructor grows with
        // each entry, and the listener is not notified.
        embedCaptionsEventInGame(entries, false);
    }

    @Override
    public void setAlreadyKnow() {
        // Marks the event with state 10 and grades it through checkState(), which reads the grade
        // from the game entry's state.
        event.updateState(10);
        checkState();
    }

    /**
     * Rebinds each view model's fluency objects after a restore. Caption fluency is set only for
     * ids above -1, while word-definition fluencies are always set.
     */
    public void restoreObveNiaParts(FDefinitionDao fuVocabDao) {
        for (CaptionViewModel captionViewModel : captionViewModels) {
            if (captionViewModel.getCaptionId() > -1) {
                captionViewModel.setFuFluency(gameFluencyUtil.getCaptionFluency(captionViewModel.getCaptionId()));
            }
            captionViewModel.setWordDefinitionFluencyViewModels(
                    gameFluencyUtil.getDaoSession().getFuFluencyDao(),
                    gameFluencyUtil.getDaoSession().getFuVocabDao(),
                    fuVocabDao
            );
        }
    }

    public void setEmbeddedCaptionBuilder(EmbeddedCaptionBuilder captionBuilder) {
        this.embeddedCaptionBuilder = captionBuilder;
    }

    public void setfCaptionDao(FCaptionDao fCaptionDao) {
        this.fCaptionDao = fCaptionDao;
    }

    @Override
    public void checkState() {
        // The grade used is the game entry's stored state.
        checkState(event.getGameEntry().getState());
    }

    /**
     * This override is empty, so setGameFluencyUtil in this class only stores the util and leaves
     * the events' fluency alone.
     */
    @Override
    public void setFuFluency(FuFluencyDao fCaptionDao) {

    }

    @Override
    public void setGameFluencyUtil(GameFluencyUtil gameFluencyUtil) {
        super.setGameFluencyUtil(gameFluencyUtil);
    }
}
