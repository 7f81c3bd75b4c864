/*
 * Creates a new e on each call from the ordered executor, an m wrapping the locator's data hub
 * controller, and the label "dh-controller-exec".
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.datahub.m
import com.instabug.library.logscollection.e

internal class LogsCollectorFactory private constructor() : () -> e {

    override fun invoke(): e = e(
        CoreServiceLocator.orderedExecutor,
        m(CoreServiceLocator.dataHubController),
        "dh-controller-exec"
    )

    companion object {
        val instance = LogsCollectorFactory()
    }
}
