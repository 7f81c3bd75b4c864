/*
 * Creates a new o on each call from the locator's ordered executor and the result of o.f_2.a
 * applied to its limit constraint applier.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.datahub.o

internal class DataHubFactory private constructor() : () -> o {

    override fun invoke(): o = o(
        CoreServiceLocator.orderedExecutor,
        o.f_2.a(CoreServiceLocator.limitConstraintApplier)
    )

    companion object {
        val instance = DataHubFactory()
    }
}
