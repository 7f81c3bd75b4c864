/*
 * Creates a new a_2 from the locator's repro steps proxy, its manual steps configuration provider,
 * and a CoolDownThrottle built for that call.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.util.CoolDownThrottle
import com.instabug.library.visualusersteps.manual.a_2

internal class ManualUserStepsFactory private constructor() : () -> a_2 {

    override fun invoke(): a_2 =
        a_2(
            CoreServiceLocator.reproStepsProxy,
            CoreServiceLocator.manualUserStepsConfigurationProvider,
            CoolDownThrottle(defaultThrottleCoolDownMs)
        )

    companion object {

        // Passed to every new CoolDownThrottle. Because each call builds its own throttle, the
        // cool-down state is not shared between the instances returned.
        const val defaultThrottleCoolDownMs = 1000L

        val instance = ManualUserStepsFactory()
    }
}
