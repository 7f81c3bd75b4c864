/*
 * Supplies the screenshots analytics event bus through a no-argument function, and every call
 * returns that same ScreenshotsAnalyticsEventBus object.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.screenshot.subscribers.ScreenshotsAnalyticsEventBus

internal class AnalyticsEventBusFactory private constructor() : () -> ScreenshotsAnalyticsEventBus {
    override operator fun invoke(): ScreenshotsAnalyticsEventBus = ScreenshotsAnalyticsEventBus

    companion object {
        val instance = AnalyticsEventBusFactory()
    }
}
