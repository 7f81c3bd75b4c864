/*
 * Creates a new q on each call from the ordered executor and q.f_2.a applied to the limit
 * constraint applier, in the same way DataHubFactory builds o.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.datahub.q

internal class DataHubQueueFactory private constructor() : () -> q {

    override fun invoke(): q = q(
        CoreServiceLocator.orderedExecutor,
        q.f_2.a(CoreServiceLocator.limitConstraintApplier)
    )

    companion object {
        val instance = DataHubQueueFactory()
    }
}
