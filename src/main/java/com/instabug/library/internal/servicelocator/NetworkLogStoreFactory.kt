/*
 * Does the same as LogsStoreFactory but with the locator's networkLogStore, which it wraps in a t
 * and hands to c.a.a.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.datahub.t
import com.instabug.library.logscollection.a_2
import com.instabug.library.logscollection.c

internal class NetworkLogStoreFactory private constructor() : () -> a_2 {
    override fun invoke(): a_2 = c.a.a(t(CoreServiceLocator.networkLogStore))

    companion object {
        val instance = NetworkLogStoreFactory()
    }
}
