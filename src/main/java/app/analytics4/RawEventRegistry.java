/*
 * Stores the target channel and registers a RawEventForwarder on the hub, which sends non-reserved
 * events to that channel.
 */
package app.analytics4;

import di.MessageChannel;
import rf.AnalyticsHub;
import yh.MessageBus;

public final class RawEventRegistry {
    public final MessageBus.Receiver target;

    public RawEventRegistry(AnalyticsHub hub, MessageChannel messageChannel) {
        this.target = messageChannel;

        hub.addListener(new RawEventForwarder(this));
    }
}
