/*
 * Robolectric test that the reminder screen's open event reaches Segment. With the app pointed at
 * a BackendServer, it opens SelectDailyReminderActivity and flushes Segment's queue. It then polls
 * the Segment events the server has received for one named Set Daily Practice Reminder, and checks
 * two of its properties.
 */
package com.galvenor.fluentu.ui.signup_flow.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.testing.AppFixture;
import com.google.gson.JsonObject;
import com.segment.analytics.Analytics;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Analytics: the event the reminder screen tracks when it opens goes through AnaliticManagerImpl
 * to Segment, which uploads it to the app's host (the backend stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReminderScreenAnalyticsTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = AppFixture.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void openingTheReminderScreenSendsItsEventToSegment() throws Exception {
        FluentUApplication app = AppFixture.pointAppAt(server);

        Robolectric.buildActivity(SelectDailyReminderActivity.class).setup();
        // Flushing asks Segment to upload the queued events now instead of waiting for a batch to
        // fill.
        Analytics.with(app).flush();

        JsonObject event = null;
        // Up to 100 rounds of 100 ms, about ten seconds. The upload runs off the main thread, so
        // each round idles the looper and searches the received events again.
        for (int i = 0; i < 100 && event == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            event = server.getSegmentEvents().stream()
                    .filter(e -> "Set Daily Practice Reminder".equals(e.get("event").getAsString()))
                    .findFirst().orElse(null);
            Thread.sleep(100);
        }
        assertNotNull(event);
        JsonObject properties = event.getAsJsonObject("properties");
        // The event has to report that the reminder screen was seen and that the platform is
        // Android.
        assertEquals(true, properties.get("has_seen_reminder_screen").getAsBoolean());
        assertEquals("Android", properties.get("platform").getAsString());
    }
}
