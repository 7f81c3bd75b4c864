/*
 * Returns a newly constructed D on each call, using no dependencies from the locator.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.tracking.D

internal class TrackingStateFactory private constructor() : () -> D {
    override fun invoke(): D =
        D()

    companion object {
        val instance = TrackingStateFactory()
    }
}
