/*
 * Holds mutable screenshot counters for successful captures, dropped captures and per-error-code
 * counts, all stored as AtomicInteger so each increment is atomic. Collectors feed it through the
 * on* methods and take snapshots with copy. adjustErrorCodes merges in extra codes before the
 * result is mapped to JSON.
 */
package com.instabug.library.screenshot.analytics

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.screenshot.analytics.ibgthrowables.UnknownExceptionError

import java.util.concurrent.atomic.AtomicInteger

internal class ScreenshotAnalytics(
    private val _screenShotCaptureCount: AtomicInteger = AtomicInteger(),
    private val _screenShotDroppedCount: AtomicInteger = AtomicInteger(),
    private val _capturedErrorCodes: MutableMap<String, AtomicInteger> = mutableMapOf()
) {

    val screenShotCaptureCount: Int
        get() = _screenShotCaptureCount.get()
    val screenShotDroppedCount: Int
        get() = _screenShotDroppedCount.get()
    val capturedErrorCodes: MutableMap<String, AtomicInteger>
        get() = _capturedErrorCodes

    /*
    * adds errors that the product is responsible for
    * */
    fun adjustErrorCodes(productsErrorCodes: Map<String, AtomicInteger>) {
        // putAll replaces any existing count for the same code instead of adding to it, and it
        // reuses the caller's AtomicInteger objects.
        _capturedErrorCodes.putAll(productsErrorCodes)
    }

    fun onScreenShotDropped() {
        _screenShotDroppedCount.incrementAndGet()
    }

    fun onScreenShotSuccessfullyCaptured() {
        _screenShotCaptureCount.incrementAndGet()
    }

    fun onScreenshotCaptureError(error: AnalyticsEvent.ScreenshotCaptureErrorEvent) {
        // Unknown exceptions are also reported as non-fatals. When there is no throwable, a
        // placeholder UnknownExceptionError is sent instead.
        if (error.errorCode == ScreenshotsErrorCodes.UNKNOWN_EXCEPTION) {
            IBGDiagnostics.reportNonFatal(
                error.throwable
                    ?: UnknownExceptionError("An error happened due to unknown exception", null),
                "Unknown exception happened",
                0
            )
        }
        // The first occurrence of a code creates its counter at 0, so the increment below gives 1.
        if (!_capturedErrorCodes.containsKey(error.errorCode)) {
            _capturedErrorCodes[error.errorCode] = AtomicInteger()
        }
        _capturedErrorCodes[error.errorCode]?.incrementAndGet()
    }

    fun copy(): ScreenshotAnalytics {
        // Copies each counter into a new AtomicInteger, so the snapshot and the original no longer
        // share state.
        val copyOfCapturedErrorCodes = _capturedErrorCodes.mapValues {
            AtomicInteger(it.value.get())
        }.toMutableMap()

        return ScreenshotAnalytics(
            _screenShotCaptureCount = AtomicInteger(_screenShotCaptureCount.get()),
            _screenShotDroppedCount = AtomicInteger(_screenShotDroppedCount.get()),
            _capturedErrorCodes = copyOfCapturedErrorCodes
        )
    }
}
