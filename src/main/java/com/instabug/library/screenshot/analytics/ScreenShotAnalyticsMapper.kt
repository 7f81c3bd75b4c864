/*
 * Serializes a ScreenshotAnalytics snapshot into a JSONObject with short keys: the capture count,
 * the dropped count, and a nested object that maps each error code to its count.
 */
package com.instabug.library.screenshot.analytics

import com.instabug.library.map.Mapper

import org.json.JSONObject

internal class ScreenShotAnalyticsMapper : Mapper<ScreenshotAnalytics, JSONObject> {

    companion object {
        const val screenShotCaptureCount = "stc"
        const val screenShotDroppedCount = "sdc"
        const val capturedErrorCodes = "e"
    }

    override fun map(from: ScreenshotAnalytics): JSONObject {
        with(from) {
            return JSONObject().apply {
                put(ScreenShotAnalyticsMapper.screenShotCaptureCount, screenShotCaptureCount)
                put(ScreenShotAnalyticsMapper.screenShotDroppedCount, screenShotDroppedCount)

                put(
                    ScreenShotAnalyticsMapper.capturedErrorCodes,
                    JSONObject().apply {
                        // AtomicInteger extends Number, so JSONObject writes each count as a
                        // number. An empty map yields an empty nested object.
                        for ((key, value) in capturedErrorCodes) {
                            put(key, value)
                        }
                    }
                )
            }
        }
    }
}
