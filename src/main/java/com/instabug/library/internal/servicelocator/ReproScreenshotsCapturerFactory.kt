/*
 * Creates a new b from c.a, the locator's repro screenshots cache directory and its ordered
 * executor, and reads both locator values at call time.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.screenshot.c
import com.instabug.library.visualusersteps.b

internal class ReproScreenshotsCapturerFactory private constructor() : () -> b {

    override fun invoke(): b =
        b(
            c.a,
            CoreServiceLocator.reproScreenshotsCacheDir,
            CoreServiceLocator.orderedExecutor
        )

    companion object {
        val instance = ReproScreenshotsCapturerFactory()
    }
}
