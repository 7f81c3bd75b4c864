/*
 * Defines the closed set of events sent to screenshot analytics subscribers: capture success,
 * drop, configuration change, capture error with a code and optional throwable, and reset.
 */
package com.instabug.library.screenshot.analytics

internal sealed class AnalyticsEvent {
    sealed class ScreenshotEvent : AnalyticsEvent() {
        object CaptureSuccessEvent : ScreenshotEvent()
        object DroppedEvent : ScreenshotEvent()

        // makes the product collector re-check the repro configurations
        object OnConfigurationChanged : ScreenshotEvent()
    }

    class ScreenshotCaptureErrorEvent(val errorCode: String, val throwable: Throwable?) :
        AnalyticsEvent()

    object ResetAnalyticsEvent : AnalyticsEvent()
}
