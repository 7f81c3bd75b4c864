/*
 * Creates a new b on each call from the ordered executor, the network diagnostics configuration
 * provider and caching manager taken from CoreServiceLocator, and the scheduled and main executors
 * from the shared PoolProvider.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.networkDiagnostics.manager.b
import com.instabug.library.util.threading.PoolProvider

internal class NetworkDiagnosticsManagerFactory private constructor() : () -> b {
    override fun invoke(): b =
        b(
            CoreServiceLocator.orderedExecutor,
            CoreServiceLocator.networkDiagnosticsConfigurationProvider,
            CoreServiceLocator.networkDiagnosticsCachingManager,
            PoolProvider.getInstance().getScheduledExecutor(),
            PoolProvider.getInstance().getMainExecutor()
        )

    companion object {
        val instance = NetworkDiagnosticsManagerFactory()
    }
}
