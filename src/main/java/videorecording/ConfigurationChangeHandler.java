/*
 * Rebuilds the recording overlay for the current activity at the new screen size whenever a
 * configuration event arrives. Events without a configuration are ignored, as are events that
 * arrive with no current activity.
 */
package videorecording;

import android.app.Activity;
import android.content.res.Configuration;

import eventbus.ConfigurationEventSource;

import reactive.EventConsumer;

import tracking.ActivityTracker;

public final class ConfigurationChangeHandler implements EventConsumer {
    public final VideoRecordingOverlay owner;

    public ConfigurationChangeHandler(VideoRecordingOverlay owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) throws Exception {
        ConfigurationEventSource event = (ConfigurationEventSource) o;
        Configuration configuration = event.configuration;
        if (configuration != null) {
            Activity currentActivity = ActivityTracker.tracker.getCurrentActivity();
            if (currentActivity != null) {
                owner.removeContainer();
                owner.removeHint();
                // Clearing buttonParams makes show() place the button fresh from the configured
                // position instead of reusing margins measured for the old size.
                owner.buttonParams = null;
                // Converts dp to pixels: 400 dp at density 2.5 gives 1000 px, and the cast drops
                // any fraction.
                owner.screenWidth = (int) (configuration.screenWidthDp *
                    currentActivity.getApplicationContext().getResources().getDisplayMetrics().density);
                owner.screenHeight = (int) (configuration.screenHeightDp *
                    currentActivity.getApplicationContext().getResources().getDisplayMetrics().density);
                owner.show(currentActivity, owner.screenWidth, owner.screenHeight);
            }
        }
    }
}
