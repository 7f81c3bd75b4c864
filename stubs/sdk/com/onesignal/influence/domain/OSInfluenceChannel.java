// Stand-in for the OneSignal Android SDK 4.x (com.onesignal:OneSignal), which no registry here
// serves: the channel (in-app message or notification) an influence id belongs to.
package com.onesignal.influence.domain;

public enum OSInfluenceChannel {
    IAM,
    NOTIFICATION
}
