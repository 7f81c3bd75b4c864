/*
 * Base for one stage of a game session. It holds the stage's events, the current event and a
 * SessionProgress, and onNext walks the events in the order the subclass's getGameEvent picks
 * them. Subclasses grade the current event in checkState and report to the ObveNiaSessionListener.
 * Transient fields are left out on serialization and must be set again through setGameFluencyUtil,
 * setObveNiaSessionListener and setCheatMode.
 */
package com.galvenor.fluentu.utils.game.plan.sesion.state;

import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.utils.game.plan.sesion.GameAnswerState;
import com.galvenor.fluentu.utils.game.plan.sesion.GameFluencyUtil;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

public abstract class GameState {
    /**
     * The event currently shown. It is null before the first onNext and once the events run out.
     */
    public ObveNiaEvent event = null;
    public List<ObveNiaEvent> events;
    public transient boolean isCheatMode = false;
    public transient GameFluencyUtil gameFluencyUtil;
    public transient ObveNiaSessionListener obveNiaSessionListener;
    public SessionProgress stateProgress;

    public abstract void checkState(int expectedGrade);

    public abstract ObveNiaEvent getGameEvent();

    public abstract void setAlreadyKnow();

    public abstract void checkState();

    public void setGameFluencyUtil(GameFluencyUtil gameFluencyUtil) {
        this.gameFluencyUtil = gameFluencyUtil;
        // Rebinds fluency on the events, so the event list must already be set; a null list throws
        // in setFuFluency.
        setFuFluency(gameFluencyUtil.getDaoSession().getFuFluencyDao());
    }

    /**
     * Replaces the list and restarts progress with a total equal to the list's size.
     */
    public void initGameEvents(List<ObveNiaEvent> events) {
        this.events = events;
        this.stateProgress = new SessionProgress(events.size());
    }

    public SessionProgress getSessionProgress() {
        return stateProgress;
    }

    //пытаемся получить следующий.
    public ObveNiaEvent onNext() {
        if (events.size() > 0) {

            Logger2.logDebug(new StringBuilder()
                    .append("onNext: event").append(this.event).append("events ").append(events)
                    .toString());

            // The current event stays until it reports provideNext, so repeated calls return the
            // same event.
            if (this.event == null || this.event.provideNext()) {
                Logger2.logDebug("onNext: this state %s", getClass().getSimpleName());
                this.event = getGameEvent();

                if (this.event != null) {
                    stateProgress.showNewItem();
                    // already known items are skipped
                    if (event.getState() == GameAnswerState.ALREADY_KNOW) {
                        this.event = null;
                        return this.onNext();
                    }
                    stateProgress.addProgress();
                }
            }
        } else {
            // With no events the stage has nothing to show, so the current event is cleared.
            this.event = null;
        }

        Logger2.logDebug(new StringBuilder()
                .append("progress:").append(stateProgress)
                .append(" event")
                .append(event)
                .append("events ")
                .append(events)
                .toString());

        return this.event;
    }

    public ObveNiaEvent getEvent() {
        return event;
    }

    public void setObveNiaSessionListener(ObveNiaSessionListener obveNiaSessionListener) {
        this.obveNiaSessionListener = obveNiaSessionListener;
    }

    /**
     * Events are matched by id. When several share an id, only the last match is removed for each
     * excluded entry.
     */
    public void excludeEvents(List<ObveNiaEvent> newToxicIds) {
        for (ObveNiaEvent toxicId : newToxicIds) {
            ObveNiaEvent curToxicId = null;
            for (ObveNiaEvent stateEventId: events) {
                if (toxicId.getId() == stateEventId.getId()) {
                    curToxicId = stateEventId;
                }
            }
            if (curToxicId != null) {
                events.remove(curToxicId);
            }
        }
    }

    public List<Long> getEventsIds() {
        List<Long> ids = new ArrayList<>();
        // A null list gives an empty id list.
        if (events != null) {
            for (ObveNiaEvent event : events) {
                ids.add(event.getId());
            }
        }
        return ids;
    }

    public List<ObveNiaEvent> getEvents() {
        return events;
    }

    /**
     * Hands the DAO to the current event and to every listed event. The events list must be
     * non-null here.
     */
    public void setFuFluency(FuFluencyDao fuFluencyDao) {
        if (event != null) {
            event.setFluency(fuFluencyDao);
        }
        if (!events.isEmpty()) {
            for (ObveNiaEvent event : events) {
                event.setFluency(fuFluencyDao);
            }
        }
    }

    public void setCheatMode(boolean isCheatMode) {
        this.isCheatMode = isCheatMode;
    }
}
