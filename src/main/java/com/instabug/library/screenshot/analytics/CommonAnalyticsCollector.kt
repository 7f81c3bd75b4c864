/*
 * Keeps running screenshot counts by receiving analytics events as a subscriber and applying each
 * one to a single ScreenshotAnalytics instance. Readers get a snapshot through getAnalytics, and a
 * reset event replaces the live instance with a fresh one.
 */
package com.instabug.library.screenshot.analytics

import com.instabug.library.core.eventbus.eventpublisher.Subscriber
import com.instabug.library.util.InstabugSDKLogger

/*
* Collects the screenshot capture analytics reported by the SDK
* */
internal class CommonAnalyticsCollector : ScreenshotsAnalyticsHolder, Subscriber<AnalyticsEvent> {

    private var _screenshotAnalytics: ScreenshotAnalytics = ScreenshotAnalytics()

    override fun getAnalytics(): ScreenshotAnalytics {
        // Returns a deep copy, so a caller such as ProductAnalyticsCollector can merge product
        // errors into the result without changing the live counters.
        return _screenshotAnalytics.copy()
    }

    override fun onNewEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.ScreenshotCaptureErrorEvent -> {
                _screenshotAnalytics.onScreenshotCaptureError(event)
            }
            is AnalyticsEvent.ScreenshotEvent.CaptureSuccessEvent -> {
                _screenshotAnalytics.onScreenShotSuccessfullyCaptured()
            }
            is AnalyticsEvent.ScreenshotEvent.DroppedEvent -> {
                _screenshotAnalytics.onScreenShotDropped()
            }
            is AnalyticsEvent.ResetAnalyticsEvent -> {
                // start new analytics object
                _screenshotAnalytics = ScreenshotAnalytics()
            }
            else -> {
                // OnConfigurationChanged ends up here, because this collector keeps no
                // configuration state and takes no action for it.
                InstabugSDKLogger.v(
                    "IBG-Core",
                    "CommonAnalyticsCollector tracks all relevant events"
                )
            }
        }
    }
}
