/*
 * Keeps a target channel and an initially empty set of allowed event names, then registers an
 * EventForwarder on the hub that reads both.
 */
package app.analytics4;

import java.util.HashSet;

import di.MessageChannel;
import rf.AnalyticsHub;
import yh.MessageBus;

public final class EventRegistry {
    public final MessageBus.Receiver target;
    public final HashSet allowedEvents;

    public EventRegistry(AnalyticsHub hub, MessageChannel messageChannel) {
        this.target = messageChannel;

        allowedEvents = new HashSet();

        hub.addListener(new EventForwarder(this));
    }
}
