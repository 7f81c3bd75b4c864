package com.galvenor.fluentu.ui.notification;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import timber.log.Timber;

/** A push handed to the app's OneSignal hook reaches its handler, which logs it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class NotificationServiceExtensionTest {

    @After
    public void uprootTrees() {
        Timber.uprootAll();
    }

    @Test
    public void receivedPushIsHandled() {
        List<String> logged = new ArrayList<>();
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        });
        OneSignal.OSRemoteNotificationReceivedHandler handler = new NotificationServiceExtension();

        handler.remoteNotificationReceived(RuntimeEnvironment.getApplication(), new OSNotificationReceivedEvent());

        assertEquals(List.of("Remote notification received"), logged);
    }
}
