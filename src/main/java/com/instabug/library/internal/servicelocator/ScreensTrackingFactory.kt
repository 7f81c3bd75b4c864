/*
 * Creates a new l on every call from the screensRoot that CoreServiceLocator holds at that moment.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.tracking.l

internal class ScreensTrackingFactory private constructor() : () -> l {
    override fun invoke(): l =
        l(CoreServiceLocator.screensRoot)

    companion object {
        val instance = ScreensTrackingFactory()
    }
}
