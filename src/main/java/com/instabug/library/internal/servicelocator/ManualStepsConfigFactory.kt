/*
 * Returns a newly constructed c on every call and takes no dependencies from the service locator.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.visualusersteps.manual.configuration.c

internal class ManualStepsConfigFactory private constructor() : () -> c {
    override fun invoke(): c =
        c()

    companion object {
        val instance = ManualStepsConfigFactory()
    }
}
