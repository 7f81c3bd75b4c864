/*
 * Wraps the locator's ibgLogStore in a t, passes it to c.a.a, and returns the resulting a_2 on
 * each invocation.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.datahub.t
import com.instabug.library.logscollection.a_2
import com.instabug.library.logscollection.c

internal class LogsStoreFactory private constructor() : () -> a_2 {

    override fun invoke(): a_2 {
        return c.a.a(t(CoreServiceLocator.ibgLogStore))
    }

    companion object {
        val instance = LogsStoreFactory()
    }
}
