/*
 * Returns Instabug's nullable application context on each call, doing the same lookup as
 * AppContextSupplier from a separate singleton.
 */
package com.instabug.library.internal.servicelocator

import android.content.Context
import com.instabug.library.Instabug

internal class ApplicationContextProvider private constructor() : () -> Context? {

    override fun invoke(): Context? = Instabug.getApplicationContext()

    companion object {
        val instance = ApplicationContextProvider()
    }
}
