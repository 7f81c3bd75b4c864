/*
 * Builds a new CompositeReproCapturingProxy that wraps the locator's repro steps proxy and repro
 * screenshots proxy, in that order.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.visualusersteps.CompositeReproCapturingProxy

internal class CompositeReproProxyFactory private constructor() : () -> CompositeReproCapturingProxy {

    /**
     * Both proxies are read from CoreServiceLocator at call time, so each composite holds whatever
     * instances the locator returns then.
     */
    override fun invoke(): CompositeReproCapturingProxy =
        CompositeReproCapturingProxy(
            listOf(
                CoreServiceLocator.reproStepsProxy,
                CoreServiceLocator.reproScreenshotsProxy
            )
        )

    companion object {
        val instance = CompositeReproProxyFactory()
    }
}
