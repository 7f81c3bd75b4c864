/*
 * Returns a newly constructed x on each call, with no constructor arguments.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.tracking.x

internal class TrackingFactory private constructor() : () -> x {
    override fun invoke(): x =
        x()

    companion object {
        val instance = TrackingFactory()
    }
}
