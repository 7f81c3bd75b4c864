// Stand-in for the OneSignal Android SDK 4.x (com.onesignal:OneSignal), which no registry here
// serves: the event handed to OneSignal.OSRemoteNotificationReceivedHandler. The app only logs it.
package com.onesignal;

public class OSNotificationReceivedEvent {
}
