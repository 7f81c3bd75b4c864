package com.galvenor.fluentu.ui.signup_flow.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.testing.AppFixture;
import com.google.gson.JsonObject;
import com.segment.analytics.Analytics;

import java.lang.reflect.Field;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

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
        forgetWhatAnEarlierTestLeft();
    }

    /**
     * Segment and SharedHelper are made once a process, so an earlier test of this JVM left them on
     * its own application: Segment with its settings and queue (perhaps from a host with no
     * server), SharedHelper with that application's preferences, where pointAppAt's host setting
     * is not. And Segment's HttpsURLConnection keeps the default factory an earlier test may have
     * made before the stand-in's certificate was trusted.
     */
    private void forgetWhatAnEarlierTestLeft() throws Exception {
        HttpsURLConnection.setDefaultSSLSocketFactory(BackendServer.clientSslContext().getSocketFactory());
        FluentUApplication.getAppComponent().sharedHelper().saveHost(server.getHost());
        Field segment = Analytics.class.getDeclaredField("singleton");
        segment.setAccessible(true);
        segment.set(null, null);
        Field tags = Analytics.class.getDeclaredField("INSTANCES");
        tags.setAccessible(true);
        ((List<?>) tags.get(null)).clear();
        Field started = FluentUApplication.class.getDeclaredField("segmentStarted");
        started.setAccessible(true);
        started.set(null, false);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void openingTheReminderScreenSendsItsEventToSegment() throws Exception {
        FluentUApplication app = AppFixture.pointAppAt(server);

        Robolectric.buildActivity(SelectDailyReminderActivity.class).setup();
        Analytics.with(app).flush();

        JsonObject event = null;
        for (int i = 0; i < 100 && event == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            event = server.getSegmentEvents().stream()
                    .filter(e -> "Set Daily Practice Reminder".equals(e.get("event").getAsString()))
                    .findFirst().orElse(null);
            Thread.sleep(100);
        }
        assertNotNull(event);
        JsonObject properties = event.getAsJsonObject("properties");
        assertEquals(true, properties.get("has_seen_reminder_screen").getAsBoolean());
        assertEquals("Android", properties.get("platform").getAsString());
    }
}
