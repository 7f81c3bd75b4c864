/*
 * Creates a new c on each call from the locator's visual user steps provider and its ordered
 * executor.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.visualusersteps.c

internal class VisualUserStepsFactory private constructor() : () -> c {
    override fun invoke(): c =
        c(
            CoreServiceLocator.visualUserStepsProvider,
            CoreServiceLocator.orderedExecutor
        )

    companion object {
        val instance = VisualUserStepsFactory()
    }
}
