package app.analytics4;

import android.os.Bundle;

import java.util.HashSet;

import di.MessageChannel;
import rf.AnalyticsHub;
import app.support2.AppUtils;

/**
 * Class that listens to certain events and forwards them to a target message channel.
 */
public final class EventForwarder implements AnalyticsHub.Listener {
    public final EventRegistry registry;

    public EventForwarder(final EventRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onEvent(final long timestamp, final Bundle data, final String source, final String name) {
        // Only names present in allowedEvents are forwarded. That set starts empty, so nothing
        // goes out until names are added to it.
        if (registry.allowedEvents.contains(name)) {
            final Bundle message = new Bundle();
            final HashSet reserved = ReservedEvents.names;
            // A null result means the name has no mapping.
            final String targetName = AppUtils.findMappedValue(name, ei.EventKeys.FROM_NAMES, ei.EventKeys.TO_NAMES);
            // Fall back to the original name when no mapping exists.
            final String bindTarget = targetName != null ? targetName : name;
            // The message carries only the event name; the timestamp and params are not sent.
            message.putString("events", bindTarget);
            ((MessageChannel) registry.target).send(2, message);
        }
    }
}
