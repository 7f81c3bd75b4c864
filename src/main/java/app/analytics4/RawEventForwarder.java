package app.analytics4;

import android.os.Bundle;

import di.MessageChannel;
import rf.AnalyticsHub;

/**
 * Class that forwards every event with a known source, except the reserved ones,
 * to a target message channel.
 */
public final class RawEventForwarder implements AnalyticsHub.Listener {
    public final RawEventRegistry registry;

    public RawEventForwarder(final RawEventRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onEvent(final long timestamp, final Bundle data, final String source, final String name) {
        // Events with a null source are dropped.
        if (source != null) {
            // Reserved names are never forwarded, even when they have a source.
            if (!ReservedEvents.names.contains(name)) {
                final Bundle message = new Bundle();
                message.putString("name", name);
                message.putLong("timestampInMillis", timestamp);
                // The event params are nested as a single bundle under "params".
                message.putBundle("params", data);
                ((MessageChannel) registry.target).send(3, message);
            }
        }
    }
}
