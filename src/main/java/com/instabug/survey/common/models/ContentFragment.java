/*
 * Mutable per-item state for display and answering: display and question counters, shown,
 * dismissed, cancelled and active flags, timestamps, a SyncStatus and the TargetingRules attached
 * to the item. The constructor starts an item as active, not shown, not dismissed, with a count of
 * zero, NOT_AVAILABLE status and empty rules. Both indexes start at -1 so that the first step
 * lands on 0. No setter checks its argument, so callers are responsible for keeping counters and
 * flags consistent.
 */
package com.instabug.survey.common.models;

import java.io.Serializable;

public class ContentFragment implements Serializable {
    private boolean active;
    private int answerIndex;
    private boolean cancelled;
    private int displayCount;
    private boolean dismissed;
    private int id;
    /**
     * The last-answered and last-display times, like timestamp, start at 0. This class does not
     * fix their units.
     */
    private long lastAnsweredTime;
    private long lastDisplayTime;
    private int questionIndex;
    private TargetingRules rules;
    private boolean shown;
    private SyncStatus status;
    private String title;
    private long timestamp;

    public ContentFragment(int id) {
        this.displayCount = 0;
        this.id = id;
        this.shown = false;
        this.dismissed = false;
        this.status = SyncStatus.NOT_AVAILABLE;
        this.active = true;
        this.rules = new TargetingRules();
        // A value of -1 means no answer or question has been reached yet. From there,
        // nextAnswerIndex returns 0 and incrementQuestionIndex moves to 0.
        this.answerIndex = -1;
        this.questionIndex = -1;
    }

    public final int getAnswerIndex() {
        return this.answerIndex;
    }

    public final boolean getDismissed() {
        return this.dismissed;
    }

    public final int getDisplayCount() {
        return this.displayCount;
    }

    public final int getId() {
        return this.id;
    }

    public final long getLastAnsweredTime() {
        return this.lastAnsweredTime;
    }

    public final long getLastDisplayTime() {
        return this.lastDisplayTime;
    }

    public final int getQuestionIndex() {
        return this.questionIndex;
    }

    public final TargetingRules getRules() {
        return this.rules;
    }

    public final boolean getShown() {
        return this.shown;
    }

    public final SyncStatus getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * The count is not bounded. It grows by one per call and can also be overwritten through
     * setDisplayCount.
     */
    public final void incrementDisplayCount() {
        this.displayCount++;
    }

    public final void incrementQuestionIndex() {
        this.questionIndex++;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * Increments first and then returns the new value. From 2 it stores and returns 3, while
     * incrementQuestionIndex returns nothing.
     */
    public final int nextAnswerIndex() {
        int index = this.answerIndex + 1;
        this.answerIndex = index;
        return index;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setAnswerIndex(int answerIndex) {
        this.answerIndex = answerIndex;
    }

    public final void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public final void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public final void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public final void setLastAnsweredTime(long time) {
        this.lastAnsweredTime = time;
    }

    public final void setLastDisplayTime(long time) {
        this.lastDisplayTime = time;
    }

    public final void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    /**
     * Accepts null, after which getRules returns null instead of the empty rules set by the
     * constructor.
     */
    public final void setRules(TargetingRules targetingRules) {
        this.rules = targetingRules;
    }

    public final void setShown(boolean shown) {
        this.shown = shown;
    }

    public final void setStatus(SyncStatus syncStatus) {
        this.status = syncStatus;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
