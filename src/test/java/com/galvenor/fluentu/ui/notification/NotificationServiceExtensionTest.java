/*
 * Plants a Timber tree that records every logged message, passes OneSignal a received-notification
 * event for the application, and checks that OneSignal reports the event as handled and that the
 * exact message "Remote notification received" was logged. The tree is uprooted after each test so
 * it can't collect messages from later tests.
 */
package com.galvenor.fluentu.ui.notification;

import static org.junit.Assert.assertTrue;

import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import timber.log.Timber;

/**
 * A push that arrives reaches the handler the manifest names for OneSignal
 * (NotificationServiceExtension), which logs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NotificationServiceExtensionTest {

    @After
    public void uprootTrees() {
        Timber.uprootAll();
    }

    @Test
    public void aReceivedPushReachesTheAppsHandler() {
        List<String> logged = Collections.synchronizedList(new ArrayList<>());
        // The list is synchronized so a message logged from a thread other than the test's can
        // still be added safely and read here.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        });

        boolean handled = OneSignal.receiveRemoteNotification(RuntimeEnvironment.getApplication(),
                new OSNotificationReceivedEvent());

        assertTrue(handled);
        assertTrue(logged.contains("Remote notification received"));
    }
}
