/*
 * Returns Instabug's application context, which may be null, on each call; the private constructor
 * makes the companion instance the only one.
 */
package com.instabug.library.internal.servicelocator

import android.content.Context
import com.instabug.library.Instabug

internal class AppContextSupplier private constructor() : () -> Context? {

    override fun invoke(): Context? = Instabug.getApplicationContext()

    companion object {
        val instance = AppContextSupplier()
    }
}
