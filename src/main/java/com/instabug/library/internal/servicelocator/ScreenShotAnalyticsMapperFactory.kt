/*
 * Returns a new ScreenShotAnalyticsMapper on every call, using the mapper's no-argument
 * constructor.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.screenshot.analytics.ScreenShotAnalyticsMapper

internal class ScreenShotAnalyticsMapperFactory private constructor() : () -> ScreenShotAnalyticsMapper {
    override operator fun invoke() = ScreenShotAnalyticsMapper()

    companion object {
        val instance = ScreenShotAnalyticsMapperFactory()
    }
}
