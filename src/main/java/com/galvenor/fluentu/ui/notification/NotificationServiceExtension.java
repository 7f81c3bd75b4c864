/*
 * Handles OneSignal remote notification events by only logging that one arrived; the received
 * event object is not read or used.
 */
package com.galvenor.fluentu.ui.notification;

import android.content.Context;

import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import logging.Logger2;

public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {
        Logger2.log("Remote notification received");
    }

}
