/*
 * Records which activity class an event belongs to and what kind of event it was. Both fields
 * start null and are set through setters; toString prints each one through its own toString, and
 * prints null for any field that is unset.
 */
package com.galvenor.fluentu.idlingUtils;

/**
 * One lifecycle event: which activity class it happened to and what happened.
 */
public class ActivityEvent {

    private Class<?> activityClass;
    private ActivityEventKind eventKind;

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public void setActivityClass(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public ActivityEventKind getEventKind() {
        return eventKind;
    }

    public void setEventKind(ActivityEventKind eventKind) {
        this.eventKind = eventKind;
    }

    @Override
    public String toString() {
        return "ActivityEvent{activityClass=" + activityClass + ", eventKind=" + eventKind + '}';
    }
}
