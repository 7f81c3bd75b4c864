// Stand-in for the OneSignal Android SDK 4.x (com.onesignal:OneSignal), which no registry here
// serves: how a session or outcome was influenced by a notification or in-app message. The order
// follows the app's caller (app/outcomes/OutcomeHelper.kt reads ordinal 0 as indirect, 1 as direct).
package com.onesignal.influence.domain;

public enum OSInfluenceType {
    /**
     * The SDK enum lists DIRECT first, so its ordinals differ from these.
     */
    INDIRECT,
    DIRECT,
    UNATTRIBUTED,
    DISABLED
}
